package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Flag bits of a sound, keyed by its audio URL. */
@Entity(tableName = "setting_table")
data class SoundFlagEntity(
    @PrimaryKey val id: String,
    val type: Int,
    var flags: Int,
    val contentJson: String
)
