package net.quatedor.doing.time;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * SequenceTimer class
 * 
 *  This timer works as a sequences of events in order to the specified duration.
 *  Notify job events
 * 
 */

public class SequenceTimer implements TimerInterface {	
	
	/**
	 * Created lazily by getInstance. The constructor is public, so separate instances can still
	 * exist.
	 */
	private static SequenceTimer instance;

	/** 1 second milliseconds */
	private static final int ONE_SECOND = 1000;
	
	/** tasks are executed sequentially */
	private Vector eventList = new Vector();
	
	/** observers of Event related of this Timer*/
	private Vector observers = new Vector();
	
	/** current Event executing */ 
	private Event currentEvent;
	
	/** Is this timer running? */
	private boolean running;
	
	/** job information */
	private long initialTime;
	/**
	 * Length of the current event in milliseconds. Together with initialTime it gives the
	 * remaining time.
	 */
	private long duration;
	private Timer timer = new Timer();
	
	/**
	 * Factory method
	 * 
	 * @return SequenceTimer
	 */
	public static SequenceTimer getInstance() {
		if(instance==null) {
			instance=new SequenceTimer();
		}
		return instance;
	}

	/**
	 * Constructor
	 * 
	 */
	public SequenceTimer() {
		super();
		running = false;
	}
	
	/**
	 * Add observer 
	 * 
	 * @param eo EventObserver
	 */
	public void addListener(EventObserver eo) {
		if(!observers.contains(eo)) {
			observers.addElement(eo);
		}
	}
	
	public void removeObserver(EventObserver eo) {
		observers.removeElement(eo);
	}
	
	/**
	 * Add new job to timer. Time is configured with the duration of the current job
	 * multiplied by 1000.
	 * 
	 * @param e Event
	 */
	public synchronized void addEvent(Event e) {
		// Read before adding. If the queue was empty while running, the chain has stopped, so the
		// new event is started at once. An event already queued is not added twice.
		boolean empty = eventList.isEmpty();
		if(!eventList.contains(e)) {
			eventList.addElement(e);
		}
		if(empty && running) {
			start();
		}
	}
	
	public void removeEvent(Event e) {
		if(eventList.contains(e)) {
			eventList.removeElement(e);
		} else {
			if(currentEvent.equals(e)) {
			}
		}
	}

	/**
	 * Start timer
	 */
	public synchronized void start() {
		if(eventList.isEmpty()) {
			running = false;
			return;
		}
		// A cancelled java.util.Timer cannot schedule again, so every start creates a new one. The
		// old one is cancelled, so its thread ends.
		timer.cancel();
		timer = new Timer();
		running = true;
		setCurrentEvent();
	}
	
	/**
	 * Stop timer
	 * 
	 *
	 */
	public void stop() {
		timer.cancel();
		running = false;
	}

	public long getRemmainingTime() {
		if(running) {
			// Example: with a duration of 25000 ms and 10000 ms elapsed, the result is 15000.
			return (duration -(System.currentTimeMillis() - initialTime));
		} else {
			return 0;
		}
	}
	
	private void setCurrentEvent() {
		currentEvent = (Event)eventList.firstElement();
		// The event leaves the queue, so the same Event object can be queued again later.
		eventList.removeElementAt(0);
		// Seconds to milliseconds, e.g. 1500 s becomes 1500000 ms.
		duration = currentEvent.getDuration()*ONE_SECOND;

		// Constructing TimeScheduler records initialTime and sends eventStarted, so currentEvent
		// and duration must already be set.
		timer.schedule(new TimeScheduler(this), duration);
		
 	}

	/**
	 * Update observers of associated event
	 * 
	 * @param event The related event
	 * @param started its true if this Event is just started. False if terminated. 
	 */
	private void updateObservers(final Event event, final boolean started) {
		// Each notification runs on its own thread, so observers run concurrently with the timer
		// thread.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				Enumeration items = observers.elements();

				if(started) { // Event started
					while(items.hasMoreElements()) {
						EventObserver eo = (EventObserver) items.nextElement();
						eo.eventStarted(event);
					}
				} else {
					while(items.hasMoreElements()) {
						EventObserver eo = (EventObserver) items.nextElement();
						eo.eventTerminated(event);
					}
				}
			}
		});

		thread.start();

	}
	
	/**
	 * This class represents an auxiliary time
	 * scheduler
	 *
	 */
	private static class TimeScheduler extends TimerTask {
		final SequenceTimer outer;
		public TimeScheduler(SequenceTimer timer) {
			this.outer = timer;
			timer.initialTime = System.currentTimeMillis();
			timer.updateObservers(timer.currentEvent, true);
		}

		public void run() {
			this.outer.eventTerminated();
		}
	}
	
	// Synchronized with addEvent and start, so the queue is checked and taken by one thread at a time.
	private synchronized void eventTerminated() {
		Event oldEvent = currentEvent;
		// Incremented before observers are told, so they see the completed count.
		oldEvent.incrementCounter(); 
		
		updateObservers(oldEvent, false);
		// Often empty here, because Pomodoro queues the next event from the notification thread.
		// addEvent then finds an empty queue while running and calls start.
		if (eventList.size() > 0) {
			setCurrentEvent();
		}
	}
	
	/**
	 * Get the current Event
	 *  
	 * @return the Event associated to this timer
	 */
	public Event getCurrentEvent() {
		return this.currentEvent;
	}

	

}
