/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

/** A click toggles the box before the listeners hear of it. */
public class CheckBox extends Button {
    private boolean selected;

    public CheckBox(String text) {
        super(text);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    public boolean isSelected() {
        return selected;
    }

    String shownText() {
        return (selected ? "[x] " : "[ ] ") + super.shownText();
    }

    void click() {
        setSelected(!selected);
        super.click();
    }
}
