package net.quatedor.doing.main.configuration;

import java.util.Vector;

import net.quatedor.doing.persist.Persistable;
import net.quatedor.doing.pomodoro.Pomodoro;

/**
 * This class provides a simple way to handle the configuration of Doing.
 * The Configuration contains a list of items that can be true/false or integer values
 */
public class Configuration implements Persistable {

    /**
     * This is the record store name used by the persister.
     */
    private static String NAME = "DoingConfiguration";

    //Indexes of the configuration					(initial/default settings)
    //boolean											(true/false)
    public static int VIBRATE_INDEX = 0;				//true
    public static int VOLUME_ENABLED_INDEX = 1;		//true
    public static int BACKLIGHT_INDEX = 2;			//true
    //integer											(value)
    public static int POMODORO_LENGTH_INDEX = 3;		//1500
    public static int BREAK_LENGTH_INDEX = 4;			//300
    public static int BIG_BREAK_LENGTH_INDEX = 5;		//900
    public static int POMODORO_CYCLE_INDEX = 6;			//4

    //values for dealing with the bool values
    protected static short TRUE_VALUE = 1;
    protected static short FALSE_VALUE = 0;

    private Vector configItems;

    /**
     * Each index is both the item's position in configItems and its position in the stored list.
     * So the add order here must match the index constants: VIBRATE_INDEX 0 first,
     * POMODORO_CYCLE_INDEX 6 last.
     */
    public Configuration() {
        configItems = new Vector();
        addConfigItem(new BoolConfiguration(VIBRATE_INDEX));
        addConfigItem(new BoolConfiguration(VOLUME_ENABLED_INDEX));
        addConfigItem(new BoolConfiguration(BACKLIGHT_INDEX));

        addConfigItem(new IntegerConfiguration(POMODORO_LENGTH_INDEX, Pomodoro.POMODORO_DEFAULT_INTERVAL));
        addConfigItem(new IntegerConfiguration(BREAK_LENGTH_INDEX, Pomodoro.POMODORO_DEFAULT_BREAK));
        addConfigItem(new IntegerConfiguration(BIG_BREAK_LENGTH_INDEX, Pomodoro.POMODORO_BIG_BREAK));

        addConfigItem(new IntegerConfiguration(POMODORO_CYCLE_INDEX, Pomodoro.POMODOROS));

    }

    /**
     * Vector.contains uses equals, which these item classes do not override. So this only stops
     * the same instance from being added twice.
     */
    private void addConfigItem(ConfigItem newItem) {
        if (!configItems.contains(newItem)) {
            configItems.addElement(newItem);
        }
    }

    /**
     * This gives one string per item, in item order, so the stored entry at position i belongs to
     * item i.
     */
    public Vector getPersistableData() {
        Vector data = new Vector();
        for (int i = 0; i < configItems.size(); i++) {
            ConfigItem temp = (ConfigItem) configItems.elementAt(i);
            data.addElement(temp.getPersistableData());
        }
        return data;
    }

    /**
     * The whole list goes to every item, and each item picks out its own index.
     */
    public void setData(Vector data) {
        for (int i = 0; i < configItems.size(); i++) {
            ConfigItem temp = (ConfigItem) configItems.elementAt(i);
            temp.setData(data);
        }
    }

    public ConfigItem getConfigItem(int index) {
        return (ConfigItem) configItems.elementAt(index);
    }

    public String getName() {
        return NAME;
    }

    public boolean isMultiple() {
        return false;
    }

    /**
     * Return the setting of the (boolean config value).
     */
    public boolean isCapabilityEnabled(int index) {
        // An out-of-range index returns false. Integer items always return false here.
        if (index < VIBRATE_INDEX || index >= configItems.size()) {
            return false;
        }
        ConfigItem ci = getConfigItem(index);
        return ci.isCapabilityEnabled();
    }

    /**
     * Set the enable(true) or disabled(false) state of a (boolean config value)
     */
    public void enableCapability(int index, boolean opt) {
        if (index < VIBRATE_INDEX || index >= configItems.size()) {
            //nothing to do
        } else {
            ConfigItem ci = getConfigItem(index);
            ci.enableCapability(opt);
        }
    }

    /**
     * Return the setting (value) of the (integer config value).
     */
    public int getConfigValue(int index) {
        // An out-of-range index returns -1, which looks the same as a stored value of -1.
        if (index < VIBRATE_INDEX || index >= configItems.size()) {
            return -1;
        }
        ConfigItem ci = getConfigItem(index);
        return ci.getValue();
    }

    /**
     * For boolean items this has no effect, because their setValue ignores the value.
     */
    public void setConfigValue(int index, int value) {
        if (index < VIBRATE_INDEX || index >= configItems.size()) {
            //nothing to do
        } else {
            ConfigItem ci = getConfigItem(index);
            ci.setValue(value);
        }
    }
}
