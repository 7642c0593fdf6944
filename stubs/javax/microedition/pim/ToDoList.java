/* Stand-in for the handset's PIM (JSR 75): the to-do list is kept in a plain text file. */
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

/** Every commit and removal rewrites the file, so lists opened at the same time see each other's changes. */
public class ToDoList implements PIMList {

    private static int created;

    private final File file;

    ToDoList(File file) {
        this.file = file;
    }

    public Enumeration items() throws PIMException {
        Vector items = new Vector();
        Enumeration lines = read().elements();
        while (lines.hasMoreElements()) {
            items.addElement(new ToDo(this, (String) lines.nextElement()));
        }
        return items.elements();
    }

    public boolean isSupportedField(int field) {
        return field >= 0 && field < ToDo.FIELDS;
    }

    public ToDo createToDo() {
        return new ToDo(this, null);
    }

    public void removeToDo(ToDo item) throws PIMException {
        store(item, false);
    }

    public void close() {
    }

    static synchronized String newUid() {
        return System.currentTimeMillis() + "-" + (++created);
    }

    /** Replaces the item's line, found by its UID, or appends it; with keep false, drops it. */
    synchronized void store(ToDo item, boolean keep) throws PIMException {
        Vector lines = read();
        String line = item.line();
        String uid = line.substring(0, line.indexOf('\t') + 1);
        int at = lines.size();
        for (int i = 0; i < lines.size(); i++) {
            if (((String) lines.elementAt(i)).startsWith(uid)) {
                at = i;
                lines.removeElementAt(i);
                break;
            }
        }
        if (keep) {
            lines.insertElementAt(line, at);
        }
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            for (int i = 0; i < lines.size(); i++) {
                writer.write(lines.elementAt(i) + "\n");
            }
            writer.close();
        } catch (IOException e) {
            throw new PIMException(e.getMessage());
        }
    }

    /** A missing file is an empty list; blank lines are skipped. */
    private Vector read() throws PIMException {
        Vector lines = new Vector();
        if (!file.exists()) {
            return lines;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().length() > 0) {
                    lines.addElement(line);
                }
            }
            reader.close();
        } catch (IOException e) {
            throw new PIMException(e.getMessage());
        }
        return lines;
    }
}
