/*
 * Carries the ad position, type, task id and did for playing a reward video.
 */
package com.garrilix.common.bean

class RewardVideoParam {
    var taskId: String? = null
    var did: String? = null
    var position: Int = 0
    var type: Int = 0
}
