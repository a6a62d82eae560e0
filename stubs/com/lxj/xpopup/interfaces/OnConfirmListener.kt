package com.lxj.xpopup.interfaces

/** Stand-in for XPopup's confirm listener (the library is not served). */
fun interface OnConfirmListener {
    fun onConfirm()
}
