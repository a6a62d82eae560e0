/*
 * Holds one app-wide ExoMusicPlayer, turns Data_2 sound items into MusicData, and remembers the
 * current sound and an optional playlist. observePlayer must run once on the main thread: it sets
 * play-once mode and subscribes forever to the player's LiveData. Until then, no playing state is
 * forwarded and no completion is handled.
 */
package com.garrilix.nmcd.player.music

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.JlApp
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2

@SuppressLint("StaticFieldLeak")
object MusicPlayerManager : Player.Listener {

    private fun postPlayingState(isPlaying: Boolean?) {
        appViewModel().playingState().postValue(isPlaying)
    }

    /**
     * Not applied to the player; onPlaybackCompleted reads it, and REPEAT_MODE_ONE means advance
     * to the next sound, otherwise replay the current one once.
     */
    private var repeatMode: Int=Player.REPEAT_MODE_ONE

    fun setRepeatMode(value: Int) {
        repeatMode = value
    }

    fun getRepeatMode(): Int {
        return repeatMode
    }

    @Synchronized
    fun isPlaying(): Boolean {
        return musicPlayer.isPlaying
    }

    interface MusicPlayerHost

    private var host: MusicPlayerHost? = null

    fun setHost(host: MusicPlayerHost?) {
        this.host = host
    }

    fun getHost(): MusicPlayerHost? {
        return host
    }

    private var currentSound: Data_2? = null
    fun getCurrentSound(): Data_2? {
        return currentSound
    }

    var soundList: MutableList<Data_2>? = null

    fun playSound(context: Context, sound: Data_2) {
        val data = MusicData(
            sound.title,
            sound.audiourl,
            sound.imgurl
        )
        this.currentSound = sound
        // playMusic only prepares the track, so callers start it separately, as playNextSound does
        // through setLoopEnabled.
        musicPlayer.playMusic(context, data)
    }


    fun pause() {
        musicPlayer.pause()
    }

    private fun playNextSound() {
        soundList?.let {
            for (i in it.indices) {
                // The current sound is matched by audio URL and the first match wins. Nothing
                // happens when it is the last item or soundList is null.
                if (it[i].audiourl == currentSound?.audiourl && i + 1 < it.size) {
                    playSound(JlApp.mApp, it[i + 1])
                    setLoopEnabled(false)
                    break
                }
            }
        }
    }

    fun setLoopEnabled(enabled: Boolean = false) {
        if (enabled != musicPlayer.isLooping) {
            if (enabled) {
                musicPlayer.setPlayMode(ExoMusicPlayer.MusicPlayMode.Loop)
            } else {
                musicPlayer.setPlayMode(ExoMusicPlayer.MusicPlayMode.PlayOnce)
            }
        }
        // Comparing whole seconds treats a position in the last second as finished: 179800 and
        // 179999 ms both give 179, so playback restarts from 0.
        if ((currentPosition / 1000) == (duration / 1000)) {
            musicPlayer.seekTo(0)
        }
        musicPlayer.play()
    }

    fun seekTo(position: Long) {
        var clampedPosition = position
        val duration = duration
        // With a 200000 ms duration, 250000 becomes 200000 and -500 becomes 0; with no player the
        // duration is 0, so every target becomes 0.
        if (clampedPosition > duration) {
            clampedPosition = duration
        }
        if (clampedPosition < 0) {
            clampedPosition = 0
        }
        musicPlayer.seekTo(clampedPosition)
    }

    private val musicPlayer = ExoMusicPlayer()
    fun observePlayer() {
        musicPlayer.run {
            setPlayMode(ExoMusicPlayer.MusicPlayMode.PlayOnce)
            playingLiveData.observeForever(::postPlayingState)
            completedLiveData.observeForever(::onPlaybackCompleted)
        }
    }

    /**
     * The flag's value is not read, so every notification, including the current value that
     * observeForever delivers on registration, runs this path.
     */
    private fun onPlaybackCompleted(isCompleted: Boolean?) {
        if (repeatMode == Player.REPEAT_MODE_ONE) {
            playNextSound()
        } else {
            setLoopEnabled(false)
        }
    }

    fun getMusicPlayer(): ExoMusicPlayer {
        return musicPlayer
    }

    @get:Synchronized
    val currentPosition: Long
        get() = musicPlayer.currentPosition

    @get:Synchronized
    val duration: Long
        get() = musicPlayer.duration
}
