/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The bounds are set by layout, which the Display's canvas runs before it paints and before it
 * hands on a key or a pointer press.
 */
public class Component {
    public static final int CENTER = 4;
    static final int PAD = 2;

    int x;
    int y;
    int width;
    int height;
    boolean visible = true;
    private boolean focusable;
    private final Style style = new Style();

    public void setVisible(boolean visible) {
        this.visible = visible;
        repaint();
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void repaint() {
        Display.getInstance().repaint();
    }

    public Style getStyle() {
        return style;
    }

    /**
     * A game action (Canvas.UP, DOWN, LEFT, RIGHT, FIRE) on this component while it has the focus.
     * @return false when the component leaves it to the form
     */
    public boolean keyPressed(int gameAction) {
        return false;
    }

    public int getHeight() {
        return height;
    }

    /** A click at x, y from this component's top left corner. */
    public void pointerReleased(int x, int y) {
    }

    javax.microedition.lcdui.Font font() {
        Font font = style.getFont();
        return font == null ? javax.microedition.lcdui.Font.getDefaultFont() : font.font;
    }

    void text(Graphics g, String text, int left, int top) {
        g.setFont(font());
        g.drawString(text, left, top, Graphics.TOP | Graphics.LEFT);
    }

    /** Places the component at x, y in the given width. @return its height */
    int layout(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
        height = preferredHeight(width);
        return height;
    }

    int preferredWidth() {
        return 0;
    }

    int preferredHeight(int width) {
        return font().getHeight() + 2 * PAD;
    }

    void paint(Graphics g) {
    }

    void focusables(Vector list) {
        if (focusable) {
            list.addElement(this);
        }
    }

    /** The focusable component that lies under px, py. */
    Component componentAt(int px, int py) {
        return focusable && px >= x && px < x + width && py >= y && py < y + height ? this : null;
    }

    static void fire(Vector listeners, Object source) {
        ActionEvent event = new ActionEvent(source);
        for (Enumeration e = listeners.elements(); e.hasMoreElements();) {
            ((ActionListener) e.nextElement()).actionPerformed(event);
        }
    }
}
