/*
 * Shows a centered popup listing the daily sign-in rewards in a four-column grid, with a reminder
 * switch, a close button and an animated sign-in button. onCreate wires the views, finds today's
 * entry in item.daily_gold, stamps today's day number onto every entry and marks the last entry's
 * itemType as 1 before handing the list to the adapter. A sign-in click passes today's entry to
 * callback and dismisses, while the close button calls cancelCallback and dismisses. The reminder
 * switch saves its state through SettingsHelper and then re-reads the stored value to show it.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.SettingsHelper
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.Analytics
import unnamed.DimenAdapter

@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    private val activity: Activity,
    // 签到信息
    private val item: SignInDataHomeBean,
    private val callback: (dailyGold: SignInDataHomeBean.DailyGold) -> Unit,
    private val cancelCallback: () -> Unit
) : BaseCenterPopupView(activity) {

    /**
     * Set in onCreate to the last daily_gold entry whose is_today() is true. It stays null if no
     * entry matches, and then the sign-in button does nothing.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    private val itemAdapter by lazy { SignInTaskNewAdapter() }       //Item适配器

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_sign_in_task_k
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)?.run {
            setShowText(false)
            setChecked(SettingsHelper.isReminderOn(activity))
            setOnCheckedChangeListener { buttonView, isChecked ->
                onReminderSwitchChanged(this, buttonView, isChecked)
            }
        }

        findViewById<RecyclerView>(R.id.signInRv)?.run {
            val spanCount = 4
            addItemDecoration(
                GridSpacingItemDecoration(spanCount, DimenAdapter.dpToPx(4), DimenAdapter.dpToPx(10), false)
            )
            adapter = itemAdapter
        }

        // Stays 0 when no entry is today, so every entry then gets today = 0. If several entries
        // match, the last one sets both this index and todayGold.
        var todayGoldIndex = 0
        if (!item.daily_gold.isEmpty()) {
            for (dailyGold in item.daily_gold) {
                if (dailyGold.is_today()) {                 //当天的签到项
                    todayGoldIndex = dailyGold.day          //当前签到天数
                    todayGold = dailyGold                   //当前签到数据
                }
            }
            for (dailyGold in item.daily_gold) {
                dailyGold.today = todayGoldIndex
            }
            // The isEmpty guard makes size - 1 a valid index, so with seven entries index 6 gets
            // itemType 1 and all others keep theirs.
            item.daily_gold[item.daily_gold.size - 1].itemType = 1
            itemAdapter.setData(item.daily_gold)
        }

        findViewById<ImageView>(R.id.closeIv)?.run {
            setOnClickListener {
                onCloseClick(it)
            }
        }
        findViewById<ImageView>(R.id.signInBtn)?.run {
            animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            // A positive jlsp_num selects the ad variant of the button image. A null todayGold
            // counts as 0 and gets the plain image.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            setOnClickListener {
                onSignInClick(it)
            }
        }
    }

    private fun onReminderSwitchChanged(
        reminderSwitch: SmallTrackSwitch,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // Returns when the switch already matches the stored setting, so the setChecked below ends
        // here if it fires this listener again. It also skips the analytics event for a no-op
        // change.
        if (isChecked == SettingsHelper.isReminderOn(activity)) return
        if (isChecked) {
            Analytics.instance().onEvent(JlApp.app, "homepg_signbegin_click")
        }
        SettingsHelper().setReminder(39321, activity, isChecked)
        // Re-reading the stored value keeps the switch showing what was actually saved, not just
        // what the user tapped.
        reminderSwitch.setChecked(SettingsHelper.isReminderOn(activity))
    }

    private fun onSignInClick(view: View) {
        // Re-checks is_today() at click time. Without a today entry the click is ignored and the
        // dialog stays open.
        todayGold?.let { todayGold ->
            if (todayGold.is_today()) {
                Analytics.instance().onEvent(activity, "homepage_sign_click")
                callback.invoke(todayGold)
                dismiss()
            }
        }
    }

    private fun onCloseClick(view: View) {
        cancelCallback.invoke()
        dismiss()
    }
}
