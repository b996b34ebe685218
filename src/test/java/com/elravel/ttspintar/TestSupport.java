package com.elravel.ttspintar;

import android.os.Looper;

import app.ads.AdManager;
import app.ads.AppSettings;
import app.ads.AssetStore;
import app.ads.DataManager;
import app.ads.MusicManager;
import app.ads.NetManager;
import app.ads.SessionManager;
import app.ads.SoundEffectManager;
import app.base.PartStore;

import com.elravel.ttspintar.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Forgets the singletons and the shared page index of an earlier test, as a fresh app start.
     */
    public static void freshStart() {
        PartStore.cache = new ArrayList<>();
        // Unlike start(), this replaces AppSettings and DataManager with new objects and clears
        // the net and session ones, so they are built again on first use.
        AppSettings.instance = new AppSettings(RuntimeEnvironment.getApplication());
        DataManager.instance = new DataManager(RuntimeEnvironment.getApplication(), false);
        NetManager.instance = null;
        SessionManager.instance = null;
    }

    /**
     * Starts MainActivity as its host does, on a fresh app, and lets its data load.
     */
    public static ActivityController<MainActivity> launch() throws InterruptedException {
        // start() only queues the loading; the wait is what makes the returned activity usable.
        ActivityController<MainActivity> controller = start();
        waitForData();
        return controller;
    }

    /**
     * Runs the main looper until the started app has its ads and its 19 downloaded levels.
     */
    public static void waitForData() throws InterruptedException {
        // Thanks to &&, the session is read only once AdManager.instance is set. Exactly 19
        // entries are required, so any other count waits until the time-out.
        waitFor(() -> AdManager.instance != null && SessionManager.instance.entries.size() == 19);
    }

    /**
     * Starts MainActivity as its host does, on a fresh app; its data loads in the background.
     */
    public static ActivityController<MainActivity> start() {
        // AppSettings is kept here, so preferences saved earlier in the same test survive the
        // restart.
        PartStore.cache = new ArrayList<>();
        DataManager.instance = null;
        NetManager.instance = null;
        SessionManager.instance = null;
        MusicManager.instance = null;
        SoundEffectManager.instance = null;
        AssetStore.instance = null;
        AdManager.instance = null;
        // Every media source reports a 1000 ms duration and no preparation delay, so players
        // prepare without real sound files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() takes the activity through create, start, resume and visible in one call.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Runs the main looper, where the network answers arrive, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, 10 s from now.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // This runs the tasks queued on the main looper; the sleep gives background threads
            // time to post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so one that became true on the last pass
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
