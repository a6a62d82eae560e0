/*
 * Room database for SoundFlagEntity rows, with settingDao cached lazily from the abstract accessor
 * that Room implements.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.SettingDao
import unnamed.SoundFlagEntity

@Database(entities = [SoundFlagEntity::class], version = 1, exportSchema = false)
abstract class SettingDatabase : RoomDatabase() {
    abstract fun settingDao(): SettingDao

    // 提供一个只读的 Dao 属性供外部直接访问
    val settingDao: SettingDao by lazy { settingDao() }

}
