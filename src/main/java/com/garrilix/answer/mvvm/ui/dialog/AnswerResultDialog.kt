/*
 * Shows the result of a quiz run. Type 0 shows a fixed reward line; any other type shows the
 * number of passed levels, a message and the remaining chances from dataBean. The binding's type
 * variable lets the layout switch views, and ClickProxy turns taps into callBack(0), callBack(1)
 * or closeListener, dismissing the dialog on each handled tap.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.utils.ClickUtils

/**
 * 千元答题结果弹窗
 * @param mType 类型 0成功 1失败
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    mActivity: Activity,
    private val mType: Int,
    private val dataBean: AnswerQYResultBean.Result?,
    private val callBack: (Int) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogAnswerResultBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_result
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            this.type = mType
            clickProxy = ClickProxy()
        }
        if (mType == 0) {
            val spannableString = SpannableString("您已获得1000元现金奖励")
            // Span ranges are end-exclusive: 4 to 8 covers "1000", enlarged to 39 dp, and 4 to 9
            // colours "1000元".
            spannableString.setSpan(AbsoluteSizeSpan(39, true), 4, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.color_F34229)), 4, 9,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding?.tvReward?.text = spannableString
        } else {
            //您一共闯过1关
            val spannableString = SpannableString("您一共闯过${dataBean?.cg_num}关")
            // The spans run from index 5 to just before the last character, so only the count is
            // styled; with cg_num 12 the text has length 8 and the span 5 to 7 covers "12".
            spannableString.setSpan(AbsoluteSizeSpan(44, true), 5, spannableString.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.color_F34229)), 5,
                spannableString.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.apply {
                tvCount.text = spannableString
                tvMessage.text = dataBean?.cg_msg

                // A null count is treated as 0, so the confirm button switches to the acknowledge
                // text.
                val lastTimes = dataBean?.bm_surplus_count?:0

                // The changed text is what onConfirmClick later reads to decide whether to call
                // back.
                if (lastTimes <= 0) {
                    btnConfirm.text = "我知道了"
                }

                tvSurplus.text = "还剩${dataBean?.bm_surplus_count}次机会"
            }
        }
    }

    inner class ClickProxy {
        /**
         * 点第二个按钮，回调 1
         */
        fun onSecondClick() {
            // The tap is handled only when canClick returns true; otherwise it is dropped.
            if (!ClickUtils.canClick()) {
                return
            }
            // 1 reports the second button; the confirm button reports 0.
            callBack(1)
            dismiss()
        }

        fun onConfirmClick(view: View) {
            if (!ClickUtils.canClick()) {
                return
            }
            // The text "我知道了" means no chances are left, so the dialog closes without calling
            // callBack(0).
            if (TextUtils.equals((view as TextView).text, "我知道了")) {
                dismiss()
                return
            }

            callBack(0)
            dismiss()
        }

        /**
         * Dismisses before notifying, and skips the canClick check used by the other two buttons.
         */
        fun onCloseClick() {
            dismiss()
            closeListener()
        }
    }
}
