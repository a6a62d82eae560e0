/*
 * Binds song entries to rows of a load-more music list. Each row shows a rounded cover, title,
 * singer, duration in seconds and a play count.
 */
package com.garrilix.nmcd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.nmcd.R
import unnamed.ImageLoader

class ToolDialogMusicAdapter : BaseQuickAdapter<SoundTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_dialog_music),
    LoadMoreModule {

    init {
        // Registering ivMore sends taps on it to the host's child-click listener, separate from
        // row clicks.
        addChildClickViewIds(R.id.ivMore)
    }

    override fun convert(holder: BaseViewHolder, item: SoundTypeListBean.Result.Data.Data_2) {
        ImageLoader.loadRoundedImage(context, item.imgurl, holder.getView(R.id.ivPic), 16)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSinger, item.singer)
        holder.setText(R.id.tvTime, item.duration + "秒")
        // tfns is shown as given with 万 appended; nothing is divided here.
        holder.setText(R.id.tvPlayNum, item.tfns + "万")
    }
}
