/*
 * Shows a full-screen charging video over the lock screen, and closes the host activity when
 * playback ends, fails or a battery event reports discharging. initView pauses background music
 * from MusicPlayerManager. If that music had a pending play request, onDestroy starts it again.
 * Battery events arrive only between EventBus registration in onCreate and unregistration in
 * onDestroy.
 */
package com.garrilix.nmcd.charge

import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.nmcd.databinding.FragmentToolChargeAnimBinding
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.nmcd.player.video.CacheDataSourceFactory
import com.garrilix.nmcd.player.video.ExoVideoPlayer
import com.garrilix.nmcd.viewmodel.ToolMainViewModel
import com.garrilix.walk.utils.BatteryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.KeyValueStore
import unnamed.LogUtils
import unnamed.StatusBarHelper

class ToolChargeAnimFragment : BaseDbFragment<ToolMainViewModel, FragmentToolChargeAnimBinding>(),
    Player.Listener {

    /**
     * Built when the fragment instance is created, on the application context, and released in
     * onStop once the activity is finishing, else in onDestroy. The property is a val, so a
     * released player is never replaced.
     */
    private val videoPlayer = ExoVideoPlayer.factory.createPlayer(JlApp.mApp).apply {
        setDataSourceFactory(
            CacheDataSourceFactory(
                JlApp.mApp,
                CacheDataSourceFactory.MAX_CACHE_SIZE,
                CacheDataSourceFactory.MAX_FILE_SIZE,
                CacheDataSourceFactory.getCache(JlApp.mApp)
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These flags let the animation appear above the keyguard and dismiss a non-secure
        // keyguard; keeping the screen on is handled separately in onResume and onPause.
        mActivity.window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        StatusBarHelper.setTransparent(mActivity)
        initPlayer()
        //停止音乐播放
        MusicPlayerManager.run {
            resumeMusic = getMusicPlayer().isPlayRequested
            pause()
        }
    }

    private fun initPlayer() {
        // 充电视频链接
        val path = KeyValueStore.getString("KEY_BATTERY_CHARGE_ANIM_FILE","")
        // 充电链接音
        val sound = KeyValueStore.getString("BATTERY_CHARGING_CONNECT_VOICE", "")
        // 是否循环播放
        val isLoopPlay = KeyValueStore.getBoolean("KEY_BATTERY_VIDEO_ISLOOP",true)
        // REPEAT_MODE_ONE keeps restarting the clip, so STATE_ENDED and the finish it triggers
        // only occur when looping is switched off.
        val playMode = if (isLoopPlay) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

        // With no stored path the player is never prepared and this fragment is never added as its
        // listener, so only a discharging event finishes the activity.
        if (!path.isNullOrEmpty()) {
            videoPlayer.run {
                setVideoSurfaceView(mDatabind.videoView)
                repeatMode = playMode
                addListener(this@ToolChargeAnimFragment)
                setDataSource(path)
                prepare()
                play()
            }
        }

        // The clip's own audio is muted whenever a connect voice is stored: an empty value gives
        // volume 1f, any non-empty value gives 0f.
        videoPlayer.volume = if (sound.isNullOrEmpty()) 1f else 0f
    }

    /**
     * True when music had a pending play request at initView; onDestroy then calls
     * setLoopEnabled(), which switches a looping mode to play-once and starts playback again.
     */
    private var resumeMusic = false

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the view check and finish() run there
     * even if the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        LogUtils.d("BatteryChanging", "onBatteryChangeEvent ---- ")
        event?.let {
            if (!isViewDestroyed() && event.isBatteryChanging){
                LogUtils.i("BatteryChanging", "getStatus==" + event.status + "PowerUtil.getLevel==" + BatteryUtils.getLevel(mActivity))
                if (event.status == BatteryManager.BATTERY_STATUS_CHARGING ) {
                }else if(event.status == BatteryManager.BATTERY_STATUS_DISCHARGING){
                    // Only a discharging status closes the screen, and only if the activity is not
                    // already finishing or destroyed.
                    if(!mActivity.isDestroyed && !mActivity.isFinishing) mActivity.finish()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        videoPlayer.release()
        if (resumeMusic) MusicPlayerManager.setLoopEnabled()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                mDatabind.videoView.visibility = View.VISIBLE
            }

            Player.STATE_ENDED ->{
                mActivity.finish()
            }

            else -> {

            }

        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        mActivity.finish()
    }

    override fun onStop() {
        super.onStop()
        // When the activity is finishing, the player is released here, before onDestroy runs.
        if(mActivity.isFinishing || mActivity.isDestroyed) videoPlayer.release()
    }
}
