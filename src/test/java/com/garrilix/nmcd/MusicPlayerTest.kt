/*
 * Tests the music stack: MusicPlayerManager playing a list of sounds and reporting through
 * appViewModel, the CountDownUtils sleep countdown, and ExoMusicPlayer's play modes and error
 * retries. The manager test runs as one long sequence, because the manager and CountDownUtils keep
 * their state between calls. The countdown ticks in real time, so that part sleeps instead of
 * advancing the looper clock.
 */
package com.garrilix.nmcd

import android.os.Looper
import com.garrilix.common.app.appViewModel
import com.garrilix.nmcd.player.music.ExoMusicPlayer
import com.garrilix.nmcd.player.music.ExoMusicPlayer.MusicPlayMode
import com.garrilix.nmcd.player.music.MusicData
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.nmcd.player.video.CacheDataSourceFactory
import com.garrilix.nmcd.utils.CountDownUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun managerPlaysPausesSeeksAndMovesToTheNextSound() {
        val first = sound("雨声", wavFile().path)
        val next = sound("海浪", wavFile().path)
        val manager = MusicPlayerManager // observed by the app since its start
        // The list decides which sound follows when the first one ends.
        manager.soundList = mutableListOf(first, next)
        manager.playSound(app, first)
        manager.setLoopEnabled(true)
        // The test clip is one second long, so duration reads 1000 ms once it is prepared.
        runUntil { appViewModel.playingState().value == true && manager.duration == 1000L }

        manager.pause()
        runUntil { appViewModel.playingState().value == false }
        // Seeks are clamped to the track: past the end lands on 1000 and below zero on 0.
        manager.seekTo(50_000)
        assertEquals(1000L, manager.currentPosition)
        manager.seekTo(-5)
        assertEquals(0L, manager.currentPosition)

        // With looping off, the clip ends and the manager moves to the next sound and asks to play
        // it.
        manager.setLoopEnabled(false)
        runUntil { manager.getCurrentSound() === next && manager.getMusicPlayer().isPlayRequested }

        // setTime takes hours, minutes and seconds; with hours set the text reads HH:mm:ss.
        CountDownUtils.setTime(1, 0, 3)
        assertEquals("01:00:03", CountDownUtils.formatTime())
        // decrementTime takes a second off at once, and with no hours the text reads mm:ss, so 2 s
        // becomes 00:01.
        CountDownUtils.setTime(0, 0, 2)
        CountDownUtils.decrementTime()
        assertEquals("00:01", CountDownUtils.formatTime())
        // Reaching zero flags countDownFinish, stops playback and blanks the text.
        runUntil { appViewModel.countDownFinish.value == true && !manager.getMusicPlayer().isPlayRequested }
        assertEquals("", CountDownUtils.formatTime())
        // Set and started again after the end, then once more while it runs: one chain ticks, once a second.
        repeat(2) {
            CountDownUtils.setTime(0, 1)
            CountDownUtils.decrementTime()
            Thread.sleep(1500)
        }
        Thread.sleep(1000)
        // After the second start the clock shows 00:59 with about 2.5 s still to run, so a single
        // chain reads near 00:57; a second chain would push it below 00:56.
        assertTrue(CountDownUtils.formatTime(), CountDownUtils.formatTime() in listOf("00:56", "00:57", "00:58"))
        // A one-second time runs out on its own; the short sleep and the idle let the finishing
        // work on the main looper run before the test ends.
        CountDownUtils.setTime(0, 0, 1)
        runUntil { CountDownUtils.formatTime() == "" }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sleepTimerCountsPlayingTimeThenPausesAndReturnsToTheDefaultMode() {
        val player = ExoMusicPlayer()
        val looper = shadowOf(Looper.getMainLooper())
        player.play()
        // Play30Min turns looping on.
        player.setPlayMode(MusicPlayMode.Play30Min)
        assertTrue(player.isLooping)
        // Only playing time counts: 10 minutes, then the paused 30 minutes are skipped, then 19
        // more make 29, and the player still plays.
        player.onIsPlayingChanged(true) // as the player tells when playback starts
        looper.idleFor(Duration.ofMinutes(10))
        player.onIsPlayingChanged(false)
        looper.idleFor(Duration.ofMinutes(30))
        player.onIsPlayingChanged(true)
        looper.idleFor(Duration.ofMinutes(19))
        assertTrue(player.isPlayRequested)
        // The 30th minute pauses the player and returns it to the default mode, which ends the
        // looping.
        looper.idleFor(Duration.ofMinutes(1))
        assertFalse(player.isPlayRequested)
        assertFalse(player.isLooping)
    }

    @Test
    fun errorsRetryFiveTimesResettingTheCacheThenGiveUp() {
        val player = ExoMusicPlayer()
        // A playable clip completes and leaves one entry in the cache.
        player.playMusic(app, MusicData("雨声", wavFile().path, ""))
        player.play()
        val completed = mutableListOf<Boolean>()
        player.completedLiveData.observeForever { completed.add(it) }
        runUntil { completed.last() }
        val cache = CacheDataSourceFactory.getCache(app)
        assertEquals(1, cache.keys.size)

        // A missing file errors, and each retry resets the cache, so it ends empty.
        player.playMusic(app, MusicData("没有", "/no/such.wav", ""))
        player.play()
        runUntil { ShadowToast.getTextOfLatestToast() == "音乐播放失败" }
        assertTrue(cache.keys.isEmpty())
        // Six playback errors are logged (the first try plus five retries), but the failure toast
        // shows only once.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(6, ShadowLog.getLogsForTag("ExoPlayerImplInternal").count { it.msg.startsWith("Playback error") })
        // The cache is emptied, not replaced: the factory still returns the same instance.
        assertSame(cache, CacheDataSourceFactory.getCache(app))
    }
}
