/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;

/** A style with no font draws in the device's default font. */
public class Style {
    private Font font;

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
