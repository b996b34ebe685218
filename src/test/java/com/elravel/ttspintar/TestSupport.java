package com.elravel.ttspintar;

import android.os.Looper;

import app.ads.AppSettings;
import app.ads.DataManager;
import app.ads.NetManager;
import app.ads.SessionManager;
import app.base.PartStore;

import org.robolectric.RuntimeEnvironment;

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
        AppSettings.instance = new AppSettings(RuntimeEnvironment.getApplication());
        DataManager.instance = new DataManager(RuntimeEnvironment.getApplication(), false);
        NetManager.instance = null;
        SessionManager.instance = null;
    }

    /**
     * Runs the main looper, where the network answers arrive, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
