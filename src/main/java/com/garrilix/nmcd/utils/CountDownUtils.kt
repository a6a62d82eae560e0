package com.garrilix.nmcd.utils

import android.text.TextUtils
import com.garrilix.common.app.appViewModel
import com.garrilix.nmcd.player.music.MusicPlayerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CountDownUtils {
    private var hours = 0
    private var minutes = 0
    private var seconds = 0

    /** True while a chain of ticks runs, false once it has reached zero. */
    private var isTicking = false

    /** The running chain of ticks; a new tick replaces it, so only one chain counts down. */
    private var tick: Job? = null

    // Synchronized, as the ticks run on background threads while the screen sets and reads the time.
    @Synchronized
    fun setTime(newHours: Int, newMinutes: Int, newSeconds: Int = 0) {
        hours = newHours
        minutes = newMinutes
        seconds = newSeconds
        // While the clock is running, setting a new time restarts the ticks at once only when
        // minutes is nonzero.
        if (isTicking) {
            //重新计时应该按min算
            if (minutes != 0) {
                decrementTime()
            }

        }
    }

    /**
     * Steps back one second, borrowing from the next unit: 1:00:00 becomes 0:59:59 and 0:01:00
     * becomes 0:00:59. Each call schedules the next one a second later, in place of any chain that
     * runs.
     */
    @Synchronized
    fun decrementTime() {
        if (seconds > 0) {
            seconds--
        } else if (minutes > 0) {
            minutes--
            seconds = 59
        } else if (hours > 0) {
            hours--
            minutes = 59
            seconds = 59
        } else {
            minutes = 0
            seconds = 0
        }

        tick?.cancel()
        tick = GlobalScope.launch {
            isTicking = true
            if (hours > 0 || minutes > 0 || seconds > 0) {
                //继续倒计时
                delay(1000)
                decrementTime()
            } else {
                isTicking = false
                //完成
                appViewModel.countDownFinish.postValue(true)

                // At zero the finish flag is posted and playback paused, and no further tick is
                // scheduled.
                withContext(Dispatchers.Main) {
                    MusicPlayerManager.pause()
                }
                this.cancel()
            }
        }

    }

    @Synchronized
    fun formatTime(): String {
        var hoursStr = ""

        if (hours > 0) {
            hoursStr = hours.toString()
            if (hours < 10) {
                hoursStr = "0$hours"
            }
        }
        var minutesStr = minutes.toString()
        if (minutes < 10) {
            minutesStr = "0$minutes"
        }
        var secondsStr = seconds.toString()
        if (seconds < 10) {
            secondsStr = "0$seconds"
        }

        // An all-zero time gives an empty string. Hours are dropped when zero, so 0h 5m 7s gives
        // 05:07 and 1h 2m 3s gives 01:02:03.
        if (hours > 0 || minutes > 0 || seconds > 0) {
            return if (TextUtils.isEmpty(hoursStr)) {
                "$minutesStr:$secondsStr"
            } else {
                "$hoursStr:$minutesStr:$secondsStr"
            }
        }
        return ""

    }
}
