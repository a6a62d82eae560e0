package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.event.AdPosition
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.HttpRequests
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackAdapter
import unnamed.WechatInfoRequest

/**
 * The quiz wallet: its withdraw rules, the two-step withdrawal and the checks before it (WeChat
 * binding, phone verification, captcha), free energy and the limited-activity status.
 */
class UserWalletViewModel : BaseViewModel() {

    val withdrawData = MutableLiveData<ApiResponse<AnswerWithdrawBean.Result>>()
    val withdrawResultLive = MutableLiveData<WithdrawResultBean.Result?>()
    val statusLive = MutableLiveData<String?>()
    val takeLivesLive = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxLive = MutableLiveData<Boolean?>()
    val phoneVerifyLive = MutableLiveData<Boolean?>()
    val verifyPassedLive = MutableLiveData<YiDunVerifyBean.Result?>()
    val captchaErrorLive = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    private var wxApi: IWXAPI? = null

    /** Loading only while nothing is held; a failed reload keeps the rules shown. */
    fun loadData() {
        if (withdrawData.value?.data == null) withdrawData.value = ApiResponse.loading(null)
        HttpRequests.create(this).answerWithdraw(CallbackAdapter({ withdrawData.value = ApiResponse.success(it) }, {
            if (withdrawData.value?.data == null) withdrawData.value = ApiResponse.error(it.errMsg)
        }))
    }

    /** Asks WeChat to authorise; its code comes back as a BindWXEvent at USER_WALLET. */
    fun bindWeChat(context: Context) {
        val api = wxApi ?: WXAPIFactory.createWXAPI(context, WechatInfoRequest.APP_ID, false).also {
            it.registerApp(WechatInfoRequest.APP_ID)
            wxApi = it
        }
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_sdk_bind_${AdPosition.USER_WALLET}"
        }
        if (!api.sendReq(req)) bindWxLive.value = false
    }

    fun bindWx(code: String?) = HttpRequests.create(this).bindWx(code, CallbackAdapter({ bindWxLive.value = true }, { bindWxLive.value = false }))

    /** [step] "1" asks for the withdrawal, "2" confirms it. */
    fun requestWithdraw(step: String, withdrawId: String, withdrawType: String) =
        HttpRequests.create(this).withdraw(step, withdrawId, withdrawType, CallbackAdapter({ withdrawResultLive.value = it }, { withdrawResultLive.value = null }))

    fun takeLives() = HttpRequests.create(this).takeLives(CallbackAdapter({ takeLivesLive.value = it }, { takeLivesLive.value = null }))

    /** Checks again whether the limited activity lets the player in ("1"). */
    fun refreshLimited() = HttpRequests.create(this).withdrawStatus(CallbackAdapter({ statusLive.value = it }, { statusLive.value = null }))

    fun verifyCaptcha(validate: String, captchaId: String) = HttpRequests.create(this).verifyCaptcha(validate, captchaId, CallbackAdapter({
        if (it?.result == true) verifyPassedLive.value = it else captchaErrorLive.value = it
    }, { captchaErrorLive.value = null }))

    /** The rules again, with the captcha ids the next check uses. */
    fun refreshCaptcha() = loadData()

    /** Verifies the phone with the quick-login token. */
    fun verifyPhone(token: String, accessCode: String) =
        HttpRequests.create(this).phoneVerify(token, accessCode, CallbackAdapter({ phoneVerifyLive.value = true }, { phoneVerifyLive.value = false }))
}
