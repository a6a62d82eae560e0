/*
 * Turns each named API call into one background HTTP exchange followed by one callback. Every
 * wrapper below hands post a path, the Java type to parse into and its form fields. post starts a
 * coroutine in the owner's viewModelScope, runs fetch on the IO dispatcher, then calls onSuccess
 * or onFailed from the Reply that fetch built. fetch catches I/O and runtime errors and turns them
 * into failed Replies, so post branches in one place. The only shared state is the companion's
 * Gson and the server address, which is read again on every request.
 */
package com.garrilix.common.network

import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.model.callshow.SoundHotListBean
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.callshow.ToolMainMusicModel
import com.garrilix.common.bean.qcjb.*
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRequest.RequestCallback
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The app's server API. Each request is a form POST to `<server>/<path>`; the reply is
 * `{"code": .., "msg": .., "result": {..}}`, whose result is parsed into the bean the call names.
 * Callbacks run on the main thread while the owner view model lives.
 */
class HttpRequests private constructor(private val owner: BaseViewModel) {

    companion object {
        /** System property holding the server's address. */
        const val SERVER_URL_PROPERTY = "garrilix.server.url"
        /**
         * Used when the system property is unset; trailing slashes here or in the property are
         * trimmed before the path is appended.
         */
        private const val DEFAULT_SERVER_URL = "http://localhost:8080/"

        /**
         * Gson instances are thread-safe, so one is shared by every fetch running on the IO
         * threads.
         */
        private val gson = Gson()

        /**
         * A getter, not a stored value: the property is read on each call, so setting it later
         * changes where the next request goes.
         */
        val serverUrl: String get() = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL)

