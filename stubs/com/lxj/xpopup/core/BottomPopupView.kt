package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/** Stand-in for XPopup's bottom sheet popup (the library is not served). */
open class BottomPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity: Int get() = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
}
