package com.garrilix.common.app

import com.garrilix.mvvm.room.manager.DatabaseManager
import unnamed.KeyValueStore

/** Wipes what the app keeps on the device: the key-value store and the databases. */
class AppDataCleaner private constructor() {
    companion object {
        val instance = AppDataCleaner()
    }

    fun clean() {
        KeyValueStore.clearAll()
        DatabaseManager.run {
            listOf(getSoundDatabase(), getSoundFlagDatabase(), getBatteryDatabase(), getHomeDatabase(), getWaterDatabase())
                .forEach { it.clearAllTables() }
        }
    }
}
