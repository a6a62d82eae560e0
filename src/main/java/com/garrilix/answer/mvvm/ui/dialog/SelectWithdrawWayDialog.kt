/*
 * A dialog for choosing how to withdraw: selectedWay is 0 for WeChat, 1 for Alipay and -1 for
 * none. The starting choice comes from the home data's bind flags or from the ViewModel's
 * auth-success values, and WeChat wins when both are set. Tapping a method that is not yet bound
 * starts its authorization. A WeChat login code arrives as an EventBus BindWXEvent and is passed
 * to requestWechatInfo. Both authorization results return through LiveData observers, which update
 * selectedWay and the view. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.AdPosition
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择提现方式弹窗
 */
@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext) {

    /** 提现模式 微信0 支付宝1 */
    private var selectedWay = -1

    private var binding: DialogSelectWithdrawWayBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_withdraw_way
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        observeViewModel()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            // Example: bind_wx false and wechatAuthSuccess not true, but bind_ali true, gives 1.
            // If both are bound, the result is 0.
            this@SelectWithdrawWayDialog.selectedWay = if (mVm.homeResult.value?.data?.bind_wx == true || mVm.wechatAuthSuccess.value == true) 0
            else if (mVm.homeResult.value?.data?.bind_ali == true || mVm.alipayAuthSuccess.value == true) 1
            else -1
            setSelectedWay(this@SelectWithdrawWayDialog.selectedWay)
        }
    }

    private fun observeViewModel() {
        mVm.alipayAuthSuccess.observe(this) {
            onBindAliResult(it)
        }
        mVm.wechatAuthSuccess.observe(this) {
            onBindWxResult(it)
        }
    }

    /**
     * If WeChat fails, the choice falls back to Alipay when that is bound, or else to -1, so
     * confirm stays blocked until a method is usable.
     */
    private fun onBindWxResult(bindSuccess: Boolean) {
        if (!bindSuccess) {
            selectedWay = if (mVm.homeResult.value?.data?.bind_ali == true || mVm.alipayAuthSuccess.value == true) 1
            else -1
        } else {
            selectedWay = 0
        }
        binding?.setSelectedWay(selectedWay)
        ToastHelper.showToast(if (bindSuccess) "绑定微信成功" else "绑定微信失败")
    }

    /**
     * Mirrors onBindWxResult: if Alipay fails, the choice falls back to WeChat when that is bound,
     * or else to -1.
     */
    private fun onBindAliResult(bindSuccess: Boolean) {
        if (!bindSuccess) {
            selectedWay = if (mVm.homeResult.value?.data?.bind_wx == true || mVm.wechatAuthSuccess.value == true) 0
            else -1
        } else {
            selectedWay = 1
        }
        binding?.setSelectedWay(selectedWay)
        ToastHelper.showToast(if (bindSuccess) "绑定支付宝成功" else "绑定支付宝失败")
    }

    /**
     * Acts only on events whose position equals AdPosition.BIND_WX, compared as a string, and that
     * carry a non-empty code. Any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        if (bindWXEvent != null && "" + AdPosition.BIND_WX == bindWXEvent.position &&
            !TextUtils.isEmpty(bindWXEvent.code)) {
            mVm.requestWechatInfo(bindWXEvent.code)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 提现弹窗事件响应类
     */
    inner class ClickHandler {
        /**
         * selectedWay changes at once, but the view only shows it if WeChat is already bound.
         * Otherwise the view waits for onBindWxResult, which may reset the choice if binding
         * fails.
         */
        fun onWxClick() {
            selectedWay = 0
            if (mVm.homeResult.value?.data?.bind_wx == true || mVm.wechatAuthSuccess.value == true) {
                binding?.setSelectedWay(selectedWay)
            } else {
                mVm.loginWechat(context)
            }
        }

        /**
         * Maps the choice to the request value: 0 sends "1" and 1 sends "2". The phone comes from
         * phoneText and defaults to "".
         */
        fun onConfirmClick() {
            if (selectedWay == -1) {
                ToastHelper.showToast("请选择提现方式授权绑定")
                return
            }
            mVm.requestApplyWithdraw(mVm.phoneText.value ?: "", if (selectedWay == 0) "1" else "2")
        }

        /**
         * Same flow as onWxClick, but it starts Alipay authorization when Alipay is not bound.
         */
        fun onAliClick() {
            selectedWay = 1
            if (mVm.homeResult.value?.data?.bind_ali == true || mVm.alipayAuthSuccess.value == true) {
                binding?.setSelectedWay(selectedWay)
            } else {
                mVm.requestAlipayAuth()
            }
        }

        fun onClose() {
            dismiss()
        }
    }
}
