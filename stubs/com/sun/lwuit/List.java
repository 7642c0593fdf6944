/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.DefaultListModel;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** Its items one under another by their toString, the selected one marked. */
public class List extends Component {
    private DefaultListModel model = new DefaultListModel(new Vector());
    /**
     * The selection is kept by the list, not by the model as with LWUIT's ListModel.
     */
    private int selected;
    private final Vector listeners = new Vector();

    public List() {
        setFocusable(true);
    }

    public void setModel(DefaultListModel model) {
        this.model = model;
        selected = 0;
        repaint();
    }

    public Object getSelectedItem() {
        return selected < model.getSize() ? model.getItemAt(selected) : null;
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    /** UP and DOWN move the selection while they can; FIRE clicks the selected item. */
    public boolean keyPressed(int gameAction) {
        if (gameAction == Canvas.UP && selected > 0) {
            selected--;
        } else if (gameAction == Canvas.DOWN && selected < model.getSize() - 1) {
            selected++;
        } else if (gameAction == Canvas.FIRE) {
            click();
        } else {
            return false;
        }
        repaint();
        return true;
    }

    public void pointerReleased(int px, int py) {
        int index = py / itemHeight();
        if (index >= 0 && index < model.getSize()) {
            selected = index;
            click();
        }
    }

    private void click() {
        if (selected < model.getSize()) {
            fire(listeners, this);
        }
    }

    private int itemHeight() {
        return font().getHeight() + 2 * PAD;
    }

    int preferredHeight(int width) {
        return Math.max(1, model.getSize()) * itemHeight();
    }

    /**
     * All items are drawn without scrolling, unlike LWUIT's List, which scrolls to keep the
     * selection in view.
     */
    void paint(Graphics g) {
        for (int i = 0; i < model.getSize(); i++) {
            int top = y + i * itemHeight();
            if (i == selected) {
                g.setColor(0xCCDDFF);
                g.fillRect(x, top, width, itemHeight());
                g.setColor(0);
            }
            text(g, String.valueOf(model.getItemAt(i)), x + PAD, top + PAD);
        }
    }
}
