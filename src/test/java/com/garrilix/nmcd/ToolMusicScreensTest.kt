/*
 * Walks the tool music screens end to end: the 工具 tab with its banner, category list and indicator
 * tabs, the category detail screen and the player screen, each fed canned JSON by a local backend.
 * Screens that the app opens are started with nextScreen, or with show for a fragment. They are
 * then laid out and polled with idleUntil until the fetched data appears. The backend records each
 * request, so tests can check the parameters the screens send. The music player singleton is
 * released before and after each test so that playback in one test does not reach the next.
 */
package com.garrilix.nmcd

import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.idleUntil
import com.garrilix.nmcd.databinding.ToolFragmentMainBinding
import com.garrilix.nmcd.databinding.ToolFragmentMusicPlayBinding
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.nmcd.ui.fragment.ToolMusicClassifyDetailFragment
import com.garrilix.nmcd.ui.fragment.ToolMusicPlayFragment
import com.garrilix.nmcd.ui.fragment.ToolSearchSoundFragment
import com.garrilix.nmcd.ui.fragment.playSound
import com.garrilix.startBackend
import com.garrilix.walk.home.activity.HomeActivity
import com.stx.xhb.androidx.XBanner
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ToolMusicScreensTest {
    /**
     * With both annotations on one method, the player is released before and after each test.
     */
    @Before @After
    fun releasePlayer() = releaseMusicPlayer()

    /**
     * Two categories, each with a text and a tap label, feed the banner, the category list and the
     * indicator tabs.
     */
    private val main = """{"code":200,"result":{"jingxuan":[{"text":"怀旧老歌","tap":"经典","img":""},{"text":"网络流行","tap":"热门","img":""}]}}"""

    @Test
    fun toolsTabShowsBannerCategoriesAndTabsAndOpensTheirScreens() {
        val backend = startBackend(mapOf("sound/main" to main, "sound/types" to SOUNDS))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<LinearLayout>(R.id.home_tab_bar).withText("工具").performClick()
        idleUntil { home.findViewById<RecyclerView>(R.id.rvClassify)?.adapter?.itemCount == 2 }
        home.layOut()
        // The banner gets one child per category.
        assertEquals(2, home.findViewById<XBanner>(R.id.xBanner).childCount)
        assertEquals(listOf("怀旧老歌", "网络流行"), home.findViewById<MagicIndicator>(R.id.magicIndicator).texts())
        // Opening the tab requests sounds with the first category's text as the id.
        idleUntil { backend.requests.any { it.params["id"] == "怀旧老歌" } }

        // Row 1 opens the detail screen of 网络流行, whose two sounds come from SOUNDS, hence 播放全部(2).
        home.findViewById<RecyclerView>(R.id.rvClassify).row(1).performClick()
        val classify = nextScreen()!!
        idleUntil { classify.layOut(); "播放全部(2)" in classify.texts() }
        assertTrue(classify.texts().containsAll(listOf("网络流行", "雨声", "海浪")))

        // Banner child 0 opens the 怀旧老歌 list.
        home.findViewById<XBanner>(R.id.xBanner).getChildAt(0).performClick()
        val banner = nextScreen()!!
        idleUntil { banner.layOut(); banner.texts().containsAll(listOf("怀旧老歌", "播放全部(2)", "海浪")) }
        val binding = DataBindingUtil.findBinding<ToolFragmentMainBinding>(home.findViewById(R.id.nestedScrollView))!!
        binding.shapeLayout.performClick()
        // The search box asks for a fragment screen, and the test reads that fragment's name from
        // the started intent without starting it.
        assertEquals(ToolSearchSoundFragment::class.java.name, nextFragmentName())
        backend.stop()
    }

    @Test
    fun aRowsMoreSheetStoresTheSoundAndPlayAllOpensThePlayer() {
        val backend = startBackend(mapOf("sound/types" to SOUNDS, "sound/store" to """{"code":200,"result":{}}"""))
        val screen = show(ToolMusicClassifyDetailFragment.newInstance("7", "幽默搞笑"))
        idleUntil { screen.layOut(); "播放全部(2)" in screen.texts() }
        // The more button of row 1 belongs to the sound with id 2, and the favorite row posts that
        // sound as JSON to sound/store.
        screen.findViewById<RecyclerView>(R.id.rvMusic).row(1).findViewById<android.view.View>(R.id.ivMore).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.llSetFavorite).performClick()
        idleUntil { backend.requests.any { it.path == "sound/store" } }
        assertTrue(backend.requests.first { it.path == "sound/store" }.params["json"]!!.contains("\"id\":\"2\""))

        screen.click("播放全部(2)")
        // Play all asks for the player fragment and makes the first listed sound current.
        assertEquals(ToolMusicPlayFragment::class.java.name, nextFragmentName())
        assertEquals("雨声", MusicPlayerManager.getCurrentSound()!!.title)
        backend.stop()
    }

    @Test
    fun playerShowsTheSoundAndItsControlsReachThePlayer() {
        val backend = startBackend(mapOf("sound/store" to """{"code":200,"result":{}}"""))
        val first = sound("雨声", wavFile(60_000).path)
        val second = sound("海浪", wavFile().path).apply { singer = "大海" }
        // The player is fed directly, without the list screens: the queue is set and the first
        // sound started before the player screen opens.
        MusicPlayerManager.soundList = mutableListOf(first, second)
        playSound(first)
        val screen = show(ToolMusicPlayFragment())
        val player = MusicPlayerManager.getMusicPlayer()
        val binding = DataBindingUtil.findBinding<ToolFragmentMusicPlayBinding>(screen.findViewById(R.id.flTitle))!!
        binding.ivMode.performClick() // one sound in a loop
        assertTrue(player.isLooping && binding.ivMode.isSelected)
        // 1:00 is the length of the sixty-second file; the play icon turns selected once the sound
        // actually plays.
        runUntil { screen.layOut(); binding.ivPlayPause.isSelected && screen.texts().containsAll(listOf("雨声", "自然", "1:00")) }
        binding.ivPlayPause.performClick()
        // Pausing clears the play request at once, while the icon updates only after the player
        // reports the change.
        assertFalse(player.isPlayRequested)
        runUntil { !binding.ivPlayPause.isSelected }
        binding.tvLyric.performClick() // 下一首
        idleUntil { screen.layOut(); "大海" in screen.texts() }
        // The queue holds these same instances, so equality with them tracks next and previous.
        assertEquals(second, MusicPlayerManager.getCurrentSound())
        binding.ivPrevious.performClick()
        assertEquals(first, MusicPlayerManager.getCurrentSound())
        binding.ivFavorite.performClick()
        idleUntil { binding.ivFavorite.isSelected }
        // The favorite post is the only request, and it carries the first sound's id.
        assertEquals(first.id, backend.requests.single().params["json"]!!.substringAfter("\"id\":\"").substringBefore('"'))
        // The last entry of the timer list opens the custom time picker, which is recognized by
        // its hour picker.
        binding.llPlayerControl.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 3, 3) // 自定义
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.pickerHour) != null)
        backend.stop()
    }
}
