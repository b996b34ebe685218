/*
 * Wraps a MediaPlayer for a single audio asset and tracks paused and prepared flags. load sets the
 * data source and prepares the player synchronously. play asks the gate first, then starts
 * playback unless it is already running. stop clears prepared so that the next play prepares the
 * player again. Errors from state queries are printed and ignored.
 */
package app.ads;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public final class SoundPlayer {

    public final MediaPlayer player;
    public float leftVolume;
    public float rightVolume;
    public boolean paused;
    public boolean prepared;
    public PlaybackCallback gate;

    public interface PlaybackCallback {
        void onPlayBlocked(SoundPlayer player);

        boolean shouldPlay();
    }

    public SoundPlayer() {
        super();
        player = new MediaPlayer();
        leftVolume = 1.0f;
        rightVolume = 1.0f;
    }

    public final void load(AssetFileDescriptor afd) {
        try {
            player.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
            );
            afd.close();

            player.prepare();
            prepared = true;
            // Volume is applied only after a successful prepare.
            player.setVolume(leftVolume, rightVolume);
        } catch (Exception e) {
            // Any failure while setting the source or preparing ends in an unchecked exception,
            // and prepared stays false.
            throw new RuntimeException("Error loading audio file: ");
        }
    }

    public final boolean isPlaying() {
        boolean isPlaying = false;
        try {
            isPlaying = player.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPlaying;
    }

    public final void pauseIfPlaying() {
        try {
            if (player.isPlaying()) {
                player.pause();
                paused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void play() {
        // Without a gate, play does nothing at all.
        if (gate != null) {
            if (!gate.shouldPlay()) {
                // When the gate refuses, it is told which player was blocked, and the player is
                // marked paused.
                gate.onPlayBlocked(this);
                paused = true;
                return;
            }

            boolean isPlaying = false;
            try {
                isPlaying = player.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // A player that is already playing is left alone, so playback does not restart from
            // the beginning.
            if (isPlaying) return;

            try {
                // After stop() a MediaPlayer must be prepared again before start, which is why
                // prepared is cleared there.
                if (!prepared) {
                    player.prepare();
                    prepared = true;
                }
                player.start();
                paused = false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void stop() {
        if (prepared) {
            // Seeking is done only on a prepared player; the rewind means playback begins at the
            // start after the next prepare.
            player.seekTo(0);
        }
        player.stop();
        paused = false;
        prepared = false;
    }
}
