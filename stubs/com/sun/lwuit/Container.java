/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import com.sun.lwuit.layouts.BoxLayout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Lays its visible components out by its BoxLayout (Y_AXIS when none is set). Side by side, each
 * one gets the width it needs and the last one the rest of the row.
 */
public class Container extends Component {
    private final Vector components = new Vector();
    /**
     * With no layout given this stub stacks components vertically, unlike LWUIT, whose Container
     * defaults to FlowLayout.
     */
    private BoxLayout layout = new BoxLayout(BoxLayout.Y_AXIS);

    public Container() {
    }

    public Container(BoxLayout layout) {
        this.layout = layout;
    }

    public void setLayout(BoxLayout layout) {
        this.layout = layout;
    }

    public void addComponent(Component component) {
        components.addElement(component);
        repaint();
    }

    public void removeComponent(Component component) {
        components.removeElement(component);
        repaint();
    }

    /** The whole form scrolls in this stand-in, so a container never scrolls on its own. */
    public void setScrollableY(boolean scrollable) {
    }

    public int getComponentCount() {
        return components.size();
    }

    public Component getComponentAt(int index) {
        return (Component) components.elementAt(index);
    }

    Vector shownComponents() {
        Vector shown = new Vector();
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponentAt(i).visible) {
                shown.addElement(getComponentAt(i));
            }
        }
        return shown;
    }

    /** The room above the components. */
    int top() {
        return 0;
    }

    int layout(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
        Vector shown = shownComponents();
        int top = y + top();
        int bottom = top;
        int left = x;
        for (int i = 0; i < shown.size(); i++) {
            Component c = (Component) shown.elementAt(i);
            if (layout.getAxis() == BoxLayout.Y_AXIS) {
                bottom += c.layout(x, bottom, width);
            } else {
                int rest = x + width - left;
                int w = i == shown.size() - 1 ? rest : Math.min(c.preferredWidth(), rest);
                bottom = Math.max(bottom, top + c.layout(left, top, w));
                left += w;
            }
        }
        height = bottom - y;
        return height;
    }

    int preferredWidth() {
        Vector shown = shownComponents();
        int width = 0;
        for (int i = 0; i < shown.size(); i++) {
            int w = ((Component) shown.elementAt(i)).preferredWidth();
            width = layout.getAxis() == BoxLayout.X_AXIS ? width + w : Math.max(width, w);
        }
        return width;
    }

    void paint(Graphics g) {
        Vector shown = shownComponents();
        for (int i = 0; i < shown.size(); i++) {
            ((Component) shown.elementAt(i)).paint(g);
        }
    }

    void focusables(Vector list) {
        super.focusables(list);
        Vector shown = shownComponents();
        for (int i = 0; i < shown.size(); i++) {
            ((Component) shown.elementAt(i)).focusables(list);
        }
    }

    Component componentAt(int px, int py) {
        Vector shown = shownComponents();
        for (int i = 0; i < shown.size(); i++) {
            Component found = ((Component) shown.elementAt(i)).componentAt(px, py);
            if (found != null) {
                return found;
            }
        }
        return super.componentAt(px, py);
    }
}
