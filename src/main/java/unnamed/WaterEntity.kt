package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A configuration value. */
@Entity(tableName = "config")
data class WaterEntity(@PrimaryKey val key: String, var value: String)
