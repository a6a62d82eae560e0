/*
 * Converts dp to pixels through dp2px; both methods give the same result.
 */
package unnamed

object DimenAdapter {
    fun dp(dp: Int): Int = dp2px(dp.toFloat())

    fun dpToPx(dp: Int): Int = dp(dp)
}
