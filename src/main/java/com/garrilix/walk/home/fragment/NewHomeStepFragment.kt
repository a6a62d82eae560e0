/*
 * Hosts the step home, whose views and requests live in HomeStepPresenter. onCreateView builds a
 * presenter with this fragment as its listeners and returns the presenter's root view. Row clicks
 * arrive as EventBus events and go to the presenter. The listener methods turn the presenter's
 * results into pages, toasts and XPopup dialogs.
 */
package com.garrilix.walk.home.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.helper.ToastHelper
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomeStepPresenter
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.GoldCallback
import unnamed.HomeStepListener

/**
 * The step home tab: the page of [HomeStepPresenter], and what the page hands out. A task row
 * starts its task, then runs it; gold shows; the sign-in week pops up while today is not signed;
 * the ATM row withdraws, after the user confirms.
 */
class NewHomeStepFragment : Fragment(), HomeStepListener, GoldCallback {
    /**
     * Set in onCreateView, and a read before that throws; GuideHomeHelper reads it after finding
     * this fragment through the fragment manager.
     */
    lateinit var presenter: HomeStepPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = HomeStepPresenter(requireActivity(), this, this, this)
        presenter.onCreateView(savedInstanceState)
        return presenter.getRootView()
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus routes by parameter type, so any posted ListBean submits that task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRowClick(task: HomeTask.DataBean.ListBean) = presenter.submitTask(task)

    /**
     * The content of the ATMTaskInfo is not read; the event only starts a user info request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAtmRowClick(task: ATMTaskInfo) = presenter.requestUserInfo()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuan(event: BaiYuanTKEvent) = startActivity(Intent(requireContext(), CashRedEnvelopeActivity::class.java))

    /** Runs a task the server has started: its page opens. */
    fun onTaskClick(bean: HomeTask.DataBean.ListBean?) {
        // A null bean or an empty url opens nothing.
        if (bean == null || bean.url.isEmpty()) return
        try {
            // With no app to handle the url, startActivity throws and a toast shows instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)))
        } catch (e: ActivityNotFoundException) {
            ToastHelper.show("无法打开任务")
        }
    }

    fun onWithdrawResult(success: Boolean, data: WithdrawResult?) {
        // A failed withdrawal or a missing result shows nothing; the success dialog's callback
        // requests the balance again.
        if (!success || data == null) return
        XPopup.Builder(requireActivity()).asCustom(KNewTxSuccessDialog(requireActivity(), data) { presenter.requestBalance() }).show()
    }

    override fun onYuanIconClick() {
        startActivity(Intent(requireContext(), AnswerQYActivity::class.java))
    }

    /** The home's tool row leads to the tools tab. */
    override fun onToolClick() {
        (activity as? HomeActivity)?.select(1)
    }

    override fun onFloatIconClick() = presenter.requestFlowReward()

    override fun onGoldChanged(gold: String) = ToastHelper.show("+${gold}金币")

    override fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
        // The cancel listener is null, so only the confirm button sends the withdrawal with the
        // info's pay type, prepay, rule id and money.
        XPopup.Builder(requireActivity()).asConfirm("提现", "提现${info.money}元", "取消", "确定", {
            presenter.requestWithdraw(info.pay_type, info.prepay, info.rule_id, info.money)
        }, null, false, 0).show()
    }

    /** A sign-in gets the sign-in subsidy next. */
    override fun onGoldReward(gold: Int, isSign: Boolean) {
        ToastHelper.show(if (isSign) "签到成功 +${gold}金币" else "+${gold}金币")
        if (isSign) presenter.requestGoldCoin()
    }

    override fun onPageVisible() {
        val data = presenter.getStepView().getUserInfo()?.data ?: return
        val signIn = data.sign_in ?: return
        // The sign-in dialog needs loaded user info that has sign_in, sign_tips false and a
        // daily_gold entry for today. Its first callback requests the reward for the day it passes
        // back.
        if (data.sign_tips || signIn.daily_gold.none { it.is_today() }) return
        XPopup.Builder(requireActivity())
            .asCustom(KNewSignInTaskDialog(requireActivity(), signIn, { presenter.requestSignReward(it.day) }, {})).show()
    }

    override fun onStepRefresh() = presenter.refreshView()

    override fun onGoldLoaded(data: GoldBean?, errMsg: String?) {
        // A null GoldBean shows nothing; gold 20 shows the toast +20金币 through onGoldChanged.
        data?.let { onGoldChanged(it.gold.toString()) }
    }

    override fun onLoadError(errMsg: String?) = ToastHelper.show(errMsg)
}
