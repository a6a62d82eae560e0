/*
 * Forwards each of its three buttons to the caller's Callback. Only the close button also
 * dismisses, so after retry or rules the popup stays open until the caller acts.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** The quiz challenge is limited for now: check again, read the rules, or close. */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(activity: Activity, private val callback: Callback) : BaseCenterPopupView(activity) {

    /**
     * Implemented by the caller. The dialog keeps no state of its own.
     */
    interface Callback {
        fun onRetry()
        fun onRules()
        fun onClose()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_limited_activity

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvRetry).setOnClickListener { callback.onRetry() }
        findViewById<View>(R.id.tvRules).setOnClickListener { callback.onRules() }
        findViewById<View>(R.id.closeIv).setOnClickListener {
            // Dismisses before calling onClose, so the callback runs with the popup already
            // closing.
            dismiss()
            callback.onClose()
        }
    }
}
