package unnamed

import android.app.Activity
import android.widget.TextView
import com.netease.nis.quicklogin.UnifyUiConfig

object QuickLoginUiConfig {
    /**
     * The quick-login page: its "other ways to log in" entry runs [otherLogin].
     */
    fun getUiConfig(activity: Activity, otherLogin: UnifyUiConfig.CustomViewListener): UnifyUiConfig {
        val otherLoginView = TextView(activity).apply { text = "其他方式登录" }
        return UnifyUiConfig.Builder().addCustomView(otherLoginView, otherLogin).build(activity)
    }
}
