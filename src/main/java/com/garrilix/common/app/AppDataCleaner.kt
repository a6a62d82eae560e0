package com.garrilix.common.app

import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.KeyValueStore

/** Wipes what the app keeps on the device: the key-value store and the databases. */
class AppDataCleaner private constructor() {
    companion object {
        val instance = AppDataCleaner()
    }

    fun clean() {
        KeyValueStore.clearAll()
        DatabaseManager.run {
            val databases = listOf(getSoundDatabase(), getSoundFlagDatabase(), getBatteryDatabase(), getHomeDatabase(), getWaterDatabase())
            GlobalScope.launch(Dispatchers.IO) { databases.forEach { it.clearAllTables() } }
        }
    }
}
