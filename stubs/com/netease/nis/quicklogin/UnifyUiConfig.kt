package com.netease.nis.quicklogin

import android.content.Context
import android.view.View

/**
 * Stand-in for the quick-login SDK's login page settings (not served; sign-in service): the
 * extra views put on the page and what a click on each does.
 */
class UnifyUiConfig private constructor(val customViews: Map<View, CustomViewListener>) {

    fun interface CustomViewListener {
        fun onClick(context: Context?, view: View?)
    }

    class Builder {
        private val customViews = LinkedHashMap<View, CustomViewListener>()

        fun addCustomView(view: View, listener: CustomViewListener): Builder = apply { customViews[view] = listener }

        fun build(context: Context): UnifyUiConfig = UnifyUiConfig(customViews)
    }
}
