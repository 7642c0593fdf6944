package net.quatedor.doing.view;

import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Container;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.layouts.BoxLayout;

import net.quatedor.doing.pomodoro.Task;

/**
 * This class implements the forms which displays
 * a task and allows editing some of it's attributes (current
 * and done status).
 *
 */
public class TaskSubform extends Container
{
    
    /**
     * Text area that displays the task description. 
     * It is locked by default.
     */
    private TextArea taskDescription;
    /**
     * Checkbox field used to edit tasks done state.
     */
    private CheckBox doneCheckBox;
    /**
     * Checkbox field used to edit tasks current state.
     */
    private CheckBox currentCheckBox;
    /**
     * Task which will be edited using this form.
     */
    private Task task;
    /**
     * Class constructor. Stores the task received as argument and
     * initializes the form.
     * @param task Task which will be edited using this form.
     * @param current Indicates if this task is the current one or not in current view.
     */
    public TaskSubform(Task task, boolean current)
    {
        // The task must be non-null, because initForm reads its description right away.
        this.task=task;
        initForm(current);
    }
    /**
     * Method which initializes the form.
     * @param current Indicates if this task is the current one or not in current view.
     */
    private void initForm(boolean current)
    {
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        taskDescription 
                = (TextArea)GuiUtil.addComponent(this, 
                        TextArea.class.getName(), 
                task.getDescription());
        // The description is shown read-only. Only the two checkboxes can be changed in this form.
        taskDescription.setEditable(false);
        currentCheckBox
                = (CheckBox)GuiUtil.addComponent(this, 
                        CheckBox.class.getName(), 
                GuiUtil.getLabel("doing.task.current"));
        doneCheckBox
                = (CheckBox)GuiUtil.addComponent(this, 
                        CheckBox.class.getName(), 
                GuiUtil.getLabel("doing.task.done"));
        
        // Only the current box takes an initial state from the caller. The done box is left in its
        // default state.
        currentCheckBox.setSelected(current);
    }
    
    /**
     * Returns the task being edited using this form.
     * @return Task being edited using this form.
     */
    public Task getTask()
    {
        // The form never changes the task. Callers read isCurrent and isDone and apply them to the
        // task themselves.
        return task;
    }
    /**
     * Method which indicates if this task is
     * the current one or not.
     * @return Whether or not this is the current task.
     */
    public boolean isCurrent()
    {
        // This reports the live checkbox state, which may differ from the value passed to the
        // constructor.
        return currentCheckBox.isSelected();
    }
    /**
     * Method which indicates if this task is considered
     * as "done" or not.
     * @return Whether or not this task is considered "done".
     */
    public boolean isDone()
    {
        return doneCheckBox.isSelected();
    }
}
