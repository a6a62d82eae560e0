package com.garrilix.common.bean.qcjb

class YiDunVerifyErrorBean {
    /** A refused captcha check; [captcha_verify_out] when no more checks are allowed. */
    open class Result {
        var captcha_verify_out: Boolean? = null
        var captcha_verify_out_text: String? = null
    }
}
