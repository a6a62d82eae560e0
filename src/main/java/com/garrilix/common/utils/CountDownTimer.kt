/*
 * Runs a self-reposting Runnable on a main-looper Handler: start stamps the start time and posts
 * it, and each run reports the elapsed time and reposts itself until the total is reached.
 */
package com.garrilix.common.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts [millisInFuture] down on the main thread, telling the tick listener (total, elapsed)
 * every [intervalMillis] and the state listener [STATE_FINISHED] at the end.
 */
class CountDownTimer(private val millisInFuture: Long, private val intervalMillis: Long) {

    companion object {
        const val STATE_FINISHED = 1
    }

    private val handler = Handler(Looper.getMainLooper())
    private var onTick: ((Long, Long) -> Unit)? = null
    private var onState: ((Int) -> Unit)? = null
    private var startTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            // Measured from startTime rather than by counting ticks, so late runs do not drift;
            // the cap makes the last report equal the total.
            val elapsed = (SystemClock.elapsedRealtime() - startTime).coerceAtMost(millisInFuture)
            onTick?.invoke(millisInFuture, elapsed)
            // The next wait is the smaller of the interval and the time left, e.g. total 1000,
            // interval 300 and elapsed 900 give 100.
            if (elapsed >= millisInFuture) onState?.invoke(STATE_FINISHED)
            else handler.postDelayed(this, intervalMillis.coerceAtMost(millisInFuture - elapsed))
        }
    }

    fun setOnTickListener(listener: (totalMillis: Long, elapsedMillis: Long) -> Unit) {
        onTick = listener
    }

    fun setOnStateListener(listener: (state: Int) -> Unit) {
        onState = listener
    }

    fun start() {
        handler.removeCallbacks(tick)
        startTime = SystemClock.elapsedRealtime()
        handler.postDelayed(tick, intervalMillis.coerceAtMost(millisInFuture))
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
