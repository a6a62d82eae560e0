package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.PresenterLifecycle
import unnamed.RequestCallback

/** A withdrawal. */
class PayModel(private val callback: PresenterLifecycle) {
    fun 请求登录微信(pay_type: String, prepay: String, rule_id: String, money: String) =
        requests().walkWithdraw(pay_type, prepay, rule_id, money, object : RequestCallback<WithdrawResult> {
            override fun onSuccess(data: WithdrawResult?, code: Int, msg: String?) = callback.onWithdrawSuccess(data)
            override fun onFailed(isNetError: Boolean, code: Int, msg: String?) = callback.onError(msg ?: "提现失败")
        })
}
