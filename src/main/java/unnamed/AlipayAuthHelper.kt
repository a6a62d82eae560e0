package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import kotlin.concurrent.thread

/**
 * Binds the user's Alipay account for withdrawals: the server's signed request, the Alipay app's
 * consent, then the bind request. The outcome goes to [callback].
 */
class AlipayAuthHelper(private val activity: FragmentActivity?, private val callback: WithdrawCallback) {

    private val requests = HttpRequests.create(BaseViewModel())

    fun startAuth() {
        requests.alipayAuth(CallbackAdapter({ auth ->
            authorize(activity, auth?.auth_info) { grant ->
                if (grant == null) callback.onBindZfbFail(null)
                else requests.bindAlipay(grant.userId, grant.openId, grant.authCode,
                    CallbackAdapter({ callback.onBindZfbSuccess() }, { callback.onBindZfbFail(it.errMsg) }))
            }
        }, { callback.onBindZfbFail(it.errMsg) }))
    }

    class Grant(val userId: String, val openId: String, val authCode: String)

    companion object {
        /** Asks the Alipay app to authorise [authInfo], off the main thread; [done] gets the grant, or null. */
        fun authorize(activity: Activity?, authInfo: String?, done: (Grant?) -> Unit) {
            if (activity == null || authInfo.isNullOrEmpty()) return done(null)
            thread {
                val reply = AuthTask(activity).authV2(authInfo, true)
                val fields = reply["result"].orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
                val grant = if (reply["resultStatus"] == "9000" && fields["result_code"] == "200")
                    Grant(fields["user_id"].orEmpty(), fields["alipay_open_id"].orEmpty(), fields["auth_code"].orEmpty()) else null
                activity.runOnUiThread { done(grant) }
            }
        }
    }
}
