package unnamed

import com.garrilix.walk.home.model.replyTo
import com.garrilix.walk.home.model.requests

/**
 * The one-click login: sends the carrier's access code with the device id; the reply is the login
 * result, under [请求微信登录].
 */
class LogModel(private val callback: ModelCallback<Any>) {
    val 请求微信登录 = 1009

    fun 请求上报日志(uid: String, ac: String?, device_id: String?) =
        requests().walkLogin(uid, ac, device_id, replyTo(callback, 请求微信登录))
}
