/*
 * Room database holding SoundRecordEntity rows. The musicDao property caches the SoundDao that
 * downloadDao returns on first access.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.SoundDao
import unnamed.SoundRecordEntity

@Database(
    entities = [SoundRecordEntity::class],
    version = 1,
    exportSchema = false
)
abstract class DownloadDatabase : RoomDatabase() {
    abstract fun downloadDao(): SoundDao

    // 提供一个只读的 Dao 属性供外部直接访问
    val musicDao: SoundDao by lazy { downloadDao() }
}
