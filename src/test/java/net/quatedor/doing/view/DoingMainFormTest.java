/*
 * Drives the main form as a user would, through the stub widgets: key presses, pointer releases
 * and commands run by App.choose, with private fields read by App.field. Every test uses the one
 * app App.start launched, so each starts from the manager's live objects and ends by stopping the
 * pomodoro, clearing the current task and emptying the config data. Timer tests register their own
 * EventObserver on the shared SequenceTimer and remove it in a finally block so later tests don't
 * hear it.
 */
package net.quatedor.doing.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Button;
import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Container;
import com.sun.lwuit.List;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.pim.PIMItem;
import javax.microedition.pim.ToDo;

import net.quatedor.doing.App;
import net.quatedor.doing.main.DoingManager;
import net.quatedor.doing.main.configuration.Configuration;
import net.quatedor.doing.pomodoro.PIMTaskManager;
import net.quatedor.doing.pomodoro.Pomodoro;
import net.quatedor.doing.pomodoro.Task;
import net.quatedor.doing.time.Event;
import net.quatedor.doing.time.EventObserver;
import net.quatedor.doing.time.SequenceTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DoingMainFormTest {
    private DoingManager manager;
    private Configuration config;
    private Pomodoro pomodoro;
    private DoingMainForm form;
    private ToDoListContainer taskList;

    @Before
    public void start() throws Exception {
        manager = App.start();
        config = manager.getConfiguration();
        pomodoro = manager.getPomodoro();
        form = (DoingMainForm) App.field(manager, "mainView");
        taskList = (ToDoListContainer) App.field(form, "toDoList");
    }

    @After
    public void reset() throws Exception {
        pomodoro.stop();
        pomodoro.setCurrentTask(null);
        config.setData(new Vector());
    }

    /**
     * The swapped slot is the form's last component, since place always appends it.
     */
    private Object shown() {
        return form.getComponentAt(form.getComponentCount() - 1);
    }

    /** Clicks the task at that place of the list, with the list's keys. */
    private TaskSubform open(int index) throws Exception {
        // Refills the list so it matches the Pomodoro's list, including tasks a test has just
        // added.
        taskList.populate(pomodoro.getTaskList());
        List list = (List) App.field(taskList, "taskList");
        // Moves index steps down from the first item and then fires; e.g. open(1) gives one DOWN
        // and a FIRE, which opens "Call Bob".
        for (int i = 0; i < index; i++) {
            list.keyPressed(Canvas.DOWN);
        }
        list.keyPressed(Canvas.FIRE);
        return (TaskSubform) App.field(form, "taskForm");
    }

    /**
     * Clicking a stub CheckBox flips it; component 1 of the shown container is the OK button that
     * viewSelectedTask adds after the subform.
     */
    private void check(TaskSubform subform, String box) throws Exception {
        ((CheckBox) App.field(subform, box)).pointerReleased(0, 0);
        ((Button) ((Container) shown()).getComponentAt(1)).pointerReleased(0, 0);
    }

    private Object currentTaskLabel() {
        return App.field(App.field(form, "parent"), "currentTaskLabel");
    }

    @Test
    public void featureButtonsSwitchTheFeatureShown() throws Exception {
        Feature settings = (Feature) App.field(form, "configuration");
        settings.getButton().pointerReleased(0, 0);
        assertSame(settings, shown());
        taskList.getButton().pointerReleased(0, 0);
        assertSame(taskList, shown());
        // Parent, message line and the shown feature: switching replaces the slot rather than
        // adding to it.
        assertEquals(3, form.getComponentCount());
    }

    @Test
    public void aTaskMadeCurrentShowsOnTopUntilItIsUnchecked() throws Exception {
        // Element 1 is "Call Bob", since the completed to-do is not listed.
        Task bob = (Task) pomodoro.getTaskList().elementAt(1);
        TaskSubform subform = open(1);
        assertSame(bob, subform.getTask());
        assertFalse(subform.isCurrent());
        check(subform, "currentCheckBox");
        assertSame(bob, pomodoro.getCurrentTask());
        assertEquals("Call Bob", App.field(currentTaskLabel(), "text"));
        assertSame(taskList, shown());

        subform = open(1);
        assertTrue(subform.isCurrent());
        // The second click unticks the box, so OK clears the current task and the label falls back
        // to "No current task".
        check(subform, "currentCheckBox");
        assertEquals(null, pomodoro.getCurrentTask());
        assertEquals("No current task", App.field(currentTaskLabel(), "text"));
    }

    @Test
    public void aTaskMarkedDoneLeavesTheListForGood() throws Exception {
        Task task = new Task();
        task.setDescription("Throwaway");
        pomodoro.addTask(task);
        ((ToDo) task.getDbObject()).addBoolean(ToDo.COMPLETED, PIMItem.ATTR_NONE, false);
        ((ToDo) task.getDbObject()).commit();
        check(open(pomodoro.getTaskList().indexOf(task)), "doneCheckBox");
        assertFalse(pomodoro.getTaskList().contains(task));
        // The task's line must now hold its sid, "true", a number in the date field and its
        // summary.
        assertTrue(App.todoFile().matches("(?s).*\n" + task.getSid() + "\ttrue\t\\d+\tThrowaway\n.*"));
        // A fresh load from the file must leave out the completed task.
        PIMTaskManager restarted = new PIMTaskManager();
        restarted.loadTasks();
        assertFalse(restarted.getTaskList().toString().contains("Throwaway"));
    }

    @Test
    public void startIsRefusedWhileTasksExistAndNoneIsCurrent() throws Exception {
        // App's file gives three open tasks and none is current, so the Pomodoro refuses to start.
        App.choose(form, "Start");
        assertFalse(pomodoro.isRunning());
        assertEquals("Choose a current task first", App.field(App.field(form, "message"), "text"));
    }

    @Test
    public void aCycleRunsWorkBreakWorkAndTheBigBreak() throws Exception {
        // Lengths in seconds, two work intervals per cycle; the expected starts are work, short
        // break, work, big break, then work again, each with the count label's text when that
        // start is heard.
        config.setConfigValue(Configuration.POMODORO_LENGTH_INDEX, 2);
        config.setConfigValue(Configuration.BREAK_LENGTH_INDEX, 1);
        config.setConfigValue(Configuration.BIG_BREAK_LENGTH_INDEX, 3);
        config.setConfigValue(Configuration.POMODORO_CYCLE_INDEX, 2);
        pomodoro.setCurrentTask((Task) pomodoro.getTaskList().elementAt(0));
        final Object count = App.field(App.field(form, "parent"), "pomodoros");
        final Vector started = new Vector();
        EventObserver recorder = new EventObserver() {
            public void eventStarted(Event e) {
                started.addElement(e.getDuration() + "s #" + App.field(count, "text"));
            }

            public void eventTerminated(Event e) {
            }
        };
        SequenceTimer.getInstance().addListener(recorder);
        Object time = App.field(App.field(form, "parent"), "timeLabel");
        Vector times = new Vector();
        try {
            App.choose(form, "Start");
            // Samples the time label every 50 ms until five starts are heard, giving up after 300
            // rounds, about 15 seconds.
            for (int i = 0; started.size() < 5 && i < 300; i++) {
                times.addElement(App.field(time, "text"));
                Thread.sleep(50);
            }
        } finally {
            SequenceTimer.getInstance().removeObserver(recorder);
        }
        assertEquals("[2s #1, 1s #2, 2s #2, 3s #3, 2s #1]", started.toString());
        // The 2-second work interval must have shown both "00:01" and "00:02".
        assertTrue(times.contains("00:01"));
        assertTrue(times.contains("00:02"));
    }

    @Test
    public void stopStopsTheCount() throws Exception {
        config.setConfigValue(Configuration.POMODORO_LENGTH_INDEX, 1);
        pomodoro.setCurrentTask((Task) pomodoro.getTaskList().elementAt(0));
        final Vector ended = new Vector();
        EventObserver recorder = new EventObserver() {
            public void eventStarted(Event e) {
            }

            public void eventTerminated(Event e) {
                ended.addElement(e);
            }
        };
        SequenceTimer.getInstance().addListener(recorder);
        try {
            App.choose(form, "Start");
            assertTrue(pomodoro.isRunning());
            App.choose(form, "Stop");
            // Waits longer than the 1-second interval, so an end that Stop did not cancel would be
            // recorded.
            Thread.sleep(1500);
        } finally {
            SequenceTimer.getInstance().removeObserver(recorder);
        }
        assertFalse(pomodoro.isRunning());
        assertEquals(0, pomodoro.getRemmainingTime());
        assertEquals(0, ended.size());
    }

    @Test
    public void theSettingsAreWrittenIntoTheConfiguration() throws Exception {
        ConfigurationContainer settings = (ConfigurationContainer) App.field(form, "configuration");
        ((CheckBox) App.field(App.field(settings, "generalConfig"), "vibration")).pointerReleased(0, 0);
        assertFalse(config.isCapabilityEnabled(Configuration.VIBRATE_INDEX));

        PomodoroConfigTab tab = (PomodoroConfigTab) App.field(settings, "pomConfig");
        // LEFT and RIGHT change the spinners only; the configuration keeps 1500 until the update
        // button is clicked.
        tab.pomodoroLength.keyPressed(Canvas.LEFT);
        tab.pomodoroQuantity.keyPressed(Canvas.RIGHT);
        assertEquals(1500, config.getConfigValue(Configuration.POMODORO_LENGTH_INDEX));
        tab.updateButton.pointerReleased(0, 0);
        // Length is stored as the spinner's minutes times 60, e.g. a value of 24 gives 1440
        // seconds.
        assertEquals(((Integer) tab.pomodoroLength.getValue()).intValue() * 60, config.getConfigValue(Configuration.POMODORO_LENGTH_INDEX));
        assertEquals(tab.pomodoroQuantity.getValue(), Integer.valueOf(config.getConfigValue(Configuration.POMODORO_CYCLE_INDEX)));
    }
}
