/*
 * One numeric setting: value is 0 until setData runs, then holds the number parsed from the loaded
 * Vector's element at index, or defaultValue when that element is absent.
 */
package net.quatedor.doing.main.configuration;

import java.util.Vector;

/**Integers in the configuration item list*/
public class IntegerConfiguration implements ConfigItem {

    private int value;
    private int defaultValue;
    private int index;

    public IntegerConfiguration(int index, int defaultValue) {
        this.index = index;
        this.defaultValue = defaultValue;
    }

    public String getPersistableData() {
        return String.valueOf(getValue());
    }

    /**
     * Example: on a first run the Vector is empty, so the item at POMODORO_LENGTH_INDEX 3 takes
     * Pomodoro.POMODORO_DEFAULT_INTERVAL.
     */
    public void setData(Vector data) {
        try {
            String svalue = (String) data.elementAt(index);
            this.setValue(Integer.parseInt(svalue));
        } catch (ArrayIndexOutOfBoundsException ex) {
            setValue(defaultValue);
        }
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @return the value
     */
    public int getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(int value) {
        this.value = value;
    }

    public void enableCapability(boolean opt) {
    }

    /**
     * Integer settings never count as enabled capabilities.
     */
    public boolean isCapabilityEnabled() {
        return false;
    }
}
