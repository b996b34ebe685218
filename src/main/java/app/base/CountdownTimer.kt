/*
 * Counts elapsed time with a Handler message that reschedules itself. Each message adds the time
 * since startTime to accumulatedTime, stores the sum in elapsedTime and shows it in a game
 * screen's time view. reset cancels the pending message and clears accumulatedTime and the flags,
 * but leaves startTime unchanged.
 */
package app.base

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import com.elravel.ttspintar.ui.game.GameFragment
import java.text.SimpleDateFormat
import java.util.TimeZone

abstract class CountdownTimer(
    var intervalMillis: Long
) {
    var elapsedTime = 0L
    var accumulatedTime: Long = 0
    var startTime: Long = 0
    var running = false
    var paused = false
    var finished = false
    var alerted = false

    fun reset() {
        handler.removeMessages(1)
        accumulatedTime = 0
        finished = false
        running = false
        paused = false
    }

    /**
     * The no-argument Handler runs on the looper of the thread that builds the timer.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this@CountdownTimer) {
                // Elapsed milliseconds, formatted below as a time of day from the epoch.
                var elapsed = SystemClock.elapsedRealtime() - startTime
                elapsed += accumulatedTime
                updateDisplay(this@CountdownTimer, elapsed)
                val msg = obtainMessage(1)
                sendMessageDelayed(msg, intervalMillis)
            }
        }
    }

    companion object {
        /**
         * Only a GameFragment.GameTimer can be passed, because any other timer fails the cast
         * below. For example, 65,000 ms formats as "00:01:05" and shows as "01:05", while
         * 3,725,000 ms stays "01:02:05".
         */
        fun updateDisplay(timer: CountdownTimer, value: Long) {
            timer.elapsedTime = value

            var formatTime = SimpleDateFormat("HH:mm:ss")
            formatTime.timeZone = TimeZone.getTimeZone("GMT")
            var timerText = formatTime.format(value)
            val split = timerText.split(":").toTypedArray()
            // Drop the hour part while it is zero
            if (split[0] == "00") {
                formatTime = SimpleDateFormat("mm:ss")
                formatTime.timeZone = TimeZone.getTimeZone("GMT")
                timerText = formatTime.format(value)
            }
            (timer as GameFragment.GameTimer).fragment.binding.tvTime.text = timerText
        }
    }
}
