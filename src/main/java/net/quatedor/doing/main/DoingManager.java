/*
 * Coordinates the Pomodoro, main form and configuration: the constructor loads the saved
 * Configuration, passes it to the Pomodoro and registers the form and this manager with the shared
 * SequenceTimer. Each started event gets a Timer whose TimeUpdater pushes the remaining time into
 * the form every second until the Pomodoro stops running. Each ended event cancels that timer and
 * fires sound, vibration and backlight alerts according to the boolean settings. closingApp and
 * exit save the configuration back to the record store.
 */
package net.quatedor.doing.main;

import com.sun.lwuit.Display;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import net.quatedor.doing.main.configuration.Configuration;
import net.quatedor.doing.persist.PersistFactory;
import net.quatedor.doing.persist.Persister;
import net.quatedor.doing.pomodoro.Pomodoro;
import net.quatedor.doing.time.Event;
import net.quatedor.doing.time.EventObserver;
import net.quatedor.doing.time.SequenceTimer;
import net.quatedor.doing.view.DoingMainForm;

/** This class is the object manager of the application*/
public class DoingManager implements EventObserver {

    private Pomodoro pomodoro;
    private DoingMainForm mainView;
    private Configuration config;

    private Persister persister = PersistFactory.getPersisterInstance(PersistFactory.RECORDSTORE_PERSISTER);

    TimeUpdater updater;
    Timer timer;

    public DoingManager(Pomodoro pomodoro) throws Exception {
        // Loading must come before setConfiguration so the Pomodoro receives the loaded values
        // rather than a null config.
        loadConfiguration();
        this.pomodoro = pomodoro;
        this.pomodoro.setConfiguration(config);
        this.mainView = new DoingMainForm(this);
        SequenceTimer.getInstance().addListener(this.mainView);
        SequenceTimer.getInstance().addListener(this);
    }

    /**
     * On a first run the store is empty, so every item falls back to its default (booleans on,
     * integers from the Pomodoro constants); if loading throws before setData runs, items keep
     * 0/false and the error is only printed.
     */
    private void loadConfiguration() {
        try {
            config = new Configuration();
            persister.load(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        this.mainView.show();
    }

    public Pomodoro getPomodoro() {
        return pomodoro;
    }

    public void setPomodoro(Pomodoro pomodoro) {
        this.pomodoro = pomodoro;
    }

    public void closingApp() {
        try {
            persister.persist(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void multimodalNotification() {
        if (config.isCapabilityEnabled(Configuration.VOLUME_ENABLED_INDEX)) {
            try {
                // Plays the bundled MP3 alert; any exception while creating or starting the player
                // drops to the tone fallback below.
                InputStream is = getClass().getResourceAsStream("/alerts/sweetAlert1.mp3");
                Player p = Manager.createPlayer(is, "audio/mpeg");
                p.realize();
                p.prefetch();
                p.start();
            } catch (Exception e) {
                e.printStackTrace();
                // Fallback of two 700 ms tones at volume 80, 200 ms apart, run on their own thread
                // so the sleep does not block the caller.
                Thread tone = new Thread() {

                    public void run() {
                        try {
                            Manager.playTone(64, 700, 80);
                            try {
                                Thread.sleep(200);
                            } catch (Exception e) {
                            }
                            Manager.playTone(80, 700, 80);
                        } catch (MediaException ex) {
                            //nothing to do
                        }
                    }
                };
                tone.start();
            }
        }
        if (config.isCapabilityEnabled(Configuration.VIBRATE_INDEX)) {
            // Runs on its own thread because the pattern sleeps: one 700 ms pulse, then five
            // rounds of a 300 ms and a 600 ms pulse, each followed by a 200 ms pause.
            Thread vib = new Thread() {

                public void run() {
                    Display.getInstance().vibrate(700);
                    Display instance = Display.getInstance();
                    for (int i = 0; i < 5; i++) {
                        instance.vibrate(300);
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                        }
                        instance.vibrate(600);
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                        }
                    }
                }
            };
            vib.start();
        }
        // Backlight flashing is skipped on touch-screen devices even when the setting is on.
        if (config.isCapabilityEnabled(Configuration.BACKLIGHT_INDEX) && !Display.getInstance().isTouchScreenDevice()) {
            Thread light = new Thread() {

                public void run() {
                    Display instance = Display.getInstance();
                    for (int i = 0; i < 5; i++) {
                        instance.flashBacklight(0);
                        instance.flashBacklight(200);
                        instance.flashBacklight(0);
                        instance.flashBacklight(500);
                    }
                }
            };
            light.start();
        }
    }

    /**
     * timer is only created in eventStarted, so this expects a preceding start event.
     */
    public void eventTerminated(Event event) {
        //stop the timer (the official one)
        timer.cancel();
        //Notify with sounds
        multimodalNotification();
    }

    public void eventStarted(Event event) {
        try {
            //start official timer
            timer = new Timer();
            updater = new TimeUpdater(this);
            // A fresh Timer for each event; the first update runs immediately (delay 0) and then
            // every 1000 ms.
            timer.scheduleAtFixedRate(updater, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the Timer thread; though static, it reads the manager's private fields directly and
     * cancels whichever Timer manager.timer holds once the Pomodoro is no longer running.
     */
    private static class TimeUpdater extends TimerTask {

        final DoingManager manager;

        private TimeUpdater(DoingManager manager) {
            this.manager = manager;
        }

        public void run() {
            if (manager.pomodoro.isRunning()) {
                manager.mainView.updateTime(manager.pomodoro.getRemmainingTime());
            } else {
                manager.timer.cancel();
            }
        }
    }

    public Configuration getConfiguration() {
        return config;
    }

    /**
     * Saves the configuration first, then asks the Doing singleton to destroy the app; a save
     * failure is only printed and does not stop the exit.
     */
    public void exit() {
        try {
            persister.persist(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Doing.getInstance().destroyApp(true);
    }
}
