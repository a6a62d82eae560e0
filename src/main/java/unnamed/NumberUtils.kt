package unnamed

object NumberUtils {
    /** The whole number in [value]: "12.8" gives 12; text that is no number, "null" included, gives 0. */
    fun toLong(value: String?): Long = value?.toLongOrNull() ?: value?.toDoubleOrNull()?.toLong() ?: 0L
}
