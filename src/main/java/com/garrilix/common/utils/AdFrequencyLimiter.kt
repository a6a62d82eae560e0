/*
 * Gates ad display with a counter kept per config key in KeyValueStore, so a show is allowed only
 * on every Nth request, where N is the value AdSwitchConfig gives that key.
 */
package com.garrilix.common.utils

import unnamed.AdSwitchConfig
import unnamed.KeyValueStore

object AdFrequencyLimiter {

    private val className = AdFrequencyLimiter.javaClass.name

    private fun incrementAndCheck(key: String, limitPerDay: Int): Boolean {
        val current = KeyValueStore.getInt("${className}_$key", 0)
        // The stored count wraps through modulo. With a limit of 3, calls see 0, 1 and 2 and
        // return false, false and true, and then the count starts again at 0.
        KeyValueStore.putInt("${className}_$key", (current + 1) % limitPerDay)
        return current + 1 >= limitPerDay
    }

    /**
     * 判断是否允许展示，并自动累加次数
     * @param type 广告开关配置中的键
     * @return Boolean 无配置或计数达到配置次数时返回 true，配置次数不大于 0 时返回 false
     */
    fun isAdAllowed(type: String): Boolean {
        val map = AdSwitchConfig.appAdSwitchMap ?: return true
        val limitPerDay = map[type] ?: return true
        if (limitPerDay <= 0) {
            return false
        }
        return incrementAndCheck(type, limitPerDay)
    }
}
