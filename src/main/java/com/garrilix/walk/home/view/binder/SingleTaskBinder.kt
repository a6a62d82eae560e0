/*
 * Shows a single task's title as a home row; taps do nothing.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.walk.R

class SingleTaskBinder : TextRowBinder<NewHomeSingleTask>(R.layout.item_home_single_task) {
    override fun text(item: NewHomeSingleTask) = item.title
}
