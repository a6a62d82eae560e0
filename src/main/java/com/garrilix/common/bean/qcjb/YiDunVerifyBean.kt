package com.garrilix.common.bean.qcjb

class YiDunVerifyBean {
    /** The server's check of a captcha token; a refusal carries the error fields. */
    class Result : YiDunVerifyErrorBean.Result() {
        var result: Boolean? = null
    }
}
