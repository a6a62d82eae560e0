/*
 * Plays a song URL through one MediaPlayer owned by the service. Clients reach it through
 * MusicBinder, which MusicConnection hands to MusicServiceHelper when binding succeeds. The end or
 * failure of playback is reported to whatever MusicCallback was set last. The player is built in
 * onCreate and released in onDestroy.
 */
package com.garrilix.mvvm.music

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder

class MusicService : Service() {

    private var player: MediaPlayer? = null
    private var binder: MusicBinder? = null

    private var callback: MusicCallback? = null

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        player = MediaPlayer()
        binder = MusicBinder()
    }

    override fun onDestroy() {
        super.onDestroy()

        player?.apply {
            stop()
            release()
            player = null

            // This sits inside apply, so the helper's binder is cleared only when a player
            // existed.
            MusicServiceHelper.setBinder(null)
        }
    }

    inner class MusicBinder : Binder() {
        fun play(songUrl: String, loop: Boolean = false) =
            startPlayback(songUrl, loop)

        fun pause() {
            player?.pause()
        }

        fun isPlaying(): Boolean {
            return if (player == null) false else player!!.isPlaying
        }

        /** The listener that hears each song finish or fail. */
        fun setCallback(callback: MusicCallback?) {
            this@MusicService.callback = callback
        }
    }

    inner class MusicConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            MusicServiceHelper.setBinder(service as MusicBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    private fun startPlayback(songUrl: String, loop: Boolean) {
        try {
            player?.apply {
                // reset returns a used player to the idle state that setDataSource requires, so
                // each call can load a new song.
                reset()
                setDataSource(songUrl)
                isLooping = loop
                // Preparation runs in the background, and start happens only in the prepared
                // listener below.
                prepareAsync()

                setOnPreparedListener {
                    start()
                }

                setOnErrorListener { mp, what, extra ->
                    callback?.onError()
                    // Returning false lets MediaPlayer also call the completion listener, so a
                    // failure reports onError and then onFinish.
                    false
                }

                setOnCompletionListener {
                    callback?.onFinish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
