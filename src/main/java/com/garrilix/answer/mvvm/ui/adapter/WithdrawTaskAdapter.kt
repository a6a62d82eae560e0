/*
 * Binds each withdraw rule to one row, showing its amount in yuan and the label of its status
 * button.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/** The wallet's withdraw rules: the amount and its button, answer more or withdraw. */
class WithdrawTaskAdapter : BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {
    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        // A withdraw_status of 1 reads 去答题 and 2 reads 去提现. Any other value, null included, reads
        // 已提现, and only the label changes.
        holder.setText(R.id.tvMoney, "${item.money}元")
            .setText(R.id.stv_status_btn, when (item.withdraw_status) { 1 -> "去答题"; 2 -> "去提现"; else -> "已提现" })
    }
}
