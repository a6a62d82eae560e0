package com.garrilix.walk.home.model

import com.netease.nis.captcha.Captcha
import unnamed.ModelCallback

/**
 * The YiDun captcha: fetching it lets the user solve it, then its validate token is verified by
 * the server. A captcha not passed ends as a failed verification.
 */
class YiDunModel(private val callback: ModelCallback<Any>) {
    private val captchaId = "YOUR_YIDUN_CAPTCHA_ID"

    val verifyRequestCode = 1008

    fun 验证易盾(validate: String, captcha_id: String) =
        requests().walkYiDunVerify(validate, captcha_id, replyTo(callback, verifyRequestCode))

    fun 获取易盾验证码() = Captcha.validate(captchaId) { validate ->
        if (validate.isNullOrEmpty()) callback.onModelError("验证未通过", verifyRequestCode) else 验证易盾(validate, captchaId)
    }
}
