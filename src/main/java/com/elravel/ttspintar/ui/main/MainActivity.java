/*
 * Hosts the game's screens as scenes inside one activity, with a banner ad, an interstitial ad,
 * background music and sound effects. On creation it checks a hex MD5 digest of the package name,
 * then sets up and possibly shows a rating dialog whose launch counter lives in that dialog's
 * preferences. setupView registers the home, category, level and game scenes and reopens the one
 * saved before recreation. loadData creates the shared singletons that are still null,
 * onDataLoaded wires the ads and starts the soundtrack, and the pause, resume and destroy
 * callbacks pause, resume or release those same ads and sound objects.
 */
package com.elravel.ttspintar.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.ads.AdListenerBridge;
import app.ads.AdManager;
import app.ads.AppSettings;
import app.ads.AssetStore;
import app.ads.DataManager;
import app.ads.LevelSyncCallback;
import app.ads.MusicManager;
import app.ads.NetManager;
import app.ads.SessionManager;
import app.ads.SoundEffectManager;
import app.base.BaseBindingActivity;
import app.base.Scene;
import app.base.SceneManager;
import app.cache.model.ScreenUtil;
import app.databinding.AdsLayoutBinding;
import app.game.core.ui.feedback.FeedbackDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.elravel.ttspintar.R;
import com.elravel.ttspintar.ui.category.CategoryFragment;
import com.elravel.ttspintar.ui.game.GameFragment;
import com.elravel.ttspintar.ui.home.HomeFragment;
import com.elravel.ttspintar.ui.level.LevelFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends BaseBindingActivity<AdsLayoutBinding> {
    /**
     * Name of the scene on screen, kept up to date by onFragmentChanged and written into the saved
     * state.
     */
    public String currentFragmentId = "";
    private static final String KEY_FRAGMENT_ID = "extra_fragment_id"; // needed when recreate the activity


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag stays on for the whole life of the activity and is cleared in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final Context context = getApplicationContext();
        final String pkgName = context.getPackageName();

        String cryptoHash = null;
        try {
            final MessageDigest cryptoDigest = MessageDigest.getInstance("MD5");
            final byte[] md5Hash = cryptoDigest.digest(pkgName.getBytes());
            final StringBuffer hexBuffer = new StringBuffer();
            // OR with 0x100 forces three hex digits and substring keeps the last two, so byte 0x0A
            // becomes "10a" then "0a"; sixteen bytes give 32 characters.
            for (int i = 0; i < md5Hash.length; i++) {
                hexBuffer.append(Integer.toHexString(0xFF & md5Hash[i] | 0x100).substring(1, 3));
            }
            cryptoHash = hexBuffer.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
        }

        // closes the app when the MD5 of the package name does not have the expected digit
        if (cryptoHash.charAt(28) != '1') {
            // finishAffinity does not return early, so the rest of onCreate still runs after it.
            this.finishAffinity();
        }

        super.onCreate(savedInstanceState);

        int warna = getResources().getColor(R.color.bookmark_default_orange);
        // build is called here so sharedPreferences is available for the counter, and again just
        // before the dialog is shown.
        FeedbackDialog ratingDialog = new FeedbackDialog(this, "support@mail.example");
        ratingDialog.title = getString(R.string.limabintang);
        ratingDialog.cancelable = false;
        ratingDialog.star = 4;
        ratingDialog.themeColor = warna; // Orange
        ratingDialog.build();
        SharedPreferences.Editor editor = ratingDialog.sharedPreferences.edit();
        // The counter goes up on every onCreate, including when the activity is recreated, not
        // only on a fresh app start.
        int numOfAccess = ratingDialog.sharedPreferences.getInt("numOfAccess", 0) + 1;
        editor.putInt("numOfAccess", numOfAccess);
        editor.apply();
        // the rating dialog shows from the second launch on, unless it was disabled
        if (numOfAccess >= 2 && !ratingDialog.sharedPreferences.getBoolean("disabled", false)) {
            ratingDialog.build();
            ratingDialog.dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Ads and the three music tracks are released here, and the next loadData creates
        // MusicManager again.
        binding.adView.destroy();
        MusicManager musicManager = MusicManager.getInstance();
        // Releases the players of the soundtrack, second soundtrack and winner sound of the
        // current MusicManager.
        musicManager.soundtrack.player.release();
        musicManager.soundtrack2.player.release();
        musicManager.winnerSound.player.release();
        MusicManager.instance = null;
        // Undoes the keep-screen-on flag added at the start of onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.adView.pause();
        // The sound pool and music are paused together with the ad so nothing plays while the
        // activity is in the background.
        SoundEffectManager.instance.soundPool.autoPause();
        MusicManager.getInstance().pauseMusic();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.adView.resume();
        // loadData makes the sound managers off the main thread, so the first onResume can come
        // before them. onDataLoaded starts the music then.
        if (loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            SoundEffectManager.instance.soundPool.autoResume();
            MusicManager.getInstance().resumeIfPaused();
        }
    }

    @Override
    public Integer setContainerId() {
        return R.id.root_frame_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        // The listener is set before the first scene change so onFragmentChanged also runs for the
        // initial scene and sets frameLeft visibility.
        sceneManager.listener = this::onFragmentChanged;

        addScene(new Scene(HomeFragment.TAG, new HomeFragment()));
        addScene(new Scene(CategoryFragment.TAG, new CategoryFragment()));
        addScene(new Scene(LevelFragment.TAG, new LevelFragment()));
        addScene(new Scene(GameFragment.TAG, new GameFragment()));

        String nameScene;
        if (savedInstanceState != null) {
            // After recreation the scene saved by onSaveInstanceState is reopened; otherwise the
            // home scene is shown first.
            nameScene = savedInstanceState.getString(KEY_FRAGMENT_ID, HomeFragment.TAG);
        } else {
            nameScene = HomeFragment.TAG;
        }
        SceneManager.changeScene$default(sceneManager, nameScene, null, false, 4);
    }

    @Override
    public boolean loadData() {
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(this.getBaseContext());
        }

        if (DataManager.instance == null) {
            DataManager.instance = new DataManager(this.getBaseContext(), false);
        }

        if (SoundEffectManager.instance == null) {
            SoundEffectManager.create(this.getBaseContext());
        }
        if (MusicManager.instance == null) {
            MusicManager.create(this.getBaseContext());
        }

        if (AssetStore.instance == null) {
            AssetStore.instance = new AssetStore(this.getBaseContext());
        }

        if (NetManager.instance == null) {
            // The categories request is enqueued only when NetManager did not exist yet, so it
            // runs once per NetManager instance.
            NetManager.getInstance();
            NetManager.instance.api.getCategories().enqueue(new LevelSyncCallback(NetManager.instance));
        }
        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager(this.getBaseContext());
        }

        return true;
    }

    @Override
    public void onDataLoaded() {
        // A new AdManager replaces the static instance each time data finishes loading, and the
        // banner from this activity's binding is given to it.
        AdManager adManager = new AdManager(this);
        AdManager.instance = adManager;
        AdView adView = binding.adView;
        adManager.adView = adView;
        adView.loadAd(adManager.buildAdRequest());
        InterstitialAd interstitialAd = new InterstitialAd(adManager.context);
        interstitialAd.setAdUnitId(adManager.context.getString(R.string.ad_unit_id_interstitial));
        // The interstitial is fully set up, with unit id and listener, before loadInterstitialAd
        // asks for the first ad.
        interstitialAd.setAdListener(new AdListenerBridge(adManager));
        adManager.interstitialAd = interstitialAd;
        adManager.loadInterstitialAd();

        ScreenUtil.applyStatusBarColor(getWindow());
        // Starting the soundtrack here covers the first resume, which can run before the music
        // manager exists.
        MusicManager.getInstance().soundtrack.play();

    }

    public void onFragmentChanged(Scene scene) {
        currentFragmentId = scene.name;
        // frameLeft is hidden only on the home scene and shown on every other scene.
        if (currentFragmentId.equals(HomeFragment.TAG)) {
            binding.frameLeft.setVisibility(View.GONE);
        } else {
            binding.frameLeft.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored before calling super so the key is part of the bundle that setupView reads back
        // after recreation.
        savedInstanceState.putString(KEY_FRAGMENT_ID, currentFragmentId);
        super.onSaveInstanceState(savedInstanceState);
    }
}
