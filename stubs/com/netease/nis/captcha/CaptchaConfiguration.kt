package com.netease.nis.captcha

import android.content.Context

/** Stand-in for the NetEase captcha SDK's settings (not served): the captcha id, mode and listener. */
class CaptchaConfiguration private constructor(val captchaId: String?, val mode: ModeType, val listener: CaptchaListener?) {

    enum class ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    class Builder {
        private var captchaId: String? = null
        private var mode = ModeType.MODE_CAPTCHA
        private var listener: CaptchaListener? = null

        fun captchaId(captchaId: String?): Builder = apply { this.captchaId = captchaId }

        /**
         * Here size, timeout and debug are dropped, unlike the SDK's builder, which applies them.
         */
        fun size(size: String): Builder = this

        fun mode(mode: ModeType): Builder = apply { this.mode = mode }

        fun listener(listener: CaptchaListener?): Builder = apply { this.listener = listener }

        fun timeout(millis: Long): Builder = this

        fun debug(debug: Boolean): Builder = this

        fun build(context: Context?): CaptchaConfiguration = CaptchaConfiguration(captchaId, mode, listener)
    }
}
