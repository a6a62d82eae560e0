package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * Stand-in for GuideView's component interface (the library is not served), under the name the
 * app's code uses: the view drawn beside the highlighted target and where it sits.
 */
interface u1250 {
    /** The component's view. */
    fun ቐ(inflater: LayoutInflater): View

    /** Side of the target it is anchored to. */
    fun ᙫ(): Int

    /** Alignment along that side. */
    fun ᒭ(): Int

    /** Horizontal offset, in dp. */
    fun Ύ(): Int

    /** Vertical offset, in dp. */
    fun ຕ(): Int
}
