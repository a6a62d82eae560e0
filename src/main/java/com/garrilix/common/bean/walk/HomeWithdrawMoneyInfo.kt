package com.garrilix.common.bean.walk

/** What the user can withdraw now, and the terms to ask for it with. */
class HomeWithdrawMoneyInfo {
    var money: String = ""
    var pay_type: String = ""
    var prepay: String = ""
    var rule_id: String = ""
}
