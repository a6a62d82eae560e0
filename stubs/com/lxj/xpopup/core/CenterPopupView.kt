package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/** Stand-in for XPopup's centred popup (the library is not served). */
open class CenterPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity: Int get() = Gravity.CENTER
}
