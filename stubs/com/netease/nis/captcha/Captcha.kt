package com.netease.nis.captcha

/**
 * Stand-in for the NetEase captcha SDK (a remote verification service, not served). It shows no
 * puzzle: each check is closed as by the user, unless a test sets the token it passes with.
 */
class Captcha private constructor() {

    enum class CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    companion object {
        /** Set by a test only: the validate token a check passes with. */
        @JvmStatic
        var validateToken: String? = null

        private val instance = Captcha()

        @JvmStatic
        fun getInstance(): Captcha = instance
    }

    private var configuration: CaptchaConfiguration? = null

    fun init(configuration: CaptchaConfiguration): Captcha = apply { this.configuration = configuration }

    fun validate() {
        val listener = configuration?.listener ?: return
        listener.onReady()
        val token = validateToken
        if (token == null) {
            listener.onClose(CloseType.USER_CLOSE)
        } else {
            listener.onValidate("true", token, "")
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE)
        }
    }

    fun destroy() {
        configuration = null
    }
}
