package net.quatedor.doing.time;

/**
 * EventObserver
 * 
 *  Observer of the events of the timer.
 * 
 */

public interface EventObserver {

	public void eventStarted(Event e);
	/**
	 * Called on a new thread after the event's counter has been incremented.
	 */
	public void eventTerminated(Event e);
	
}
