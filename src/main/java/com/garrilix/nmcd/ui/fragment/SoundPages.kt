package com.garrilix.nmcd.ui.fragment

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.app.JlApp
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.nmcd.R
import com.garrilix.nmcd.player.music.MusicPlayerManager
import com.garrilix.nmcd.ui.adapter.ToolNewMusicAdapter
import com.garrilix.nmcd.ui.dialog.MusicChargeSettingDialog
import com.garrilix.nmcd.ui.dialog.MusicDetailMoreDialog
import com.garrilix.nmcd.utils.SoundRepository
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator

/*
 * What the sound screens share: a list of sounds that plays and opens the player, the sound's
 * "more" sheet, and pages under tabs.
 */

/** Records in the play history the sound that the player moves on to by itself when one ends. */
private val saveNextSound = Observer<Boolean> { if (it) MusicPlayerManager.getCurrentSound()?.let(::saveHistory) }

/** Starts [sound] and records it in the play history, as the sounds the player moves on to after it. */
fun playSound(sound: Data_2) {
    MusicPlayerManager.getMusicPlayer().completedLiveData.observeForever(saveNextSound)
    MusicPlayerManager.playSound(JlApp.mApp, sound)
    MusicPlayerManager.setLoopEnabled(false)
    saveHistory(sound)
}

private fun saveHistory(sound: Data_2) = GlobalScope.launch(Dispatchers.IO) { SoundRepository.saveType3Sound(sound) }

/** Plays [sounds] from [index] on and opens the player. */
fun Fragment.playSounds(sounds: List<Data_2>, index: Int) {
    if (index !in sounds.indices) return
    MusicPlayerManager.soundList = sounds.toMutableList()
    playSound(sounds[index])
    BaseReplaceFragmentActivity.start(ToolMusicPlayFragment(), requireActivity())
}

/**
 * Shows sounds in [list], the one that plays marked: a tap plays from that row on, the more button opens the
 * sound's sheet.
 */
fun Fragment.soundAdapter(list: RecyclerView, store: (Data_2) -> Unit, cancelStore: (Data_2) -> Unit) =
    object : ToolNewMusicAdapter() {
        override fun convert(holder: BaseViewHolder, item: Data_2) {
            item.isPlay = item.audiourl == MusicPlayerManager.getCurrentSound()?.audiourl
            super.convert(holder, item)
        }
    }.also { adapter ->
        list.adapter = adapter
        appViewModel.playingState().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        adapter.setOnItemClickListener { _, _, position -> playSounds(adapter.data, position) }
        adapter.setOnItemChildClickListener { _, _, position -> showMoreSheet(adapter.data[position], store, cancelStore) }
    }

/**
 * The sound's sheet: set it as the phone's ringtone (once the app may write the system settings) or a charging
 * sound, store or unstore it, download it.
 */
fun Fragment.showMoreSheet(sound: Data_2, store: (Data_2) -> Unit, cancelStore: (Data_2) -> Unit) {
    val activity = requireActivity()
    XPopup.Builder(activity).asCustom(MusicDetailMoreDialog(activity, sound) { action ->
        when (action) {
            1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
                activity.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName)))
            } else {
                RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, Uri.parse(sound.audiourl))
                DialogUtils.showToast("已设置为来电铃声")
            }
            2 -> XPopup.Builder(activity).asCustom(MusicChargeSettingDialog(activity, sound) {}).show()
            3 -> if (sound.is_store() == "1") cancelStore(sound) else store(sound)
            4 -> {
                GlobalScope.launch(Dispatchers.IO) { SoundRepository.saveType1Sound(sound) }
                DialogUtils.showToast("已加入下载")
            }
        }
    }).show()
}

/** One page of [page] for each of [titles] in [pager], with the titles as tabs in [indicator]. */
fun Fragment.showPages(indicator: MagicIndicator, pager: ViewPager2, titles: List<String>, page: (Int) -> Fragment) {
    pager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount() = titles.size
        override fun createFragment(position: Int) = page(position)
    }
    val tabs = LinearLayout(indicator.context)
    titles.forEachIndexed { index, title ->
        tabs.addView(TextView(indicator.context).apply {
            text = title
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColorStateList(context, R.color.home_tab_text))
            isSelected = index == pager.currentItem
            setOnClickListener { pager.currentItem = index }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
    }
    indicator.removeAllViews()
    indicator.addView(tabs)
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == position
        }
    })
}
