/*
 * Loads what the user can withdraw; the reply reaches the callback under code 1007.
 */
package com.garrilix.walk.home.model

import unnamed.ModelCallback

/** What the user can withdraw. */
class UserInfoModel(private val callback: ModelCallback<Any>) {
    fun 请求用户信息(): Int = 1007

    fun loadUserInfo() = requests().walkWithdrawInfo(replyTo(callback, 请求用户信息()))
}
