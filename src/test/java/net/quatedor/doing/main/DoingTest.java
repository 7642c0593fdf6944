/*
 * Checks the app as App.start brings it up once for all tests: the default settings and the open
 * to-dos, then that the Exit command stores changed settings where a fresh Configuration loads
 * them. The second test cleans the shared configuration and its record store afterwards.
 */
package net.quatedor.doing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

import net.quatedor.doing.App;
import net.quatedor.doing.main.configuration.Configuration;
import net.quatedor.doing.persist.RecordStorePersister;

import org.junit.Test;

public class DoingTest {

    @Test
    public void startShowsDoingWithDefaultsAndTheOpenToDos() throws Exception {
        DoingManager manager = App.start();
        Configuration config = manager.getConfiguration();
        assertEquals(1500, config.getConfigValue(Configuration.POMODORO_LENGTH_INDEX));
        assertEquals(300, config.getConfigValue(Configuration.BREAK_LENGTH_INDEX));
        assertEquals(900, config.getConfigValue(Configuration.BIG_BREAK_LENGTH_INDEX));
        assertEquals(4, config.getConfigValue(Configuration.POMODORO_CYCLE_INDEX));
        assertTrue(config.isCapabilityEnabled(Configuration.VIBRATE_INDEX));
        assertTrue(config.isCapabilityEnabled(Configuration.VOLUME_ENABLED_INDEX));
        assertTrue(config.isCapabilityEnabled(Configuration.BACKLIGHT_INDEX));
        // Of App's four to-dos the completed "Old thing" is left out and the one with no summary
        // shows as an empty string after the last comma.
        assertEquals("[Write report, Call Bob, ]", manager.getPomodoro().getTaskList().toString());
    }

    @Test
    public void exitSavesTheSettingsThatTheNextStartLoads() throws Exception {
        DoingManager manager = App.start();
        Configuration config = manager.getConfiguration();
        config.enableCapability(Configuration.VIBRATE_INDEX, false);
        config.setConfigValue(Configuration.POMODORO_CYCLE_INDEX, 6);
        try {
            // Runs the same Command the Exit soft key runs on the manager's main form.
            App.choose((com.sun.lwuit.Form) App.field(manager, "mainView"), "Exit");
            Configuration loaded = new Configuration();
            RecordStorePersister.getInstance().load(loaded);
            assertFalse(loaded.isCapabilityEnabled(Configuration.VIBRATE_INDEX));
            // A setting not changed loads with its default value.
            assertTrue(loaded.isCapabilityEnabled(Configuration.VOLUME_ENABLED_INDEX));
            assertEquals(6, loaded.getConfigValue(Configuration.POMODORO_CYCLE_INDEX));
            assertEquals(1500, loaded.getConfigValue(Configuration.POMODORO_LENGTH_INDEX));
        } finally {
            // The manager from App.start is shared by every test class, so its config data is
            // emptied and its record store deleted.
            config.setData(new Vector());
            RecordStore.deleteRecordStore(config.getName());
        }
    }
}
