package com.garrilix.walk.home.model

import unnamed.GoldCallback

/** The gold of a watched ad, by its eCPM. */
class AdModel(private val callback: GoldCallback) {
    fun requestAdReward(ecpm: String) = requests().walkAdReward(ecpm, goldTo(callback))
}
