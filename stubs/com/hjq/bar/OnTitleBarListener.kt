package com.hjq.bar

/**
 * Stand-in for TitleBar's listener (the library is not served): a tap on the bar's left (back)
 * view.
 */
interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar)
}
