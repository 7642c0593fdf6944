/*
 * One on/off setting held as the short 1 or 0 and persisted as the string "1" or "0", read back
 * from its own index of the loaded Vector.
 */
package net.quatedor.doing.main.configuration;

import java.util.Vector;

/** Booleans in the configuration item list*/
public class BoolConfiguration implements ConfigItem {

    private int index;
    private short value;

    public BoolConfiguration(int index) {
        this.index = index;
    }

    public String getPersistableData() {
        return String.valueOf(getVal());
    }

    /**
     * A Vector shorter than index+1, as on a first run, makes elementAt throw and turns the
     * setting on; any parsed number other than 1, such as "2", reads as disabled.
     */
    public void setData(Vector data) {
        try {
            String value = (String) data.elementAt(index);
            this.setVal(Short.parseShort(value));
        } catch (ArrayIndexOutOfBoundsException ex) {
            setVal(Configuration.TRUE_VALUE);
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
    private short getVal() {
        return value;
    }

    /**
     * @param value the value to set
     */
    private void setVal(short value) {
        this.value = value;
    }

    public boolean isCapabilityEnabled() {
        if (value == Configuration.TRUE_VALUE) {
            return true;
        }
        return false;
    }

    public void enableCapability(boolean opt) {
        if (opt) {
            this.setVal(Configuration.TRUE_VALUE);
        } else {
            this.setVal(Configuration.FALSE_VALUE);
        }
    }

    /**
     * Returns the raw 1 or 0 widened to int.
     */
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
    }
}
