package com.netease.nis.captcha

/**
 * Stand-in for NetEase YiDun's captcha SDK (a captcha service, not rebuilt here): it shows no
 * challenge, and every check ends unpassed (no validate token) unless a test sets the token.
 */
object Captcha {
    /** Set by a test only: the validate token a passed check hands out. */
    @JvmStatic
    var grantedValidate: String? = null

    /** Runs the check of [captchaId]; [listener] gets the validate token, or null when not passed. */
    fun validate(captchaId: String, listener: (validate: String?) -> Unit) = listener(grantedValidate)
}
