/*
 * A sign-up reply: bm_is_success as a string, plus a message.
 */
package com.garrilix.common.bean.qcjb

class SignupActivityBean {
    class Result {
        var bm_is_success: String? = null
        var msg: String? = null
    }
}
