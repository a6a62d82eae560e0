/*
 * An abstract strategy that maps an index to a corrected index for a given list.
 */
package unnamed

abstract class IndexResolver<T> {
    /**
     * 返回矫正后的索引
     */
    abstract fun findIndex(list: MutableList<out T>, index: Int): Int

    fun adjustIndex(index: Int): Int {
        throw NullPointerException()
    }

}
