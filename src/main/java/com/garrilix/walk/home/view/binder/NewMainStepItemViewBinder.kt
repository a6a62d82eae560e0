/*
 * Binds the step home's header row from NewHomeMainUserInfo, and a tap on a ready header task
 * claims its gold through TaskRewardModel. The position field guards the claim: while it is not
 * -1, further taps are ignored, and the reply or error clears it before the result goes to the
 * HomeStepCallback. The page is told of fresh content only when a different item object is bound,
 * not on every rebind of the same one.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.walk.R
import com.garrilix.walk.home.model.TaskRewardModel
import me.drakeet.multitype.ItemViewBinder
import unnamed.GoldCallback
import unnamed.HomeStepCallback
import unnamed.UserSessionManager

/**
 * The header of the step home: steps, gold, the exercise red packet's countdown, the left and
 * right tasks (a tap takes a ready task's gold), the sign-in tip and the guide bubble. Each new
 * header shown is reported as the page's fresh content.
 */
class NewMainStepItemViewBinder(private val activity: Activity, private val callback: HomeStepCallback) :
    ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.Holder>() {

    /**
     * Each new binder overwrites this when it is constructed; reading it before any binder exists
     * throws.
     */
    companion object {
        /** The binder of the home shown last. */
        lateinit var instance: NewMainStepItemViewBinder
            private set
    }

    init {
        instance = this
    }

    /** The header task whose gold is being taken, -1 for none. */
    private var position = -1
    /**
     * The item bound last, compared by identity, so a rebind of the same object does not report
     * the page again.
     */
    private var shown: NewHomeMainUserInfo? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val step: TextView = view.findViewById(R.id.header_step_tv)
        val gold: TextView = view.findViewById(R.id.header_gold_tv)
        val redPacket: TextView = view.findViewById(R.id.header_red_tv)
        val tasks: List<TextView> = listOf(view.findViewById(R.id.header_left_task_tv), view.findViewById(R.id.header_right_task_tv))
        val signTips: View = view.findViewById(R.id.header_sign_tips_tv)
        val guide: View = view.findViewById(R.id.header_guide_tv)
    }

    /**
     * Any value other than -1 blocks header taps until a reward reply resets it.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_home_step_header, parent, false))

    override fun onBindViewHolder(holder: Holder, item: NewHomeMainUserInfo) {
        // An item without data leaves the row as it was.
        val data = item.data ?: return
        holder.step.text = "${data.step}步"
        holder.gold.text = "${data.gold}金币"
        // Example: 30 shows the red packet with 30 seconds; 1 or less shows the ready text.
        holder.redPacket.text = if (data.yundong_red_time > 1) "运动红包 ${data.yundong_red_time}秒" else "运动红包可领取"
        holder.tasks.forEachIndexed { index, view ->
            val task = item.taskBeanList?.getOrNull(index)
            view.visibility = if (task == null) View.GONE else View.VISIBLE
            // A task whose times is 1 or less shows only its name; times 45 shows the name
            // followed by 45 seconds.
            view.text = if (task == null || task.times <= 1) task?.name else "${task.name} ${task.times}秒"
            // A hidden slot has a null task, so its taps do nothing.
            view.setOnClickListener { task?.let { takeGold(index, it) } }
        }
        holder.signTips.visibility = if (data.sign_tips) View.VISIBLE else View.GONE
        holder.guide.visibility = if (data.isShowGuideLmk) View.VISIBLE else View.GONE
        if (shown !== item) {
            shown = item
            callback.onPageVisible()
        }
    }

    private fun takeGold(index: Int, task: MainHeaderTaskBean) {
        // Ignores the tap while a claim is running, while the task still counts down, or while the
        // activity is finishing.
        if (position != -1 || task.times > 1 || activity.isFinishing) return
        position = index
        TaskRewardModel(object : GoldCallback {
            override fun onGoldLoaded(data: GoldBean?, errMsg: String?) {
                position = -1
                // A null GoldBean on success only clears the guard and reports nothing.
                data?.let { callback.onGoldLoaded(it, errMsg.orEmpty()) }
            }

            override fun onLoadError(errMsg: String?) {
                position = -1
                callback.onLoadError(errMsg.orEmpty())
            }
        }).receiveTaskReward(UserSessionManager.getInstance().uid, task.id)
    }
}
