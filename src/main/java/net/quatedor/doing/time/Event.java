package net.quatedor.doing.time;

/**
 * Event
 * 
 *  One timed interval of the SequenceTimer: its duration in seconds and how many times it has
 *  ended. Events compare by identity.
 * 
 */

public class Event {

	private String name;
	private int duration;
	private int counter;

	public Event(String name, int duration) {
		this.name = name;
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getCounter() {
		return counter;
	}

	public void incrementCounter() {
		counter++;
	}

	public void resetCounter() {
		counter = 0;
	}
}
