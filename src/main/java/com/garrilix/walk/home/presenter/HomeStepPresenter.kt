/*
 * Connects the home step fragment to a set of request models and to the step view. Models built
 * with `this` report back through onModelResult and onModelError with an int code, and that code
 * is matched against each model's code getters to choose between updating the view, writing
 * KeyValueStore values or posting an EventBus event. Gold-reward models get wrapper callbacks that
 * set GoldBean.type before passing the result on to goldListener. Lifecycle calls are forwarded to
 * NewHomeStepView. setCountDownTimer has to be called before a timed-report result arrives,
 * because that result is dropped while the timer is null.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.LoginResultEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunResultEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.AdModel
import com.garrilix.walk.home.model.BalanceModel
import com.garrilix.walk.home.model.DeviceModel
import com.garrilix.walk.home.model.FlowModel
import com.garrilix.walk.home.model.GoldModel
import com.garrilix.walk.home.model.ListModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.PayModel
import com.garrilix.walk.home.model.PostRequestModel
import com.garrilix.walk.home.model.RewardModel
import com.garrilix.walk.home.model.TaskDetailModel
import com.garrilix.walk.home.model.TaskModel
import com.garrilix.walk.home.model.TaskRewardModel
import com.garrilix.walk.home.model.TimerModel
import com.garrilix.walk.home.model.UserInfoModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.YiDunModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.CountDownHelper
import unnamed.GoldCallback
import unnamed.HandlerUtils
import unnamed.HomeStepListener
import unnamed.KeyValueStore
import unnamed.LogModel
import unnamed.LogUtils
import unnamed.ModelCallback
import unnamed.RequestCallback
import unnamed.TaskCallback
import unnamed.UserSessionManager
import unnamed.WithdrawResultCallback

/**
 * Implements three callback interfaces: ModelCallback collects the results of the models built
 * with `this`, TaskCallback handles task clicks and task failures, and WithdrawResultCallback
 * receives withdraw outcomes and reports them to the fragment.
 */
