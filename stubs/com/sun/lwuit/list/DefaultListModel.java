/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit.list;

import java.util.Vector;

/** The model reads the vector it is given, so later changes to it show in the list. */
public class DefaultListModel {
    private final Vector items;

    public DefaultListModel(Vector items) {
        this.items = items;
    }

    public int getSize() {
        return items.size();
    }

    public Object getItemAt(int index) {
        return items.elementAt(index);
    }
}
