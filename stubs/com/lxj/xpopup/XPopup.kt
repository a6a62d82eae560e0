package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * Stand-in for XPopup's builder (the library is not served), with the members the app calls.
 */
class XPopup {
    class Builder(private val context: Context?) {
        private var dismissOnBackPressed = true
        private var dismissOnTouchOutside = true
        private var maxWidth = 0

        /** Whether the back key closes the popup. */
        fun dismissOnBackPressed(dismiss: Boolean): Builder = apply { dismissOnBackPressed = dismiss }

        /** Whether a tap outside the content closes the popup. */
        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { dismissOnTouchOutside = dismiss }

        /** Width of the content, in px. */
        fun maxWidth(width: Int): Builder = apply { maxWidth = width }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.apply {
            dismissOnBackPressed = this@Builder.dismissOnBackPressed
            dismissOnTouchOutside = this@Builder.dismissOnTouchOutside
            maxWidth = this@Builder.maxWidth
        }

        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            cancelBtnText: CharSequence?,
            confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?,
            isHideCancel: Boolean,
            bindLayoutId: Int
        ): ConfirmPopupView = asCustom(
            ConfirmPopupView(
                context!!, bindLayoutId, title, content, cancelBtnText, confirmBtnText,
                confirmListener, cancelListener, isHideCancel
            )
        ) as ConfirmPopupView
    }
}
