package unnamed

import androidx.room.Entity

/** A sound saved as JSON: type 1 downloaded, type 3 played. */
@Entity(tableName = "sound_record", primaryKeys = ["url", "type"])
data class SoundRecordEntity(val url: String, val type: Int, val content: String)
