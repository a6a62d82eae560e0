/*
 * Handles two system broadcasts in one receiver. Power being connected opens the charging
 * animation screen. Any other action it receives, which under FILTER is the battery-changed
 * broadcast, is posted on the default EventBus together with the battery status.
 */
package com.garrilix.nmcd.charge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus

/** Opens the charging screen when power connects, and tells it of each change of the battery. */
class BatteryChangeReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Battery-changed broadcasts reach only receivers registered at runtime, so this filter is
         * for registerReceiver rather than a manifest entry.
         */
        val FILTER = IntentFilter(Intent.ACTION_BATTERY_CHANGED).apply { addAction(Intent.ACTION_POWER_CONNECTED) }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_POWER_CONNECTED) {
            // A receiver has no activity, so null makes start use the app context in a new task.
            BaseReplaceFragmentActivity.start(ToolChargeAnimFragment(), null)
        } else {
            // If the status extra is missing, the value is -1, which matches none of
            // BatteryManager's status constants.
            EventBus.getDefault().post(BatteryChangeEvent(true, intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)))
        }
    }
}
