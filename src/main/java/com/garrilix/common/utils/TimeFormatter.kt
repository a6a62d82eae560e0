/*
 * Turns a count of seconds into display strings. Null or negative input gives the all-zero string
 * of each format.
 */
package com.garrilix.common.utils

import android.os.SystemClock

object TimeFormatter {

    // 定义两个常量，存储启动时间和当前时间
    private val baseTimestampSeconds: Long = System.currentTimeMillis() / 1000L
    private val baseElapsedRealtimeSeconds: Long = SystemClock.elapsedRealtime() / 1000L

    /**
     * 格式化为 "HH:mm:ss"
     */
    @JvmStatic
    fun formatHms(
        seconds: Long?,
    ): String{
        if (seconds == null || seconds < 0) return "00:00:00"
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        // Parts under 10 get a leading zero, and hours are not capped, so 90061 gives "25:01:01".
        val hh = if(h<= 9) "0$h" else h
        val mm = if(m<= 9) "0$m" else m
        val ss = if(s<= 9) "0$s" else s
        return "$hh:$mm:$ss"
    }

    @JvmStatic
    fun formatMs(
        seconds: Long?

    ): String {
        if (seconds == null || seconds < 0) return "00:00"
        // Minutes absorb any hours, so 3725 gives "62:05".
        val m = seconds / 60
        val s = seconds % 60
        val mm = if (m <= 9) "0$m" else m
        val ss = if (s <= 9) "0$s" else s
        return "$mm:$ss"
    }

    @JvmStatic
    fun formatDhms(
        seconds: Long?, // 总秒数
    ): String {
        if (seconds == null || seconds < 0) return "0天0时0分0秒"
        // Units are not padded, so 90061 splits into 1 day, 1 hour, 1 minute and 1 second and
        // gives 1天1时1分1秒.
        val d = seconds / 86400               // 天
        var rest = seconds % 86400
        val h = rest / 3600                   // 时
        rest %= 3600
        val m = rest / 60                     // 分
        val s = rest % 60                     // 秒
        return "${d}天${h}时${m}分${s}秒"
    }
}
