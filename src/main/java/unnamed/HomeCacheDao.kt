/*
 * A Room DAO for the home_cache table: batch insert returning row ids, update and delete by
 * primary key, and a full-table read.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HomeCacheDao {

    @Insert
    fun insertAll(vararg homeCache: HomeCacheEntity): List<Long?>

    @Update
    fun update(vararg homeCache: HomeCacheEntity)

    @Delete
    fun delete(vararg homeCache: HomeCacheEntity)

    @Query("SELECT * FROM home_cache")
    fun getAll(): List<HomeCacheEntity?>?
}
