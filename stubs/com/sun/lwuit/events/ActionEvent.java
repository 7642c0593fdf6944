/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit.events;

public class ActionEvent {
    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
