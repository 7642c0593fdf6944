/*
 * Checks that adding and removing a task reach both the Pomodoro's list and the to-do file behind
 * the PIM, and that a sample made by createSamples is listed by a newly loaded PIMTaskManager.
 */
package net.quatedor.doing.pomodoro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.quatedor.doing.App;

import org.junit.Test;

public class PIMTaskManagerTest {

    @Test
    public void addTaskAndRemoveTaskReachTheStore() throws Exception {
        Pomodoro pomodoro = App.start().getPomodoro();
        Task task = new Task();
        task.setDescription("Buy milk");
        pomodoro.addTask(task);
        assertTrue(pomodoro.getTaskList().contains(task));
        // The stored line is sid, an empty completed field, an empty date field, then the summary,
        // as in App's file.
        assertTrue(App.todoFile().contains(task.getSid() + "\t\t\tBuy milk\n"));

        pomodoro.removeTask(task);
        assertFalse(pomodoro.getTaskList().contains(task));
        assertFalse(App.todoFile().contains("Buy milk"));
    }

    @Test
    public void createSamplesStoresAToDoThatTheNextLoadLists() throws Exception {
        App.start();
        PIMTaskManager.createSamples("Sample to-do");
        PIMTaskManager next = new PIMTaskManager();
        next.loadTasks();
        assertTrue(next.getTaskList().toString().contains("Sample to-do"));
    }
}
