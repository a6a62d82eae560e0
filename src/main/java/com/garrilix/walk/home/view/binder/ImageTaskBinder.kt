/*
 * Shows an image task's title as a home row; taps do nothing.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.walk.R

class ImageTaskBinder : TextRowBinder<HomeImageTask>(R.layout.item_home_image_task) {
    override fun text(item: HomeImageTask) = item.title
}
