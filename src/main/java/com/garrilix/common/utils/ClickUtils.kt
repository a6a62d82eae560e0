package com.garrilix.common.utils

import android.os.SystemClock

object ClickUtils {
    private const val MIN_CLICK_DELAY = 500L

    private var lastClickTime = -MIN_CLICK_DELAY

    /** True when the click may go on: the last accepted one was long enough ago. */
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_DELAY) return false
        lastClickTime = now
        return true
    }

    /** Forgets the last click, so the next one goes through. */
    fun setup() {
        lastClickTime = -MIN_CLICK_DELAY
    }
}
