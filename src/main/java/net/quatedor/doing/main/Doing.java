/*
 * Starts and stops the app as a MIDlet and looks up UI texts. The first startApp sets up the LWUIT
 * display, loads the PIM task list, builds a DoingManager around a Pomodoro that uses the shared
 * SequenceTimer, and starts the manager; later startApp calls only start that same manager again.
 * destroyApp closes the manager before finalizing the task manager. getI18NLabel parses a
 * properties resource once into a static table and answers every lookup from it.
 */
package net.quatedor.doing.main;

import com.sun.lwuit.Display;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import net.quatedor.doing.pomodoro.PIMTaskManager;
import net.quatedor.doing.pomodoro.Pomodoro;
import net.quatedor.doing.time.SequenceTimer;

/** The MIDlet: it creates the task manager, the pomodoro and the DoingManager, and starts them*/
public class Doing extends MIDlet {

    /**
     * Set by the constructor, so getInstance gives null until the platform has built the MIDlet.
     */
    private static Doing instance;
    /** key=value texts of /i18n/en.properties, read on the first lookup */
    private static Hashtable labels;

    private PIMTaskManager taskManager;
    private DoingManager manager;

    public Doing() {
        instance = this;
    }

    public static Doing getInstance() {
        return instance;
    }

    /**
     * A task list that can't be loaded is printed, and the app starts with no tasks. After a
     * pause the app is only shown again.
     */
    protected void startApp() throws MIDletStateChangeException {
        // The manager is null only on the first start, so a resume after pauseApp neither reloads
        // the tasks nor re-inits the display.
        if (manager == null) {
            Display.init(this);
            taskManager = new PIMTaskManager();
            try {
                taskManager.loadTasks();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                manager = new DoingManager(new Pomodoro(taskManager, SequenceTimer.getInstance()));
            } catch (Exception e) {
                // Throwing MIDletStateChangeException tells the platform the MIDlet can't start
                // now.
                throw new MIDletStateChangeException(e.getMessage());
            }
        }
        manager.start();
    }

    protected void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        manager.closingApp();
        taskManager.finalization();
        notifyDestroyed();
    }

    /**
     * An unknown key returns the key itself.
     */
    public static synchronized String getI18NLabel(String key) {
        if (labels == null) {
            labels = new Hashtable();
            try {
                InputStream is = Doing.class.getResourceAsStream("/i18n/en.properties");
                InputStreamReader reader = new InputStreamReader(is, "UTF-8");
                StringBuffer line = new StringBuffer();
                int c;
                do {
                    c = reader.read();
                    // A line ends at a newline or at the end of the stream, so a last line with no
                    // newline is still kept; a trailing carriage return is trimmed, e.g. "doing.ok
                    // = OK\r" gives key "doing.ok", value "OK".
                    if (c == '\n' || c == -1) {
                        String text = line.toString();
                        int equals = text.indexOf('=');
                        // Lines with no '=' or starting with it are skipped; a repeated key keeps
                        // its last value.
                        if (equals > 0) {
                            labels.put(text.substring(0, equals).trim(), text.substring(equals + 1).trim());
                        }
                        line.setLength(0);
                    } else {
                        line.append((char) c);
                    }
                } while (c != -1);
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String label = (String) labels.get(key);
        return label == null ? key : label;
    }
}
