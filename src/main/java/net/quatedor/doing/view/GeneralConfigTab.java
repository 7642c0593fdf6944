/*
 * Builds the general settings tab, with one check box each for vibration, sound and backlight.
 * Each box is preset from the matching capability flag of the shared Configuration. Toggling a box
 * writes its new state straight back through enableCapability, so the stored setting follows the
 * screen with no separate save step. On touch-screen devices the backlight box is hidden.
 */
package net.quatedor.doing.view;

import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import net.quatedor.doing.main.configuration.Configuration;

/**
 * GeneralConfigTab class
 * 
 * this class shows a tab for configuration
 * 
 */
public class GeneralConfigTab extends Container {
    private Configuration config;

    private CheckBox vibration;
    private CheckBox soundEnabled;
    private CheckBox backlightEnabled;

    /**
     * Constructor
     */
    public GeneralConfigTab(Configuration config) {
        super();
        // The field must be set before init() runs, because init reads the current flags to preset
        // the boxes, and the listeners use the same object.
        this.config = config;
        init();
    }

    /**
     * Init graphical configuration form
     */
    private void init() {
        setLayout(new BoxLayout (BoxLayout.Y_AXIS));
        // Checkbox text is translated here, because GuiUtil.addComponent shows the text as given.
        vibration = (CheckBox) GuiUtil.addComponent(this, CheckBox.class.getName(), GuiUtil.getLabel("doing.config.vibration"));
        vibration.setSelected(config.isCapabilityEnabled(Configuration.VIBRATE_INDEX));
        vibration.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    // The listener reads the box's state after the toggle and stores it, so the
                    // flag always matches what the user sees.
                    config.enableCapability(Configuration.VIBRATE_INDEX,vibration.isSelected());
                }
        });
        // Sound is tied to the volume-enabled capability, not to a separate sound flag.
        soundEnabled = (CheckBox) GuiUtil.addComponent(this, CheckBox.class.getName(), GuiUtil.getLabel("doing.config.sound.enabled"));
        soundEnabled.setSelected(config.isCapabilityEnabled(Configuration.VOLUME_ENABLED_INDEX));
        soundEnabled.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                config.enableCapability(Configuration.VOLUME_ENABLED_INDEX,soundEnabled.isSelected());
            }
        });
        backlightEnabled = (CheckBox) GuiUtil.addComponent(this, CheckBox.class.getName(), GuiUtil.getLabel("doing.config.backlight.enabled"));
        backlightEnabled.setSelected(config.isCapabilityEnabled(Configuration.BACKLIGHT_INDEX));
        backlightEnabled.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                    config.enableCapability(Configuration.BACKLIGHT_INDEX,backlightEnabled.isSelected());
            }
        });
        
        // The box is only made invisible. It is still added and still has its listener, so the
        // stored backlight flag keeps its value on touch devices.
        if(Display.getInstance().isTouchScreenDevice()) {
        	backlightEnabled.setVisible(false);
        }
    }

    /**
     * Get tab title
     */

    public String getTitle() {
        // The label is looked up on each call, so the title follows the current i18n text.
        return GuiUtil.getLabel("doing.config.general");
    }

}
