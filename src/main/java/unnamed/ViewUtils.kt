/*
 * Changes a view's height in pixels by editing its layout params.
 */
package unnamed

import android.view.View

object ViewUtils {
    fun setHeight(view: View, height: Int) {
        // Editing the params alone does not relayout the view; assigning them back through
        // view.layoutParams triggers requestLayout.
        val layoutParams = view.layoutParams
        //设置view的高
        layoutParams.height = height
        //重新设置view的高
        view.layoutParams = layoutParams
    }
}
