/*
 * Reads the battery's level, scale, temperature and charging state from the sticky battery
 * broadcast, which registerReceiver with a null receiver returns without registering anything.
 */
package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Readings of the battery, from the system's last battery broadcast.
 */
object BatteryUtils {
    private fun batteryStatus(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /**
     * Gives -1 when the broadcast or the extra is missing.
     */
    fun getBatteryLevel(context: Context): Int =
        batteryStatus(context)?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1

    fun getBatteryScale(context: Context): Int =
        batteryStatus(context)?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

    /** In tenths of a degree Celsius. */
    fun getBatteryTemperature(context: Context): Int =
        batteryStatus(context)?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0

    fun isCharging(context: Context): Boolean {
        val status = batteryStatus(context)?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery counts as charging; a missing status is null and gives false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    /** Charge in percent. */
    fun getLevel(context: Context): Int {
        val scale = getBatteryScale(context)
        // Example: level 45 of scale 200 gives 22 by integer division; a scale of 0 or -1 gives
        // -1.
        return if (scale > 0) getBatteryLevel(context) * 100 / scale else -1
    }
}
