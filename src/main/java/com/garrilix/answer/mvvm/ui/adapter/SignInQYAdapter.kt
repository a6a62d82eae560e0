/*
 * Binds each day of the sign-in week to one row: the day label, the reward in yuan, the server's
 * status text, and whether the row is selected.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/** The days of the quiz's sign-in week: reward, claim state, the selected day marked. */
class SignInQYAdapter : BaseQuickAdapter<AnswerSignInBean.Result.Daily_gold, BaseViewHolder>(R.layout.item_answer_qy_sign_in) {
    override fun convert(holder: BaseViewHolder, item: AnswerSignInBean.Result.Daily_gold) {
        // A day equal to the bean's today field reads 今天, and any other day shows its number, e.g.
        // day 3 with today 5 reads 第3天.
        holder.setText(R.id.tvDay, if (item.day == item.today) "今天" else "第${item.day}天")
            .setText(R.id.tvGold, "${item.gold}元")
            .setText(R.id.tvStatus, item.status.orEmpty())
        holder.itemView.isSelected = item.select
    }
}
