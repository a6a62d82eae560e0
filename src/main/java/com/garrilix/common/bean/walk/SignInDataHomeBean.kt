/*
 * Holds the sign-in days as parsed from JSON, one DailyGold per day.
 */
package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName

/** The sign-in week: the gold of each day. */
class SignInDataHomeBean {
    var daily_gold: List<DailyGold> = emptyList()

    class DailyGold {
        var day: Int = 0
        var gold: Int = 0
        var jlsp_num: Int = 0
        var today: Int = 0
        var itemType: Int = 0
        // Gson fills this private field from the is_today key; it is read only through is_today().
        @SerializedName("is_today")
        private var isToday: Boolean = false

        fun is_today(): Boolean = isToday
    }
}
