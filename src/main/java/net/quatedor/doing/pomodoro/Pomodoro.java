package net.quatedor.doing.pomodoro;

import java.util.Vector;

import net.quatedor.doing.main.configuration.Configuration;
import net.quatedor.doing.time.Event;
import net.quatedor.doing.time.EventObserver;
import net.quatedor.doing.time.SequenceTimer;

/**
 * Pomodoro class
 * 
 *  This class describes the states of current Task 
 * 
 */

public class Pomodoro implements EventObserver {
	public static final String POMODORO_NAME = "POMODORO";
	public static final String BREAK_NAME = "BREAK";
	public static final int POMODOROS = 4;
	
		
	/**
	 * Constants to set defaults values associated with Pomodoro times
	 */
	private static final int MINUTE = 60;
	/**
	 * Durations are in seconds; SequenceTimer multiplies them by 1000.
	 */
	public static final int POMODORO_DEFAULT_INTERVAL = 25 * MINUTE;
	public static final int POMODORO_DEFAULT_BREAK = 5 * MINUTE;
	public static final int POMODORO_BIG_BREAK = 15 * MINUTE;

	private Task currentTask;
	private TaskManager taskManager;
	private SequenceTimer timer;
	private Event workEvent;
	private Event breakEvent;
	
	private boolean running; // running pomodoro?
	
	private Configuration config;
	
	/**
	 * Constructor with TaskManager 
	 * 
	 * @param tm TaskManager
	 */
	public Pomodoro(TaskManager tm, SequenceTimer st) {
		taskManager = tm;
		timer = st;
		timer.addListener(this);
	}

	/**
	 * start pomodoro
	 * 
	 * Add event for current task and start timer
	 */
	public void start() throws Exception {
		Vector list = taskManager.getTaskList();
		// Refuses to start only when tasks exist but none is selected; with an empty list it runs
		// without a task.
		if(currentTask == null && list.size() > 0) {
			throw new Exception("doing.exception.task.current.notselected");
		}
		// Both counters are reset, so every start begins a new cycle and getPomodoros reports 1.
		breakEvent.resetCounter();
		workEvent.resetCounter();
		workEvent.setDuration(config.getConfigValue(Configuration.POMODORO_LENGTH_INDEX));
		timer.addEvent(workEvent);
		
		timer.start();
		
		setRunning(true);
	}
	
	/**
	 * inject the configuration manager
	 */
	public void setConfiguration(Configuration config) throws Exception {
		this.config = config;
		init();
	}
	
	/**
	 * Implementing EventObserver interface
	 */
	public void eventTerminated(Event event) {
		if(event.equals(workEvent)) {
			// generate Break
			if(workEvent.getCounter() < config.getConfigValue(Configuration.POMODORO_CYCLE_INDEX)) {
				try {
					breakEvent.setDuration(config.getConfigValue(Configuration.BREAK_LENGTH_INDEX));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				// add big break
				try {
					breakEvent.setDuration(config.getConfigValue(Configuration.BIG_BREAK_LENGTH_INDEX));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			timer.addEvent(breakEvent);
		} else { // it was a break event
			// is the cycle complete?
			if(workEvent.getCounter() == config.getConfigValue(Configuration.POMODORO_CYCLE_INDEX)) {
				workEvent.resetCounter();
			} // else we continue
			// The length is read again on every interval, so configuration changes apply to the
			// next work period.
			workEvent.setDuration(config.getConfigValue(Configuration.POMODORO_LENGTH_INDEX));
			timer.addEvent(workEvent);
		}
	}
	public void eventStarted(Event event) {}

	/**
	 * Get the task list of taskManager
	 */
	public Vector getTaskList() {
		return taskManager.getTaskList();
	}

	/**
	 * Add a new task to taskManager
	 * @param task
	 */
	public void addTask(Task task) {
		taskManager.addTask(task);
	}

	/**
	 * Remove a  task from taskManager
	 * @param task
	 */
	public void removeTask(Task task) {
		taskManager.removeTask(task);
	}

	/**
	 * Set current task. If current pomodoro is running set current task and restart timer.
	 * @param task
	 */
	public void setCurrentTask(Task task) throws Exception {
		currentTask = task;
		// if it is running restart
		if(isRunning()) {
			stop();
			if(task != null) // when we set to null it should be stop perfectly
				start();
		}
	}

	private void init() throws Exception {
		workEvent = new Event(Pomodoro.POMODORO_NAME, config.getConfigValue(Configuration.POMODORO_LENGTH_INDEX));
		breakEvent = new Event(Pomodoro.BREAK_NAME, config.getConfigValue(Configuration.BREAK_LENGTH_INDEX));
	}

	/**
	 * Get current task
	 */
	public Task getCurrentTask() {
		return this.currentTask;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void stop() {
		timer.stop();	

		setRunning(false);	
	}

	/**
	 * Get pomodoros
	 * @return quantity of pomodoros 
	 */
	public int getPomodoros() {
		// The counter holds completed work intervals; adding 1 gives the one in progress, e.g. 0
		// completed shows 1.
		return workEvent.getCounter() + 1;
	}

	public void setTaskDone(Task t) throws Exception {
		taskManager.setTaskDone(t);
		// Finishing the current task clears the selection, which also stops a running timer.
		if(this.currentTask != null && t.equals(currentTask)) {
			setCurrentTask(null);
		}
	}

	public long getRemmainingTime() {
		return timer.getRemmainingTime();
	}

	
}
