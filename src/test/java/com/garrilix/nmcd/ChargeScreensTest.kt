/*
 * Drives two charging screens. ToolChargeMapFragment loads stations from PoiSearch for the city
 * saved in KeyValueStore and shows them as map markers with an info card. ToolChargeAnimFragment
 * plays the video stored under KEY_BATTERY_CHARGE_ANIM_FILE; a power-connected broadcast opens it,
 * and it pauses the shared MusicPlayerManager player until unplugging. Each screen is torn down
 * through its controller or fragment manager to check what it releases.
 */
package com.garrilix.nmcd

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.search.poi.PoiSearch
import com.garrilix.idleUntil
import com.garrilix.nmcd.charge.ToolChargeAnimFragment
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.nmcd.ui.fragment.ToolChargeMapFragment
import com.garrilix.nmcd.ui.fragment.playSound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChargeScreensTest {
    /**
     * MusicPlayerManager is one shared object, so its player is released before and after each
     * test to keep playback state from carrying over.
     */
    @Before @After
    fun releasePlayer() = releaseMusicPlayer()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes one station per city string as a JSON array to a temp file and points
     * PoiSearch.DATA_PROPERTY at it; station i gets name 站i, address 路i and phone i, all at the
     * same coordinates.
     */
    private fun stations(vararg cities: String) = File.createTempFile("stations", ".json").apply {
        writeText(cities.mapIndexed { i, city ->
            """{"uid":"s$i","name":"站$i","address":"路$i","phoneNum":"$i","city":"$city","lat":23.0,"lng":113.0,"tag":"充电站","shopHours":"全天"}"""
        }.joinToString(",", "[", "]"))
        System.setProperty(PoiSearch.DATA_PROPERTY, path)
    }

    @Test
    fun mapShowsTheSavedCitysStationsAndTheCardOfATappedOne() {
        // Only the first station lies in the saved district, so one marker appears.
        stations("广东省深圳市南山区", "广东省广州市天河区", "广东省广州市天河区")
        KeyValueStore.putString("SELECT_CITY_NAME", "深圳市 南山区")
        val screen = show(ToolChargeMapFragment())
        val map = screen.findViewById<MapView>(R.id.mapView)
        idleUntil { map.map.markers.size == 1 }
        // The screen is laid out before and after the tap so the marker and the card have bounds
        // to click.
        screen.layOut()
        map.withText("站0").performClick()
        screen.layOut()
        // The card lists the marker title and a close button, then the name, tag, hours, address
        // and phone of 站0.
        assertEquals(listOf("站0", "关闭", "站0", "充电站", "全天", "路0", "0"), map.texts())
        map.withText("关闭").performClick()
        assertNull(map.map.infoWindow)

        // Tapping the shown detail city opens a dialog; confirming it selects the district holding
        // two stations and saves its name as "city district".
        screen.click(KeyValueStore.getString("SELECT_CITY_NAME_DETAIL", "广东省广州市天河区"))
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确定").performClick()
        idleUntil { map.map.markers.size == 2 }
        assertEquals("广州市 天河区", KeyValueStore.getString("SELECT_CITY_NAME"))
        assertTrue("广东省广州市天河区" in screen.texts())
        // Destroying the screen clears the markers from the map.
        controllerOf(screen).pause().stop().destroy()
        assertTrue(map.map.markers.isEmpty())
    }

    @Test
    fun aCityWithoutStationsKeepsTheMarkersAndSaysSo() {
        stations("广东省广州市天河区")
        // No station lies in this city, so the screen toasts that none was found.
        KeyValueStore.putString("SELECT_CITY_NAME", "拉萨市 城关区")
        show(ToolChargeMapFragment())
        idleUntil { ShadowToast.getTextOfLatestToast() == "该位置没有发现充电站" }
    }

    @Test
    fun powerOnOpensTheChargingScreenWhichPausesTheMusicUntilUnplugged() {
        // A 60 s looping video keeps the screen up until the battery state changes.
        KeyValueStore.putString("KEY_BATTERY_CHARGE_ANIM_FILE", wavFile(60_000).path)
        KeyValueStore.putBoolean("KEY_BATTERY_VIDEO_ISLOOP", true)
        playSound(sound("雨声", wavFile().path))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        val screen = nextScreen()!!
        assertEquals(ToolChargeAnimFragment::class.java.name, screen.intent.getStringExtra("fragment"))
        // Opening the charging screen withdraws the music's play request.
        assertFalse(MusicPlayerManager.getMusicPlayer().isPlayRequested)
        idleUntil { screen.findViewById<View>(R.id.videoView).visibility == View.VISIBLE }

        // A sticky discharging status finishes the screen, and the music's play request returns
        // once the screen is destroyed.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        idleUntil { screen.isFinishing }
        controllerOf(screen).pause().stop().destroy()
        assertTrue(MusicPlayerManager.getMusicPlayer().isPlayRequested)
    }

    @Test
    fun theChargingScreenClosesAtTheEndOfAVideoThatPlaysOnceOrOnAPlayerErrorAndReleasesItsPlayerWhenTakenDown() {
        // With looping off, a short clip ends and closes the screen, and a missing file errors and
        // closes it too.
        KeyValueStore.putBoolean("KEY_BATTERY_VIDEO_ISLOOP", false)
        for (video in listOf(wavFile().path, "/no/such/video.mp4")) {
            KeyValueStore.putString("KEY_BATTERY_CHARGE_ANIM_FILE", video)
            val screen = show(ToolChargeAnimFragment())
            runUntil { screen.isFinishing }
        }
        // A charging screen taken down while its activity stays releases its player too.
        fun players() = Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" && it.isAlive }
        KeyValueStore.putString("KEY_BATTERY_CHARGE_ANIM_FILE", wavFile(60_000).path)
        val screen = show(ToolChargeAnimFragment())
        // Counted while the long video plays; removing only the fragment, with commitNow so it
        // happens at once, must end exactly one playback thread.
        val before = players()
        screen.supportFragmentManager.run { beginTransaction().remove(fragments.single()).commitNow() }
        runUntil { players() == before - 1 }
    }
}
