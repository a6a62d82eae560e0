package com.hjq.bar

/**
 * Stand-in for TitleBar's listener (the library is not served), under the name the app's code
 * overrides: a tap on the bar's left (back) view.
 */
interface OnTitleBarListener {
    fun ᙫ(titleBar: TitleBar)
}
