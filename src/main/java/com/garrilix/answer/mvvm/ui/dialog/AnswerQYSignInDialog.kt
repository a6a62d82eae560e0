/*
 * Shows a sign-in calendar dialog: the day list given to setData is split across two RecyclerView
 * adapters, one day is picked as selected, and the sign button's image and enabled state follow
 * that day. setData must run before onCreate, because onCreate reads the list once to choose the
 * selection and fill the adapters. The dialog registers with EventBus in onCreate and unregisters
 * in onDismiss. In between, a SignEvent with type 5000 and AdPosition.SIGN_IN makes it call back
 * with "2" and the selected day; onVideoClick passes that same pair to showRewardVideo. After a
 * claim, resetSignIn marks that day claimed and redraws.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerQySignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInQYAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.SignEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 千元答题签到弹窗
 * @param callback 回调类型与选中天数，"0" 关闭，"2" 领取奖励
 */
@SuppressLint("ViewConstructor")
class AnswerQYSignInDialog(
    activity: Activity, private val callback: (String, String) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Items here are the same objects the adapters show, so changing their select, today,
     * is_signed or status fields and notifying the adapters is how the UI is updated.
     */
    private var dailyGoldList: List<AnswerSignInBean.Result.Daily_gold>? = null

    /**
     * Day that the button and the callback refer to; while it is null, updateSignButton and
     * invokeCallback do nothing.
     */
    private var selectedGold: AnswerSignInBean.Result.Daily_gold? = null
    private var binding: DialogAnswerQySignInBinding? = null

    private val signInAboveAdapter by lazy {
        SignInQYAdapter()
    }

    private val signInBelowAdapter by lazy {
        SignInQYAdapter()
    }

    /**
     * Holds only the candidates for the initial selection computed in onCreate; its first item
     * becomes selectedGold.
     */
    private var signedList: List<AnswerSignInBean.Result.Daily_gold>? = listOf()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_qy_sign_in
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Guarded so that a second onCreate does not register the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding = DataBindingUtil.bind(popupImplView)

        loadBottomAd(binding?.adFrame, BottomADParam(true, "千元答题签到弹窗", ""))

        // 第一次进入弹窗，第一选中的是今天领取，未领取今天的奖励
        signedList = dailyGoldList?.filter { it.is_today == true && it.is_signed == 1 }

        // Fallback when today has nothing to claim: the first item with is_signed == 1 from any
        // day is chosen instead.
        if (signedList.isNullOrEmpty()) {
            signedList = dailyGoldList?.filter { it.is_signed == 1 }
        }

        // 领完所有奖励，默认选中今天
        if (signedList.isNullOrEmpty()) {
            signedList = dailyGoldList?.filter {  it.is_today == true }
        }

        // If all three filters come back empty, or the list is null, nothing is selected and the
        // button keeps its layout state.
        if (!signedList.isNullOrEmpty()) {
            signedList?.get(0)?.let {
                selectedGold = it
                updateSignButton()
            }
        }

        binding?.apply {
            rvAbove.adapter = signInAboveAdapter
            rvBelow.adapter = signInBelowAdapter
            clickProxy = ClickProxy()
        }

        // Runs after selectedGold is set, so the initially chosen day is flagged as selected when
        // the lists are first filled.
        refreshAdapters()

        signInAboveAdapter.setOnItemClickListener { _, _, position ->
            selectedGold = signInAboveAdapter.data[position]
            updateSignButton()
            // Every day is re-flagged and both lists redrawn, so only the tapped day shows as
            // selected.
            dailyGoldList?.forEachIndexed { _, money ->
                money.select = (money.day == selectedGold?.day)
            }
            signInAboveAdapter.notifyDataSetChanged()
            signInBelowAdapter.notifyDataSetChanged()
        }
        signInBelowAdapter.setOnItemClickListener { _, _, position ->
            selectedGold = signInBelowAdapter.data[position]
            updateSignButton()
            // Same handling as the upper list; here the position indexes the lower adapter's data.
            dailyGoldList?.forEachIndexed { _, money ->
                money.select = (money.day == selectedGold?.day)
            }
            signInAboveAdapter.notifyDataSetChanged()
            signInBelowAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Unregistering here stops sign events from reaching the dialog after it closes.
     */
    override fun onDismiss() {
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    /**
     * 设置签到数据
     */
    fun setData(signInData: List<AnswerSignInBean.Result.Daily_gold>?) {
        dailyGoldList = signInData
    }

    /**
     * 更新签到按钮状态
     */
    private fun updateSignButton() {
        // The button is enabled only when the selected day has is_signed == 1, and the image tells
        // an earlier day from today. For example, a day with is_today false and is_signed 1 gets
        // the enabled answer_qy_btn_buqian image, while today with is_signed 0 gets the disabled
        // answer_qy_btn_mrzl image.
        selectedGold?.let {
            binding?.btnSign?.apply {
                when {
                    (it.is_today == false && it.is_signed == 1) -> {
                        isEnabled = true
                        setImageResource(R.mipmap.answer_qy_btn_buqian)
                    }
                    (it.is_today == true && it.is_signed == 1) -> {
                        isEnabled = true
                        setImageResource(R.mipmap.answer_qy_btn_lingqu)
                    }
                    (it.is_today == true && it.is_signed != 1) -> {
                        isEnabled = false
                        setImageResource(R.mipmap.answer_qy_btn_mrzl)
                    }
                    else -> {
                        isEnabled = false
                        setImageResource(R.mipmap.answer_qy_btn_mrzl)
                    }
                }
            }
        }
    }

    inner class ClickProxy {
        fun onVideoClick(){
            // The result comes back through onAnswerSignEvent, which accepts only the type and
            // position set here.
            showRewardVideo(RewardVideoParam().apply {
                this.taskId = ""
                this.did = ""
                this.position = AdPosition.SIGN_IN
                this.type = 5000
            })
        }

        fun onCloseClick() {
            // Close is reported as type "0" with day "0", whatever day is selected.
            callback("0", "0")
            dismiss()
        }
    }

    /**
     * 领取成功后，修改对应的选中字段
     */
    fun resetSignIn() {
        // The button is disabled even when the early return below is taken.
        binding?.btnSign?.apply {
            isEnabled = false
            setImageResource(R.mipmap.answer_qy_btn_mrzl)
        }

        if (dailyGoldList.isNullOrEmpty() || selectedGold == null) return

        // 装换逻辑
        for (money in dailyGoldList!!) {
            // Only the first item with a matching day is changed; with is_signed set to 0,
            // selecting that day again leaves the button disabled.
            if (selectedGold?.day == money.day) {
                money.is_signed = 0
                money.status = "已领取"
                break;
            }
        }
        // 刷新全部ui
        refreshAdapters()
    }

    /**
     * 刷新全部ui
     */
    private fun refreshAdapters() {
        // today ends as the day number of the item flagged is_today and is copied onto every item;
        // for example, seven days with day 3 as today give every item today = 3.
        var today = 0
        if (!dailyGoldList.isNullOrEmpty()) {
            dailyGoldList!!.forEachIndexed { index, money ->
                money.select = (money.day == selectedGold?.day)
                if (money.is_today == true) {
                    // If no item is today, today stays 0. If several are, the last one wins.
                    today = money.day ?: 0
                }
            }

            for (dailyGold in dailyGoldList!!) {
                dailyGold.today = today
            }
        }
        // subList's end index is exclusive: with seven days the upper list gets indexes 0 to 3 and
        // the lower list indexes 4 to 6. A list of three or fewer goes whole into both adapters.
        signInAboveAdapter.setList(if ((dailyGoldList?.size ?: 0) > 3) dailyGoldList?.subList(0, 4) else dailyGoldList)
        signInBelowAdapter.setList(if ((dailyGoldList?.size ?: 0) >= 7) dailyGoldList?.subList(4, 7) else dailyGoldList)
    }

    private fun invokeCallback(type: String) {
        // Sends nothing when no day is selected.
        selectedGold?.let { callback(type, it.day.toString()) }
    }

    /**
     * 监听签到成功事件，回调领取结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onAnswerSignEvent(event: SignEvent?) {
        // Events from other reward videos are ignored; only type 5000 at SIGN_IN, as requested in
        // onVideoClick, reach the callback.
        if (event == null) return
        if (event.type != 5000) return
        if (event.position != AdPosition.SIGN_IN) return
        invokeCallback("2")
    }
}
