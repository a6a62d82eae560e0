/*
 * Shows a centered popup confirming a completed withdrawal. The top icon depends on payType, the
 * amount is shown with a leading plus, and a bottom ad is loaded for non-VIP users. The submit
 * button has two modes, tracked by checked. While the reminder is off and
 * dataBean.isShowCalendarRemind is true, the first tap turns the reminder on and relabels the
 * button. Otherwise it calls callback with 0 and dismisses, as the close button does.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.utils.SettingsHelper

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val dataBean: WithdrawResult, // 提现成功参数
    private val callback: (Int) -> Unit // 回调
) : BaseCenterPopup(activity) {

    private var checked = false  // 明日提醒开关状态

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_success_new_k
    }

    /**
     * Any value set here before onCreate is overwritten there by the stored reminder setting.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun onCreate() {
        super.onCreate()
        loadAd()

        checked = SettingsHelper.isReminderOn(activity)
        findViewById<ImageView>(R.id.topIv)?.run {
            // payType 2 picks the blue icon. Any other value falls back to the other top image.
            if (dataBean.payType == 2) { // 提现方式
                setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        findViewById<TextView>(R.id.titleTv)?.run {
            text = "提现已到账"
        }
        findViewById<TextView>(R.id.desTv)?.run {
            text =  "详情可在提现明细中查看"
        }
        findViewById<TextView>(R.id.moneyTv)?.run {    // 提现的金额
            text = "+" + dataBean.money
        }
        findViewById<TextView>(R.id.submitBtnTv)?.run {
            // Uses the same condition as onSubmitClick, so the label always matches what a tap
            // will do.
            text = if (!checked && dataBean.isShowCalendarRemind) {
                "提醒我明日签到"
            } else {
                "继续赚钱"
            }
            setOnClickListener {
                onSubmitClick(this, it)
            }
        }

        findViewById<ImageView>(R.id.close_btn)?.run {
            setOnClickListener {
                onCloseClick(it)
            }
        }
    }

    // 非VIP用户展示广告
    private fun loadAd() {
        // Returns before looking up the ad container, so VIP users never get showAd.
        if (JlApp.app.isVip()) return
        findViewById<FrameLayout>(R.id.adContainerFly)?.let {
            showAd(
                it, BottomADParam(true, "提现成功弹窗", "")
            )
        }
    }

    private fun onSubmitClick(submitBtnTv: TextView, view: View) {
        if (!checked && dataBean.isShowCalendarRemind) { // 明日提醒开关状态
            SettingsHelper().setReminder(39321, activity, true)
            // Setting checked sends the next tap to the else branch, so a second tap invokes the
            // callback and closes the dialog.
            checked = true
            submitBtnTv.text = "继续赚钱"
        } else {
            callback.invoke(0)
            dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        callback.invoke(0)
        dismiss()
    }
}
