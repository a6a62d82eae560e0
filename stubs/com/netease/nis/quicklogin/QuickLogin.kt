package com.netease.nis.quicklogin

import android.content.Context
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

/**
 * Stand-in for the carrier quick-login SDK (not served; it needs a SIM, a carrier network and a
 * remote service). Without a carrier every request fails, unless a test sets the number and token
 * this stand-in hands out.
 */
class QuickLogin private constructor(val businessId: String) {

    companion object {
        /** Set by a test only: the number a prefetch finds. */
        @JvmStatic
        var prefetchedNumber: String? = null

        /** Set by a test only: the token and access code a one-pass login gets. */
        @JvmStatic
        var grantedToken: Pair<String, String>? = null

        @JvmStatic
        fun getInstance(context: Context, businessId: String): QuickLogin = QuickLogin(businessId)
    }

    var uiConfig: UnifyUiConfig? = null
        private set

    fun setUnifyUiConfig(config: UnifyUiConfig) {
        uiConfig = config
    }

    fun prefetchMobileNumber(listener: QuickLoginPreMobileListener) {
        val number = prefetchedNumber
        if (number == null) listener.onGetMobileNumberError("", "no carrier network")
        else listener.onGetMobileNumberSuccess("stand-in", number)
    }

    fun onePass(listener: QuickLoginTokenListener) {
        val token = grantedToken
        if (token == null) listener.onGetTokenError("", "no carrier network")
        else listener.onGetTokenSuccess(token.first, token.second)
    }

    fun quitActivity() {}
}
