package com.garrilix.mvvm

import android.content.ComponentName
import android.content.Intent
import com.garrilix.mvvm.music.MusicService
import com.garrilix.mvvm.music.MusicServiceHelper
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
        val service = Robolectric.buildService(MusicService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(intent))
        val song = "https://example.com/song.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(60_000, 0))

        MusicServiceHelper.bindMusicService(app)
        ShadowLooper.idleMainLooper()
        val binder = MusicServiceHelper.getBinder()!!
        binder.play(song)
        ShadowLooper.idleMainLooper()
        assertTrue(binder.isPlaying())
        binder.pause()
        assertFalse(binder.isPlaying())
    }
}
