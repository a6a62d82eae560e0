package com.garrilix.common.bean.qcjb

/** What the retention dialog offers a player who leaves the quiz. */
class AnswerBackBean {
    class Outres {
        var p: Int = 0
        var tip_obj: Tip_obj = Tip_obj()

        class Tip_obj {
            var title_msg: String? = null
            var title_msg_sub: String? = null
        }
    }
}
