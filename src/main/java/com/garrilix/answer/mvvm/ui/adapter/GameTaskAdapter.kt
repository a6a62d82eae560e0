package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/** The quiz's game tasks, each with its button: do it, claim its reward, or claimed. */
class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {
    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        holder.setText(R.id.tvTitle, item.title.orEmpty())
            .setText(R.id.stv_btn, when (item.status) { 0 -> "去完成"; 1 -> "领取"; else -> "已领取" })
            .setEnabled(R.id.stv_btn, item.status == 0 || item.status == 1)
    }
}
