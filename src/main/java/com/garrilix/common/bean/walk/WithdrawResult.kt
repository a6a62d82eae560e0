package com.garrilix.common.bean.walk

/** A withdrawal made: the amount and how it was paid (2 Alipay, otherwise WeChat). */
class WithdrawResult {
    var payType: Int = 0
    var money: String = ""
    var isShowCalendarRemind: Boolean = false
}
