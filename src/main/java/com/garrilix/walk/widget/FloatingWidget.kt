/*
 * An image view that stays hidden until start makes it visible and moves it up by the set distance
 * and back without end; stop cancels the motion, resets the offset and hides it.
 */
package com.garrilix.walk.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.DimenAdapter

/**
 * A floating icon over the page: hidden until started, then bobbing up and down by [setMode] dp.
 */
class FloatingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var activity: Activity? = null
    /**
     * Bob distance in dp, read when start runs; 0 keeps the icon still.
     */
    private var mode = 0
    private var animator: ObjectAnimator? = null

    /**
     * Calling init hides the icon by stopping it.
     */
    fun init() = stop()

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun start() {
        // Nothing starts if the set activity is finishing; with no activity set, it starts.
        if (activity?.isFinishing == true) return
        visibility = VISIBLE
        // Example: mode 6 moves the view 6 dp up over 800 ms, then back, repeating forever.
        animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -DimenAdapter.dp(mode).toFloat()).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        translationY = 0f
        visibility = GONE
    }
}
