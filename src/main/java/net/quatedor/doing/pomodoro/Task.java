package net.quatedor.doing.pomodoro;

/**
 * Task
 * 
 *  One to-do of the task manager. dbObject is the item of the store it was read from.
 * 
 */

public class Task {
	private String description;
	private String sid;
	private String id;
	private Object dbObject;
	private boolean done;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object getDbObject() {
		return dbObject;
	}

	public void setDbObject(Object dbObject) {
		this.dbObject = dbObject;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	/**
	 * The task list shows a task by its description.
	 */
	public String toString() {
		return description;
	}
}
