package com.garrilix.walk.home.model

import unnamed.ModelCallback

/** The flow subsidy: the hundred-yuan list. */
class FlowModel(private val callback: ModelCallback<Any>) {
    fun 请求流量奖励(): Int = 1012

    fun 请求流量补贴(uid: String) = requests().walkFlowSubsidy(uid, replyTo(callback, 请求流量奖励()))
}
