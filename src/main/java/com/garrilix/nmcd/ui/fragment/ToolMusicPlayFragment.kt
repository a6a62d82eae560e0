/*
 * Runs the player screen from the shared MusicPlayerManager. While the page is resumed, a
 * main-thread ticker copies position and duration into the view model, and the player's playing
 * LiveData refreshes the play state and the sound's details. The view model's LiveData then set
 * the selected states and the time texts. Controls go back to the manager: the seek bar scales 0
 * to 100 by the duration, previous and next step through the manager's sound list, and the timer
 * menu sets a play mode or starts a custom countdown.
 */
package com.garrilix.nmcd.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.R
import com.garrilix.nmcd.databinding.ToolFragmentMusicPlayBinding
import com.garrilix.nmcd.player.music.ExoMusicPlayer.MusicPlayMode
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.nmcd.ui.adapter.ToolDialogMusicAdapter
import com.garrilix.nmcd.ui.dialog.DiyTimerTaskDialog
import com.garrilix.nmcd.utils.CountDownUtils
import com.garrilix.nmcd.viewmodel.ToolMusicPlayViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import unnamed.KeyValueStore

/** The player of the sound that plays: its title, artist, progress and times, and the controls. */
class ToolMusicPlayFragment : BaseDbFragment<ToolMusicPlayViewModel, ToolFragmentMusicPlayBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A getter, so each use asks the manager for its current player.
     */
    private val player get() = MusicPlayerManager.getMusicPlayer()

    /** Reads the player's state into the view model twice a second while the page shows. */
    private val ticker = object : Runnable {
        override fun run() {
            showProgress()
            handler.postDelayed(this, 500)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.sbProgress.max = 100
        mDatabind.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek, not changes made by code. At 40 on a 200000 ms sound, this
                // seeks to 80000 ms.
                if (fromUser) MusicPlayerManager.seekTo(MusicPlayerManager.duration * progress / 100)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mDatabind.ivList.setOnClickListener { showPlaylist() }
        player.playingLiveData.observe(viewLifecycleOwner) {
            mViewModel.playing.value = it
            showSound()
        }
        mViewModel.playing.observe(viewLifecycleOwner) { mDatabind.ivPlayPause.isSelected = it == true }
        mViewModel.currentTime.observe(viewLifecycleOwner) { mDatabind.tvCurrentTime.text = it }
        mViewModel.totalTime.observe(viewLifecycleOwner) { mDatabind.tvTotalTime.text = it }
        mViewModel.favoriteState.observe(viewLifecycleOwner) { mDatabind.ivFavorite.isSelected = it == true }
    }

    override fun onResume() {
        super.onResume()
        // The ticker is started in onResume and removed in onPause, so it does not run while the
        // page is hidden.
        handler.post(ticker)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(ticker)
    }

    private fun showSound() {
        val sound = MusicPlayerManager.getCurrentSound() ?: return
        mViewModel.title.value = sound.title
        mViewModel.artist.value = sound.singer.orEmpty()
        mViewModel.favoriteState.value = sound.is_store() == "1"
        mDatabind.ivMode.isSelected = player.isLooping
    }

    private fun showProgress() {
        val duration = MusicPlayerManager.duration.coerceAtLeast(0)
        // A negative duration counts as 0, and the position is kept within 0..duration, so the
        // percentage stays within 0..100.
        val position = MusicPlayerManager.currentPosition.coerceIn(0, duration)
        // 45000 ms of 180000 ms gives 25. A zero duration gives 0 instead of dividing by zero.
        mViewModel.progress.value = if (duration > 0) (position * 100 / duration).toInt() else 0
        mViewModel.currentTime.value = formatTime(position)
        mViewModel.totalTime.value = formatTime(duration)
    }

    /**
     * Minutes do not roll into hours, so 3725000 ms gives 62:05.
     */
    private fun formatTime(millis: Long) = "%d:%02d".format(millis / 60000, millis / 1000 % 60)

    /** The sounds being played, in the playlist's rows: a tap plays that sound. */
    private fun showPlaylist() {
        // Read once when the sheet opens, and taps index this snapshot.
        val sounds = MusicPlayerManager.soundList.orEmpty()
        XPopup.Builder(mActivity).asCustom(object : BottomPopupView(mActivity) {
            override fun getImplLayoutId() = R.layout.dialog_music_list

            override fun onCreate() {
                findViewById<RecyclerView>(R.id.rvMusic).adapter = ToolDialogMusicAdapter().apply {
                    setList(sounds)
                    setOnItemClickListener { _, _, position ->
                        playSound(sounds[position])
                        dismiss()
                    }
                }
            }
        }).show()
    }

    /** Plays the sound [step] places from the current one in the list, if there is one. */
    private fun skip(step: Int) {
        val list = MusicPlayerManager.soundList ?: return
        // Finds the current sound by audio URL. With no match, indexOfFirst gives -1, so next
        // plays index 0 and previous gets -2. At index 3, previous plays index 2.
        val index = list.indexOfFirst { it.audiourl == MusicPlayerManager.getCurrentSound()?.audiourl } + step
        // Stops at either end rather than wrapping around.
        if (index !in list.indices) return
        playSound(list[index])
        showSound()
    }

    inner class ProxyClick {
        fun onPlayPauseClick() {
            // The paused branch passes the player's present looping flag back to setLoopEnabled,
            // so the mode is unchanged.
            if (player.isPlaying) MusicPlayerManager.pause() else MusicPlayerManager.setLoopEnabled(player.isLooping)
        }

        fun onCoverClick() = onPlayPauseClick()

        fun onPreviousClick() = skip(-1)

        fun onNextClick() = skip(1)

        /** Switches between looping the sound and playing it once. */
        fun onModeClick() {
            MusicPlayerManager.setLoopEnabled(!player.isLooping)
            // The icon is read back from the player rather than flipped, so it matches what the
            // player holds.
            mDatabind.ivMode.isSelected = player.isLooping
        }

        fun onFavoriteClick() {
            val sound = MusicPlayerManager.getCurrentSound() ?: return
            if (sound.is_store() == "1") mViewModel.cancelStoreMusic(sound) else mViewModel.storeMusic(sound)
        }

        /** The sleep timer: the sound loops for 30, 60 or 90 minutes, or the music stops after a time of one's own. */
        fun onPlayerControlClick() {
            val modes = listOf(MusicPlayMode.Play30Min, MusicPlayMode.Play60Min, MusicPlayMode.Play90Min)
            // The labels are the three modes' values plus a last custom entry, so which equal to
            // modes.size means custom.
            AlertDialog.Builder(mActivity).setItems((modes.map { it.value } + "自定义").toTypedArray()) { _, which ->
                if (which < modes.size) {
                    player.setPlayMode(modes[which])
                    mDatabind.ivMode.isSelected = player.isLooping
                } else XPopup.Builder(mActivity).asCustom(DiyTimerTaskDialog(mActivity) {
                    // The hour and minute come from the store's DIY_TIMER keys when the dialog
                    // calls back.
                    CountDownUtils.setTime(KeyValueStore.getInt("DIY_TIMER_HOUR"), KeyValueStore.getInt("DIY_TIMER_MINUTE"))
                    CountDownUtils.decrementTime()
                }).show()
            }.show()
        }

        fun onBottomClick() {
            val sound = MusicPlayerManager.getCurrentSound() ?: return
            // The same sheet the lists open, with storing routed to this page's view model.
            showMoreSheet(sound, mViewModel::storeMusic, mViewModel::cancelStoreMusic)
        }
    }
}
