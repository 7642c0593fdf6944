/* Stand-in for the handset's PIM (JSR 75): the to-do list is kept in a plain text file. */
package javax.microedition.pim;

public class PIMException extends Exception {

    public PIMException(String message) {
        super(message);
    }
}
