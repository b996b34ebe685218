/*
 * Plays one sound that has been loaded into a shared SoundPool, at full volume, normal rate and
 * priority 1 unless those fields are changed. load must be called before play so that soundId is
 * valid. When no gate is set, play does nothing.
 */
package app.ads;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;


public final class SoundEffects {

    public final SoundPool soundPool;
    public SoundGate gate;
    public float leftVolume;
    public float rightVolume;
    public float rate;
    public int priority;
    public int soundId;
    public interface SoundGate {
        boolean isEnabled();
    }

    public SoundEffects(SoundPool soundPool) {
        super();
        this.soundPool = soundPool;
        leftVolume = 1.0F;
        rightVolume = 1.0F;
        rate = 1.0F;
        priority = 1;
    }


    public final void load(AssetFileDescriptor descriptor) {
        soundId = this.soundPool.load(descriptor, 1);
    }

    public final void play() {
        if (this.gate != null) {
            if (this.gate.isEnabled()) {
                // A loop value of 0 plays the sound once, with no repeat.
                this.soundPool.play(this.soundId, this.leftVolume, this.rightVolume, this.priority, 0, this.rate);
            }
        }
    }
}