        /**
         * The constructor is private, so instances come only from here, each tied to the view
         * model whose scope runs its requests.
         */
        @JvmStatic
        fun create(owner: BaseViewModel) = HttpRequests(owner)
    }

    /**
     * What fetch hands back to post. success picks onSuccess. netError is true for a non-2xx HTTP
     * status or an IOException, and false when the body's code is non-2xx or parsing fails. code
     * is the body's code, the HTTP status, or -1 after an exception. data is the parsed result, or
     * null on failure.
     */
    private class Reply(val success: Boolean, val netError: Boolean, val code: Int, val msg: String?, val data: Any?)

    /**
     * type goes to Gson as given, so generic lists need a TypeToken type (see walkHeaderTasks).
     * Returns at once; the callback comes later.
     */
    fun <T> post(path: String, type: Type, callback: RequestCallback<T>, vararg params: Pair<String, Any?>) {
        owner.viewModelScope.launch {
            // The blocking connection work runs off the main thread; the coroutine resumes on the
            // scope's dispatcher before the callback runs.
            val reply = withContext(Dispatchers.IO) { fetch(path, type, params) }
            // Unchecked because of type erasure; each wrapper below passes the type that matches
            // its callback's T.
            @Suppress("UNCHECKED_CAST")
            if (reply.success) callback.onSuccess(reply.data as T?, reply.code, reply.msg)
            else callback.onFailed(reply.netError, reply.code, reply.msg)
        }
    }

    /**
     * Builds the form, sends it and maps every outcome to a Reply. Example: HTTP 200 with
     * {"code":201,"msg":"ok","result":{..}} gives success with code 201; HTTP 200 with
     * {"code":400,..} gives a failure with netError false; HTTP 500 gives netError true with the
     * status message.
     */
    private fun fetch(path: String, type: Type, params: Array<out Pair<String, Any?>>): Reply = try {
        // Null values are dropped and the rest go through toString and URL encoding, with keys
        // kept as given. Example: ("uid" to "a b", "ac" to null) becomes uid=a+b.
        val form = params.filter { it.second != null }
            .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value.toString(), "UTF-8") }
        // Trimming trailing slashes avoids a double slash: an address ending in "/" joined with
        // "walk/home" gives address + "/walk/home".
        val connection = URL(serverUrl.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        // Ten-second limits for connecting and for each read; a timeout is an IOException and ends
        // as a network failure.
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
        // Writing the body sends the request; Kotlin's toByteArray uses UTF-8, matching the
        // header, and use closes the stream even if the write fails.
        connection.outputStream.use { it.write(form.toByteArray()) }
        val status = connection.responseCode
        // Any status outside 200..299 is reported as a network failure, with the HTTP status as
        // code and the reason phrase as msg; the body is not read.
        if (status !in 200..299) {
            Reply(false, true, status, connection.responseMessage, null)
        } else {
            // The body is read whole as UTF-8 text and must be a JSON object; anything else throws
            // a RuntimeException, which is caught below.
            val body = JsonParser.parseString(connection.inputStream.use { it.reader().readText() }).asJsonObject
            // A missing or JSON-null code falls back to the HTTP status, so a body without a code
            // counts as success; a non-numeric code throws and is caught below.
            val code = body.get("code").orNull()?.asInt ?: status
            val msg = body.get("msg").orNull()?.asString
            // Only a 2xx body code parses result into type; a missing or null result gives null
            // data, and the callback still gets onSuccess.
            if (code in 200..299) Reply(true, false, code, msg, gson.fromJson(body.get("result").orNull(), type))
            else Reply(false, false, code, msg, null)
        }
    } catch (e: IOException) {
        // Connection failures, timeouts and unreadable streams count as network errors, with code
        // -1 and the exception's message.
        Reply(false, true, -1, e.message, null)
    } catch (e: RuntimeException) {
        // Parse and conversion failures are not network errors: netError is false and code is -1.
        Reply(false, false, -1, e.message, null)
    }

    /**
     * Treats an explicit JSON null like a missing key, so callers only check for null.
     */
    private fun JsonElement?.orNull() = this?.takeUnless { it.isJsonNull }

    // The quiz's requests (com.garrilix.answer)
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String, cb: RequestCallback<BaseRequestModel>) = post("answer/bindAlipay", BaseRequestModel::class.java, cb, "user_id" to user_id, "alipay_open_id" to alipay_open_id, "auth_code" to auth_code)
    fun requestWechatAuth(nickName: String, openid: String, province: String, avatarUrl: String, city: String, gender: String, unionid: String, cb: RequestCallback<BaseRequestModel>) =
        post("answer/wechatAuth", BaseRequestModel::class.java, cb, "nickName" to nickName, "openid" to openid, "province" to province, "avatarUrl" to avatarUrl, "city" to city, "gender" to gender, "unionid" to unionid)
    /**
     * Calls without parameters post an empty form body.
     */
    fun signupActivity(cb: RequestCallback<SignupActivityBean.Result>) = post("answer/signupActivity", SignupActivityBean.Result::class.java, cb)
    fun alipayAuth(cb: RequestCallback<AlipayAuthBean.Result>) = post("answer/alipayAuth", AlipayAuthBean.Result::class.java, cb)
    fun takeLives(cb: RequestCallback<TakeLivesBean.Result>) = post("answer/takeLives", TakeLivesBean.Result::class.java, cb)
    fun answerHome(cb: RequestCallback<AnswerHomeBean.Result>) = post("answer/home", AnswerHomeBean.Result::class.java, cb)
    fun gameTaskList(is_new: String, cb: RequestCallback<GameTaskBean.Result>) = post("answer/gameTaskList", GameTaskBean.Result::class.java, cb, "is_new" to is_new)
    fun gameTaskRed(task_id: String, cb: RequestCallback<GameTaskResultBean.Result>) = post("answer/gameTaskRed", GameTaskResultBean.Result::class.java, cb, "task_id" to task_id)
    fun answerRollingList(cb: RequestCallback<AnswerRollingBean.Result>) = post("answer/rollingList", AnswerRollingBean.Result::class.java, cb)
    fun applyWithdraw(phone: String, pay_type: String, cb: RequestCallback<BaseRequestModel>) = post("answer/applyWithdraw", BaseRequestModel::class.java, cb, "phone" to phone, "pay_type" to pay_type)
    fun rank(type: String, cb: RequestCallback<RankBean.Result>) = post("answer/rank", RankBean.Result::class.java, cb, "type" to type)
    fun bindMobile(phone: String, yzm: String, cb: RequestCallback<BaseRequestModel>) = post("answer/bindMobile", BaseRequestModel::class.java, cb, "phone" to phone, "yzm" to yzm)
    fun answerResult(cb: RequestCallback<AnswerQYResultBean.Result>) = post("answer/result", AnswerQYResultBean.Result::class.java, cb)
    fun sendVerifyCode(phone: String, cb: RequestCallback<SendCodeBean.Result>) = post("answer/sendVerifyCode", SendCodeBean.Result::class.java, cb, "phone" to phone)
    fun answerSignIn(type: String, day: String, cb: RequestCallback<SignInResultBean.Result>) = post("answer/signIn", SignInResultBean.Result::class.java, cb, "type" to type, "day" to day)
    fun answerSignInList(cb: RequestCallback<AnswerSignInBean.Result>) = post("answer/signInList", AnswerSignInBean.Result::class.java, cb)
    fun answerWithdraw(cb: RequestCallback<AnswerWithdrawBean.Result>) = post("answer/withdrawList", AnswerWithdrawBean.Result::class.java, cb)
    fun withdraw(step: String, withdraw_id: String, pay_type: String, cb: RequestCallback<WithdrawResultBean.Result>) = post("answer/withdraw", WithdrawResultBean.Result::class.java, cb, "step" to step, "withdraw_id" to withdraw_id, "pay_type" to pay_type)
    /**
     * With String::class.java, Gson expects result to be a JSON string; an object there fails to
     * parse and reaches onFailed.
     */
    fun withdrawStatus(cb: RequestCallback<String>) = post("answer/withdrawStatus", String::class.java, cb)
    fun bindWx(code: String?, cb: RequestCallback<BaseRequestModel>) = post("answer/bindWx", BaseRequestModel::class.java, cb, "code" to code)
    fun phoneVerify(token: String, access_code: String, cb: RequestCallback<BaseRequestModel>) = post("answer/phoneVerify", BaseRequestModel::class.java, cb, "token" to token, "access_code" to access_code)
    fun verifyCaptcha(validate: String, captcha_id: String, cb: RequestCallback<YiDunVerifyBean.Result>) = post("answer/verifyCaptcha", YiDunVerifyBean.Result::class.java, cb, "validate" to validate, "captcha_id" to captcha_id)

    // The tools' requests (com.garrilix.nmcd)
    fun clearUser(cb: RequestCallback<Any>) = post("user/clear", Any::class.java, cb)
    fun soundHotList(cb: RequestCallback<SoundHotListBean.Result>) = post("sound/hotList", SoundHotListBean.Result::class.java, cb)
    fun soundTypes(id: String, page: String, ps: String, cb: RequestCallback<SoundTypeListBean.Result>) =
        post("sound/types", SoundTypeListBean.Result::class.java, cb, "id" to id, "page" to page, "ps" to ps)
    fun fetchMainMusic(cb: RequestCallback<ToolMainMusicModel.Result>) = post("sound/main", ToolMainMusicModel.Result::class.java, cb)
    /**
     * With Any, Gson turns result into plain maps, lists, strings, Doubles or booleans, whatever
     * its shape.
     */
    fun storeSound(json: String, type: String, cb: RequestCallback<Any>) = post("sound/store", Any::class.java, cb, "json" to json, "type" to type)
    fun cancelStoreSound(id: String, type: String, cb: RequestCallback<Any>) = post("sound/cancelStore", Any::class.java, cb, "id" to id, "type" to type)
    fun requestMyFavoriteSoundList(cb: RequestCallback<SoundTypeListBean.Result>) = post("sound/favorites", SoundTypeListBean.Result::class.java, cb)
    fun requestSearchSoundList(word: String, cb: RequestCallback<SoundTypeListBean.Result>) =
        post("sound/search", SoundTypeListBean.Result::class.java, cb, "word" to word)

    // The step home's requests (com.garrilix.walk)
    fun walkHome(uid: String, cb: RequestCallback<JsonArray>) = post("walk/home", JsonArray::class.java, cb, "uid" to uid)
    /**
     * An anonymous TypeToken subclass keeps the List's element type at runtime, so Gson builds
     * MainHeaderTaskBean items instead of maps.
     */
    fun walkHeaderTasks(uid: String, cb: RequestCallback<List<MainHeaderTaskBean>>) = post("walk/task/header", object : TypeToken<List<MainHeaderTaskBean>>() {}.type, cb, "uid" to uid)
    fun walkSign(uid: String, day: String, cb: RequestCallback<SignRewardBean>) = post("walk/sign", SignRewardBean::class.java, cb, "uid" to uid, "day" to day)
    fun walkBalance(cb: RequestCallback<Any>) = post("walk/balance", Any::class.java, cb)
    fun walkWithdrawInfo(cb: RequestCallback<HomeWithdrawMoneyInfo>) = post("walk/withdraw/info", HomeWithdrawMoneyInfo::class.java, cb)
    fun walkYiDunVerify(validate: String, captchaId: String, cb: RequestCallback<com.garrilix.common.bean.YiDunVerifyBean>) = post("walk/yidun/verify", com.garrilix.common.bean.YiDunVerifyBean::class.java, cb, "validate" to validate, "captcha_id" to captchaId)
    /**
     * ac and deviceId may be null; such fields are left out of the form rather than sent empty.
     */
    fun walkLogin(uid: String, ac: String?, deviceId: String?, cb: RequestCallback<Any>) = post("walk/login", Any::class.java, cb, "uid" to uid, "ac" to ac, "device_id" to deviceId)
    /**
     * start and end may be null and are then omitted; the form keys are start_time and end_time.
     */
    fun walkWithdrawDetail(uid: String, start: String?, end: String?, cb: RequestCallback<WithdrawResult>) = post("walk/withdraw/detail", WithdrawResult::class.java, cb, "uid" to uid, "start_time" to start, "end_time" to end)
    fun walkGoldSubsidy(uid: String, cb: RequestCallback<GoldBean>) = post("walk/gold/subsidy", GoldBean::class.java, cb, "uid" to uid)
    fun walkFlowSubsidy(uid: String, cb: RequestCallback<BaiYuanListBean>) = post("walk/flow/subsidy", BaiYuanListBean::class.java, cb, "uid" to uid)
    fun walkTaskSubmit(url: String, cb: RequestCallback<BaseRequestModel>) = post("walk/task/submit", BaseRequestModel::class.java, cb, "url" to url)
    fun walkWithdraw(payType: String, prepay: String, ruleId: String, money: String, cb: RequestCallback<WithdrawResult>) = post("walk/withdraw", WithdrawResult::class.java, cb, "pay_type" to payType, "prepay" to prepay, "rule_id" to ruleId, "money" to money)
    fun walkTaskReward(uid: String, taskId: String, cb: RequestCallback<GoldBean>) = post("walk/task/reward", GoldBean::class.java, cb, "uid" to uid, "task_id" to taskId)
    fun walkTimerReward(cb: RequestCallback<GoldBean>) = post("walk/timer/reward", GoldBean::class.java, cb)
    fun walkTaskProgress(taskId: String, cb: RequestCallback<GoldBean>) = post("walk/task/progress", GoldBean::class.java, cb, "task_id" to taskId)
    fun walkAdReward(ecpm: String, cb: RequestCallback<GoldBean>) = post("walk/ad/reward", GoldBean::class.java, cb, "ecpm" to ecpm)
    fun walkBindDevice(uid: String, did: String, cb: RequestCallback<GoldBean>) = post("walk/device/bind", GoldBean::class.java, cb, "uid" to uid, "did" to did)
    /**
     * type is put into the URL path as given, without encoding.
     */
    fun walkPost(type: String, cb: RequestCallback<BaseRequestModel>) = post("walk/$type", BaseRequestModel::class.java, cb)
}
