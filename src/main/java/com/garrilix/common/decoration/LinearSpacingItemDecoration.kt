package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: [spacing] px between items (and before the first and after the last
 * when [includeEdge]), [sideSpacing] px on the left and right.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val sideSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = sideSpacing
        outRect.right = sideSpacing
        outRect.top = if (position > 0 || includeEdge) spacing else 0
        outRect.bottom = if (includeEdge && position == state.itemCount - 1) spacing else 0
    }
}
