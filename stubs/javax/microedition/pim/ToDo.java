/* Stand-in for the handset's PIM (JSR 75): the to-do list is kept in a plain text file. */
package javax.microedition.pim;

/** The fields are the columns of the item's line in the file, tab-separated, empty when unset. */
public class ToDo implements PIMItem {

    /**
     * These field numbers differ from JSR 75's, so they hold only within this stub.
     */
    public static final int UID = 0;
    public static final int COMPLETED = 1;
    public static final int COMPLETION_DATE = 2;
    public static final int SUMMARY = 3;
    static final int FIELDS = 4;

    private final ToDoList list;
    private final String[] values = new String[FIELDS];

    ToDo(ToDoList list, String line) {
        this.list = list;
        if (line != null) {
            String[] columns = line.split("\t", FIELDS);
            for (int i = 0; i < columns.length; i++) {
                values[i] = columns[i].length() == 0 ? null : columns[i];
            }
        }
    }

    public String getString(int field, int index) {
        if (values[field] == null || index != 0) {
            throw new IndexOutOfBoundsException("no value " + index + " in field " + field);
        }
        return values[field];
    }

    public boolean getBoolean(int field, int index) {
        // Any field is parsed as a boolean here, false unless it reads "true"; JSR 75 throws
        // IllegalArgumentException for a field that is not boolean.
        return Boolean.valueOf(getString(field, index)).booleanValue();
    }

    public void addString(int field, int attributes, String value) {
        if (values[field] != null) {
            throw new FieldFullException("field " + field + " holds a value");
        }
        values[field] = value;
    }

    public void addBoolean(int field, int attributes, boolean value) {
        addString(field, attributes, String.valueOf(value));
    }

    public void addDate(int field, int attributes, long value) {
        addString(field, attributes, String.valueOf(value));
    }

    public int countValues(int field) {
        return values[field] == null ? 0 : 1;
    }

    public void removeValue(int field, int index) {
        getString(field, index);
        values[field] = null;
    }

    /** A new item gets its UID here. */
    public void commit() throws PIMException {
        if (values[UID] == null) {
            values[UID] = ToDoList.newUid();
        }
        list.store(this, true);
    }

    String line() {
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < FIELDS; i++) {
            line.append(i == 0 ? "" : "\t").append(values[i] == null ? "" : values[i]);
        }
        return line.toString();
    }
}
