/*
 * Shows a single-image task's title as a home row; taps do nothing.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.walk.R

class SingleImageBinder : TextRowBinder<HomeSingleImageTask>(R.layout.item_home_single_image) {
    override fun text(item: HomeSingleImageTask) = item.title
}
