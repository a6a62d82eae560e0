/*
 * Covers two home features under a tall 1600dp screen: the withdraw guide overlay placed over the
 * task rows, and the battery notification refreshed from sticky battery broadcasts. The overlay is
 * found as the last child of the content view when that child is an id-less FrameLayout. Its
 * margins are checked in DimenAdapter dp values against the row it points to. StepHome.closeAll
 * runs after each test.
 */
package com.garrilix.walk.home

import android.app.NotificationManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.idleUntil
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DimenAdapter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class GuideAndNotificationTest {
    @After
    fun close() = StepHome.closeAll()

    /**
     * Returns null when the last content child is not an id-less FrameLayout, which the test reads
     * as no guide shown.
     */
    private fun layer(home: StepHome): ViewGroup? =
        home.activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as? FrameLayout }
            ?.takeIf { it.id == View.NO_ID }

    @Test
    fun withdrawGuideSitsOnItsTaskRowByStepAndItsSnapshotOpensTheRow() {
        val home = StepHome(mapOf("walk/home" to HOME, "walk/task/submit" to ok("{}")), guide = true)
        home.waitFor("6000步")
        advance(400)
        val guide = layer(home)!!.getChildAt(0) as ViewGroup
        val row = home.list.findViewHolderForAdapterPosition(2)!!.itemView
        val snapshot = guide.findViewById<ImageView>(R.id.atmTxIv)
        // For the first guide, over row 2, the hint sits 125dp from the top, the snapshot 135dp,
        // and the guide starts 12dp left of the row.
        assertEquals(DimenAdapter.dp(125), (guide.findViewById<View>(R.id.clickGetGoldShouZhiTv).layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals(DimenAdapter.dp(135), (snapshot.layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals(row.left - DimenAdapter.dp(12), (guide.layoutParams as FrameLayout.LayoutParams).leftMargin)
        advance(20)
        assertNotNull(snapshot.drawable)
        // Clicking the snapshot removes the overlay and submits the row's task, whose url goes out
        // as the url parameter.
        snapshot.performClick()
        assertEquals(null, layer(home))
        idleUntil { home.requests("walk/task/submit").firstOrNull()?.params?.get("url") == "http://x/chengyu" }

        // Scrolling to guide position 1 with false shows nothing; with true it shows the second
        // guide over row 3, 65dp lower (190 and 200 against 125 and 135).
        home.presenter.getStepView().scrollToGuidePosition(1, false)
        advance(400)
        assertEquals(null, layer(home))
        home.presenter.getStepView().scrollToGuidePosition(1, true)
        advance(400)
        val second = layer(home)!!.getChildAt(0) as ViewGroup
        val row2 = home.list.findViewHolderForAdapterPosition(3)!!.itemView
        val hint = second.findViewById<View>(R.id.clickGetGoldShouZhiTv)
        assertEquals(DimenAdapter.dp(190), (hint.layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals(DimenAdapter.dp(200), (second.findViewById<View>(R.id.atmTxIv).layoutParams as FrameLayout.LayoutParams).topMargin)
        // centred under the row, as measured before the snapshot came in
        assertEquals((row2.left + row2.right) / 2 - hint.measuredWidth / 2, (second.layoutParams as FrameLayout.LayoutParams).leftMargin)
    }

    @Test
    fun powerNotificationShowsTheBatteryRefreshesOnChangeAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // Sends a sticky ACTION_BATTERY_CHANGED with scale 100 and temperature 365, shown as 36.5℃
        // in tenths of a degree, together with the given level and status.
        fun battery(level: Int, status: Int) = app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365).putExtra(BatteryManager.EXTRA_STATUS, status))
        // Applies the notification's RemoteViews into a frame and maps each visible child
        // TextView's entry name to its text, after advancing time by 10.
        fun shown(): Map<String, String> {
            advance(10)
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(60061)
            val view = notification.contentView.apply(app, FrameLayout(app)) as ViewGroup
            return (0 until view.childCount).map { view.getChildAt(it) as TextView }.filter { it.visibility == View.VISIBLE }
                .associate { app.resources.getResourceEntryName(it.id) to it.text.toString() }
        }
        // Charging at 60% shows a remaining charge time split into hour and minute fields.
        battery(60, BatteryManager.BATTERY_STATUS_CHARGING)
        assertEquals(mapOf("batteryTv" to "60%", "temperatureTv" to "电池温度 36.5℃", "desTv" to "充电剩余", "hourTv" to "1", "hour" to "小时",
            "minuteTv" to "0", "minute" to "分钟"), shown())
        battery(100, BatteryManager.BATTERY_STATUS_FULL)
        // A full battery hides the time fields, leaving three texts.
        assertEquals(mapOf("batteryTv" to "100%", "temperatureTv" to "电池温度 36.5℃", "desTv" to "充电已完成"), shown())
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING)
        // Discharging at 50% joins every text after the first two into the usable-time line.
        assertEquals("可用时间10小时10分钟", shown().values.drop(2).joinToString(""))
        // Refreshing again sends views of the same size: the earlier refreshes' actions don't pile up.
        fun viewsSize() = Parcel.obtain().run {
            shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(60061).contentView.writeToParcel(this, 0)
            dataSize().also { recycle() }
        }
        val size = viewsSize()
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING)
        shown()
        assertEquals(size, viewsSize())
        // The notification's content intent opens HomeActivity.
        val open = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(60061).contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, open.component!!.className)
    }
}
