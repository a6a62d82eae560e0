/*
 * Drives the sound screens from the 工具 tab of HomeActivity against a local backend that serves a
 * chosen sound list, using silent WAV files as audio so the real music player plays them under
 * Robolectric's clock. toolsTab starts the backend, opens the tab and waits until the list shows
 * every sound. Tests then tap rows, open the player screen with nextScreen and use runUntil to
 * wait for the player to act. The player is a shared singleton, so it is released before and after
 * each test, and the backend that each test started is stopped afterwards. One-second files end
 * quickly and make the player move on, while sixty-second files keep playing through a test.
 */
package com.garrilix.nmcd

import android.app.AppOpsManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.backend.BackendServer
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.idleUntil
import com.garrilix.nmcd.databinding.ToolFragmentMusicPlayBinding
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.nmcd.utils.SoundRepository
import com.garrilix.startBackend
import com.garrilix.walk.home.activity.HomeActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The sound screens follow the player, from the 工具 tab. */
@RunWith(RobolectricTestRunner::class)
class PlayingSoundTest {
    /**
     * Set by toolsTab, which every test here calls, so the field is initialized when stop runs.
     */
    private lateinit var backend: BackendServer

    @Before
    fun releasePlayer() = releaseMusicPlayer()

    @After
    fun stop() {
        releaseMusicPlayer()
        backend.stop()
    }

    /** The 工具 tab on one category of [sounds], and the list of its page. */
    private fun toolsTab(vararg sounds: Data_2): Pair<AppCompatActivity, RecyclerView> {
        // The sounds are serialized with Gson into the response shape of sound/types, so the page
        // lists exactly these sounds.
        val list = """{"code":200,"result":{"data":{"retcode":"0000","data":${Gson().toJson(sounds)}}}}"""
        backend = startBackend(mapOf("sound/main" to """{"code":200,"result":{"jingxuan":[{"text":"白噪音","img":""}]}}""", "sound/types" to list))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<LinearLayout>(R.id.home_tab_bar).withText("工具").performClick()
        // The fetch ends later, so each poll lays the tab out again until the adapter holds one
        // item per sound.
        idleUntil { home.layOut(); home.findViewById<RecyclerView>(R.id.rvMusic)?.adapter?.itemCount == sounds.size }
        return home to home.findViewById(R.id.rvMusic)
    }

    private fun RecyclerView.titleColor(position: Int) = row(position).findViewById<TextView>(R.id.tvTitle).currentTextColor

    private fun AppCompatActivity.player() = DataBindingUtil.findBinding<ToolFragmentMusicPlayBinding>(findViewById(R.id.flTitle))!!

    @Test
    fun theRowThatPlaysIsMarked() {
        val (home, list) = toolsTab(sound("雨声", wavFile(60_000).path), sound("海浪", wavFile(60_000).path))
        list.row(1).performClick()
        // Playback starts on the player's side and reaches the list later, so the clock runs until
        // row 1 turns to the highlight blue; row 0 must then stay dark.
        runUntil { home.layOut(); list.titleColor(1) == Color.parseColor("#20BAFC") }
        assertEquals(Color.parseColor("#2B2B2B"), list.titleColor(0))
    }

    @Test
    fun thePlayerShowsTheSoundItMovesOnTo() {
        // The first sound lasts one second and the second sixty, so after row 0 is tapped the
        // player reaches the second and stays there. The singer 大海 tells the second's singer line
        // apart from the default 自然.
        val (_, list) = toolsTab(sound("雨声", wavFile().path), sound("海浪", wavFile(60_000).path).apply { singer = "大海" })
        list.row(0).performClick()
        val player = nextScreen()!!
        runUntil { player.layOut(); player.texts().containsAll(listOf("海浪", "大海")) }
        assertFalse("雨声" in player.texts())
    }

    @Test
    fun theSoundItMovesOnToIsInThePlayHistory() {
        val next = sound("海浪", wavFile(60_000).path)
        val (home, _) = toolsTab(sound("雨声", wavFile().path), next)
        home.click("播放全部(2)")
        // Playing all starts at the one-second sound. The check passes once the second sound,
        // reached after the first ends, is saved among the type 3 sounds.
        runUntil { runBlocking { SoundRepository.getType3Sounds() }.any { it.audiourl == next.audiourl } }
    }

    @Test
    fun thePlaylistShowsTheSoundsAndPlaysTheOneTapped() {
        val (_, list) = toolsTab(sound("雨声", wavFile(60_000).path), sound("海浪", wavFile(60_000).path))
        list.row(1).performClick()
        nextScreen()!!.player().ivList.performClick()
        // The playlist is a dialog in its own window, which the activity's layOut does not reach,
        // so its decor view is measured and laid out by hand.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        dialog.layout(0, 0, 1080, 1920)
        assertTrue(dialog.texts().containsAll(listOf("雨声", "海浪")))
        dialog.find<RecyclerView>().row(0).performClick()
        // Tapping row 0 of the playlist switches the current sound from 海浪 back to 雨声.
        assertEquals("雨声", MusicPlayerManager.getCurrentSound()!!.title)
    }

    @Test
    fun theTimerOffers30To90MinutesBesideTheCustomTime() {
        val (_, list) = toolsTab(sound("雨声", wavFile().path))
        list.row(0).performClick()
        val player = nextScreen()!!.player()
        val music = MusicPlayerManager.getMusicPlayer()
        // With a one-second file the play request drops once the sound ends, and the timer list is
        // opened only after that.
        runUntil { !music.isPlayRequested }
        player.llPlayerControl.performClick()
        val choice = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("30分钟", "60分钟", "90分钟", "自定义"), (0 until choice.count).map { choice.getItemAtPosition(it).toString() })
        // Position 1 is the 60分钟 choice.
        choice.performItemClick(null, 1, 1)
        // The sound has already ended, so the test itself reports playing, as the player would.
        music.onIsPlayingChanged(true) // as the player tells when the sound plays
        // After 59 of the 60 minutes ivMode still shows selected; the last minute must clear both
        // it and the play request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59))
        assertTrue(player.ivMode.isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(music.isPlayRequested || player.ivMode.isSelected)
    }

    @Test
    fun theMoreSheetSetsTheRingtoneOnceTheAppMayWriteSettings() {
        val ring = sound("铃声", wavFile().path)
        val (home, list) = toolsTab(ring)
        val appOps = shadowOf(home.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED denies writing settings, so the ringtone row must open the screen that
        // grants it instead of setting anything.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), home.packageName, AppOpsManager.MODE_ERRORED)
        list.row(0).findViewById<View>(R.id.ivMore).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llSetPhoneRing).performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), home.packageName, AppOpsManager.MODE_ALLOWED)
        list.row(0).findViewById<View>(R.id.ivMore).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llSetPhoneRing).performClick()
        // Once writing is allowed, the same row sets the default ringtone to the sound's URL and
        // shows a toast.
        assertEquals(Uri.parse(ring.audiourl), RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE))
        assertEquals("已设置为来电铃声", ShadowToast.getTextOfLatestToast())
    }
}
