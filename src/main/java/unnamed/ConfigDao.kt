/*
 * A Room DAO that only updates existing ConfigEntity rows, matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update

@Dao
interface ConfigDao {

    @Update
    fun update(vararg config: ConfigEntity)

}
