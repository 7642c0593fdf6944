package net.quatedor.doing.view;

import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.DefaultListModel;

import java.util.Vector;

import net.quatedor.doing.pomodoro.Task;

/**
 * Implements a container which displays the task list for a
 * certain pomodoro user. 
 * Whenever a Task element relationed this View is clicked, this
 * Container notifies the action to it's parent so that the
 * parent can receive the click event and do whatever it needs to do.
 * 
 *
 */
public class ToDoListContainer extends Feature
{
    /**
     * Resource name used by this view
     */
    private static final String name="doing.task.list.title";
    /**
     * Parent view which could receive notifications from this
     * ToDoListContainer.
     */
    DoingMainForm mainView;
    /**
     * This label corresponds to the list description
     */
    private Label taskListLabel;
    
    /**
     * Task list which displays a series of items as Task elements.
     */
    private List taskList;
    
    /**
     * Class constructor. Stores a reference to the parent view and
     * calls init method.
     * @param mainView
     */
    public ToDoListContainer(DoingMainForm mainView) {
        // The same resource key names this feature and titles the list label below.
        super(name, "/icons/taskList.png");
        this.mainView=mainView;
        init();
    }
    /**
     * Method which initializes the task list.
     */
    private void init()
    {
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        taskListLabel 
                = (Label)GuiUtil.addComponent(this, 
                        Label.class.getName(), 
                GuiUtil.getLabel(name)+":");
        taskList = new List();
        addComponent(taskList);
        taskList.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                // Every item in the model is cast to Task here. A vector passed to populate
                // holding anything else fails at click time.
                Task t=(Task)taskList.getSelectedItem();
                // mainView is read when the click happens, so the parent form gets whichever task
                // is selected then.
                mainView.viewSelectedTask(t);
            }
        });
    }
    /**
     * Method which populates the list view.
     * 
     * @param list List of elements to be anexed to the component model.
     */
    public void populate(Vector list)
    {
        // This replaces the whole model, so the previous items and selection are dropped. The
        // repaint call then shows the new contents.
        taskList.setModel(new DefaultListModel(list));
        repaint();
        
    }
    /**
     * Method which switches the main view to this feature.
     */
    protected void actionButton()
    {
        // Feature calls this hook when its button is used. The parent form then switches to
        // showing this list.
        mainView.changeFeature(this);
    }
}
