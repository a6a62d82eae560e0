package com.garrilix.common.bean.walk

/** The gold of a sign-in. */
class SignRewardBean {
    var gold: Int = 0
}

/** The gold of the flow reward. */
class FlowRewardBean {
    var gold: Int = 0
}

/** The flow subsidy's hundred-yuan list. */
class BaiYuanListBean

/** A sign-in task. */
class HomeSignTask
