/*
 * What a withdrawal returns: the amount, and a tip title and text.
 */
package com.garrilix.common.bean.qcjb

class WithdrawResultBean {
    class Result {
        var money: String? = null
        var withdraw_tips_title: String? = null
        var withdraw_tips: String? = null
    }
}
