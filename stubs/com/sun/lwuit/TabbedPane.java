/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The tab titles in a row, the selected one framed, and under them that tab's content alone. */
public class TabbedPane extends Container {
    private final Vector titles = new Vector();
    private int selected;

    public TabbedPane() {
        setFocusable(true);
    }

    public void addTab(String title, Component content) {
        titles.addElement(title);
        addComponent(content);
    }

    /** LEFT and RIGHT switch tabs. */
    public boolean keyPressed(int gameAction) {
        int next = selected + (gameAction == Canvas.LEFT ? -1 : gameAction == Canvas.RIGHT ? 1 : titles.size());
        if (next < 0 || next >= titles.size()) {
            return false;
        }
        selected = next;
        repaint();
        return true;
    }

    public void pointerReleased(int px, int py) {
        int right = 0;
        for (int i = 0; i < titles.size() && py < top(); i++) {
            right += titleWidth(i);
            if (px < right) {
                selected = i;
                repaint();
                return;
            }
        }
    }

    private int titleWidth(int index) {
        return font().stringWidth((String) titles.elementAt(index)) + 4 * PAD;
    }

    Vector shownComponents() {
        Vector shown = new Vector();
        if (selected < getComponentCount()) {
            shown.addElement(getComponentAt(selected));
        }
        return shown;
    }

    int top() {
        return font().getHeight() + 2 * PAD;
    }

    /**
     * The titles sit in one row without scrolling, unlike LWUIT, whose tab row scrolls when the
     * titles overflow.
     */
    void paint(Graphics g) {
        int left = x;
        for (int i = 0; i < titles.size(); i++) {
            if (i == selected) {
                g.drawRect(left, y, titleWidth(i) - 1, top() - 1);
            }
            text(g, (String) titles.elementAt(i), left + 2 * PAD, y + PAD);
            left += titleWidth(i);
        }
        super.paint(g);
    }
}
