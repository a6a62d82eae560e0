/*
 * Keeps one battery-status notification. The constructor registers a low-importance channel named
 * after the app and caches a Notification whose collapsed and expanded custom views share one
 * RemoteViews, and whose tap opens HomeActivity. refresh() drops both caches, rebuilds them,
 * writes the battery level, temperature and a time estimate from BatteryUtils into the views, and
 * posts the result under a fixed id. The estimate is the remaining charge time or the usable time,
 * depending on the charging state, and both are split into hours and minutes on the same views.
 * buildNotification must run before any binding, because it creates the RemoteViews that refresh
 * writes into.
 */
package com.garrilix.walk.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.garrilix.common.app.JlApp
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.walk.R
import com.garrilix.walk.utils.BatteryUtils
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Single instance obtained through SingletonHolder. The notification is built here, and each
 * refresh() builds it again on fresh RemoteViews, binds them and posts it.
 */
class NewPowerNotifyHelper private constructor(private val context: Context) {
    private val channelId: String
    /**
     * A fixed id passed to notify, so each refresh replaces the earlier notification rather than
     * adding another.
     */
    private val notificationId: Int
    /**
     * buildNotification returns this cache while it is set; refresh clears it to force a rebuild.
     */
    private var notification: Notification? = null
    private var notificationManager: NotificationManager? = null
    private var remoteViews: RemoteViews? = null

    init {
        channelId = JlApp.application.packageName
        notificationId = "60061".toInt()
        // Builds once at construction, so the channel and manager exist before the first refresh,
        // but nothing is posted until refresh runs.
        buildNotification()
    }
companion object : SingletonHolder<NewPowerNotifyHelper, Context>(::NewPowerNotifyHelper)

    @SuppressLint("RestrictedApi")
    private fun buildNotification(): Notification? {
        /**
         * Later calls return the cached notification until refresh() drops it for a new one.
         */
        if (notification != null) {
            return notification
        }

        val channelName = context.getString(R.string.app_name)
        /**
         * The same id is registered again on every rebuild; for an existing channel Android
         * updates only its name and description, not its importance.
         */
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        channel.description = "description"

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.createNotificationChannel(channel)

        val intent = Intent(context, Class.forName("com.garrilix.walk.home.activity.HomeActivity"))
        /**
         * The request code is a random integer from 1 to 1000.
         */
        val pendingIntent = PendingIntent.getActivity(context, (Math.random() * 1000).toInt() + 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        if (remoteViews == null) {
            remoteViews = RemoteViews(context.packageName, R.layout.new_notice_power_view_layout)
        }

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setLargeIcon(BitmapFactory.decodeResource(builder.mContext.resources, R.mipmap.ic_launcher))
        builder.setContentTitle("")
        builder.setContentText("")
        /**
         * Because the notification is not ongoing and auto-cancels, the user can dismiss it; the
         * next refresh posts it again.
         */
        builder.setOngoing(false)
        builder.setShowWhen(false)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        /**
         * The same RemoteViews object backs both layouts, so each value bound in refresh shows in
         * the collapsed and the expanded form.
         */
        builder.setCustomContentView(remoteViews)
        builder.setCustomBigContentView(remoteViews)
        notification = builder.build()
        return notification
    }

    private fun bindUsableTime(remoteViews: RemoteViews, context: Context) {
        // Allows 12.2 minutes per unit of battery level, e.g. level 50 gives 610.0 minutes.
        val useTime = BatteryUtils.getBatteryLevel(context).times(12.2)

        // Splits the total into hours and minutes and drops fractional minutes, e.g. 610.0 gives
        // 10 and 10, and 12.2 gives 0 and 12.
        val hour = floor(useTime / 60).toInt()
        val minute = useTime.toInt() % 60

        // With zero hours, the hour number and its label are hidden, leaving only the minutes,
        // which are always shown.
        if (hour > 0) {
            remoteViews.setViewVisibility(R.id.hourTv, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.hour,  View.VISIBLE)
            remoteViews.setTextViewText(R.id.hourTv, "${hour}")
        } else {
            remoteViews.setViewVisibility(R.id.hourTv, View.GONE)
            remoteViews.setViewVisibility(R.id.hour,  View.GONE)
        }
        remoteViews.setViewVisibility(R.id.minuteTv, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.minute,  View.VISIBLE)
        remoteViews.setTextViewText(R.id.minuteTv, "${minute}")
    }

    private fun formatOneDecimal(value: Double): String {
        return try {
            val str = String.format(Locale.US, "%.1f", value)
            val num = str.toDouble()
            if ((num.roundToInt() - num) == 0.toDouble()) {
                "${num.toInt()}"
            } else "$num"
        } catch (e: Exception) {
            // On any exception the fallback text is "35.0".
            e.printStackTrace()
            "35.0"
        }
    }

    private fun bindChargeTime(remoteViews: RemoteViews, context: Context) {
        // The missing charge is scale minus level, at 1.5 minutes per unit, e.g. scale 100 and
        // level 20 give 120.0 minutes, shown as 2 hours and 0 minutes.
        val usedBattery = BatteryUtils.getBatteryScale(context) - BatteryUtils.getBatteryLevel(context)
        val useTime = (usedBattery*1.5)
        val hour = floor(useTime / 60).toInt()
        val minute = useTime.toInt() % 60
        if (hour > 0) {
            remoteViews.setViewVisibility(R.id.hourTv, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.hour,  View.VISIBLE)
            remoteViews.setTextViewText(R.id.hourTv, "${hour}")
        } else {
            remoteViews.setViewVisibility(R.id.hourTv, View.GONE)
            remoteViews.setViewVisibility(R.id.hour,  View.GONE)
        }
        remoteViews.setViewVisibility(R.id.minuteTv, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.minute,  View.VISIBLE)
        remoteViews.setTextViewText(R.id.minuteTv, "${minute}")
    }

    fun refresh() {
        // New views each time, so the actions of earlier refreshes don't pile up on one object.
        remoteViews = null
        notification = null
        // With both caches empty, this creates a fresh RemoteViews and Notification; the block
        // below fills them in before notify.
        buildNotification()
        remoteViews?.run {
            val batteryLevel: Int = BatteryUtils.getBatteryLevel(context)
            // The raw reading is divided by 10, e.g. 352 becomes 35.2 before formatting.
            val temperature: Double = BatteryUtils.getBatteryTemperature(context).toDouble() / 10
            setTextViewText(R.id.batteryTv, "$batteryLevel%")
            setTextViewText(R.id.temperatureTv, context.getString(R.string.notice_battery_temperature, formatOneDecimal(temperature)))
            // Charging below 100 shows the charge time, charging at 100 or above hides all four
            // time views, and not charging shows the usable time.
            if (BatteryUtils.isCharging(context)) {
                if (batteryLevel < 100) {
                    setTextViewText(R.id.desTv, "充电剩余")
                    bindChargeTime(this, context)
                } else {
                    setTextViewText(R.id.desTv, "充电已完成")
                    setViewVisibility(R.id.hour, View.GONE)
                    setViewVisibility(R.id.minuteTv, View.GONE)
                    setViewVisibility(R.id.minute, View.GONE)
                    setViewVisibility(R.id.hourTv, View.GONE)
                }
            } else {
                setTextViewText(R.id.desTv, "可用时间")
                bindUsableTime(this, context)
            }
        }
        // The local copy allows a smart cast for notify; when no notification was built, nothing
        // is posted.
        val notification = notification
        if (notification != null) {
            notificationManager?.notify(notificationId, notification)
        }
    }
}
