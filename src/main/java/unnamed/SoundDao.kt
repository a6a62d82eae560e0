/*
 * Room queries for sound_record rows, matched by the url-and-type key or by type alone; insert and
 * update each take any number of rows at once.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SoundDao {
    @Query("SELECT * FROM sound_record WHERE url = :url AND type = :type")
    fun findByUrlAndType(url: String, type: Int): List<SoundRecordEntity>

    @Query("SELECT * FROM sound_record WHERE type = :type")
    fun findByType(type: Int): List<SoundRecordEntity>

    @Insert
    fun insert(vararg sound: SoundRecordEntity)

    @Update
    fun update(vararg sound: SoundRecordEntity)
}
