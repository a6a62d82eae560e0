/*
 * Runs on a background thread: a code-for-token GET, then a profile GET with that token, parsed by
 * Gson into WechatBean. Both calls go through get, whose base URL a system property can override;
 * tests point it at a local server. Any exception along the way, including an error that WeChat
 * reports inside a normal reply, ends in onWechatError. Both outcomes are posted to the main
 * looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.tx.WechatBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

interface WechatInfoCallback {
    fun onWechatInfo(wechatBean: WechatBean)
    fun onWechatError(errMsg: String)
}

/**
 * Turns a WeChat authorisation code into the user's profile through WeChat's web API: the access
 * token, then the user info. The API's address is the system property `garrilix.wechat.url`.
 * The callback runs on the main thread.
 */
class WechatInfoRequest(private val callback: WechatInfoCallback) {

    companion object {
        const val WECHAT_URL_PROPERTY = "garrilix.wechat.url"
        const val APP_ID = "YOUR_WECHAT_APP_ID"
        private const val APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    }

    fun request(code: String?) {
        val main = Handler(Looper.getMainLooper())
        thread {
            try {
                val token = get("sns/oauth2/access_token", "appid" to APP_ID, "secret" to APP_SECRET, "code" to code, "grant_type" to "authorization_code")
                // If access_token or openid is missing from the token reply, it is sent as an
                // empty parameter, and WeChat's reply decides the outcome.
                val user = get("sns/userinfo", "access_token" to token.get("access_token")?.asString, "openid" to token.get("openid")?.asString)
                val bean = Gson().fromJson(user, WechatBean::class.java)
                main.post { callback.onWechatInfo(bean) }
            } catch (e: Exception) {
                main.post { callback.onWechatError(e.message.toString()) }
            }
        }
    }

    private fun get(path: String, vararg params: Pair<String, String?>): JsonObject {
        // The trailing slash is trimmed so that a base given with or without one yields the same
        // URL.
        val base = System.getProperty(WECHAT_URL_PROPERTY, "https://api.weixin.qq.com/").trimEnd('/')
        val query = params.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value.orEmpty(), "UTF-8") }
        val reply = Gson().fromJson(URL("$base/$path?$query").readText(), JsonObject::class.java)
        // WeChat reports failure as errcode inside a normal reply, so its errmsg is raised here
        // and reaches onWechatError through request's catch.
        if (reply.has("errcode")) throw IllegalStateException(reply.get("errmsg")?.asString)
        return reply
    }
}
