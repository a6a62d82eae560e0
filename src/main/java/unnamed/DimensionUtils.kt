/*
 * Converts dp to whole pixels using the app's display density, rounded to nearest.
 */
package unnamed

import me.hgj.jetpackmvvm.base.Ktx

fun dp2px(dp: Float): Int {
    val scale = Ktx.app.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
    return (dp * scale + 0.5f).toInt()
}
