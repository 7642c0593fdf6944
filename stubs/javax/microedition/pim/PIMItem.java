/* Stand-in for the handset's PIM (JSR 75): the to-do list is kept in a plain text file. */
package javax.microedition.pim;

/**
 * A field that holds no value throws IndexOutOfBoundsException on reading; each field holds one
 * value at most, so adding a second throws FieldFullException.
 */
public interface PIMItem {

    int ATTR_NONE = 0;

    String getString(int field, int index);

    boolean getBoolean(int field, int index);

    void addString(int field, int attributes, String value);

    void addBoolean(int field, int attributes, boolean value);

    void addDate(int field, int attributes, long value);

    int countValues(int field);

    void removeValue(int field, int index);

    void commit() throws PIMException;
}
