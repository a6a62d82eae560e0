package com.garrilix.common.bean.walk

/** The battery's state changed; [status] is one of BatteryManager's BATTERY_STATUS_ values. */
class BatteryChangeEvent(val isBatteryChanging: Boolean, val status: Int)
