package com.garrilix.walk.home.model

import unnamed.ModelCallback

/** The header's left and right tasks. */
class TaskModel(private val callback: ModelCallback<Any>) {
    fun 请求任务列表(): Int = 1003

    fun fetchTaskList(uid: String) = requests().walkHeaderTasks(uid, replyTo(callback, 请求任务列表()))
}
