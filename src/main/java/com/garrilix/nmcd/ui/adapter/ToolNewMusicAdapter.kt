/*
 * Binds song entries to list rows and highlights the row whose item is flagged isPlay. convert
 * first fills the shared text fields, then takes one of two styling paths. A playing row gets blue
 * text, the selected icon set and a faint blue background. Any other row gets grey secondary text,
 * normal icons, a dark title and no background. Both paths set every styled view, so a recycled
 * row never keeps an old highlight.
 */
package com.garrilix.nmcd.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.nmcd.R
import unnamed.ImageLoader

open class ToolNewMusicAdapter : BaseQuickAdapter<SoundTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_nmcd_music) {

    init {
        addChildClickViewIds(R.id.ivMore)
    }

    /**
     * Expects exactly three views in singer, time, play-count order. Fewer throws an index error,
     * and extra ones are ignored.
     */
    private fun setSelectedPlayIcons(vararg views: ImageView) {
        ImageLoader.loadResImage(context, R.drawable.ic_play_1_selected, views[0])
        ImageLoader.loadResImage(context, R.drawable.ic_play_2_selected, views[1])
        ImageLoader.loadResImage(context, R.drawable.ic_play_3_selected, views[2])
    }

    private fun setSelectedTextColors(vararg views: TextView) {
        views.forEach {
            it.setTextColor(Color.parseColor("#20BAFC"))
        }
    }

    /**
     * Follows the same three-view order and size rule as setSelectedPlayIcons, with the normal
     * icon set.
     */
    private fun setNormalPlayIcons(vararg views: ImageView) {
        ImageLoader.loadResImage(context, R.drawable.ic_play_1_normal, views[0])
        ImageLoader.loadResImage(context, R.drawable.ic_play_2_normal, views[1])
        ImageLoader.loadResImage(context, R.drawable.ic_play_3_normal, views[2])
    }

    private fun setNormalTextColors(vararg views: TextView) {
        views.forEach {
            it.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun convert(holder: BaseViewHolder, item: SoundTypeListBean.Result.Data.Data_2) {
        ImageLoader.loadRoundedImage(context, item.imgurl, holder.getView(R.id.ivPic), 16)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSinger, item.singer)
        holder.setText(R.id.tvTime, item.duration + "秒")
        // Integer division truncates, so 123456 becomes 12 and shows as 12万. Counts under 10000
        // show as 0万.
        val playNum = item.listencount.toInt() / 10000
        holder.setText(R.id.tvPlayNum, playNum.toString() + "万")
        if (item.isPlay) {
            setSelectedTextColors(holder.getView(R.id.tvTitle), holder.getView(R.id.tvSinger),
                holder.getView(R.id.tvTime), holder.getView(R.id.tvPlayNum))
            setSelectedPlayIcons(holder.getView(R.id.ivSinger), holder.getView(R.id.ivTime),
                holder.getView(R.id.ivPlayNum))
            holder.setBackgroundColor(R.id.clRoot, Color.parseColor("#0A20BAFC"))
        } else {
            // The title is left out here because it gets its own darker colour below.
            setNormalTextColors(holder.getView(R.id.tvSinger), holder.getView(R.id.tvTime),
                holder.getView(R.id.tvPlayNum))
            setNormalPlayIcons(holder.getView(R.id.ivSinger), holder.getView(R.id.ivTime),
                holder.getView(R.id.ivPlayNum))
            holder.getView<TextView>(R.id.tvTitle).setTextColor(Color.parseColor("#2B2B2B"))
            // Clearing the background removes the tint that a recycled playing row may still
            // carry.
            holder.getView<ConstraintLayout>(R.id.clRoot).background = null
        }
    }
}
