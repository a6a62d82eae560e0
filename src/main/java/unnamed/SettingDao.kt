/*
 * A Room DAO over setting_table holding SoundFlagEntity rows: lookup by id as a list, batch insert
 * returning row ids, and update and delete by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SettingDao {

    /**
     * Returns a list, so no match gives an empty list rather than null.
     */
    @Query("SELECT * from setting_table where id = :id")
    fun findById(id: String): List<SoundFlagEntity?>

    @Insert
    fun insert(vararg soundFlagEntity: SoundFlagEntity): List<Long?>

    @Update
    fun update(vararg soundFlagEntity: SoundFlagEntity)

    @Delete
    fun delete(vararg soundFlagEntity: SoundFlagEntity)
}
