package com.garrilix.walk.guide

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.garrilix.walk.home.view.component.ComponentTxGuide

/**
 * The home's guide over its task rows: one step at a time, each step by its position.
 */
object GuideMainUtils {
    enum class GuideType(val position: Int) {
        MONEY_FORCE_WITHDRAW_GUIDE(2)
    }

    private var guide: Guide? = null

    fun isGuideShowing(): Boolean = guide?.isShowing() == true

    fun getGuidePosition(type: GuideType): Int = type.position

    /**
     * Shows step [position] over the task row [view], on the row's line of the page: a tap on the
     * row's snapshot ends the guide and opens the row.
     */
    fun showGuide(view: ViewGroup, activity: FragmentActivity, position: Int, needNum: Int) {
        guide?.dismiss()
        val layer = ComponentTxGuide(view, position, position + 1)
        val shown = GuideBuilder().setTargetView(view).addComponent(layer)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}
                override fun onDismiss() {
                    guide = null
                }
            }).createGuide()
        layer.callback = {
            shown.dismiss()
            view.performClick()
        }
        guide = shown
        shown.show(activity)
    }
}