class HomeStepPresenter(
    private val context: Activity,
    private val fragment: NewHomeStepFragment,
    listener: HomeStepListener,
    private val goldListener: GoldCallback,
) : ModelCallback<Any>, TaskCallback, WithdrawResultCallback {
    /**
     * The uid is read for each request, so a request made after the session changes acts for the
     * user signed in then.
     */
    private val uid: String get() = UserSessionManager.getInstance().getUid()
    /**
     * Built at construction with this presenter and the listener, so the view can call the request
     * methods below; onStart, onStop, onPause, onResume, onHide and onDestroyView only forward to
     * it.
     */
    private val stepView: NewHomeStepView = NewHomeStepView(context, this, listener)

    private val rewardModel = RewardModel(this)
    private val taskModel = TaskModel(this)
    private val stepModel = NewHomeStepModel(this)
    private val balanceModel = BalanceModel(this)
    private val userInfoModel = UserInfoModel(this)
    private val yiDunModel = YiDunModel(this)
    private val logModel = LogModel(this)
    private val withdrawModel = WithdrawModel(this)
    private val goldModel = GoldModel(this)
    private val flowModel = FlowModel(this)
    /**
     * Takes goldListener directly, unlike the wrappers below, so its GoldBean reaches the listener
     * with no type set here.
     */
    private val taskRewardModel = TaskRewardModel(goldListener)
    private var listModel = ListModel(this)
    private var payModel = PayModel(this)
    /**
     * Sets type 0 before forwarding; a null bean is passed on as it is, because the safe call
     * skips the assignment, and errors pass through unchanged.
     */
    private val timerModel = TimerModel(object :GoldCallback{
        override fun onGoldLoaded(data: GoldBean?, errMsg: String?) {
            data?.type = 0
            goldListener.onGoldLoaded(data,errMsg)
        }

        override fun onLoadError(errMsg: String?) {
            goldListener.onLoadError(errMsg)
        }

    })
    /**
     * Same wrapper pattern with type 1.
     */
    private val taskDetailModel = TaskDetailModel(object : GoldCallback {
        override fun onGoldLoaded(data: GoldBean?, errMsg: String?) {
            data?.type = 1
            goldListener.onGoldLoaded(data, errMsg)
        }

        override fun onLoadError(errMsg: String?) {
            goldListener.onLoadError(errMsg)
        }
    })
    /**
     * Same wrapper pattern with type 2.
     */
    private val adModel = AdModel(object : GoldCallback {
        override fun onGoldLoaded(data: GoldBean?, errMsg: String?) {
            data?.type = 2
            goldListener.onGoldLoaded(data, errMsg)
        }

        override fun onLoadError(errMsg: String?) {
            goldListener.onLoadError(errMsg)
        }
    })
    /**
     * Also sets type 2, the same value as the ad wrapper.
     */
    private var deviceModel = DeviceModel(object :GoldCallback{
        override fun onGoldLoaded(data: GoldBean?, errMsg: String?) {
            data?.type = 2
            goldListener.onGoldLoaded(data,errMsg)
        }

        override fun onLoadError(errMsg: String?) {
            goldListener.onLoadError(errMsg)
        }

    })

    override fun onTaskSelected(task: HomeTask.DataBean.ListBean?) {
        fragment.onTaskClick(task)
    }

    /**
     * Each call builds a new PostRequestModel bound to the given callback, so its result goes to
     * the caller and not to onModelResult.
     */
    fun sendRequest(type: String, callBack: RequestCallback<BaseRequestModel>) {
        PostRequestModel(callBack).request(type)
    }

    fun refreshView() {
        stepView.部分刷新()

    }

    fun requestBalance() {
        balanceModel.请求余额()
    }

    fun onStart() {
        stepView.onStart()
    }

    fun reportLog(ac: String?, device_id: String?) {
        logModel.请求上报日志(uid, ac, device_id)

    }

    fun onStop() {
        stepView.onStop()
    }

    fun verifyYiDun(validate: String, captcha_id: String) {
        yiDunModel.验证易盾(validate, captcha_id)
    }

    fun requestYiDunVerify() {
        yiDunModel.获取易盾验证码()
    }

    fun requestFlowReward() {
        flowModel.请求流量补贴(uid)
    }

    fun onCreateView(savedInstanceState: Bundle?) {
        stepView.onCreateView(savedInstanceState)
    }

    fun requestTaskDetail(taskId: String) {
        taskDetailModel.请求任务进度(taskId)
    }

    fun requestWithdraw(pay_type: String, prepay: String, rule_id: String, money: String) {
        payModel.请求登录微信(pay_type, prepay, rule_id, money)
    }

    /**
     * Checks the codes in the order written and acts on the first match only; unmatched codes are
     * ignored. Nothing runs once the activity is finishing or destroyed, so no view updates or
     * events happen after that.
     */
    override fun onModelResult(data: Any?, model: Int) {
        if (isActivityDead()) return
        // The task list request is scheduled whether or not the payload was a list.
        if (model == stepModel.请求步数()) {
            if (data is List<*>) {
                stepView.showUserInfo(data)
            }
            //1.延迟300ms请求任务列表
            HandlerUtils.postDelayed({ requestTaskList() }, 300)
        } else if (model == stepModel.定时上报走路步数()) {
            if (data != null) {
                // The Int payload is multiplied by 1000, so a value of 30 gives a 30000 countdown
                // tagged with this model code; nothing happens when no timer has been set.
                countDownTimer?.startCountDown(1000 * (data as Int).toLong(), model)
            }
        } else if (model == taskModel.请求任务列表()) {
            if (data is List<*>) {
                stepView.更新左右任务列表显示(data)
            }
        } else if (model == rewardModel.请求签到奖励()) {
            if (data is SignRewardBean) {
                stepView.onSignReward(data)
            }
        } else if (model == rewardModel.请求流量奖励()) {
            if (data is FlowRewardBean) {
                stepView.onFlowRewardReceived(data)
                // Once the reward is shown, the stored flow gold and flow count are both set back
                // to zero.
                KeyValueStore.putDouble("KEY_FLOW_REWARD_GOLD", 0.0)
                KeyValueStore.putLong("KEY_FLOW_COUNT", 0)
            }
        } else if (model == balanceModel.balanceRequestCode()) {
            // The balance payload is never read; any success tells the view's listener to refresh.
            stepView.notifyStepRefresh()
        } else if (model == userInfoModel.请求用户信息()) {
            if (data is HomeWithdrawMoneyInfo) {
                stepView.onWithdrawInfo(data)
            }
        } else if (model == yiDunModel.verifyRequestCode) {
            if (data is YiDunVerifyBean) {
                // The event carries the bean's isResult() flag; a failed request posts false from
                // onModelError instead.
                EventBus.getDefault().post(YiDunResultEvent(data.isResult()))
            }
        } else if (model == logModel.请求微信登录) {
            // Logs whether data was null; a success event is posted only for non-null data.
            Log.d("一键登录请求", (data == null).toString())
            if (data != null) {
                EventBus.getDefault().post(LoginResultEvent(true))
            }
        } else if (model == withdrawModel.请求登录微信) {
            if (data is WithdrawResult) {
                // The success event carries the result with the flag true; onModelError posts the
                // matching failure event with the error message.
                val withdrawResultEvent = WithdrawResultEvent()
                withdrawResultEvent.setWithdrawResult(data)
                withdrawResultEvent.setResult(true)
                EventBus.getDefault().post(withdrawResultEvent)
            }

        } else if (model == goldModel.goldRequestCode()) {
            if (data is GoldBean) {
                // Sets sign_tips on the data returned by the view's getUserInfo, when there is
                // any.
                val info: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = stepView.getUserInfo()?.data
                info?.sign_tips = true
                ToastUtils.showToast(
                    context,
                    "恭喜获得${data.gold}金币补贴！",
                )
                // The user's total is stored as the string form of user_gold.
                KeyValueStore.putString("KEY_USER_GOLD", "${data.user_gold}")
            }
            // Posted every time this code matches, even when the payload is not a GoldBean.
            EventBus.getDefault().post(GoldUpdateEvent())
        } else if (model == flowModel.请求流量奖励()){
            if (data is BaiYuanListBean){
                EventBus.getDefault().post(BaiYuanTKEvent(data))
            }
        }
    }

    fun loadPageData() {
        LogUtils.i("HomeStepView", "loadPageData--presenter")
        stepModel.请求首页数据主入口(uid)
    }

    /**
     * Null until setCountDownTimer is called, and it can be set back to null.
     */
    private var countDownTimer: CountDownHelper<Long>? = null

    fun setCountDownTimer(countDownTimer: CountDownHelper<Long>?) {
        this.countDownTimer = countDownTimer
    }

    fun bindDevice(did: String) {
        deviceModel.bindDevice(uid, did)

    }

    //定时上报奖励
    fun startTimer() {
        timerModel.请求定时上报()
    }

    /**
     * Unlike onModelResult, there is no activity check here. Codes not listed are ignored, and a
     * null message becomes an empty string in the login and withdraw failure events.
     */
    override fun onModelError(msg: String?, model: Int) {
        if (model == stepModel.请求步数()) {
            stepView.onDataLoadFailed(msg)
        } else if (model == balanceModel.balanceRequestCode()) {
            DialogUtils.showErrorTip(msg)
        } else if (model == yiDunModel.verifyRequestCode) {
            EventBus.getDefault().post(YiDunResultEvent(false))
        } else if (model == logModel.请求微信登录) {
            val loginResultEvent = LoginResultEvent(false)
            loginResultEvent.setMsg(msg ?: "")
            EventBus.getDefault().post(loginResultEvent)
        } else if (model == withdrawModel.请求登录微信) {
            val withdrawResultEvent = WithdrawResultEvent()
            withdrawResultEvent.setResult(false)
            withdrawResultEvent.setMsg(msg ?: "")
            EventBus.getDefault().post(withdrawResultEvent)
        }
    }

    /**
     * The fragment gets true together with the result.
     */
    override fun onWithdrawSuccess(data: WithdrawResult?) {
        fragment.onWithdrawResult(true, data)
    }

    fun requestTaskReward(taskId: String) {
        taskRewardModel.receiveTaskReward(uid, taskId)
    }

    /**
     * The day number is sent to the model as a string.
     */
    fun requestSignReward(day: Int) {
        rewardModel.signIn(uid, day.toString())
    }

    fun requestTaskList() {
        taskModel.fetchTaskList(uid)
    }

    fun getRootView(): View? {
        return stepView.getRootView()
    }

    /**
     * Covers both the finishing state and the destroyed state, so results arriving during teardown
     * are also dropped.
     */
    private fun isActivityDead() = context.isFinishing ||
            context.isDestroyed

    /**
     * Shows the message and then reports failure to the fragment with no result.
     */
    override fun onError(errMsg: String) {
        ToastHelper.showToast(errMsg)
        fragment.onWithdrawResult(false, null)
    }

    fun requestUserInfo() {
        userInfoModel.loadUserInfo()
    }

    fun requestAd(ecpm: String) {
        adModel.requestAdReward(ecpm)
    }

    fun onHide() {
        stepView.onHide()
    }

    fun getStepView(): NewHomeStepView {
        return stepView
    }

    override fun onTaskFailed(errMsg: String) {
        // Empty messages produce no toast.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.showToast(errMsg)
        }
    }

    fun requestWithdrawDetail(start_time: String?, end_time: String?) {
        // The request is skipped when either bound is null or empty.
        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)){
            return
        }
        withdrawModel.requestWithdraw(uid, start_time, end_time)
    }

    fun resetPendingRefresh() {
        stepView.resetPendingRefresh()
    }

    fun onPause() {
        stepView.onPause()
    }

    fun onDestroyView() {
        stepView.onDestroyView()
    }

    fun submitTask(task: HomeTask.DataBean.ListBean) {
        listModel.submitTask(task)
    }

    fun requestGoldCoin() {
        goldModel.请求金币(uid)
    }

    fun onResume() {
        stepView.onResume()
    }


}
