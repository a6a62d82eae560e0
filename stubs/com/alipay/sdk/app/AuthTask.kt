package com.alipay.sdk.app

import android.app.Activity

/**
 * Stand-in for the Alipay SDK's authorisation task (a sign-in service through the Alipay app, not
 * served). Without the app every request ends as cancelled by the user, unless a test sets the
 * result the app hands back.
 */
class AuthTask(private val activity: Activity) {

    companion object {
        /** Set by a test only: the result of a granted authorisation, as `key=value&...`. */
        @JvmStatic
        var grantedResult: String? = null
    }

    fun authV2(authInfo: String, isShowLoading: Boolean): Map<String, String> {
        val result = grantedResult ?: return mapOf("resultStatus" to "6001", "memo" to "用户取消", "result" to "")
        return mapOf("resultStatus" to "9000", "memo" to "", "result" to result)
    }
}
