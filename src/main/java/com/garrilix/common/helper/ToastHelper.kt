/*
 * Shows short toasts via JlApp.app; null messages become empty, and showToast just calls show.
 */
package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.JlApp

object ToastHelper {
    fun show(msg: String?) {
        Toast.makeText(JlApp.app, msg.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String?) = show(msg)
}
