package com.netease.nis.quicklogin.listener

/** Stand-in for the quick-login SDK's number prefetch listener (not served; sign-in service). */
interface QuickLoginPreMobileListener {
    fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String)
    fun onGetMobileNumberError(YDToken: String, msg: String)
}
