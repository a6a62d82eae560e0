/*
 * Shows the user's answer wallet: the balance, a list of level-based withdrawal rules, and the
 * whole withdrawal flow started from a rule's button. Data is requested through
 * UserWalletViewModel and comes back through the LiveData observers in createObserver. Results of
 * outside flows (the wx binding code, phone verification, the ad's WalletWithdrawEvent) return
 * through EventBus subscribers. A withdrawal checks the balance, then zfb or wx binding, then
 * phone verification, then sends a two-step request. The reply to the first step may lead to an ad
 * or a slider captcha before the confirm step. The item click must set selectedRule,
 * selectedPosition and isConfirmStep before anything else runs, and every later step reads them.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.WalletWithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.ApiStateListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayAuthHelper
import unnamed.DimenAdapter
import unnamed.LogUtils
import unnamed.OneClickLoginManager
import unnamed.StatusBarHelper
import unnamed.ViewClickUtils
import unnamed.ViewUtils
import unnamed.WithdrawCallback
import java.util.ArrayList

/**
 * 用户答题钱包
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    ApiStateListener, WithdrawCallback {

    companion object {
        val TAG: String = this.javaClass.simpleName
    }

    /**
     * Cached once built, so repeated calls to showLimitedActivityDialog reuse one popup and
     * onWithdrawStatusResult can dismiss it.
     */
    private var limitedDialog: BasePopupView? = null
    /**
     * Latest wallet payload. Some of its flags (bind_zfb, bind_wx, bmCgStatus) are also changed
     * locally, so later steps see a binding or status change before the next reload replaces the
     * object.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    /**
     * False for the first withdraw request (step "1") and true once that request returned a
     * result. From then on, every call to requestWithdraw sends step "2".
     */
    private var isConfirmStep: Boolean = false
    /**
     * Built on the first startCaptcha call and reused for every later captcha.
     */
    private var captchaListener: CaptchaListener? = null
    private var energyOverDialog: BasePopupView? = null
    /**
     * Set when the user leaves for answering or finishes a withdrawal. onResume reloads the wallet
     * once and clears it.
     */
    private var needRefresh = false
    private var adPresenter: AdPresenter? = null
    /**
     * Rule whose button was tapped. Every later step of the flow reads its flags, and some steps
     * clear those flags.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null
    /**
     * Created in initView with this fragment as the WithdrawCallback, so onBindZfbSuccess and
     * onBindZfbFail receive its outcome.
     */
    private var authHelper: AlipayAuthHelper? = null

    //提现数据adapter
    private val withdrawTaskAdapter: WithdrawTaskAdapter by lazy {
        WithdrawTaskAdapter()
    }
    private var selectedPosition: Int = -1 // 记录被点击的item position
    /**
     * 1 when the rule took the bind_wx path in submitWithdraw, 2 for the bind_zfb path. It is sent
     * as a string with each withdraw request and passed to the account dialog.
     */
    private var withdrawType: Int = -1

    // ==================== 初始化 ====================

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView, so the subscribers below only fire
        // while the view exists.
        EventBus.getDefault().register(this)
        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)
        authHelper = AlipayAuthHelper(activity, this@UserWalletFragment)
        initStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initClickListeners()
    }

    override fun initData() {
        // 绑定点击监听
        mDatabind.setClick(this@UserWalletFragment)

        // 加载提现数据
        loadWithdrawData()
    }

    /**
     * Every LiveData is observed with the fragment as owner. Each observer hands off to one
     * handler, and most handlers first return if the fragment is gone.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        // 提现数据观察
        mViewModel.withdrawData.observe(this) { response ->
            onWithdrawDataLoaded(response)
        }

        // 提现结果观察
        mViewModel.withdrawResultLive.observe(this) { result ->
            onWithdrawResult(result)
        }

        // 提现状态观察
        mViewModel.statusLive.observe(this) { status ->
            onWithdrawStatusResult(status)
        }

        // 免费领能量观察
        mViewModel.takeLivesLive.observe(this) { result ->
            onTakeLivesResult(result)
        }

        // 绑定微信观察
        mViewModel.bindWxLive.observe(this) { success ->
            onBindWxResult(success)
        }

        // 手机验证观察
        mViewModel.phoneVerifyLive.observe(this) { success ->
            onPhoneVerifyResult(success)
        }

        // 滑块验证观察
        mViewModel.verifyPassedLive.observe(this) { result ->
            onVerifyPassed(result)
        }

        // 滑块验证失败观察
        mViewModel.captchaErrorLive.observe(this) { result ->
            handleCaptchaError(result)
        }
    }

    // ==================== ApiState 回调 ====================

    override fun retry() {
        // Called through ApiStateListener when the user retries a failed load; it repeats the same
        // wallet request.
        loadWithdrawData()
    }

    // ==================== WithdrawCallback 实现 ====================

    override fun onBindZfbSuccess() {
        // After zfb binding succeeds, bind_zfb is set locally so a later submitWithdraw skips the
        // auth. The flow then goes on with phone verification or a plain withdraw request.
        if (isFragmentGone()) return
        withdrawResult?.bind_zfb = true
        if (selectedRule?.is_verify_phone == 1) {
            checkPhonePermission()
        } else {
            requestWithdraw(isShowAd = false)
        }
        ToastHelper.show("绑定支付宝成功")
    }

    override fun onBindZfbFail(message: String?) {
        // The message from the helper is ignored and a fixed toast is shown.
        if (isFragmentGone()) return
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    // ==================== 数据加载 ====================

    /**
     * 加载提现数据
     */
    private fun loadWithdrawData() {
        mViewModel.loadData()
    }

    /**
     * 处理提现数据加载结果
     */
    private fun onWithdrawDataLoaded(response: ApiResponse<AnswerWithdrawBean.Result>?) {
        // The response goes to the binding and the spinner stops before the gone check, so the
        // layout reflects the state even for a null response.
        mDatabind.setResponse(response)
        mDatabind.refreshLayout.isRefreshing = false

        if (isFragmentGone()) return
        if (response == null) return

        // The balance text is updated for every non-null response, whatever its status.
        withdrawResult = response.data
        mDatabind.tvMoney.text = withdrawResult?.money

        when (response.status) {
            Status.SUCCESS -> {
                val levelWithdraw = withdrawResult?.level_withdraw
                mDatabind.tvLevelTitle.text = levelWithdraw?.title
                mDatabind.tvLevelDesc.text = levelWithdraw?.desc
                // The level block and the rule list follow the same emptiness test. For example,
                // an empty rule_list hides flLevel and shows tvNoData.
                mDatabind.flLevel.visibility = if (levelWithdraw?.rule_list.isNullOrEmpty()) View.GONE else View.VISIBLE
                withdrawTaskAdapter.setList(levelWithdraw?.rule_list)

                mDatabind.tvNoData.visibility = if (levelWithdraw?.rule_list.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            else -> {
                // For any non-success status the empty-data hint is hidden, leaving the state
                // display to the bound response.
                mDatabind.tvNoData.gone()
            }
        }
    }

    // ==================== 提现逻辑 ====================

    /**
     * 提交提现
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun submitWithdraw() {
        // Both amounts parse as floats, and null becomes 0. For example, a rule of "1.0" against a
        // balance of "0.5" stops here with a toast.
        val ruleMoney = selectedRule?.money?.toFloat() ?: 0f
        val balance = withdrawResult?.money?.toFloat() ?: 0f

        // 余额不足检查
        if (ruleMoney > balance) {
            ToastHelper.show("账户余额不足\n无法提现")
            return
        }
        //未绑定支付宝
        if (withdrawResult?.bind_zfb == false) {
            // With zfb unbound, a pay_type 1 rule of at least 0.3 goes the wx way. For example,
            // "0.5" with wx unbound starts wx binding and waits for onBindWxResult. Any other rule
            // starts zfb auth and waits for onBindZfbSuccess.
            if (selectedRule?.pay_type == 1 && (selectedRule?.money ?: "0").toFloat() >= 0.3) {
                withdrawType = 1
                if (withdrawResult?.bind_wx == false) {
                    //先绑定微信
                    mViewModel.bindWeChat(requireContext())
                    return
                }
            } else {
                //绑定支付宝
                withdrawType = 2
                authHelper?.startAuth()
                return
            }
        } else {
            // A bind_zfb of true or null lands here and uses the zfb type.
            withdrawType = 2
        }
        //手机验证
        if (selectedRule?.is_verify_phone == 1) {
            // Phone verification goes first. Its success path (onPhoneVerifyResult) calls
            // requestWithdraw itself.
            checkPhonePermission()
            return
        }
        //验证通过，提现
        requestWithdraw()
    }

    /**
     * 检查手机权限
     */
    private fun checkPhonePermission() {
        if (isFragmentGone()) return
        // ClickUtils.canClick gates the permission request, so a repeated trigger can be dropped
        // before the request starts.
        if (!ClickUtils.canClick()) return
        requestPhonePermission()
    }

    /**
     * 请求提现
     */
    private fun requestWithdraw(isShowAd: Boolean = false) {
        // The captcha is only shown when the caller asks for it (after the first step or after the
        // ad) and the rule needs a captcha. Otherwise the request goes straight to the view model.
        if (isShowAd && selectedRule?.is_verify_captcha == true) {
            startCaptcha()
        } else {
            mViewModel.requestWithdraw(
                if (isConfirmStep) "2" else "1",
                selectedRule?.withdraw_id.toString(),
                withdrawType.toString()
            )
        }
    }

    // ==================== 提现结果处理 ====================

    /**
     * 处理提现结果
     */
    private fun onWithdrawResult(result: WithdrawResultBean.Result?) {
        if (isFragmentGone()) return

        // First reply. A null result leaves isConfirmStep false and does nothing more, so the user
        // must tap again.
        if (!isConfirmStep) {
            // 第一次确认步骤
            isConfirmStep = result != null
            if (result != null) {
                // When jlsp_num is 1, the ad runs first, and onUserWalletWithdrawEvent continues
                // the flow. Otherwise the flow goes on at once with a possible captcha, then the
                // step "2" request.
                if (selectedRule?.jlsp_num == 1) {
                    // 显示广告
                    showAdDialog()
                } else {
                    requestWithdraw(isShowAd = true)
                }
            }
        } else {
            // Confirm-step reply. It shows the account dialog with the returned texts (null
            // becomes empty) and reloads the wallet to show the new balance.
            if (result != null) {
                needRefresh = true
                val money = result.money ?: ""
                val title = result.withdraw_tips_title ?: ""
                val tips = result.withdraw_tips ?: ""
                showWithdrawAccountDialog(money, title, tips)
                loadWithdrawData()
            } else {
                if (!TextUtils.isEmpty(null)) {
                    ToastHelper.show("")
                }
            }
        }
    }

    /**
     * 提现状态检查 result
     */
    private fun onWithdrawStatusResult(status: String?) {
        // Only the status string "1" acts. It marks bmCgStatus as 2, so goToAnswerOrQy opens
        // AnswerQYActivity instead of the limited dialog.
        if (isFragmentGone()) return
        if (TextUtils.equals(status, "1")) {
            limitedDialog?.dismiss()
            withdrawResult?.bmCgStatus = 2
            goToAnswerOrQy()
        }
    }

    // ==================== 领能量逻辑 ====================

    /**
     * 免费领能量结果
     */
    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        // 关闭弹窗
        energyOverDialog?.dismiss()
        // The energy dialog is closed whatever the outcome, and a success toast needs a non-null
        // result.
        if (result != null) {
            ToastHelper.show("免费领能量成功")
        }
    }

    // ==================== 绑定微信逻辑 ====================

    /**
     * 绑定微信结果
     */
    private fun onBindWxResult(success: Boolean?) {
        // Once bound, the flow goes on where submitWithdraw paused for binding: phone check if
        // needed, else the withdraw request.
        if (success == true) {
            ToastHelper.show("绑定微信成功")
            withdrawResult?.bind_wx = true
            // 绑定成功继续提现流程
            if (selectedRule?.is_verify_phone == 1) {
                checkPhonePermission()
            } else {
                requestWithdraw(isShowAd = false)
            }
        } else {
            ToastHelper.show("绑定微信失败")
        }
    }

    // ==================== 手机验证逻辑 ====================

    /**
     * 手机验证结果
     */
    private fun onPhoneVerifyResult(result: Boolean?) {
        if (isFragmentGone()) return

        if (result == true) {
            // 更新 position 的状态
            withdrawTaskAdapter.getItem(selectedPosition).set_verify_phone(0)

            selectedRule?.set_verify_phone(0)
            ToastHelper.show("手机号认证成功")
            requestWithdraw(isShowAd = false)
        } else {
            // 打开手机认证页面
            OneClickLoginManager.getInstance().init(
                requireActivity()
            ) {
                if (!isFragmentGone()) {
                    openMessageAuthActivity()
                }
            }
        }
    }

    private fun openMessageAuthActivity() {
        // The activity class is loaded by name, and any failure, such as a missing class, is
        // printed and ignored. The position extra tells the receiving page which screen started
        // it.
        try {
            val aClass = Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            val intent = Intent(activity, aClass)
            intent.putExtra("position", AdPosition.USER_WALLET.toString())
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== 滑块验证逻辑 ====================

    private fun onVerifyPassed(result: YiDunVerifyBean.Result?) {
        if (isFragmentGone()) return
        // When the server accepts the captcha, the captcha flag is cleared on the item and the
        // rule so it is not asked for again. Then the phone check or the withdraw request follows,
        // which now sends step "2".
        if (result?.result == true) {
            // 更新 position 的状态
            withdrawTaskAdapter.getItem(selectedPosition).set_verify_captcha(false)

            selectedRule?.set_verify_captcha(false)
            if (selectedRule?.is_verify_phone == 1) {
                checkPhonePermission()
            } else {
                requestWithdraw(isShowAd = false)
            }
        }
    }

    /**
     * 处理验证码错误
     */
    private fun handleCaptchaError(result: YiDunVerifyErrorBean.Result?) {
        if (isFragmentGone()) return
        if (result == null) return
        // When the server reports the captcha as run out, the shared Captcha instance is
        // destroyed. Any returned text is shown either way.
        if (result.captcha_verify_out == true) {
            try {
                Captcha.getInstance().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(result.captcha_verify_out_text)) {
            ToastHelper.show(result.captcha_verify_out_text)
        }
    }

    /**
     * 启动滑块验证码
     */
    private fun startCaptcha() {
        // The app-wide captcha-running flag is set before the captcha starts.
        JlApp.setCaptchaRunning(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtils.i(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.i(
                        TAG,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate token is sent to the server with the rule's captcha_id.
                    // An empty one asks the view model to refresh the captcha.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.i(TAG, "YiDunVerify 验证成功 ")
                        if (selectedRule != null) {
                            mViewModel.verifyCaptcha(validate, selectedRule?.captcha_id ?: "")
                        }
                    } else {
                        LogUtils.i(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.refreshCaptcha()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.i(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> LogUtils.i(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> LogUtils.i(
                            TAG,
                            "YiDunVerify onClose 校验通过，流程自动关闭 "
                        )
                        Captcha.CloseType.TIP_CLOSE -> LogUtils.i(TAG, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }
            }
        }
        // 启动验证码
        selectedRule?.let {
            // Nothing starts when the rule has no captcha_id.
            if (!TextUtils.isEmpty(it.captcha_id)) {
                val captchaId = selectedRule?.captcha_id
                // verify_mode is compared with the text of ModeType.MODE_CAPTCHA. Any other value,
                // null included, selects the no-sense mode.
                val isModeCaptcha =
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule?.verify_mode
                LogUtils.i(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
                // Small size and a 10000 ms (10 s) timeout. Debug logging follows the app's debug
                // flag.
                val config = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .size("small")
                    .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000L)
                    .debug(JlApp.isDebug())
                    .build(activity)
                Captcha.getInstance().init(config).validate()
            }
        }
    }

    // ==================== RecyclerView 配置 ====================

    private fun initRecyclerView() {
        mDatabind.rvWithdrawTask.apply {
            layoutManager = LinearLayoutManager(context)
            // 13 dp spacing between rule cards.
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DimenAdapter.dp(13),
                    0,
                    false
                )
            )
            adapter = withdrawTaskAdapter

            withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
            withdrawTaskAdapter.setOnItemChildClickListener(object :
                OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val rule = withdrawTaskAdapter.getItem(position)
                    if (view.id == R.id.stv_status_btn) {
                        // Status 1 sends the user to answer questions, and status 2 starts a
                        // withdrawal. Other status values do nothing.
                        when (rule.withdraw_status) {
                            1 -> { // 去答题
                                needRefresh = true
                                goToAnswerOrQy()
                            }

                            2 -> { // 去提现
                                // Each withdrawal starts over from the first step, even if a
                                // previous one stopped half-way.
                                isConfirmStep = false
                                selectedRule = rule
                                selectedPosition = position
                                submitWithdraw()
                            }
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        // The login manager is set up early with a callback that opens the message auth page if
        // the fragment is still attached.
        if (activity == null) return
        OneClickLoginManager.getInstance().init(
            requireActivity()
        ) {
            if (!isFragmentGone()) {
                openMessageAuthActivity()
            }
        }
    }

    // ==================== 点击监听配置 ====================

    private fun initClickListeners() {
        // 返回按钮
        ViewClickUtils.click(mDatabind.ivBack) {
            activity?.finish()
        }

        // 提现明细
        ViewClickUtils.click(mDatabind.tvWithdrawDetail) {
            RouterUtils.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }

        // 提现按钮（去ATM机）
        ViewClickUtils.click(mDatabind.tvBtnWithdraw) {
            RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity")
        }

        // 下拉刷新
        mDatabind.refreshLayout.setOnRefreshListener {
            loadWithdrawData()
            // The spinner is stopped after 4000 ms even if no response has arrived, and only while
            // the view still exists.
            mDatabind.root.postDelayed({
                if (!isFragmentGone()) {
                    mDatabind.refreshLayout.isRefreshing = false
                }
            }, 4000)
        }
    }

    // ==================== 对话框 ====================

    /**
     * 显示能量不足弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        // Built once and cached. Its action calls takeLives, whose result comes back in
        // onTakeLivesResult.
        if (energyOverDialog == null) {
            val builder = createPopupBuilder()
            // 40 dp narrower than the screen.
            builder.maxWidth(ScreenUtils.getScreenWidth(context) - DimenAdapter.dp(40))

            val dialog = EnergyOverDialog(this@UserWalletFragment.requireActivity()) {
                mViewModel.takeLives()
            }
            builder.asCustom(dialog)
            energyOverDialog = dialog
        }
        energyOverDialog?.show()
    }

    /**
     * 限制活动检查
     */
    private fun checkLimitedActivity(): Boolean {
        // bmCgStatus 1 means the limited-activity dialog takes over the navigation.
        if (withdrawResult?.bmCgStatus == 1) {
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    /**
     * 跳转答题或情缘
     */
    private fun goToAnswerOrQy() {
        if (checkLimitedActivity()) return

        // bmCgStatus 2 opens AnswerQYActivity. Otherwise any lives open AnswerIdiomNewFragment.
        // For example, status 0 with lives 3 opens the fragment, and lives 0 or null shows the
        // energy dialog.
        if (withdrawResult?.bmCgStatus == 2 || (withdrawResult?.lives ?: 0) > 0) {
            if (withdrawResult?.bmCgStatus == 2) {
                startActivity(Intent(activity, AnswerQYActivity::class.java))
            } else {
                BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
            }
        } else {
            showEnergyOverDialog()
        }
    }

    /**
     * 显示限制活动对话框
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // Built once while the activity exists, then reused.
        if (limitedDialog == null && activity != null) {
            val builder = createPopupBuilder()
            builder.maxWidth(ScreenUtils.getScreenWidth(context))

            val dialog = LimitedActivityDialog(this@UserWalletFragment.requireActivity(),
                object : LimitedActivityDialog.Callback {

                    override fun onRetry() {
                            mViewModel.refreshLimited()
                        }

                    override fun onRules() {
                        // The link comes from the last loaded wallet data. If it is empty, a toast
                        // is shown and no page opens.
                        val rulesLink = withdrawResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(rulesLink)) {
                            val intent = Intent(this@UserWalletFragment.context, WebActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "web_url" to rulesLink,
                                    "web_titlebar_bg_is_alpha" to true
                                )
                            )
                            activity?.startActivity(intent)
                        } else {
                            ToastHelper.show("暂无链接")
                        }
                    }

                    override fun onClose() {
                    }
                })

            builder.asCustom(dialog)
            limitedDialog = dialog
        }
        limitedDialog?.show()
    }

    /**
     * 显示提现账户对话框
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(money: String, title: String, tips: String) {
        // A new dialog each time, carrying the current withdrawType. Its action sets needRefresh
        // and sends the user on to answering.
        if (activity == null) return
        val builder = createPopupBuilder()
        builder.maxWidth(ScreenUtils.getScreenWidth(context))

        val dialog = WithdrawAccountDialog(
            this@UserWalletFragment.requireActivity(), money, title, tips,
            withdrawType
        ) {
            needRefresh = true
            goToAnswerOrQy()
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * 显示广告对话框
     */
    private fun showAdDialog() {
        // The presenter is created once and reused. Each call loads the wallet-withdraw ad and
        // shows it.
        if (adPresenter == null) {
            adPresenter = AdPresenter.create(activity)
        }
        adPresenter?.apply {
            loadAd(AdPosition.USER_WALLET_WITHDRAW, "", "")
            setListener(null)
            show(1014, activity)
        }
    }

    // ==================== StatusBar 初始化 ====================

    private fun initStatusBar() {
        // The layout's status-bar placeholder is sized to the real status bar height, since the
        // bar is made transparent.
        StatusBarHelper.setTransparent(activity)
        StatusBarHelper.setLightMode(activity)
        ViewUtils.setHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    // ==================== EventBus 事件 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isFragmentGone()) return
        // Only events with a non-empty code and the USER_WALLET position are handled. The code
        // goes to bindWx, whose outcome arrives in onBindWxResult.
        if (event != null && !TextUtils.isEmpty(event.code) &&
            TextUtils.equals(event.position, "" + AdPosition.USER_WALLET)
        ) {
            mViewModel.bindWx(event.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isFragmentGone()) return
        // Message verification succeeded, so the wallet is reloaded and the withdraw request is
        // sent without the captcha.
        if (event != null && event.isSuccess) {
            // 验证成功，继续提现流程
            loadWithdrawData()
            requestWithdraw(isShowAd = false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: WalletWithdrawEvent?) {
        // Ad event for the wallet withdraw position. jlsp_num is cleared on the rule and the item
        // so the next first-step reply does not show the ad again. Then the flow continues to the
        // captcha or the step "2" request.
        if (event != null && event.type == AdPosition.USER_WALLET_WITHDRAW) {
            selectedRule?.jlsp_num = 0
            withdrawTaskAdapter.getItem(selectedPosition).jlsp_num = 0
            requestWithdraw(isShowAd = true)
        }
    }

    // ==================== 生命周期 ====================

    override fun onResume() {
        super.onResume()
        // The reload happens once per flag set, because the flag is cleared right after.
        if (needRefresh) {
            loadWithdrawData()
            needRefresh = false
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 matches the request made in requestPhonePermission. The one-pass login runs for any
        // outcome. An empty token or access code falls back to the message auth page.
        if (requestCode == 1000) {
            OneClickLoginManager.getInstance().onePassLogin { token, accessCode ->
                if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                    if (!isFragmentGone()) {
                        mViewModel.verifyPhone(token,accessCode)
                    }
                } else {
                    if (!isFragmentGone()) {
                        openMessageAuthActivity()
                    }
                }
            }
        }
    }

    // ==================== 工具方法 ====================

    @TargetApi(23)
    fun requestPhonePermission() {
        // If the phone permission is already granted, or the check throws, the list stays empty
        // and one-pass login runs at once. Otherwise the permission is requested with code 1000
        // and the flow goes on in onRequestPermissionsResult.
        val permissionList: MutableList<String> = ArrayList()
        if (context == null) return
        var permission = Manifest.permission.READ_PHONE_STATE
        if (TextUtils.isEmpty(permission)) {
            permission = Manifest.permission.READ_PHONE_NUMBERS
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (permissionList.size == 0) {
            // A non-empty token and access code go to verifyPhone, whose result arrives in
            // onPhoneVerifyResult. Otherwise the message auth page opens.
            OneClickLoginManager.getInstance().onePassLogin { token, accessCode ->
                if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                    if (!isFragmentGone()) {
                        mViewModel.verifyPhone(token,accessCode)
                    }
                } else {
                    if (!isFragmentGone()) {
                        openMessageAuthActivity()
                    }
                }
            }
        } else {
            requestPermissions(
                permissionList.toTypedArray(),
                1000
            )
        }
    }
}
