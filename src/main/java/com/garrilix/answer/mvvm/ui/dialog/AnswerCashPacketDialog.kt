/*
 * Shows a centered red-packet popup filled from a RedPackageBean: the balance, red_msg, and the
 * gold amount inserted into an HTML string resource. onCreate first requests a bottom ad into
 * adContainerFly unless the user is VIP, then wires the close icon and the submit text to onClick.
 * Either control invokes the callback, and the dialog then dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam

/**
 * 答题现金红包
 */
@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
    @NonNull activity: Activity, val dataBean: RedPackageBean, private val callback: () -> Unit
) : BaseCenterPopup(activity), View.OnClickListener {


    /**
     * 初始化广告
     */
    private fun initAd() {

        // VIP users get no ad request, and the container stays as laid out.
        if (JlApp.instance.isVip()) {
            return;
        }
        // The safe call skips the ad request when the layout has no adContainerFly.
        findViewById<FrameLayout>(R.id.adContainerFly)?.run {
            loadAd(
                this, BottomADParam(
                    true,
                    "千元答题闯关红包",
                    ""
                )
            )
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_pass_red
    }

    /**
     * Submit and close run the same callback, and dismiss follows for any click this listener
     * receives.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> {
                callback()
            }
            R.id.closeIv -> {
                callback()
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        initAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.submitTv)?.setOnClickListener(this)
        // The text is built by concatenation; a balance of 1.5 reads 账户余额：1.5元.
        findViewById<TextView>(R.id.userRedTv)?.text = "账户余额：${dataBean.balance}" + "元"
        findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.red_msg
        // gold is converted to a String, substituted into answer_lottery_money, and the result is
        // parsed as HTML so markup in the resource is rendered.
        findViewById<TextView>(R.id.moneyTv)?.text = Html.fromHtml(
            context.getString(
                R.string.answer_lottery_money,
                dataBean.gold.toString()
            ), FROM_HTML_MODE_COMPACT
        )
    }
}
