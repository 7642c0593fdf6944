package net.quatedor.doing.pomodoro;

import java.util.Vector;

/**
 * TaskManager
 * 
 *  Source of the tasks handled by the pomodoro
 * 
 */

public interface TaskManager {

	/**
	 * Pomodoro.start uses the size of this list to decide whether a task must be selected first.
	 */
	public Vector getTaskList();

	public void setTaskDone(Task t) throws Exception;

	public void finalization();

	public void addTask(Task task);

	public void removeTask(Task task);

	public void loadTasks() throws Exception;
}
