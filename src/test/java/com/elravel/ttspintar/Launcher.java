package com.elravel.ttspintar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.SessionManager;

import com.elravel.ttspintar.ui.main.MainActivity;

import levelserver.LevelServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the program the way its host runs it: Robolectric starts TsilangApp and MainActivity,
 * with the level server and the key library stand-ins pointed at this machine. It lets the data
 * load, prints the scene shown and writes the screen to target/screen.png.
 * Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(TtsTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        // Try-with-resources closes the server even when launch times out and throws.
        try (LevelServer server = LevelServer.start()) {
            // the host tells its media player what the sound files hold (TestSupport.launch)
            MainActivity activity = TestSupport.launch().get();
            System.out.println("scene: " + activity.currentFragmentId);
            // launch has already waited for exactly 19 entries, so this prints that count.
            System.out.println("levels downloaded: " + SessionManager.instance.entries.size());
            View screen = activity.getWindow().getDecorView();
            // The qualifiers give 360x640 dp at mdpi, where 1 dp is 1 px, so the bitmap is 360 x
            // 640 px.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and opening it fails if target does
            // not exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/screen.png");
        }
    }
}
