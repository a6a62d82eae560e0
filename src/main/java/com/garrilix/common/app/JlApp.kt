/*
 * Sets up the process when it starts. It stores the Application in a static field, initialises
 * MMKV and the databases, registers two battery receivers, seeds default page addresses and starts
 * observing the music player. Every companion accessor returns that one lateinit field, so it
 * throws if read before onCreate has run. The login state and the VIP flag live in the key-value
 * store under private keys.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.nmcd.charge.BatteryChangeReceiver
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.walk.notification.NewPowerNotifyHelper
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.KeyValueStore

class JlApp : Application() {

    companion object {
        lateinit var app: JlApp
            private set

        val instance: JlApp get() = app
        val mApp: JlApp get() = app
        val context: Context get() = app
        val application: Application get() = app

        /** True while the captcha page is open. */
        var captchaRunning = false
            private set

        fun setCaptchaRunning(running: Boolean) {
            captchaRunning = running
        }

        fun updateLoginState(loggedIn: Boolean) {
            KeyValueStore.putBoolean(KEY_LOGGED_IN, loggedIn)
        }

        /**
         * True for debuggable builds, read from the installed application's flags.
         */
        fun isDebug(): Boolean = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        private const val KEY_LOGGED_IN = "KEY_LOGGED_IN"
        private const val KEY_IS_VIP = "KEY_IS_VIP"

        /** The music player's observers live as long as the process, so they are added once. */
        private var playerObserved = false
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that the companion accessors work for everything initialised after it.
        app = this
        Ktx.app = this
        // MMKV.initialize must run before any MMKV instance is opened.
        MMKV.initialize(this)
        DatabaseManager.init(this)
        // ACTION_BATTERY_CHANGED can only reach receivers registered in code, so this one
        // refreshes the power notification on each battery change.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = NewPowerNotifyHelper.getInstance(context).refresh()
        }, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(BatteryChangeReceiver(), BatteryChangeReceiver.FILTER)
        // The pages opened by name, the app's own copies where no address is stored
        mapOf("注销" to "logout", "第三方SDK列表" to "sdk", "应用权限说明" to "permission").forEach { (key, page) ->
            if (KeyValueStore.getString(key).isEmpty()) KeyValueStore.putString(key, "file:///android_asset/$page.html")
        }
        if (!playerObserved) {
            MusicPlayerManager.observePlayer()
            playerObserved = true
        }
    }

    fun isVip(): Boolean = KeyValueStore.getBoolean(KEY_IS_VIP)
}
