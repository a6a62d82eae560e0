package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** Out of energy: [onTake] claims free energy; the caller closes the dialog with the result. */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(activity: Activity, private val onTake: () -> Unit) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_energy_over

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvTake).setOnClickListener { onTake() }
        findViewById<View>(R.id.closeIv).setOnClickListener { dismiss() }
    }
}
