/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import java.util.Vector;

/** The Display's canvas paints the form shown last, under its title, and offers its commands as soft keys. */
public class Form extends Container {
    final String title;
    final Vector commands = new Vector();

    public Form(String title) {
        this.title = title;
    }

    public void show() {
        Display.getInstance().show(this);
    }

    public void addCommand(Command command) {
        commands.addElement(command);
    }
}
