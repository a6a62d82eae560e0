/*
 * Numbers a list of hot search titles by position, starting at 1. The numbers of the first three
 * rows are red, and later ones are dark.
 */
package com.garrilix.nmcd.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.nmcd.R

class ToolSoundHotAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.tool_item_sound_hot) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvToolSoundHotNum, "${holder.layoutPosition + 1}.")
        holder.getView<TextView>(R.id.tvToolSoundHotTitle).text = item
        // layoutPosition is zero-based, so 0 to 2 are the rows labelled 1. to 3. Setting the else
        // colour too keeps a recycled row from staying red.
        when (holder.layoutPosition) {
            0, 1, 2 -> {
                holder.setTextColor(R.id.tvToolSoundHotNum, Color.parseColor("#F14166"))
            }
            else -> {
                holder.setTextColor(R.id.tvToolSoundHotNum, Color.parseColor("#2B2B2B"))
            }
        }
    }
}
