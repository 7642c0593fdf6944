package net.quatedor.doing;

import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.events.ActionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;

import net.quatedor.doing.main.Doing;
import net.quatedor.doing.main.DoingManager;

import org.microemu.app.Headless;

/** Starts Doing once for all tests, headless, as MicroEmulator starts it. */
public class App {
    public static final File TODO = new File("target/test-todo.txt");
    private static DoingManager manager;

    /**
     * The PIM holds four to-dos: the second completed, the third with no completion set, the last
     * with no summary.
     */
    public static synchronized DoingManager start() throws Exception {
        if (manager == null) {
            FileOutputStream out = new FileOutputStream(TODO);
            out.write("1\tfalse\t\tWrite report\n2\ttrue\t0\tOld thing\n3\t\t\tCall Bob\n4\t\t\t\n".getBytes("UTF-8"));
            out.close();
            System.setProperty("pim.todo.file", TODO.getPath());
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", Doing.class.getName()});
            for (int i = 0; manager == null && i < 100; i++) {
                Thread.sleep(100);
                manager = Doing.getInstance() == null ? null : (DoingManager) field(Doing.getInstance(), "manager");
            }
        }
        return manager;
    }

    public static String todoFile() throws Exception {
        return new String(Files.readAllBytes(TODO.toPath()), "UTF-8");
    }

    /** Runs the form's command of that name, as its soft key does. */
    public static void choose(Form form, String name) throws Exception {
        Vector commands = (Vector) field(form, "commands");
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getCommandName().equals(name)) {
                command.actionPerformed(new ActionEvent(command));
            }
        }
    }

    /** A field of the owner or of its superclasses, private ones too. */
    public static Object field(Object owner, String name) {
        for (Class type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
