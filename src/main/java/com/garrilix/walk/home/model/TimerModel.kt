/*
 * Requests the timed reward; the gold reaches the GoldCallback.
 */
package com.garrilix.walk.home.model

import unnamed.GoldCallback

/** The timed reward. */
class TimerModel(private val callback: GoldCallback) {
    fun 请求定时上报() = requests().walkTimerReward(goldTo(callback))
}
