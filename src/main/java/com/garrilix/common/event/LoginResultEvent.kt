package com.garrilix.common.event

/** The outcome of a one-click login, with the server's message when it failed. */
class LoginResultEvent(val result: Boolean) {
    private var message = ""

    fun getMsg(): String = message

    fun setMsg(msg: String) {
        message = msg
    }
}
