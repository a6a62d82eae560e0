package com.garrilix.common.bean.qcjb

/** The end of a quiz round: levels passed and sign-up chances left. */
class AnswerQYResultBean {
    class Result {
        var is_pass: Boolean? = null
        var cg_num: Int? = null
        var cg_msg: String? = null
        var bm_surplus_count: Int? = null
    }
}
