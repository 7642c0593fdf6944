/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/** One Canvas, made current on the MIDlet's display, paints the shown form and takes its keys. */
public class Display {
    private static final Display instance = new Display();

    private javax.microedition.lcdui.Display display;
    private Screen screen;

    /**
     * Unlike LWUIT, which starts its own event dispatch thread in init, this stub only makes one
     * MIDP Canvas current, so keys, pointer presses and commands arrive on the MIDP event thread.
     */
    public static void init(Object midlet) {
        instance.display = javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet);
        instance.screen = new Screen();
        instance.display.setCurrent(instance.screen);
    }

    public static Display getInstance() {
        return instance;
    }

    public void vibrate(int duration) {
        display.vibrate(duration);
    }

    public void flashBacklight(int duration) {
        display.flashBacklight(duration);
    }

    public boolean isTouchScreenDevice() {
        return screen.hasPointerEvents();
    }

    void show(Form form) {
        screen.show(form);
    }

    /** Any thread may ask; the canvas paints on the event thread. */
    void repaint() {
        if (screen != null) {
            screen.repaint();
        }
    }

    private static class Screen extends Canvas implements CommandListener {
        private Form form;
        /** the soft keys, each with the form's Command it runs */
        private final Hashtable commands = new Hashtable();
        private Vector focusables = new Vector();
        private Component focused;
        private int scroll;

        Screen() {
            setCommandListener(this);
        }

        /**
         * The form's commands become MIDP Commands on the Canvas, whereas LWUIT by default draws
         * its own soft buttons on the form.
         */
        void show(Form form) {
            for (Enumeration keys = commands.keys(); keys.hasMoreElements();) {
                removeCommand((javax.microedition.lcdui.Command) keys.nextElement());
            }
            commands.clear();
            for (int i = 0; i < form.commands.size(); i++) {
                Command command = (Command) form.commands.elementAt(i);
                javax.microedition.lcdui.Command key = new javax.microedition.lcdui.Command(
                        command.getCommandName(), javax.microedition.lcdui.Command.SCREEN, i);
                commands.put(key, command);
                addCommand(key);
            }
            this.form = form;
            focused = null;
            scroll = 0;
            repaint();
        }

        private int titleHeight() {
            return javax.microedition.lcdui.Font.getDefaultFont().getHeight() + 2 * Component.PAD;
        }

        /** Lays the form out under its title and scrolls to keep the focused component in view. */
        private void layout() {
            form.layout(0, titleHeight(), getWidth());
            focusables = new Vector();
            form.focusables(focusables);
            if (!focusables.contains(focused)) {
                focused = focusables.isEmpty() ? null : (Component) focusables.firstElement();
            }
            if (focused != null) {
                scroll = Math.min(scroll, focused.y - titleHeight());
                scroll = Math.max(scroll, focused.y + focused.height - getHeight());
            }
        }

        protected void paint(Graphics g) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (form == null) {
                return;
            }
            layout();
            g.setColor(0);
            g.translate(0, -scroll);
            form.paint(g);
            if (focused != null) {
                g.setColor(0x0000FF);
                g.drawRect(focused.x, focused.y, focused.width - 1, focused.height - 1);
            }
            g.translate(0, scroll);
            g.setColor(0x3355AA);
            g.fillRect(0, 0, getWidth(), titleHeight());
            g.setColor(0xFFFFFF);
            g.setFont(javax.microedition.lcdui.Font.getDefaultFont());
            g.drawString(form.title, Component.PAD, Component.PAD, Graphics.TOP | Graphics.LEFT);
        }

        /** UP and DOWN move the focus where the focused component doesn't take them. */
        protected void keyPressed(int keyCode) {
            if (form == null) {
                return;
            }
            layout();
            int action = getGameAction(keyCode);
            if ((focused == null || !focused.keyPressed(action)) && (action == UP || action == DOWN)) {
                int next = focusables.indexOf(focused) + (action == UP ? -1 : 1);
                if (next >= 0 && next < focusables.size()) {
                    focused = (Component) focusables.elementAt(next);
                }
            }
            repaint();
        }

        protected void pointerPressed(int x, int y) {
            if (form == null) {
                return;
            }
            layout();
            Component target = form.componentAt(x, y + scroll);
            if (target != null) {
                focused = target;
                target.pointerReleased(x - target.x, y + scroll - target.y);
            }
            repaint();
        }

        /**
         * The Command runs at once on the calling MIDP thread, not queued as LWUIT does on its own
         * thread.
         */
        public void commandAction(javax.microedition.lcdui.Command key, Displayable displayable) {
            Command command = (Command) commands.get(key);
            command.actionPerformed(new ActionEvent(command));
        }
    }
}
