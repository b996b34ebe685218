/*
 * Plays short click sounds through one shared SoundPool that allows a single stream, so at most
 * one click sounds at a time. Both clicks load the same asset, take their volume from the music
 * stream when the manager is built, and have this manager as their gate, whose isEnabled reports
 * the sound setting. create must run after AppSettings.instance exists.
 */
package app.ads

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

class SoundEffectManager(private val context: Context) : SoundPool.OnLoadCompleteListener,
    SoundEffects.SoundGate {
    private var volume = 1f
    @JvmField
    var clickSound1: SoundEffects
    @JvmField
    var clickSound2: SoundEffects
    @JvmField
    var soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        SoundPool.Builder().setMaxStreams(1).build()
    } else {
        SoundPool(1, AudioManager.STREAM_MUSIC, 1)
    }.apply {
        setOnLoadCompleteListener(this@SoundEffectManager)
    }
    private var audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private lateinit var prefManager: AppSettings

    companion object {
        @JvmField
        var instance: SoundEffectManager? = null

        @JvmStatic
        fun create(context: Context): SoundEffectManager {
            val manager = SoundEffectManager(context)
            instance = manager
            manager.prefManager = AppSettings.instance!!
            return manager
        }
    }

    init {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        volume = currentVolume / maxVolume

        clickSound1 = SoundEffects(soundPool).apply {
            context.assets.run {
                // use closes the asset descriptor once load returns.
                openFd("music/click.ogg").use { load(it) }
            }
            // Each play uses the stream ratio read above, e.g. 5 of 15 gives 0.33.
            leftVolume = volume
            rightVolume = volume
            gate = this@SoundEffectManager
        }
        clickSound2 = SoundEffects(soundPool).apply {
            context.assets.run {
                openFd("music/click.ogg").use { load(it) }
            }
            leftVolume = volume
            rightVolume = volume
            gate = this@SoundEffectManager
        }
    }

    /**
     * Load results are ignored, including failures reported through status.
     */
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
    }

    override fun isEnabled(): Boolean {
        return prefManager.isSoundOn()
    }
}
