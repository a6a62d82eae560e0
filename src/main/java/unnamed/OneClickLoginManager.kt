/*
 * Wraps the QuickLogin SDK for one-tap phone login as a lazily created singleton. init must run
 * first: it gets the SDK client and installs a UI config whose action closes the login screen and
 * runs the caller's callback. It also starts prefetching the mobile number and sets a flag on
 * success. onePassLogin requests a token only when that flag is set. Success passes the token and
 * access code to the callback, while a failure, an empty value or a missing prefetch closes the
 * login screen and passes two empty strings. Cancelling only logs.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.garrilix.common.Constants
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

/**
 * 一键登录工具类
 */
class OneClickLoginManager private constructor() {
    private val TAG = OneClickLoginManager::class.java.simpleName

    private var quickLogin: QuickLogin? = null

    /**
     * Set only by a successful prefetch in init and never reset, so one success keeps later
     * onePassLogin calls on the token path.
     */
    private var mobilePrefetched = false // 号码是否预取到

    companion object {
        private var INSTANCE: OneClickLoginManager? = null

        /**
         * Not synchronized itself; getInstance holds the companion lock while calling it.
         */
        private fun ensureInstance(): OneClickLoginManager? {
            if (INSTANCE == null) {
                INSTANCE = OneClickLoginManager()
            }
            return INSTANCE
        }

        @Synchronized
        fun getInstance(): OneClickLoginManager {
            // Cannot be null here, because ensureInstance assigns INSTANCE before returning it.
            return ensureInstance()!!
        }
    }

    /**
     * Callers must treat ("", "") as no login, since every failure path sends that pair.
     */
    fun onePassLogin(callback : (token: String, accessCode: String) -> Unit) {
        // 判断号码是否预取到
        if (mobilePrefetched) {
            // If init never ran, quickLogin is null, nothing happens and the callback never fires.
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    // 获取token成功
                    LogUtils.log(TAG, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")
                    // A success with either value empty is reported the same way as a failure.
                    if (TextUtils.isEmpty(YDToken) || TextUtils.isEmpty(accessCode)) {
                        callback("", "")
                        return
                    }
                    callback(YDToken, accessCode)
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    LogUtils.log(TAG, "onGetTokenError msg==$msg")
                    Log.d("一键登录失败", msg)
                    quickLogin?.quitActivity()
                    callback("", "")
                }

                // The callback is not invoked on cancel, so a caller waiting on it gets no result.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }
            })
        } else {
            quickLogin?.quitActivity()
            callback("", "")
        }
    }

    /**
     * 初始化
     */
    fun init(activity: Activity, callback : () -> Unit) {
        // Each init call replaces the client and restarts prefetching.
        quickLogin = QuickLogin.getInstance(activity, Constants.QUICK_LOGIN_BUSINESS_ID)
        if (quickLogin != null) {
            // The lambda ignores both of its arguments and only closes the screen before calling
            // back.
            quickLogin!!.setUnifyUiConfig(QuickLoginUiConfig.getUiConfig(activity) { _, _ ->
                quickLogin?.quitActivity()
                callback()
            })
        }
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                LogUtils.log(TAG, "预取号成功")
                Log.d("一键登录预取号成功", mobileNumber)
                mobilePrefetched = true
            }

            // A failure leaves mobilePrefetched unchanged, so without an earlier success
            // onePassLogin returns empty strings at once.
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                LogUtils.log(TAG, "预取号失败")
                Log.d("一键登录预取号失败", msg)

            }
        })
    }



}
