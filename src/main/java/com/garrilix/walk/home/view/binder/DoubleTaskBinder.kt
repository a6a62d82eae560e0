/*
 * Shows a double task's title in its own row layout; taps do nothing, as onClick keeps its empty
 * default.
 */
package com.garrilix.walk.home.view.binder

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.walk.R

class DoubleTaskBinder(activity: FragmentActivity?) : TextRowBinder<NewHomeDoubleTask>(R.layout.item_home_double_task) {
    override fun text(item: NewHomeDoubleTask) = item.title
}
