package com.garrilix.nmcd.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.ToolMainMusicModel
import com.garrilix.nmcd.R
import unnamed.ImageLoader

class ToolMainClassifyAdapter : BaseQuickAdapter<ToolMainMusicModel.Result.JingXuan, BaseViewHolder>(R.layout.tool_item_classify) {

    override fun convert(holder: BaseViewHolder, item: ToolMainMusicModel.Result.JingXuan) {
        holder.setText(R.id.tvTitle, item.text)
        holder.setText(R.id.tvContent, item.tap)
        ImageLoader.loadImage(context, item.img, holder.getView(R.id.ivClassify))
        // The match is on the exact label text. Only these three categories tint the subtitle; any
        // other text gets the layout's grey back, as a recycled row may carry a tint.
        when (item.text) {
            "怀旧老歌" -> {
                holder.getView<TextView>(R.id.tvContent).setTextColor(Color.parseColor("#F96F21"))
            }
            "幽默搞笑" -> {
                holder.getView<TextView>(R.id.tvContent).setTextColor(Color.parseColor("#1166F1"))
            }
            "网络流行" -> {
                holder.getView<TextView>(R.id.tvContent).setTextColor(Color.parseColor("#F14539"))
            }
            else -> holder.getView<TextView>(R.id.tvContent).setTextColor(Color.parseColor("#999999"))
        }
    }
}
