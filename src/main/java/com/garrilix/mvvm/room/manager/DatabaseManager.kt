/*
 * Keeps one Room database per store as a process-wide singleton. init builds all five from the
 * application context, and each getter returns the stored instance. Every getter needs init to
 * have run first; before that, reading its lateinit field throws
 * UninitializedPropertyAccessException. Queries on these databases may run on the main thread,
 * because every builder here allows it.
 */
package com.garrilix.mvvm.room.manager

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.database.BatteryDatabase
import com.garrilix.mvvm.room.database.DownloadDatabase
import com.garrilix.mvvm.room.database.HomeDatabase
import com.garrilix.mvvm.room.database.SettingDatabase
import com.garrilix.mvvm.room.database.WaterDatabase

/**
 * The app's databases, each built once when the app starts.
 */
object DatabaseManager {
    /**
     * The getters take their names from these fields, so getSoundDatabase returns the
     * DownloadDatabase kept in download.db and getSoundFlagDatabase the SettingDatabase in
     * setting.db.
     */
    private lateinit var soundDatabase: DownloadDatabase
    private lateinit var soundFlagDatabase: SettingDatabase
    private lateinit var batteryDatabase: BatteryDatabase
    private lateinit var homeDatabase: HomeDatabase
    private lateinit var waterDatabase: WaterDatabase

    /**
     * Each call builds new instances and replaces the stored ones. The distinct file names keep
     * the five stores apart on disk.
     */
    fun init(context: Context) {
        soundDatabase = build(context, DownloadDatabase::class.java, "download.db")
        soundFlagDatabase = build(context, SettingDatabase::class.java, "setting.db")
        batteryDatabase = build(context, BatteryDatabase::class.java, "battery.db")
        homeDatabase = build(context, HomeDatabase::class.java, "home.db")
        waterDatabase = build(context, WaterDatabase::class.java, "water.db")
    }

    /**
     * The application context keeps the databases from holding on to any Activity.
     * allowMainThreadQueries turns off Room's check that rejects queries made on the main thread.
     */
    private fun <T : RoomDatabase> build(context: Context, type: Class<T>, name: String): T =
        Room.databaseBuilder(context.applicationContext, type, name).allowMainThreadQueries().build()

    fun getSoundDatabase(): DownloadDatabase = soundDatabase

    fun getSoundFlagDatabase(): SettingDatabase = soundFlagDatabase

    fun getBatteryDatabase(): BatteryDatabase = batteryDatabase

    fun getHomeDatabase(): HomeDatabase = homeDatabase

    fun getWaterDatabase(): WaterDatabase = waterDatabase
}
