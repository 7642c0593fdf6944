/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import java.util.Vector;

/** A text area of one line. */
public class TextField extends TextArea {

    public TextField(String text) {
        super(text);
    }

    Vector lines(int width) {
        Vector lines = new Vector();
        lines.addElement(text);
        return lines;
    }
}
