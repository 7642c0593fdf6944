/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The text is broken at spaces into lines that fit the width. */
public class TextArea extends Component {
    String text;

    public TextArea(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    /** This stand-in has no text input: every text area is read-only. */
    public void setEditable(boolean editable) {
    }

    Vector lines(int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int from = 0;
        while (from < text.length()) {
            int space = text.indexOf(' ', from);
            String word = text.substring(from, space < 0 ? text.length() : space + 1);
            if (line.length() > 0 && font().stringWidth(line + word) > width - 2 * PAD) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            line.append(word);
            from += word.length();
        }
        lines.addElement(line.toString());
        return lines;
    }

    int preferredWidth() {
        return font().stringWidth(text) + 2 * PAD;
    }

    int preferredHeight(int width) {
        return lines(width).size() * font().getHeight() + 2 * PAD;
    }

    void paint(Graphics g) {
        Vector lines = lines(width);
        for (int i = 0; i < lines.size(); i++) {
            text(g, (String) lines.elementAt(i), x + PAD, y + PAD + i * font().getHeight());
        }
    }
}
