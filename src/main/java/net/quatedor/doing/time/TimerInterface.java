/*
 * Declares a timer that runs queued events one after another and reports their start and end to
 * registered observers.
 */
package net.quatedor.doing.time;

/**
 * Timer Interface
 * 
 * 
 */

public interface TimerInterface {

	public void addListener(EventObserver eo);

	public void removeObserver(EventObserver eo);
	
	public void addEvent(Event e);
	
	public void removeEvent(Event e);
	
	public void start();
	
	public void stop();

	public long getRemmainingTime();

	
}
