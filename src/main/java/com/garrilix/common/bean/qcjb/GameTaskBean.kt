package com.garrilix.common.bean.qcjb

/** The quiz's game tasks of one tab. */
class GameTaskBean {
    class Result(var taskList: MutableList<TaskItemBean>?) {

        /** [status] 0 to do, 1 reward to claim, 2 claimed. */
        class TaskItemBean {
            var id: String? = null
            var type: Int = 0
            var status: Int? = null
            var title: String? = null
        }
    }
}
