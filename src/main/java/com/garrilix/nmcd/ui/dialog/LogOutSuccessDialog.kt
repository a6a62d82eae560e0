/*
 * Shows a notice that the account has been cancelled. show() does not display this view. It builds
 * and shows a separate XPopup confirm dialog with a custom layout and returns that dialog. That
 * dialog's confirm button calls onConfirmClick.
 */
package com.garrilix.nmcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.nmcd.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    private fun onConfirmClick() {
        // dismiss() acts on this view, and then the caller's callback runs.
        dismiss()
        confirmCallback()
    }

    override fun show(): BasePopupView {
        // Back press and outside touch are disabled, and the true argument hides the cancel
        // button.
        val confirmPopup = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "注销成功",
                "",
                "",
                "",
                {
                    onConfirmClick()
                },
                null,
                true,
                R.layout.dialog_log_out_success
            )
        confirmPopup.show()
        return confirmPopup
    }
}
