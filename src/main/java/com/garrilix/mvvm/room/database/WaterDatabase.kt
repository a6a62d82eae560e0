/*
 * Room database for WaterEntity rows. waterDao lazily caches the ConfigDao that the abstract
 * accessor returns.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.ConfigDao
import unnamed.WaterEntity

@Database(
    entities = [WaterEntity::class],
    version = 1,
    exportSchema = false
)
abstract class WaterDatabase : RoomDatabase() {
    abstract fun waterDao(): ConfigDao

    // 提供一个只读的 Dao 属性供外部直接访问
    val waterDao: ConfigDao by lazy { waterDao() }
}
