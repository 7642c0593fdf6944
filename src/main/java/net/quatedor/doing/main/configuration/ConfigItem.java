/*
 * Contract for one setting: Configuration hands each item the whole loaded Vector and gathers each
 * item's string for saving.
 */
package net.quatedor.doing.main.configuration;

import java.util.Vector;

/** This interface represents a Configuration item.*/
public interface ConfigItem {
    String getPersistableData();
    void setData(Vector data);
    boolean isCapabilityEnabled();
    void enableCapability(boolean opt);
    int getValue();
    void setValue(int value);
}
