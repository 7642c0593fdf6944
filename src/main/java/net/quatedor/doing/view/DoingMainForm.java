/*
 * Builds the main screen and turns its inputs into calls on the Pomodoro. The form stacks three
 * components: the Parent with time, pomodoro count and current task, a message line, and one slot
 * that shows either a feature or a task being viewed. Viewing a task puts a TaskSubform and an OK
 * button in that slot; OK applies the subform's boxes to the Pomodoro and puts the task list back.
 * As an EventObserver it refreshes the time and the pomodoro count. Start, Stop, Exit and OK all
 * run through the inner Action, which shows a failure's text on the message line.
 */
package net.quatedor.doing.view;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.layouts.BoxLayout;

import net.quatedor.doing.main.DoingManager;
import net.quatedor.doing.pomodoro.Pomodoro;
import net.quatedor.doing.pomodoro.Task;
import net.quatedor.doing.time.Event;
import net.quatedor.doing.time.EventObserver;

/**
 * DoingMainForm class
 * 
 *  The main screen: the Parent on top, a line for messages, and under it the chosen feature or
 *  the task being viewed.
 * 
 */
public class DoingMainForm extends Form implements EventObserver {
	/**
	 * Ids that pick the branch in Action.actionPerformed; OK falls to the default branch.
	 */
	private static final int START = 0;
	private static final int STOP = 1;
	private static final int EXIT = 2;
	private static final int OK = 3;

	private DoingManager manager;
	private Pomodoro pomodoro;
	private Parent parent;
	private Label message;
	private ToDoListContainer toDoList;
	private ConfigurationContainer configuration;
	private TaskSubform taskForm;
	/** what shows under the parent */
	private Component shown;

	public DoingMainForm(DoingManager manager) {
		super("Doing");
		this.manager = manager;
		this.pomodoro = manager.getPomodoro();
		setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		parent = new Parent();
		addComponent(parent);
		message = new Label("");
		addComponent(message);

		toDoList = new ToDoListContainer(this);
		toDoList.populate(pomodoro.getTaskList());
		configuration = new ConfigurationContainer(this, manager.getConfiguration());
		parent.addFeature(toDoList);
		parent.addFeature(configuration);
		changeFeature(toDoList);

		addCommand(new Action("doing.start", START));
		addCommand(new Action("doing.stop", STOP));
		addCommand(new Action("doing.exit", EXIT));
	}

	public void changeFeature(Feature feature) {
		place(feature);
	}

	private void place(Component component) {
		if (shown != null) {
			removeComponent(shown);
		}
		shown = component;
		addComponent(component);
	}

	/**
	 * Shows the task with an OK that applies what its form says.
	 */
	public void viewSelectedTask(Task task) {
		// The second argument is an identity check, so the subform's current box starts ticked
		// only for the very task the Pomodoro holds.
		taskForm = new TaskSubform(task, task == pomodoro.getCurrentTask());
		Container view = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		view.addComponent(taskForm);
		Button ok = (Button) GuiUtil.addComponent(view, Button.class.getName(), GuiUtil.getLabel("doing.ok"));
		// The OK button uses the same Action class as the soft keys, so an error while applying
		// also shows on the message line.
		ok.addActionListener(new Action("doing.ok", OK));
		place(view);
	}

	private void applyTask() throws Exception {
		Task task = taskForm.getTask();
		// Done wins: a task ticked both done and current is only marked done and the list
		// refilled. With neither box ticked, a task that was current stops being current; any
		// other task is left alone.
		if (taskForm.isDone()) {
			pomodoro.setTaskDone(task);
			toDoList.populate(pomodoro.getTaskList());
		} else if (taskForm.isCurrent()) {
			pomodoro.setCurrentTask(task);
		} else if (task == pomodoro.getCurrentTask()) {
			pomodoro.setCurrentTask(null);
		}
		Task current = pomodoro.getCurrentTask();
		// Whichever branch ran, the label is read back from the Pomodoro, falling back to the
		// default text when there is no current task.
		parent.setCurrentTaskLabel(current == null ? GuiUtil.getLabel("doing.task.current.default") : current.getDescription());
		changeFeature(toDoList);
	}

	public void updateTime(long millis) {
		parent.setTime(GuiUtil.formatTime(millis));
	}

	public void eventStarted(Event e) {
		// The count comes from the Pomodoro, not from the event passed in.
		parent.setPomodoros(String.valueOf(pomodoro.getPomodoros()));
	}

	public void eventTerminated(Event e) {
	}

	/**
	 * The form's commands and the task's OK. The message of an exception is an i18n key, whose
	 * text shows on the form.
	 */
	private class Action extends Command {
		private int id;

		Action(String key, int id) {
			super(GuiUtil.getLabel(key));
			this.id = id;
		}

		public void actionPerformed(ActionEvent ev) {
			String text = "";
			try {
				switch (id) {
				case START:
					pomodoro.start();
					break;
				case STOP:
					pomodoro.stop();
					break;
				case EXIT:
					manager.exit();
					break;
				default:
					applyTask();
				}
			} catch (Exception e) {
				text = GuiUtil.getLabel(e.getMessage());
			}
			// The text is reset to empty on every action, so a success clears an earlier error.
			message.setText(text);
		}
	}
}
