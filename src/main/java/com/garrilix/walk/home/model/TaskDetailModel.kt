package com.garrilix.walk.home.model

import unnamed.GoldCallback

/** The gold of a task's progress. */
class TaskDetailModel(private val callback: GoldCallback) {
    fun 请求任务进度(taskId: String) = requests().walkTaskProgress(taskId, goldTo(callback))
}
