/*
 * Issues the answer-screen network calls through HttpRequests.create(this) and publishes each
 * reply into a MutableLiveData that screens observe. Most calls write the reply on success and
 * null or false on failure. The home, rank and task-list feeds are wrapped in ApiResponse, and
 * once they hold data a later failure or reload keeps it. The wxApi handle is created on the first
 * loginWechat and then reused. requestWechatInfo passes the fetched profile to requestWechatAuth,
 * and gameTaskType ties each task-list reply to the tab that asked for it.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.AdPosition
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.HttpRequests
import com.garrilix.common.utils.DialogUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallbacks
import unnamed.AppConfigHolder
import unnamed.CallbackAdapter
import unnamed.SuccessCallbackAdapter
import unnamed.WechatInfoCallback
import unnamed.WechatInfoRequest

class AnswerHomeViewModel : BaseViewModel()  {

    /**
     * Holds loading, success or error for the home data; requestAnswerHome never replaces existing
     * data with loading or error.
     */
    val homeResult = MutableLiveData<ApiResponse<AnswerHomeBean.Result>>()

    /**
     * Carries the raw bm_is_success string from signup, with "0" standing in for a missing result.
     */
    val signupStatus = MutableLiveData<String>()

    /**
     * Shared by every rank type, so while a new type loads, the previous type's list stays visible
     * because loading is only posted when data is null.
     */
    val rankResult = MutableLiveData<ApiResponse<RankBean.Result>>()

    /**
     * Written only on success; a failed list request leaves the previous value in place.
     */
    val answerSignIn = MutableLiveData<AnswerSignInBean.Result>()

    /**
     * Null after a failed sign-in, so observers must treat null as failure.
     */
    val signInResult = MutableLiveData<SignInResultBean.Result>()

    val rollingResult = MutableLiveData<AnswerRollingBean.Result>()

    val qyResult = MutableLiveData<AnswerQYResultBean.Result>()

    val alipayAuth = MutableLiveData<AlipayAuthBean.Result>()

    /** true when the bind request returns status 200, false otherwise */
    val alipayAuthSuccess = MutableLiveData<Boolean>()

    val takeLives = MutableLiveData<TakeLivesBean.Result>()

    /** emits true on success, false on failure */
    val applyWithdrawSuccess = MutableLiveData<Boolean>()

    val gameTaskList = MutableLiveData<ApiResponse<GameTaskBean.Result>>()

    /** The tab whose tasks were asked for or shown last; a late reply for another tab is dropped. */
    var gameTaskType: String? = null

    // Task data cache
    val taskItemsCache = mutableMapOf<Int?, MutableList<GameTaskBean.Result.TaskItemBean>?>()

    /**
     * Null after a failed reward request.
     */
    val gameTaskRed = MutableLiveData<GameTaskResultBean.Result>()

    /**
     * Null when sending the SMS code failed.
     */
    val sendCode = MutableLiveData<SendCodeBean.Result?>()

    /** emits true on success, false on failure */
    val bindMobileSuccess = MutableLiveData<Boolean>()

    val noticeText = MutableLiveData<String?>()

    val phoneText = MutableLiveData<String>()

    val signInTip = MutableLiveData<String>()

    val bindTip = MutableLiveData<String>()

    val wechatOpenTip = MutableLiveData<String>()

    /** true = success, false = failure */
    val wechatAuthSuccess = MutableLiveData<Boolean>()

    /**
     * Stays null until loginWechat first needs it, then is kept for later logins.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Creates the WeChat API with signature checking turned off and registers the same APP_ID, so
     * sendReq can reach WeChat.
     */
    private fun registerWechat(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, WechatInfoRequest.APP_ID, false)
        wxApi?.registerApp(WechatInfoRequest.APP_ID)
    }

    /**
     * 绑定支付宝并调用授权接口
     */
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String) {
        // Any reply that reaches onSuccess with a code other than 200 still counts as a failed
        // bind.
        HttpRequests.create(this).bindAlipay(user_id, alipay_open_id, auth_code, object: ApiCallbacks.ApiCallback<BaseRequestModel>() {
            override fun onSuccess(data: BaseRequestModel?, code: Int, msg: String?) {
                alipayAuthSuccess.value = code == 200
            }

            override fun onFailed(isNetError: Boolean, code: Int, msg: String?) {
                alipayAuthSuccess.value = false
            }
        })
    }

    /**
     * 请求微信登录授权接口
     */
    fun requestWechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String
    ) {
        // The flag is posted before the global login state is switched, so an observer reacting to
        // true may still read the old state from JlApp.
        HttpRequests.create(this).requestWechatAuth(
            nickName, openid, province, avatarUrl, city, gender, unionid,
            CallbackAdapter({
                wechatAuthSuccess.value = true
                JlApp.updateLoginState(true)
            }, {
                wechatAuthSuccess.value = false
            })
        )
    }

    /**
     * 请求活动报名
     */
    fun requestSignupActivity() {
        // signupStatus is set before the toast branch, so observers see "0" for both a rejected
        // signup and a null result.
        HttpRequests.create(this).signupActivity(SuccessCallbackAdapter { result: SignupActivityBean.Result? ->
                signupStatus.value = result?.bm_is_success ?: "0"

               // "0" or a null result counts as failure, as signupStatus above says.
               if((result?.bm_is_success ?: "0") == "0"){
                   // Shows the server's message when it is non-empty, otherwise a generic failure
                   // text.
                   DialogUtils.showToast(if(!TextUtils.isEmpty(result?.msg)) result?.msg else "报名失败")
               }else{
                   DialogUtils.showToast("报名成功")
                   // Marks the cached user data as signed up, so other screens reading appConfig
                   // see it without a reload; nothing is written when appConfig or userData is
                   // null.
                   AppConfigHolder.appConfig?.userData?.bmCgStatus = 2
               }
        })
    }

    /**
     * 请求支付宝授权结果
     */
    fun requestAlipayAuth() {
        // Null tells observers that the authorisation lookup failed.
        HttpRequests.create(this).alipayAuth(CallbackAdapter(
            {
                alipayAuth.value = it
            },
            {
                alipayAuth.value = null
            }
        ))
    }

    /**
     * 复活
     */
    fun requestTakeLives() {
        // Null tells observers that the revive request failed.
        HttpRequests.create(this).takeLives(CallbackAdapter(
            {
                takeLives.value = it
            },
            {
                takeLives.value = null
            }
        ))
    }

    fun requestAnswerHome() {
        // Loading is shown only on the first load; a refresh over existing data stays silent.
        if(homeResult.value?.data == null){
            homeResult.value = ApiResponse.loading(null)
        }
        HttpRequests.create(this).answerHome(CallbackAdapter(
            {
                homeResult.value = ApiResponse.success(it)
            },
            { fail ->
                if(homeResult.value?.data == null){
                    // An error is posted only when nothing was loaded before, so a failed refresh
                    // keeps the last successful home data on screen.
                    homeResult.value = ApiResponse.error(fail.errMsg)
                }
            }
        ))
    }

    /**
     * 请求微信登录，获取微信信息
     */
    fun requestWechatInfo(code: String?) {
        // Exchanges the auth code for the user's WeChat profile and then registers that profile
        // with the backend.
        WechatInfoRequest(object : WechatInfoCallback {
            override fun onWechatInfo(wechatBean: WechatBean) {
                Log.d("微信bean",Gson().toJson(wechatBean))
                // Gender sex 2 maps to "女" and every other value, including an unknown 0, maps to
                // "男".
                requestWechatAuth(
                    wechatBean.nickname,
                    wechatBean.openid,
                    wechatBean.province,
                    wechatBean.headimgurl,
                    wechatBean.city,
                    if(wechatBean.sex == 2) "女" else "男",
                    wechatBean.unionid
                )
            }

            // A failed fetch of the user info is a failed authorisation.
            override fun onWechatError(errMsg: String) {
                wechatAuthSuccess.value = false
            }
        }).request(code)
    }

    /**
     * 请求任务列表
     */
    fun requestGameTaskList(is_new: String) {
        // Recorded before the request, so replies are matched to the latest tab. For example,
        // after asking for "1" and then "0", a late reply for "1" finds gameTaskType "0" and is
        // dropped.
        gameTaskType = is_new
        // Loading is shown only when no task data is held yet.
        if(gameTaskList.value?.data == null){
            gameTaskList.value = ApiResponse.loading(null)
        }

        HttpRequests.create(this).gameTaskList(is_new, CallbackAdapter(
            { result ->
                if (is_new != gameTaskType) return@CallbackAdapter
                // A non-empty list is published through success and an empty or null list through
                // successWithData.
                if (result?.taskList?.isNotEmpty() == true) {
                    gameTaskList.value = ApiResponse.success(result)
                } else {
                    gameTaskList.value = ApiResponse.successWithData(result)
                }
            },
            { fail ->
                if (is_new != gameTaskType) return@CallbackAdapter
                // The cache is keyed by Int, so is_new must be a number string; "1" looks up key
                // 1, and a non-numeric value makes toInt throw.
                val typeInt = is_new.toInt()
                val cachedTasks = taskItemsCache[typeInt]
                // When the request fails, a non-empty cached list for this tab is shown as a
                // success, and an error is posted only when there is nothing cached.
                if (cachedTasks != null && cachedTasks.isNotEmpty()) {
                    gameTaskList.value = ApiResponse.success(GameTaskBean.Result(taskItemsCache[typeInt]))
                } else {
                    gameTaskList.value = ApiResponse.error(fail.errMsg)
                }
            }
        ))
    }

    /**
     * 发送任务奖励
     */
    fun requestGameTaskRed(task_id: String) {
        HttpRequests.create(this).gameTaskRed(task_id, CallbackAdapter(
            {
                gameTaskRed.value = it
            },
            {
                gameTaskRed.value = null
            }
        ))
    }


    /**
     * 请求答题滚动列表
     */
    fun requestAnswerRollingList() {
        // Null tells observers that the rolling list failed to load.
        HttpRequests.create(this).answerRollingList(CallbackAdapter(
            {
                rollingResult.value = it
            },
            {
                rollingResult.value = null
            }
        ))
    }

    /**
     * 申请提现
     */
    fun requestApplyWithdraw(phone: String, pay_type: String) {
        // Observers get only true or false, not the server's reason for a failed withdrawal.
        HttpRequests.create(this).applyWithdraw(phone, pay_type, CallbackAdapter(
            {
                applyWithdrawSuccess.value = true
            },
            {
                applyWithdrawSuccess.value = false
            }
        ))
    }

    /**
     * 请求排行榜
     */
    fun requestRank(type: String) {
        // Same loading rule as the home feed: only posted when no rank data exists yet.
        if(rankResult.value?.data == null){
            rankResult.value = ApiResponse.loading(null)
        }
        HttpRequests.create(this).rank(type, CallbackAdapter(
            {
                rankResult.value = ApiResponse.success(it)
            },
            {
                // A failure after any successful load is swallowed and the old ranking stays
                // visible.
                if(rankResult.value?.data == null){
                    rankResult.value = ApiResponse.error(it.errMsg)
                }
            }
        ))
    }

    /**
     * 绑定手机号
     */
    fun requestBindMobile(phone: String, yzm: String) {
        // The result is only true or false, with no server message.
        HttpRequests.create(this).bindMobile(phone, yzm, CallbackAdapter(
            {
                bindMobileSuccess.value = true
            },
            {
                bindMobileSuccess.value = false
            }
        ))
    }

    /**
     * 请求答题结果
     */
    fun requestAnswerResult() {
        // Null tells observers that fetching the answer result failed.
        HttpRequests.create(this).answerResult(CallbackAdapter(
            {
                qyResult.value = it
            },
            {
                qyResult.value = null
            }
        ))
    }

    /**
     * 请求发送短信
     */
    fun requestSendVerifyCode(phone: String) {

        // The phone number is passed through as given.
        HttpRequests.create(this).sendVerifyCode(phone, CallbackAdapter(
            {
                sendCode.value = it
            },
            {
                sendCode.value = null
            }
        ))
    }

    /**
     * 登录微信
     */
    fun loginWechat(context: Context) {
        // snsapi_userinfo asks for profile access, which the later profile fetch in
        // requestWechatInfo depends on.
        val req = SendAuth.Req().apply {
            this.scope = "snsapi_userinfo"
            // WeChat returns state unchanged in the auth response, so the bind's position
            // travels with this bind request.
            this.state = "wechat_sdk_bind_${AdPosition.BIND_WX}"
        }
        // Registration happens once; later calls reuse wxApi, together with the context from that
        // first registration.
        if(wxApi == null){
            registerWechat(context)
        }
        // Only hands the request to WeChat; the reply comes back outside this view model.
        wxApi?.sendReq(req)
        // Login state is set by requestWechatAuth once the authorisation has gone through.
    }

    /**
     * 请求签到
     */
    fun requestAnswerSignIn(type: String, day: String) {
        // type and day are passed through unchanged to the sign-in call.
        HttpRequests.create(this).answerSignIn(type, day, CallbackAdapter(
            {
                signInResult.value = it
            },
            {
                signInResult.value = null
            }
        ))
    }
    /**
     * 请求签到列表
     */
    fun requestAnswerSignInList() {
        // Failure is deliberately a no-op here, unlike the other calls, so the list keeps its last
        // value.
        HttpRequests.create(this).answerSignInList(CallbackAdapter(
            {
                answerSignIn.value = it
            },
            {
            }
        ))
    }

}
