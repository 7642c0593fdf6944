/* Stand-in for the handset's PIM (JSR 75): the to-do list is kept in a plain text file. */
package javax.microedition.pim;

import java.util.Enumeration;

public interface PIMList {

    Enumeration items() throws PIMException;

    boolean isSupportedField(int field);

    void close() throws PIMException;
}
