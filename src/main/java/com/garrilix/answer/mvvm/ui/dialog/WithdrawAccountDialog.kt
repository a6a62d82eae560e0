/*
 * Shows the outcome of a withdrawal from values fixed at construction: the amount, a title, tips
 * and the kind of account it went to.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** A withdrawal has gone to WeChat ([withdrawType] 1) or Alipay (2); [onAction] goes on answering. */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    activity: Activity,
    private val money: String,
    private val title: String,
    private val tips: String,
    private val withdrawType: Int,
    private val onAction: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_account

    override fun onCreate() {
        super.onCreate()
        // The money text is shown as given with 元 appended, e.g. "0.3" becomes 0.3元.
        findViewById<TextView>(R.id.moneyTv).text = "${money}元"
        findViewById<TextView>(R.id.titleTv).text = title
        findViewById<TextView>(R.id.desTv).text = tips
        // Only withdrawType 1 names WeChat, and every other value, not just 2, shows Alipay.
        findViewById<TextView>(R.id.tvWay).text = if (withdrawType == 1) "已提现到微信" else "已提现到支付宝"
        // Closes the popup before running onAction. The close button below only dismisses, so
        // onAction never runs from it.
        findViewById<View>(R.id.submitTv).setOnClickListener {
            dismiss()
            onAction()
        }
        findViewById<View>(R.id.closeIv).setOnClickListener { dismiss() }
    }
}
