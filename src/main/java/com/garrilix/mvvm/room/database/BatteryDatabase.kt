/*
 * Room database holding BatteryEntity rows, at version 1 with no exported schema. Its DAO is
 * exposed once through a lazy property.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.BatteryDao
import unnamed.BatteryEntity

@Database(
    entities = [BatteryEntity::class],
    version = 1,
    exportSchema = false
)
abstract class BatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): BatteryDao

    // 提供一个只读的 Dao 属性供外部直接访问
    val batteryDao: BatteryDao by lazy { batteryDao() }
}
