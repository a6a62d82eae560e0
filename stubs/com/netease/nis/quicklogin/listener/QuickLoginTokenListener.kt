package com.netease.nis.quicklogin.listener

/** Stand-in for the quick-login SDK's token listener (not served; sign-in service). */
interface QuickLoginTokenListener {
    fun onGetTokenSuccess(YDToken: String, accessCode: String)
    fun onGetTokenError(YDToken: String, msg: String)
    fun onCancelGetToken()
}
