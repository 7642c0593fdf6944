package net.quatedor.doing.pomodoro;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMItem;
import javax.microedition.pim.PIMList;
import javax.microedition.pim.ToDo;
import javax.microedition.pim.ToDoList;

/**
 * PIMTaskManager
 * 
 *  This Task manager loads the uncompleted tasks of the PIM to-do list
 */

public class PIMTaskManager implements TaskManager {
	private Vector taskList = new Vector();
	private PIMList pl;

	/**
	 * Opens the to-do list read-write and keeps it in pl for setTaskDone and finalization. Tasks
	 * are appended to taskList, so a second call adds the same items again.
	 */
	public void loadTasks() throws Exception {
		PIM pim = PIM.getInstance();
		pl = pim.openPIMList(PIM.TODO_LIST, PIM.READ_WRITE);
		
		Enumeration items = pl.items();
		// If the list has no COMPLETED field, every item is loaded as open.
		if(pl.isSupportedField(ToDo.COMPLETED)) {
			while(items.hasMoreElements()) {
				ToDo item = (ToDo) items.nextElement();
				// add task if it is not completed
				try {
					if(!item.getBoolean(ToDo.COMPLETED,0)) {
						addTask(item);
					}
				} catch (Exception e) {
				    // An item whose COMPLETED value cannot be read is treated as not completed and
				    // is still listed.
				    addTask(item);
				}
			}
		} else {
			while(items.hasMoreElements()) {
				ToDo item = (ToDo) items.nextElement();
				addTask(item);
			}		
		}
	}

	private void addTask(ToDo item) {
		Task task = new Task();
		// A to-do with no summary is listed with an empty description.
		task.setDescription(item.countValues(ToDo.SUMMARY) > 0 ? item.getString(ToDo.SUMMARY,0) : "");
		task.setSid(item.getString(ToDo.UID,0));
		// The PIM UID serves as both the sid and the id of the task.
		task.setId(task.getSid());
		
		// The PIM item is kept on the task so setTaskDone can write to it and commit it.
		task.setDbObject(item);
		taskList.addElement(task);
	}

	public Vector getTaskList() {
		return taskList;
	}

	public void setTaskDone(Task task) throws Exception {
		if(pl.isSupportedField(ToDo.COMPLETED) &&
				pl.isSupportedField(ToDo.COMPLETION_DATE)) {
			ToDo item = (ToDo) task.getDbObject();
			// Each field takes one value, so a stored one (an open to-do's false) is removed first.
			if(item.countValues(ToDo.COMPLETED) > 0) {
				item.removeValue(ToDo.COMPLETED,0);
			}
			item.addBoolean(ToDo.COMPLETED,0,true);
			Date now = new Date();
			if(item.countValues(ToDo.COMPLETION_DATE) > 0) {
				item.removeValue(ToDo.COMPLETION_DATE,0);
			}
			item.addDate(ToDo.COMPLETION_DATE,0,now.getTime());
			item.commit();
			task.setDone(true);
			taskList.removeElement(task);
		} else {
			// The message is an i18n key. The task stays in the list and is not marked done.
			throw new Exception("doing.exception.task.field.completed.notsupported");
		}
	}

	public void finalization() {
		try {
			pl.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Util method that stores a sample to-do with the given summary
	 * in the PIM list of this handset.
	 */
	public static void createSamples(String summary) throws PIMException {
		PIM pim = PIM.getInstance();
		PIMList pl = pim.openPIMList(PIM.TODO_LIST, PIM.READ_WRITE);
		ToDoList tl = (ToDoList)pl;
		ToDo newTodo = tl.createToDo();
        
		if(tl.isSupportedField(ToDo.SUMMARY)) {
			newTodo.addString(ToDo.SUMMARY,PIMItem.ATTR_NONE,summary);
		}
        newTodo.commit();
        pl.close();
			
	}

	/**
	 * Stores a new to-do with the task's description; a failure is printed and the task is not
	 * added.
	 */
	public void addTask(Task task) {
		try {
			ToDo item = ((ToDoList) pl).createToDo();
			item.addString(ToDo.SUMMARY, PIMItem.ATTR_NONE, task.getDescription());
			item.commit();
			task.setSid(item.getString(ToDo.UID, 0));
			task.setId(task.getSid());
			task.setDbObject(item);
			taskList.addElement(task);
		} catch (PIMException ex) {
			ex.printStackTrace();
		}
	}

	public void removeTask(Task task) {
		try {
			((ToDoList) pl).removeToDo((ToDo) task.getDbObject());
			taskList.removeElement(task);
		} catch (PIMException ex) {
			ex.printStackTrace();
		}
	}
	

}
