package com.garrilix.common.bean.qcjb

class AlipayAuthBean {
    /** [auth_info]: the signed request the Alipay app authorises. */
    class Result {
        var auth_info: String? = null
    }
}
