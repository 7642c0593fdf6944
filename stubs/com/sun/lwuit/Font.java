/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

/**
 * Unlike LWUIT's Font, this stub has no stringWidth or getHeight.
 */
public class Font {
    public static final int FACE_SYSTEM = javax.microedition.lcdui.Font.FACE_SYSTEM;
    public static final int STYLE_BOLD = javax.microedition.lcdui.Font.STYLE_BOLD;
    public static final int SIZE_LARGE = javax.microedition.lcdui.Font.SIZE_LARGE;

    final javax.microedition.lcdui.Font font;

    private Font(javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    public static Font createSystemFont(int face, int style, int size) {
        return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
    }
}
