/*
 * Shows a title for each user menu entry and hides the vEnd view on the entry marked isEnd.
 */
package com.garrilix.nmcd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.nmcd.R

class ToolUserAdapter : BaseQuickAdapter<ToolWalkUserModel.Result.MyList, BaseViewHolder>(R.layout.tool_item_user) {
    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.MyList) {
        holder.setText(R.id.tvUserTitle, item.title)
        // The value is negated, so vEnd is visible on every entry except the one flagged as the
        // end.
        holder.setVisible(R.id.vEnd, !item.isEnd)
    }
}
