/*
 * Holds the background music and the win sound as three SoundPlayer objects loaded from the music
 * assets, with the two soundtracks set to loop. Each player's gate is this manager, so shouldPlay
 * reports the music setting to them. currentTrack is set by onPlayBlocked or by pauseMusic, and
 * resumeIfPaused restarts it. create must run after AppSettings.instance exists, and getInstance
 * throws until create has run.
 */
package app.ads

import android.content.Context
import android.media.AudioManager

class MusicManager(private val context: Context) : SoundPlayer.PlaybackCallback {
    private var volume = 1f
    @JvmField
    val soundtrack: SoundPlayer
    @JvmField
    val soundtrack2: SoundPlayer
    @JvmField
    val winnerSound: SoundPlayer
    private var audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private lateinit var prefManager: AppSettings
    /**
     * Null until a track is blocked or paused, and while it is null resumeIfPaused does nothing.
     */
    private var currentTrack: SoundPlayer? = null

    companion object {
        @JvmField
        var instance: MusicManager? = null

        @JvmStatic
        fun create(context: Context): MusicManager {
            val manager = MusicManager(context)
            instance = manager
            // Assigned only after the constructor returns, so shouldPlay throws
            // UninitializedPropertyAccessException if anything calls it before this line.
            manager.prefManager = AppSettings.instance!!
            return manager
        }

        @JvmStatic
        fun getInstance(): MusicManager {
            return instance!!
        }
    }

    init {
        soundtrack = SoundPlayer().apply {
            context.assets.run {
                load(
                    openFd("music/soundtrack.ogg")
                )
            }
            player.setLooping(true)
            gate = this@MusicManager
        }
        soundtrack2 = SoundPlayer().apply {
            context.assets.run {
                load(
                    openFd("music/soundtrack2.ogg")
                )
            }
            player.setLooping(true)
            gate = this@MusicManager
        }
        winnerSound = SoundPlayer().apply {
            context.assets.run {
                load(
                    openFd("music/sound-winner.ogg")
                )
            }
            gate = this@MusicManager
        }

        // The volume is the music stream's current level as a fraction of its maximum, e.g. 10 of
        // 15 gives 0.67 on both channels of the two soundtracks.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        volume = currentVolume / maxVolume
        soundtrack.player.setVolume(volume, volume)
        soundtrack2.player.setVolume(volume, volume)
    }

    fun resumeIfPaused() {
        // Both checks compare to true, so a null track, gate or flag counts as false and nothing
        // plays.
        if (currentTrack?.gate?.shouldPlay() == true && currentTrack?.paused == true) {
            currentTrack?.play()
        }
    }

    override fun onPlayBlocked(player: SoundPlayer?) {
        currentTrack = player
    }

    override fun shouldPlay(): Boolean {
        // Read on every call, so a changed music setting takes effect at the next check.
        return prefManager.isMusicOn()
    }

    /**
     * Pauses whatever is playing; if several play, the last checked becomes the track to resume.
     */
    fun pauseMusic() {
        if (soundtrack.isPlaying()) {
            soundtrack.pauseIfPlaying()
            currentTrack = soundtrack
        }
        if (soundtrack2.isPlaying()) {
            soundtrack2.pauseIfPlaying()
            currentTrack = soundtrack2
        }
        if (winnerSound.isPlaying()) {
            winnerSound.pauseIfPlaying()
            currentTrack = winnerSound
        }
    }
}
