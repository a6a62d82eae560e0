/*
 * Plays one music track through an ExoVideoPlayer and applies a play mode that sets the repeat
 * behaviour and an optional 30, 60 or 90 minute sleep timer. On player errors it rebuilds the
 * player, up to a retry limit. Playing state and completion of a non-looping track are published
 * as LiveData. setPlayMode and the listener callbacks use setValue, which LiveData allows only on
 * the main thread. playMusic selects and prepares a track without starting it; play and pause
 * record intent in playRequested, which decides whether a rebuilt player starts at once.
 */
package com.garrilix.nmcd.player.music

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.JlApp
import com.garrilix.common.utils.CountDownTimer
import com.garrilix.nmcd.player.video.ExoVideoPlayer

class ExoMusicPlayer : Player.Listener {

   enum class MusicPlayMode(val value: String) {
        Default("默认"), PlayOnce("播放一次"), Loop("循环播放"), Play30Min("30分钟"), Play60Min(
            "60分钟"
        ),Play90Min("90分钟");
    }

    /**
     * Counts player rebuilds for the current track; playMusic resets it to zero when a different
     * track is chosen.
     */
    private var retryCount = 0
    @Volatile
    private var remainingMillis = 0L
    private var playRequested = false

    @SuppressLint("StaticFieldLeak")
    private var player: ExoVideoPlayer? = null
        set(value) {
            // attach listener and the current repeat mode to a newly set player
            if (value != null && value != field) {
                // Assigning the same instance again adds no second listener, so callbacks are not
                // duplicated.
                value.addListener(this)
                value.repeatMode = if (isLooping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            }
            field = value
        }

    private var currentMusic: MusicData? = null
        private set
    private var sleepTimer: CountDownTimer? = null
    private val maxRetryCount = 5

    private var playMode = MusicPlayMode.Default
    private val playingState: MutableLiveData<Boolean> = MutableLiveData(false)
    val playingLiveData: LiveData<Boolean> = playingState

    private val playModeLive: MutableLiveData<MusicPlayMode> = MutableLiveData(playMode)

    fun setPlayMode(value: MusicPlayMode) {
        when (value) {
            MusicPlayMode.Loop, MusicPlayMode.Play30Min, MusicPlayMode.Play60Min,MusicPlayMode.Play90Min -> {
                player?.repeatMode = Player.REPEAT_MODE_ONE
            }

            MusicPlayMode.PlayOnce, MusicPlayMode.Default -> {
                player?.repeatMode = Player.REPEAT_MODE_OFF
            }
        }

        // Any earlier timer and its leftover time are dropped, so the new mode counts from its
        // full duration.
        remainingMillis = 0L
        sleepTimer?.cancel()
        sleepTimer = null

        playMode = value
        // Calling the listener with the current state starts a fresh timer at once when a timed
        // mode is chosen during playback, and republishes the playing flag.
        onIsPlayingChanged(isPlaying)
        playModeLive.value = value
    }

    private val completedState: MutableLiveData<Boolean> = MutableLiveData(false)
    val completedLiveData: LiveData<Boolean> = completedState

    init {
        when (player?.playbackState) {
            Player.STATE_BUFFERING -> {

            }

            Player.STATE_READY -> {

            }

            Player.STATE_ENDED -> {

            }

            Player.STATE_IDLE -> {

            }
        }
    }

    private fun loadCurrentMusic() {
        player?.release()
        player = ExoVideoPlayer.factory.createPlayer(JlApp.mApp)
        currentMusic?.let {
            player?.setDataSource(it.musicUrl)
            retryCount++
            if (retryCount <= maxRetryCount) {
                if (retryCount == 2) {
                    ExoVideoPlayer.factory.resetCache()
                }
                if (currentMusic != null) {
                    if(playRequested) {
                        player?.prepare()
                        player?.play()
                    }
                }
            } else {
                Toast.makeText(JlApp.mApp, "音乐播放失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private val playModeDurationMillis: Long
        get() = when (playMode) {
            MusicPlayMode.Play30Min -> 1000L * 60 * 30
            MusicPlayMode.Play60Min -> 1000L * 60 * 60
            MusicPlayMode.Play90Min -> 1000L * 60 * 90
            else -> 0L
        }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        val playDuration = playModeDurationMillis
        if (isPlaying && playDuration > 0) {
            // Example: Play30Min paused after ten minutes leaves remainingMillis at 1,200,000, so
            // the next start counts down 1,200,000 ms instead of 1,800,000.
            val timerMillis = if (remainingMillis > 0) {
                remainingMillis
            } else {
                playDuration
            }
            sleepTimer = CountDownTimer(timerMillis, 1000L).apply {
                setOnTickListener { totalMillis, elapsedMillis ->
                    remainingMillis = totalMillis - elapsedMillis
                }
                // On finish the track is paused and the mode falls back to Default, which also
                // cancels the timer and clears the remaining time.
                setOnStateListener {
                    if (it == CountDownTimer.STATE_FINISHED) {
                        this@ExoMusicPlayer.pause()
                        this@ExoMusicPlayer.setPlayMode(MusicPlayMode.Default)
                    }
                }
            }
            sleepTimer?.start()
        } else {
            // Cancelling keeps remainingMillis, which lets a timed mode resume from where it
            // paused.
            sleepTimer?.cancel()
        }
        playingState.value = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        when (playbackState) {
            Player.STATE_BUFFERING -> {

            }

            Player.STATE_READY -> {

            }

            Player.STATE_ENDED -> {
                if (!isLooping) {
                    pause()
                    // Each assignment of true notifies observers even if the value was already
                    // true, so every completion reaches MusicPlayerManager.
                    completedState.value = true
                } else {
                    player?.play()
                }
            }

            Player.STATE_IDLE -> {
            }
        }

    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        loadCurrentMusic()
    }

    val isPlayerReady: Boolean
        get() = player != null && player?.playbackState == Player.STATE_READY

    fun play() {
        if (!isPlayerReady) {
            player?.prepare()
        }
        player?.play()
        playRequested = true
    }

    fun pause() {
        player?.pause()
        playRequested = false
    }


    @get:Synchronized
    val isPlaying: Boolean
        get() = player?.isPlaying == true

    fun playMusic(context: Context, data: MusicData) {
        // MusicData compares by name, URL and image, so re-requesting the same track keeps its
        // position and retry count.
        if (data == currentMusic) {
            return
        }
        if (player == null) {
            player = ExoVideoPlayer.factory.createPlayer(context.applicationContext)
        }
        if (data != currentMusic) {
            currentMusic = data
            // A new track gets the full number of retries.
            retryCount = 0
            player?.setDataSource(data.musicUrl)
        }
        // The track is only prepared here; playback starts when play() is called, for example
        // through MusicPlayerManager.setLoopEnabled.
        if (!isPlayerReady) {
            player?.prepare()
        }

    }

    fun setRemainingMillis(remainingMillis: Long) {
        this.remainingMillis = remainingMillis
    }

    /**
     * Position and duration both read 0 when no player has been created.
     */
    @get:Synchronized
    val currentPosition: Long
        get() = player?.currentPosition ?: 0

    @get:Synchronized
    val duration: Long
        get() = player?.duration ?: 0

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }


    val isLooping: Boolean
        get() {
            return playMode != MusicPlayMode.Default && playMode != MusicPlayMode.PlayOnce
        }

    val isPlayRequested: Boolean
        get() = playRequested
}
