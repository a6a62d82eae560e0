package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A cached piece of the home page, as JSON. */
@Entity(tableName = "home_cache")
data class HomeCacheEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var content: String
)
