/*
 * Every field is nullable and starts as null, so readers must handle any part of the reply being
 * absent.
 */
package com.garrilix.common.bean.qcjb

import com.garrilix.common.bean.ccy.RedPackageBean

/** The quiz home. */
class AnswerHomeBean {
    class Result {
        var ctivity_rules_link: String? = null
        var bind_wx: Boolean? = null
        var bind_ali: Boolean? = null
        var outres: AnswerBackBean.Outres? = null
        var red_package: RedPackageBean? = null
    }
}
