/*
 * Fetches the user's withdrawals between two times; the reply reaches the callback under code
 * 1010.
 */
package com.garrilix.walk.home.model

import unnamed.ModelCallback

/** The user's withdrawals between two times. */
class WithdrawModel(private val callback: ModelCallback<Any>) {
    val 请求登录微信 = 1010

    /**
     * Either time may be null and is passed on as given.
     */
    fun requestWithdraw(uid: String, start_time: String?, end_time: String?) =
        requests().walkWithdrawDetail(uid, start_time, end_time, replyTo(callback, 请求登录微信))
}
