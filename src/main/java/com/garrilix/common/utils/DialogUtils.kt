/*
 * Sends four message helpers to ToastHelper.show, so they differ only in name; show instead puts a
 * view built by the caller into a short toast for the activity.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.garrilix.common.helper.ToastHelper

object DialogUtils {
    /** A failed request's message. */
    fun showError(msg: String?) = ToastHelper.show(msg)

    fun showErrorTip(msg: String?) = ToastHelper.show(msg)

    fun showToast(msg: String?) = ToastHelper.show(msg)

    fun showTip(msg: String?) = ToastHelper.show(msg)

    /** Shows [view] for a short while above the activity. */
    @Suppress("DEPRECATION")
    fun show(activity: Activity, view: View) {
        Toast(activity).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
            show()
        }
    }
}
