/*
 * A home task reply: a nullable list of tasks, each with a title, countdown, url and need_num.
 */
package com.garrilix.common.bean.walk

class HomeTask {
    var data: DataBean? = null

    class DataBean {
        var list: List<ListBean>? = null

        class ListBean {
            var title: String? = null
            var countdown: Int = 0
            var url: String = ""
            var need_num: Int? = null
        }
    }
}
