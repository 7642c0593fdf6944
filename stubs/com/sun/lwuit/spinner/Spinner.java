/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit.spinner;

import com.sun.lwuit.Label;

import javax.microedition.lcdui.Canvas;

/** A number between min and max: LEFT and RIGHT, or a click on its lower or upper half, step it. */
public class Spinner extends Label {
    private final int min;
    private final int max;
    private final int step;
    private int value;

    private Spinner(int min, int max, int value, int step) {
        super("");
        this.min = min;
        this.max = max;
        this.step = step;
        setValue(value);
        setFocusable(true);
    }

    public static Spinner create(int min, int max, int value, int step) {
        return new Spinner(min, max, value, step);
    }

    public Object getValue() {
        return Integer.valueOf(value);
    }

    public boolean keyPressed(int gameAction) {
        if (gameAction == Canvas.LEFT) {
            setValue(value - step);
        } else if (gameAction == Canvas.RIGHT) {
            setValue(value + step);
        } else {
            return false;
        }
        return true;
    }

    public void pointerReleased(int px, int py) {
        setValue(value + (py < getHeight() / 2 ? step : -step));
    }

    private void setValue(int newValue) {
        if (newValue >= min && newValue <= max) {
            value = newValue;
            setText("< " + value + " >");
        }
    }
}
