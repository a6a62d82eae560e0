/*
 * Shows a short hint to the user: it inflates the dialog_toast_hint layout with no parent, puts
 * the given text into its hintTv view, and hands that view to DialogUtils.show.
 */
package com.garrilix.nmcd.utils

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.garrilix.common.utils.DialogUtils
import com.garrilix.nmcd.R

object HintToast {
    /**
     * 提示toast
     */
    fun showHint(activity: Activity, charSequence: CharSequence) {
        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_toast_hint, null)
        val tvHint = dialogView.findViewById<TextView>(R.id.hintTv)
        tvHint.text = charSequence


        DialogUtils.show(activity, dialogView)
    }
}
