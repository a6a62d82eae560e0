/*
 * Wraps one SimpleExoPlayer behind a small API. A caller gets it from the shared factory, may swap
 * the data source factory, sets a URL, and attaches a surface and listeners. It then calls prepare
 * and play, and release when done. The getters and setters pass straight through to the player.
 */
package com.garrilix.nmcd.player.video

import android.content.Context
import android.view.SurfaceView
import com.garrilix.common.app.JlApp
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource

/**
 * One ExoPlayer playing a URL or file path, by default through the media cache. Its listeners
 * hear it on the main thread.
 */
class ExoVideoPlayer private constructor(context: Context) {

    private val player = SimpleExoPlayer.Builder(context).build()
    /**
     * Read each time setDataSource runs, so a replacement only affects URLs set after it.
     */
    private var dataSourceFactory: DataSource.Factory = CacheDataSourceFactory(context)

    fun setDataSourceFactory(factory: DataSource.Factory) {
        dataSourceFactory = factory
    }

    /**
     * A progressive source suits single media files, and playback still needs prepare.
     */
    fun setDataSource(url: String) =
        player.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url)))

    fun setVideoSurfaceView(view: SurfaceView) = player.setVideoSurfaceView(view)

    fun addListener(listener: Player.Listener) = player.addListener(listener)

    var repeatMode: Int
        get() = player.repeatMode
        set(value) { player.repeatMode = value }

    var volume: Float
        get() = player.volume
        set(value) { player.volume = value }

    val playbackState: Int get() = player.playbackState
    val isPlaying: Boolean get() = player.isPlaying
    val currentPosition: Long get() = player.currentPosition
    val duration: Long get() = player.duration

    fun prepare() = player.prepare()
    fun play() = player.play()
    fun pause() = player.pause()
    fun seekTo(position: Long) = player.seekTo(position)
    fun release() = player.release()

    class Factory internal constructor() {
        // The application context keeps the player from holding an activity.
        fun createPlayer(context: Context) = ExoVideoPlayer(context.applicationContext)

        /** Empties the media cache. */
        fun resetCache() = CacheDataSourceFactory.getCache(JlApp.app).run { keys.toList().forEach(::removeResource) }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
