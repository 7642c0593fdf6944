/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit.layouts;

/** Y_AXIS puts the components one under another, X_AXIS side by side. */
public class BoxLayout {
    public static final int X_AXIS = 1;
    public static final int Y_AXIS = 2;

    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }

    public int getAxis() {
        return axis;
    }
}
