package com.garrilix.common.bean

/** The server's verdict on a YiDun captcha token. */
class YiDunVerifyBean {
    private var result: Boolean = false

    fun isResult(): Boolean = result
}
