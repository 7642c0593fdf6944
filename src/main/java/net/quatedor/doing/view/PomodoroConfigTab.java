package net.quatedor.doing.view;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.spinner.Spinner;

import net.quatedor.doing.main.configuration.Configuration;

/**
 * This Container implements a Configuration Form.
 * It allows editing the configuration used to hold
 * the user's pomodoro cycle configuration.
 *
 */
public class PomodoroConfigTab extends Container
{
    /**
     * This is the container's configuration.
     */
    private Configuration config;
    
    /**
     * A minute converted in seconds.
     */
    private static int MINUTE=60;
    /**
     * A Label component used to display the "Work time" 
     * corresponding field name.
     */
    Label pomodoroLengthLabel;
    
    /**
     * A Label component used to display the "Break Time" 
     * corresponding field name.
     */
    Label breakLengthLabel;
    
    /**
     * A Label component used to display the "Big Break Time" 
     * corresponding field name.
     */
    Label bigBreakLengthLabel;
    
    /**
     * A Label component used to display the "pomodoro cycle quantity" 
     * corresponding field name.
     */
    Label pomodoroQuantityLabel;
    
    /**
     * A Spinner component used to edit a pomodoro 
     * cycle "work time".
     */
    Spinner pomodoroLength;
    
    /**
     * A Spinner component used to edit a pomodoro 
     * cycle "break time".
     */
    Spinner breakLength;
    
    /**
     * A Spinner component used to edit a pomodoro 
     * cycle "big break time".
     */
    Spinner bigBreakLength;
    
    /**
     * A Spinner component used to edit a pomodoro 
     * cycle "quantity".
     */
    Spinner pomodoroQuantity;
    
    /**
     * A button which, if pushed, confirms the edition
     * operation on the form. 
     */
    Button updateButton;
    
    /**
     * Class constructor. Stores de configuration and calls init(). 
     * @param config
     */
    public PomodoroConfigTab(Configuration config) {
        this.config=config;
        init();
    }
    /**
     * Initializes the component.
     */
    private void init() {
        // Rows stack vertically and the tab scrolls vertically, so the four rows plus the button
        // stay reachable when they are taller than the screen.
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        setScrollableY(true);
        // Each row is a horizontal container holding a label and then its spinner.
        Container temp=new Container(new BoxLayout(BoxLayout.X_AXIS));
        pomodoroLengthLabel 
                = (Label)GuiUtil.addComponent(temp, 
                        Label.class.getName(), 
                            GuiUtil.getLabel("doing.config.pomodoro.length"));
        // The configuration stores lengths in seconds, but the spinner edits whole minutes from 1
        // to 60. Integer division drops leftover seconds, so 1530 seconds shows as 25.
        pomodoroLength 
                = Spinner.create(1, 60, 
                        config.getConfigValue(Configuration.POMODORO_LENGTH_INDEX)/MINUTE, 1);
        temp.addComponent(pomodoroLength);
        addComponent(temp);
        
        temp=new Container(new BoxLayout(BoxLayout.X_AXIS));
        breakLengthLabel 
                = (Label)GuiUtil.addComponent(temp, 
                        Label.class.getName(), 
                    GuiUtil.getLabel("doing.config.pomodoro.break.length"));
        
        breakLength 
                = Spinner.create(1, 60, 
                        config.getConfigValue(Configuration.BREAK_LENGTH_INDEX)/MINUTE, 1);
        temp.addComponent(breakLength);
        addComponent(temp);
        
        temp=new Container(new BoxLayout(BoxLayout.X_AXIS));
        bigBreakLengthLabel 
                = (Label)GuiUtil.addComponent(temp, 
                        Label.class.getName(), 
                GuiUtil.getLabel("doing.config.pomodoro.break.biglength"));
        
        bigBreakLength 
                = Spinner.create(1, 60, 
                        config.getConfigValue(Configuration.BIG_BREAK_LENGTH_INDEX)/MINUTE, 1);
        temp.addComponent(bigBreakLength);
        addComponent(temp);
        
        temp=new Container(new BoxLayout(BoxLayout.X_AXIS));
        pomodoroQuantityLabel
                = (Label)GuiUtil.addComponent(temp, 
                        Label.class.getName(), 
                GuiUtil.getLabel("doing.config.pomodoro.quantity"));
        
        // The cycle quantity is a plain count, not a duration, so it is not divided by MINUTE.
        pomodoroQuantity 
                = Spinner.create(1, 60, 
                        config.getConfigValue(Configuration.POMODORO_CYCLE_INDEX), 1);
        temp.addComponent(pomodoroQuantity);
        addComponent(temp);
        
        updateButton 
                = (Button)GuiUtil.addComponent(this, 
                        Button.class.getName(), 
                GuiUtil.getLabel("doing.ok"));
        updateButton.setAlignment(Component.CENTER);
        // The configuration changes only when this button is pushed. Spinner edits made before
        // that are not stored.
        updateButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                updateConfig();
            }
        });
    }
    /**
     * Method which stores the values in the form into
     * the configuration.
     * 
     */
    private void updateConfig()
    {
        // Minutes are converted back to seconds, so 25 is stored as 1500. A length saved here
        // always comes out as a whole number of minutes.
        config.setConfigValue(Configuration.POMODORO_LENGTH_INDEX, (Integer)pomodoroLength.getValue()*MINUTE);
        config.setConfigValue(Configuration.BREAK_LENGTH_INDEX, (Integer)breakLength.getValue()*MINUTE);
        config.setConfigValue(Configuration.BIG_BREAK_LENGTH_INDEX, (Integer)bigBreakLength.getValue()*MINUTE);
        // The quantity is stored as picked, with no MINUTE factor, matching how it was read in
        // init.
        config.setConfigValue(Configuration.POMODORO_CYCLE_INDEX, (Integer)pomodoroQuantity.getValue());

    }
    /**
     * Returns the title of this pane.
     */
    public String getTitle() {
        return GuiUtil.getLabel("doing.pomodoro");
    }
}
