/*
 * Warns before an account cancellation request. show() builds and shows an XPopup confirm dialog
 * with a custom layout in place of this view. Confirming calls onConfirmClick, which dismisses and
 * then runs the caller's callback.
 */
package com.garrilix.nmcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.nmcd.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    private fun onConfirmClick() {
        dismiss()
        confirmCallback()
    }

    override fun show(): BasePopupView {
        // Back press and outside touch keep the builder defaults here. false leaves the cancel
        // button visible, and its listener is null.
        val confirmPopup = XPopup.Builder(context)
            .asConfirm(
                "注销账号",
                "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
                "",
                "",
                { onConfirmClick() },
                null,
                false,
                R.layout.dialog_log_out_tips
            )
        confirmPopup.show()
        return confirmPopup
    }
}
