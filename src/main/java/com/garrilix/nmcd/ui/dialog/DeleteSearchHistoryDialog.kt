/*
 * Centred confirmation popup for clearing search history. Cancel only closes it, while confirm
 * runs the caller's callback and then closes it.
 */
package com.garrilix.nmcd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.nmcd.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class DeleteSearchHistoryDialog(
    context: Context,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_search_history
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            onCancelClick(it)
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismissal, so the caller's work starts while the popup is still
        // on screen.
        confirmCallback()
        dismiss()
    }
}
