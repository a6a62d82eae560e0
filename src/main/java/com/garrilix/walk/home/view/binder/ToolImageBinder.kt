/*
 * Shows the tools entry's title; a tap on the row calls the function given at construction,
 * whatever the item.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.walk.R

/** The tools entry; a tap runs [onClick]. */
class ToolImageBinder(private val onToolClick: () -> Unit) : TextRowBinder<HomeToolImageTask>(R.layout.item_home_tool_image) {
    override fun text(item: HomeToolImageTask) = item.title

    override fun onClick(item: HomeToolImageTask) = onToolClick()
}
