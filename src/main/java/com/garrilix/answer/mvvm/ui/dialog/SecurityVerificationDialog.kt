/*
 * A dialog for binding a phone number with an SMS code. The phone is read from mVm.bindTip and the
 * code from mVm.wechatOpenTip. requestCode checks the phone, swaps the get-code button for a "获取中"
 * label and asks the ViewModel to send a code. The ViewModel's sendCode result then comes back
 * through onSendCodeResult, which either starts a 60-second countdown or restores the button.
 * submit checks both fields before calling requestBindMobile. The countdown timer is the shared
 * state, and onDestroy cancels it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneValidator
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 安全验证弹窗
 */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    private val mActivity: Activity,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mActivity) {

    /**
     * Holds at most one live countdown: startCountDown cancels the previous one before replacing
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Null until onCreate binds popupImplView, so every access goes through ?. and does nothing
     * before that.
     */
    private var binding: DialogSecurityVerificationBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_security_verification
    }

    override fun onCreate() {
        super.onCreate()
        observeViewModel()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            viewModel = mVm
        }
    }

    private fun observeViewModel() {
        mVm.sendCode.observe(this) {
            onSendCodeResult(it)
        }
    }

    /**
     * A non-null result counts as success. It leaves the label visible and hands it to the
     * countdown. A null result undoes the swap made in requestCode, so the user can ask for a code
     * again.
     */
    private fun onSendCodeResult(result: SendCodeBean.Result?) {
        if (result != null) {
            ToastHelper.showToast("获取成功")
            startCountDown()
        } else {
            binding?.apply {
                stvGetCode.visible()
                tvCountDownNum.gone()
            }
        }
    }

    /**
     * 安全验证点击事件处理类
     */
    inner class ClickHandler {
        /**
         * Checks run in order: click throttle, phone format, then a non-empty code. The first one
         * that fails shows a toast and returns, so no request is sent. The ?: "" fallbacks are
         * only reached after these checks pass.
         */
        fun submit() {
            if (!ClickUtils.canClick()) return
            if (TextUtils.isEmpty(mVm.bindTip.value) || !PhoneValidator.isPhone(mVm.bindTip.value ?: "")) {
                ToastHelper.showToast("手机号不正确")
                return
            }

            if (TextUtils.isEmpty(mVm.wechatOpenTip.value)) {
                ToastHelper.showToast("短信验证码不能为空")
                return
            }
            KeyboardUtils.hideKeyboard(mActivity)
            mVm.requestBindMobile(mVm.bindTip.value ?: "", mVm.wechatOpenTip.value ?: "")
        }

        fun requestCode(view: View) {
            if (!ClickUtils.canClick()) return
            if (TextUtils.isEmpty(mVm.bindTip.value) || !PhoneValidator.isPhone(mVm.bindTip.value ?: "")) {
                ToastHelper.showToast("手机号不正确")
                return
            }

            // Hides the button before the request goes out, so it cannot be tapped again while the
            // request is pending. onSendCodeResult decides what shows next.
            binding?.apply {
                tvCountDownNum.text = "获取中"
                tvCountDownNum.visible()
                stvGetCode.gone()
            }

            mVm.requestSendVerifyCode(mVm.bindTip.value ?: "")
        }

        fun onClose() {
            dismiss()
        }
    }

    private fun startCountDown() {
        cancelTimer()
        // Runs 60000 ms with a tick every 1000 ms. The label is integer seconds, so
        // millisUntilFinished 58999 shows "58S".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }

            // When the timer finishes, the label is replaced by the get-code button again.
            override fun onFinish() {
                cancelTimer()
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancels the timer first so onTick does not keep writing to the binding after the popup is
     * destroyed.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    /**
     * 取消计时器
     */
    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }
}
