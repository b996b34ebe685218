/*
 * Launches the main activity under Robolectric and checks several things: the first scene, the
 * drawn banner, the session's level list, the soundtrack through pause, resume, recreate and
 * destroy, the rating dialog across launches, and back navigation between scenes. Every test
 * starts its own LevelServer before it runs and closes it afterwards, so no test sees a server
 * left over from another. TestSupport.launch returns an ActivityController, whose get() gives the
 * activity. NATIVE graphics mode lets views be drawn into real bitmaps and read back pixel by
 * pixel.
 */
package com.elravel.ttspintar.ui.main;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.AppSettings;
import app.ads.MusicManager;
import app.ads.SessionManager;
import app.base.SceneManager;

import com.elravel.ttspintar.R;
import com.elravel.ttspintar.TestSupport;
import com.elravel.ttspintar.TtsTestRunner;
import com.elravel.ttspintar.ui.category.CategoryFragment;
import com.elravel.ttspintar.ui.home.HomeFragment;

import levelserver.LevelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(TtsTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private LevelServer server;

    @Before
    public void setUp() throws Exception {
        server = LevelServer.start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theStartShowsHomeTheBannerAndTheDownloadedLevelsWithMusic() throws Exception {
        MainActivity activity = TestSupport.launch().get();
        assertEquals(HomeFragment.TAG, activity.currentFragmentId);
        assertEquals(View.GONE, activity.binding.frameLeft.getVisibility());
        View banner = activity.binding.adView;
        // The banner is drawn at its laid-out size; pixel (1,1) sits just inside its top-left
        // corner and must be dark grey.
        Bitmap bitmap = Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888);
        banner.draw(new Canvas(bitmap));
        assertEquals(Color.DKGRAY, bitmap.getPixel(1, 1));
        // Nineteen entries must already be in the session list when launch returns.
        assertEquals(19, SessionManager.instance.entries.size());
        assertTrue(MusicManager.instance.soundtrack.isPlaying());
    }

    @Test
    public void theFirstResumeCanComeBeforeTheDataHasLoaded() throws Exception {
        // loadData is held until the activity has resumed
        List<Runnable> loads = new ArrayList<>();
        // Every AsyncTask executed from here on lands in loads instead of running, so start()
        // reaches the resumed state first; running them afterwards reproduces data that arrives
        // after the first resume.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        TestSupport.start();
        loads.forEach(Runnable::run);
        TestSupport.waitForData();
        assertTrue(MusicManager.instance.soundtrack.isPlaying());
    }

    @Test
    public void withMusicOffTheSoundtrackStaysSilent() throws Exception {
        // commit() writes the music preference synchronously, so it is already off when the launch
        // below begins.
        AppSettings.instance.prefs.edit().putBoolean("PREF_MUSIC", false).commit();
        TestSupport.launch();
        assertFalse(MusicManager.instance.soundtrack.isPlaying());
    }

    /**
     * A dismissed dialog stays the latest one, so the isShowing check is what tells a dialog on
     * screen from one already closed.
     */
    private static boolean ratingShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void theRatingDialogShowsFromTheSecondLaunchUntilDisabled() throws Exception {
        // The first launch must not ask for a rating and the second must, so the launch count has
        // to carry over between the activities of one test.
        TestSupport.launch();
        assertFalse(ratingShown());
        MainActivity second = TestSupport.launch().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(second.getString(R.string.limabintang), shadowOf(dialog).getTitle().toString());
        // "Jangan lagi" disables it
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the negative button posted before the third launch
        // looks for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.launch();
        assertFalse(ratingShown());
    }

    @Test
    public void scenesChangeOneAtATimeAndBackReturns() throws Exception {
        MainActivity activity = TestSupport.launch().get();
        // through the default-argument entry, which passes its bundle on
        Bundle bundle = new Bundle();
        // The final 4 sets only bit 2 of the omitted-argument mask, so the tag and the bundle
        // count as given and the boolean takes its default; assertSame then requires this very
        // bundle object as the new fragment's arguments.
        SceneManager.changeScene$default(activity.sceneManager, CategoryFragment.TAG, bundle, false, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bundle, activity.sceneManager.currentFragment.getArguments());
        assertEquals(CategoryFragment.TAG, activity.currentFragmentId);
        assertEquals(View.VISIBLE, activity.binding.frameLeft.getVisibility());
        // Counts the fragments that are not detached; exactly one means the home scene was
        // detached when the category scene came in, not left attached beside it.
        int attached = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            attached += fragment.isDetached() ? 0 : 1;
        }
        assertEquals(1, attached);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.TAG, activity.currentFragmentId);
        assertEquals(View.GONE, activity.binding.frameLeft.getVisibility());
        // at the home scene back leaves the activity
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedActivityPlaysItsMusicAgain() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.launch();
        // a released player refuses to start, as on a device
        shadowOf(MusicManager.instance.soundtrack.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // recreate() destroys this activity and builds a new one; the condition checks
        // MusicManager.instance for null before use, and waitFor retries it until the new
        // soundtrack plays.
        controller.recreate();
        TestSupport.waitFor(() -> MusicManager.instance != null && MusicManager.instance.soundtrack.isPlaying());
    }

    @Test
    public void pausingPausesTheMusicAndDestroyingReleasesIt() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.launch();
        MusicManager music = MusicManager.instance;
        controller.pause();
        assertFalse(music.soundtrack.isPlaying());
        controller.resume();
        assertTrue(music.soundtrack.isPlaying());
        controller.pause().stop().destroy();
        // END is the MediaPlayer state after release(), so destroying the activity must release
        // the player, not only stop it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music.soundtrack.player).getState());
    }
}
