/*
 * Checks three static helpers: TimeFormatter's formats for a count of seconds,
 * AdFrequencyLimiter's per-key gate read from AdSwitchConfig.appAdSwitchMap, and AppHelper's
 * browser, install and launch calls against Robolectric's package manager. The ad test depends on
 * call order, because the limiter keeps a count per key between calls.
 */
package com.garrilix.common

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.garrilix.common.utils.AdFrequencyLimiter
import com.garrilix.common.utils.AppHelper
import com.garrilix.common.utils.TimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AdSwitchConfig

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun timeFormats() {
        // 3725 s is 1 h 2 min 5 s; hours are not wrapped at a day, so 360000 s shows as 100 hours.
        assertEquals("01:02:05", TimeFormatter.formatHms(3725))
        assertEquals("100:00:00", TimeFormatter.formatHms(360000))
        // formatMs folds hours into minutes: 3725 s is 62 min 5 s.
        assertEquals("62:05", TimeFormatter.formatMs(3725))
        // 90061 s is 86400 + 3600 + 60 + 1, one of each unit.
        assertEquals("1天1时1分1秒", TimeFormatter.formatDhms(90061))
        // Null and negative inputs all format as zero.
        assertEquals("00:00:00", TimeFormatter.formatHms(null))
        assertEquals("00:00", TimeFormatter.formatMs(-1))
        assertEquals("0天0时0分0秒", TimeFormatter.formatDhms(-5))
    }

    @Test
    fun adFrequency() {
        AdSwitchConfig.appAdSwitchMap = null
        assertTrue(AdFrequencyLimiter.isAdAllowed("splash"))
        // A key missing from the map is allowed, 0 blocks its key, and 3 lets through every third
        // call.
        AdSwitchConfig.appAdSwitchMap = mapOf("off" to 0, "third" to 3)
        assertTrue(AdFrequencyLimiter.isAdAllowed("unknown"))
        assertFalse(AdFrequencyLimiter.isAdAllowed("off"))
        // Six calls are true on the third and sixth only, so the count starts over after each
        // allowed call.
        assertEquals(listOf(false, false, true, false, false, true), List(6) { AdFrequencyLimiter.isAdAllowed("third") })
    }

    @Test
    fun browserChooserOrToast() {
        // An empty link only toasts; a link that no installed app can open toasts that no browser
        // is installed.
        AppHelper.openUrlInBrowser(app, "")
        assertEquals("下载链接为空！", ShadowToast.getTextOfLatestToast())
        AppHelper.openUrlInBrowser(app, "https://example.com/app.apk")
        assertEquals("本机没有安装浏览器", ShadowToast.getTextOfLatestToast())

        // Registering one activity for a browsable VIEW intent lets the link resolve, and it then
        // opens through a chooser.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/app.apk")).addCategory(Intent.CATEGORY_BROWSABLE)
        shadowOf(app.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "org.example.browser.Main" }
        })
        AppHelper.openUrlInBrowser(app, "https://example.com/app.apk")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // NEW_TASK is required because the chooser is started from the application context rather
        // than from an activity.
        assertTrue(chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // getParcelableExtra without a class argument is deprecated; the wrapped intent carries
        // the same URI.
        @Suppress("DEPRECATION")
        assertEquals(view.data, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data)
    }

    @Test
    fun launchAndInstalledCheck() {
        // A package counts as installed only once it has a MAIN/LAUNCHER activity; an empty name
        // is never installed.
        assertFalse(AppHelper.isAppInstalled("org.example.game"))
        assertFalse(AppHelper.isAppInstalled(""))
        val main = ComponentName("org.example.game", "org.example.game.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        assertTrue(AppHelper.isAppInstalled("org.example.game"))

        // An unknown package starts nothing; a known one is launched with the id passed as the
        // appId extra.
        AppHelper.launchAppWithId("org.example.missing", 7)
        assertNull(shadowOf(app).nextStartedActivity)
        AppHelper.launchAppWithId("org.example.game", 7)
        assertEquals(7, shadowOf(app).nextStartedActivity.getIntExtra("appId", 0))
    }
}
