/*
 * Installs the lambda as the view's click listener, with no click throttle.
 */
package unnamed

import android.view.View

fun View.onClick(block: (View) -> Unit) = setOnClickListener(block)
