/*
 * A Room table named battery whose rows hold only their primary key.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "battery")
data class BatteryEntity(@PrimaryKey val id: Long)
