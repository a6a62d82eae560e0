package com.garrilix.walk.home.model

import unnamed.ModelCallback

/** The sign-in reward of a day; the flow reward's code has no request here. */
class RewardModel(private val callback: ModelCallback<Any>) {
    fun 请求签到奖励(): Int = 1004

    fun 请求流量奖励(): Int = 1005

    fun signIn(uid: String, day: String) = requests().walkSign(uid, day, replyTo(callback, 请求签到奖励()))
}
