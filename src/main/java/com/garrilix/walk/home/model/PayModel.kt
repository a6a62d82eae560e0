/*
 * Sends a withdrawal with its pay type, prepay, rule id and amount, and passes the reply to the
 * WithdrawResultCallback given at construction.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.RequestCallback
import unnamed.WithdrawResultCallback

/** A withdrawal. */
class PayModel(private val callback: WithdrawResultCallback) {
    fun 请求登录微信(pay_type: String, prepay: String, rule_id: String, money: String) =
        requests().walkWithdraw(pay_type, prepay, rule_id, money, object : RequestCallback<WithdrawResult> {
            override fun onSuccess(data: WithdrawResult?, code: Int, msg: String?) = callback.onWithdrawSuccess(data)
            // A network or server failure reaches onError with the server's message, or a fixed
            // fallback text when that is null.
            override fun onFailed(isNetError: Boolean, code: Int, msg: String?) = callback.onError(msg ?: "提现失败")
        })
}
