/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** A framed label that fires its ActionListeners when it is clicked. */
public class Button extends Label {
    private final Vector listeners = new Vector();

    public Button(String text) {
        super(text);
        setFocusable(true);
    }

    public Button(Image icon) {
        super(icon);
        setFocusable(true);
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    void click() {
        fire(listeners, this);
    }

    public boolean keyPressed(int gameAction) {
        if (gameAction != Canvas.FIRE) {
            return false;
        }
        click();
        return true;
    }

    public void pointerReleased(int x, int y) {
        click();
    }

    void paint(Graphics g) {
        super.paint(g);
        g.drawRect(x, y, width - 1, height - 1);
    }
}
