/* Stand-in for the handset's PIM (JSR 75): the to-do list is kept in a plain text file. */
package javax.microedition.pim;

/** Thrown when a value is added to a field that holds its one value already. */
public class FieldFullException extends RuntimeException {

    public FieldFullException(String message) {
        super(message);
    }
}
