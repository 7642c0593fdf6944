/* Stand-in for the handset's PIM (JSR 75): the to-do list is kept in a plain text file. */
package javax.microedition.pim;

import java.io.File;

/** The file is named by the system property pim.todo.file, todo.txt in the working folder by default. */
public class PIM {

    public static final int TODO_LIST = 3;
    public static final int READ_WRITE = 3;

    private static PIM instance = new PIM();

    public static PIM getInstance() {
        return instance;
    }

    public PIMList openPIMList(int pimListType, int mode) throws PIMException {
        return new ToDoList(new File(System.getProperty("pim.todo.file", "todo.txt")));
    }
}
