package com.garrilix.walk.home.model

import unnamed.GoldCallback

/** The gold of a finished task. */
class TaskRewardModel(private val callback: GoldCallback) {
    fun receiveTaskReward(uid: String, taskId: String) = requests().walkTaskReward(uid, taskId, goldTo(callback))
}
