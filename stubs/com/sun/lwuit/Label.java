/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class Label extends Component {
    private String text;
    private Image icon;
    private int alignment;

    public Label(String text) {
        this.text = text;
    }

    public Label(Image icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /** What the label draws as its text. */
    String shownText() {
        return text;
    }

    int preferredWidth() {
        return (icon == null ? font().stringWidth(shownText()) : icon.image.getWidth()) + 2 * PAD;
    }

    int preferredHeight(int width) {
        return icon == null ? super.preferredHeight(width) : icon.image.getHeight() + 2 * PAD;
    }

    void paint(Graphics g) {
        // Only CENTER shifts the content; RIGHT and any other alignment draw at the left, unlike
        // LWUIT, which aligns right.
        int left = x + PAD + (alignment == CENTER ? (width - preferredWidth()) / 2 : 0);
        if (icon == null) {
            text(g, shownText(), left, y + PAD);
        } else {
            g.drawImage(icon.image, left, y + PAD, Graphics.TOP | Graphics.LEFT);
        }
    }
}
