/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/** A soft key of the form that shows it; actionPerformed runs when it is chosen. */
public class Command implements ActionListener {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getCommandName() {
        return name;
    }

    public void actionPerformed(ActionEvent evt) {
    }
}
