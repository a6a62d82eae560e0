package com.garrilix.common.bean.ccy

/** A red packet won in the quiz. */
class RedPackageBean {
    var balance: String? = null
    var red_msg: String? = null
    var gold: String? = null
}
