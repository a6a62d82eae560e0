/*
 * Checks that MusicServiceHelper binds MusicService and that the binder it exposes plays, pauses
 * and reports the end of a track through MusicCallback.
 */
package com.garrilix.mvvm

import android.content.ComponentName
import android.content.Intent
import com.garrilix.mvvm.music.MusicService
import com.garrilix.mvvm.music.MusicServiceHelper
import android.os.Looper
import com.garrilix.mvvm.music.MusicCallback
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    @Test
    fun playsAndPausesThroughTheHelpersBinder() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MusicService::class.java)
        // The service is created directly and its binder is registered with the application's
        // shadow, so the helper's bind connects to this instance.
        val service = Robolectric.buildService(MusicService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(intent))
        val song = "https://example.com/song.mp3"
        // The song is declared 60 s long with no preparation delay, so it is ready as soon as the
        // looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(60_000, 0))

        MusicServiceHelper.bindMusicService(app)
        // The binding completes on the main looper, and getBinder has a value only after that
        // runs.
        ShadowLooper.idleMainLooper()
        val binder = MusicServiceHelper.getBinder()!!
        binder.play(song)
        ShadowLooper.idleMainLooper()
        assertTrue(binder.isPlaying())
        binder.pause()
        assertFalse(binder.isPlaying())

        var finished = 0
        binder.setCallback(object : MusicCallback {
            override fun onFinish() { finished++ }
            override fun onError() {}
        })
        binder.play(song)
        // Running the clock 61 s, one past the 60 s length, lets the track complete, and onFinish
        // fires once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(1, finished)
    }
}
