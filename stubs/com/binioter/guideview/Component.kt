package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * Stand-in for GuideView's component interface (the library is not served): the view drawn beside
 * the highlighted target and where it sits.
 */
interface Component {
    /** The component's view. */
    fun getView(inflater: LayoutInflater): View

    /** Side of the target it is anchored to. */
    fun getAnchor(): Int

    /** Alignment along that side. */
    fun getFitPosition(): Int

    /** Horizontal offset, in dp. */
    fun getXOffset(): Int

    /** Vertical offset, in dp. */
    fun getYOffset(): Int
}
