package com.garrilix.common.bean

/** Gold earned by a reward request; [type] tags where it came from (0 timer, 1 task progress, 2 ad or device). */
class GoldBean {
    var gold: Int = 0
    var user_gold: Long? = null
    var type: Int = 0
}
