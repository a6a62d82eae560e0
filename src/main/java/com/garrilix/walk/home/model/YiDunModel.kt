package com.garrilix.walk.home.model

import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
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

    fun 获取易盾验证码() = Captcha.getInstance().init(
        CaptchaConfiguration.Builder().captchaId(captchaId).listener(object : CaptchaListener {
            override fun onReady() {}

            override fun onValidate(result: String, validate: String, msg: String) {
                if (validate.isEmpty()) callback.onModelError("验证未通过", verifyRequestCode) else 验证易盾(validate, captchaId)
            }

            override fun onError(code: Int, msg: String) = callback.onModelError(msg, verifyRequestCode)

            override fun onClose(closeType: Captcha.CloseType) {
                if (closeType == Captcha.CloseType.USER_CLOSE) callback.onModelError("验证未通过", verifyRequestCode)
            }
        }).build(null)
    ).validate()
}
