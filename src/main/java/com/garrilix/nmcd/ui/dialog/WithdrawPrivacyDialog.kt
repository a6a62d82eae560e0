package com.garrilix.nmcd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.nmcd.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells how to withdraw the consent to the privacy policy; confirm runs the callback (which opens
 * the app's system settings) and closes.
 */
@SuppressLint("ViewConstructor")
class WithdrawPrivacyDialog(
    context: Context,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_privacy
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            confirmCallback()
            dismiss()
        }
    }
}
