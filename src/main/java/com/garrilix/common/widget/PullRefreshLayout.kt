/*
 * Lets callers pass its own OnRefreshListener, which is wrapped into SwipeRefreshLayout's
 * listener; there is one slot, so the last listener set wins.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull-to-refresh container for one scrolling child. */
class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    interface OnRefreshListener {
        fun onRefresh()
    }

    fun setOnRefreshListener(listener: OnRefreshListener) = setOnRefreshListener { listener.onRefresh() }
}
