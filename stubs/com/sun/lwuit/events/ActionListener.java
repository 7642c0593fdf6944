/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit.events;

public interface ActionListener {
    void actionPerformed(ActionEvent evt);
}
