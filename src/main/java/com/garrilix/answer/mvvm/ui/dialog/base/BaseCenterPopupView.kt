package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * A plain centred popup.
 */
open class BaseCenterPopupView(context: Context?) : CenterPopupView(context!!)
