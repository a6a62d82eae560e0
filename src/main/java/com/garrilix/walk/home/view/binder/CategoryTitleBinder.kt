/*
 * Shows a task category's title as a home row; taps do nothing, as onClick keeps its empty
 * default.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.walk.R

class CategoryTitleBinder : TextRowBinder<HomeTaskCategoryTitle>(R.layout.item_home_category_title) {
    override fun text(item: HomeTaskCategoryTitle) = item.title
}
