/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

public class RadioButton extends Button {

    public RadioButton(String text) {
        super(text);
    }
}
