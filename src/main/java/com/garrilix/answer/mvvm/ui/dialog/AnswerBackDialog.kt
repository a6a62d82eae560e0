/*
 * Shows a centered popup built from an AnswerBackBean.Outres. Its tip_obj supplies the HTML title
 * and an optional subtitle. Its p value picks which buttons are visible, which image the submit
 * button shows and which string code each click passes to the callback. Every click handler ends
 * with dismiss(), so the dialog closes after one action. When p is 5, the title's "mm:ss" text
 * drives a CountDownTimer, which onCreate starts and onDestroy cancels.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeFormatter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics

@SuppressLint("ViewConstructor")
class AnswerBackDialog(
    val activity: Activity,
    val dataBean: AnswerBackBean.Outres,
    private val callback: (event: String) -> Unit
) :
    BaseCenterPopupView(activity) {

    /**
     * At most one timer exists per dialog: startCountDown returns early while this is set, and
     * onDestroy cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null;


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_back
    }

    override fun onDestroy() {
        // Cancelled before teardown so no later onTick writes to the title view.
        countDownTimer?.cancel()
        countDownTimer = null;
        super.onDestroy()
    }

    /**
     * 开启通知提醒
     */
    private fun onOpenNotifyClick(view: View) {
        // Only p 5 reports "txw"; for any other p this button just closes the dialog.
        if (dataBean.p == 5) {
            callback("txw")
        }
        dismiss()
    }

    /**
     * 倒计时
     */
    private fun startCountDown(timeText: String, seconds: Int, fullText: String, view: TextView?) {
        if (countDownTimer != null) {
            return
        }
        // The total length is computed as a Long so large second counts can't overflow Int, and it
        // ticks once per second; for example, 330 seconds runs for 330000 ms.
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick replaces timeText in the unchanged fullText, so the original title is
                // always the template and every occurrence is replaced; millisUntilFinished / 1000
                // truncates, so 329800 ms becomes 329.
                view?.text = Html.fromHtml(
                    fullText
                        .replace(
                            timeText,
                            TimeFormatter.formatMs(millisUntilFinished / 1000)
                        ), FROM_HTML_MODE_COMPACT
                )
            }

            override fun onFinish() {
                view?.text =
                    Html.fromHtml(fullText.replace(timeText, "00:00"), FROM_HTML_MODE_COMPACT)
            }
        }
        countDownTimer?.start()
    }

    private fun onSubmitClick(view: View) {
        // p 2, 3 and 4 each send their own code; any other p sends nothing but still logs and
        // dismisses.
        when (dataBean.p) {
            2 -> {//去触及
                callback("qcj")
            }
            3 -> {//看视频
                callback("ksp")
            }
            4 -> {//去签到
                callback("qqd")
            }
        }
        // Logged for every submit click, whatever p is.
        Analytics.getInstance().onEvent(
            JlApp.instance, "cganswer_continue_click"
        )
        dismiss()
    }

    private fun onCancelIconClick(view: View) {
        // Sends the same "finish" code as the text cancel button; only the close icon dismisses
        // without a callback.
        callback("finish")
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelTextClick(view: View) {
        callback("finish")
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(::onCloseClick)
        // When title_msg is null or empty, the title view keeps its layout text.
        if (!dataBean.tip_obj.title_msg.isNullOrEmpty()) {
            var textView = findViewById<TextView>(R.id.titleTv)
            if (dataBean.p == 5) {
                try {
                    dataBean.tip_obj.title_msg?.apply {
                        // 取出标题中 "mm:ss" 形式的剩余时间
                        val timeStr = substring(indexOf(":") - 2, indexOf(":") + 3)
                        // For a title containing "05:30", the substring takes the two characters
                        // before the first colon and the two after it, giving "05:30", which
                        // becomes 5 * 60 + 30 = 330 seconds.
                        val split = timeStr.split(":")
                        val seconds = if (split.size > 1) {
                            split[0].toInt() * 60 + split[1].toInt()
                        } else {
                            split[0].toInt()
                        }
                        startCountDown(timeStr, seconds, this, textView)
                    }
                } catch (e: Exception) {
                    // Reached when there is no colon, fewer than two characters sit on either side
                    // of the first colon, or the parts aren't integers; the title is then shown
                    // without a countdown.
                    textView?.text =
                        Html.fromHtml(dataBean.tip_obj.title_msg, FROM_HTML_MODE_COMPACT)
                }
            } else {
                textView?.text =
                    Html.fromHtml(dataBean.tip_obj.title_msg, FROM_HTML_MODE_COMPACT)
            }
        }

        // The subtitle view is hidden entirely when title_msg_sub is null or empty.
        if (dataBean.tip_obj.title_msg_sub.isNullOrEmpty()) {
            findViewById<TextView>(R.id.desTv).gone()
        } else {
            findViewById<TextView>(R.id.desTv).visible()
            findViewById<TextView>(R.id.desTv).text =
                Html.fromHtml(dataBean.tip_obj.title_msg_sub, FROM_HTML_MODE_COMPACT)
        }

        val cancelBtnIv = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnIv = findViewById<ImageView>(R.id.submitBtnIv)
        val openNotifyIv = findViewById<ImageView>(R.id.openNotifyIv)
        val cancelBtnTv = findViewById<TextView>(R.id.cancelBtnTv)
        // All four listeners are attached regardless of p; the when below decides which of the
        // views are visible.
        cancelBtnTv.setOnClickListener(::onCancelTextClick)
        cancelBtnIv.setOnClickListener(::onCancelIconClick)
        submitBtnIv.setOnClickListener(::onSubmitClick)
        openNotifyIv.setOnClickListener(::onOpenNotifyClick)
        // p 2, 3, 4 and any unlisted value show the image cancel and submit buttons, differing
        // only in the submit image; p 5 swaps them for the open-notify image and the text cancel
        // button.
        when (dataBean.p) {
            2 -> {//去触及
                submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            3 -> {//看视频
                submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            4 -> {//去签到
                submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            5 -> {//公众号推送
                cancelBtnIv.gone()
                submitBtnIv.gone()
                openNotifyIv.visible()
                cancelBtnTv.visible()
            }
            else -> {//继续答题
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
        }
    }
}
