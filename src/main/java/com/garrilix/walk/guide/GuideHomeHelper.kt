/*
 * Decides from a KeyValueStore flag whether the home guide still has to run, and starts it by
 * scrolling the step home's list to guide position 0.
 */
package com.garrilix.walk.guide

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import unnamed.KeyValueStore

/**
 * The home guide: the first time the step home shows its list, it leads to the first task row.
 */
class GuideHomeHelper private constructor(private val activity: Activity) {
    companion object {
        private const val KEY_HOME_GUIDE_SHOWN = "KEY_HOME_GUIDE_SHOWN"

        /**
         * Each call builds a new helper; calls share nothing.
         */
        fun getInstance(activity: Activity) = GuideHomeHelper(activity)

        fun isNeedShowHomeGuide(): Boolean = !KeyValueStore.getBoolean(KEY_HOME_GUIDE_SHOWN, false)
    }

    fun showHomeGuide() {
        if (!isNeedShowHomeGuide() || GuideMainUtils.isGuideShowing()) return
        val home = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.firstNotNullOfOrNull { it as? NewHomeStepFragment } ?: return
        // The flag is set only once the step home fragment is found, so an early call leaves the
        // guide pending.
        KeyValueStore.putBoolean(KEY_HOME_GUIDE_SHOWN, true)
        home.presenter.getStepView().scrollToGuidePosition(0, false)
    }
}
