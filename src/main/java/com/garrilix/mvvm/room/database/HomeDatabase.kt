/*
 * Room database for HomeCacheEntity rows. The homeDao property has the same name as the abstract
 * accessor and caches that accessor's first result.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.HomeCacheDao
import unnamed.HomeCacheEntity

@Database(
    entities = [HomeCacheEntity::class],
    version = 1,
    exportSchema = false
)
abstract class HomeDatabase : RoomDatabase() {
    abstract fun homeDao(): HomeCacheDao

    // 提供一个只读的 Dao 属性供外部直接访问
    val homeDao: HomeCacheDao by lazy { homeDao() }
}
