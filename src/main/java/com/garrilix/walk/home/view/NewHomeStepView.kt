/*
 * Builds and drives the home step page: a pull-to-refresh list whose rows come from a
 * HomeStepPresenter and are drawn by a MultiTypeAdapter, with one binder per item class.
 * onCreateView must run first, because it registers for EventBus events, inflates the layout,
 * wires the views in initView and asks the presenter for data. The presenter reports back through
 * showUserInfo or onDataLoadFailed. A successful load copies the list into dataList, whose first
 * entry is the NewHomeMainUserInfo header, and may start up to three countdown timers that
 * decrement fields in those items and refresh their rows. Clicks and rewards go to the
 * HomeStepListener, and onDestroyView unregisters from EventBus and cancels the timers.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.AdPosition
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomeStepPresenter
import com.garrilix.walk.home.view.binder.DividerBinder
import com.garrilix.walk.home.view.binder.DoubleTaskBinder
import com.garrilix.walk.home.view.binder.ImageTaskBinder
import com.garrilix.walk.home.view.binder.LotteryTaskBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.binder.SingleImageBinder
import com.garrilix.walk.home.view.binder.SingleTaskBinder
import com.garrilix.walk.home.view.binder.ToolImageBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.home.view.binder.ListTaskBinder
import com.garrilix.walk.home.view.binder.CategoryTitleBinder
import com.garrilix.walk.home.view.binder.AtmTaskBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.CountTimer
import com.garrilix.walk.widget.FloatingWidget
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HomeStepCallback
import unnamed.LifecycleCallback
import unnamed.LogUtils
import unnamed.HomeStepListener
import unnamed.Analytics
import unnamed.KeyValueStore
import unnamed.NumberUtils
import unnamed.onClick
import java.util.ArrayList

class NewHomeStepView(mContext: Activity, mPresenter: HomeStepPresenter, mListener: HomeStepListener) : PullRefreshLayout.OnRefreshListener, HomeStepCallback, LifecycleCallback,
    View.OnTouchListener {
    private val activity: Activity = mContext
    private val presenter: HomeStepPresenter = mPresenter
    private val listener: HomeStepListener = mListener
    /**
     * Holds the rows last shown by showUserInfo and is handed to the adapter as its items. The
     * timers and onGoldUpdateEvent find rows by index here, so each index must match the adapter
     * position passed to notifyItemChanged.
     */
    private val dataList: MutableList<Any?> = mutableListOf()
    private val tag: String = "HomeStepView"

    /**
     * Each of the three timers serves one kind of row: video tasks, list tasks and the header's
     * times and yundong_red_time values. Only onDestroyView cancels them.
     */
    private val timer = CountTimer()
    private val taskTimer = CountTimer()
    private val hbTimer = CountTimer()

    /**
     * Every tick lowers remain_time by one on each VideoTaskInfo row that is still above zero and
     * redraws only that row. A value of 3 goes to 2, 1 and then 0, where it stays while the timer
     * keeps ticking.
     */
    private fun startVideoCountdown() {
        timer.schedule(delay = 0, period = 1100) {
            adapter?.run {
                if (dataList.isEmpty()) return@run

                dataList.indices.forEach { index ->
                    val data = dataList[index]

                    if (data is VideoTaskInfo) {
                        data.data.run {
                            if (remain_time > 0) {
                                remain_time--
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun stopTimer() {
        timer.cancel()
    }

    /**
     * Works like startVideoCountdown, but for the countdown field of ListBean task rows. It stops
     * lowering a row once that row reaches zero.
     */
    private fun startTaskCountdown() {
        taskTimer.schedule(delay = 0, period = 1100) {
            adapter?.run {
                if (dataList.isEmpty()) return@run

                dataList.indices.forEach { index ->
                    val data = dataList[index]
                    if (data is ListBean) {
                        data.run {
                            if (countdown > 0) {
                                countdown--
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun stopTaskTimer() {
        taskTimer.cancel()
    }

    /**
     * Counts the header's per-task times and its yundong_red_time down to a floor of 1, not 0. For
     * example, times 3 shows as 2 and then 1, and then stays there. The header row is redrawn only
     * on ticks that changed something.
     */
    private fun startHbTimer() {
        hbTimer.schedule(delay = 0, period = 1100) {
            adapter?.run {
                if (dataList.isEmpty()) return@run

                var isChanged = false
                dataList.indices.forEach { index ->
                    val data = dataList[index]
                    if (data is NewHomeMainUserInfo) {
                        data.taskBeanList?.forEach {
                            it?.run {
                                if (times > 1) {
                                    times--
                                    isChanged = true
                                }
                            }
                        }

                        if ((data.data?.yundong_red_time
                                ?: 0) > 1 && (data.data?.yundong_red_time ?: 0) > 1
                        ) {
                            data.data?.yundong_red_time = (data.data?.yundong_red_time ?: 0) - 1
                            isChanged = true
                        }

                        if (isChanged) {
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private fun stopHbTimer() {
        hbTimer.cancel()
    }

    private var refreshLayout: PullRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var floatingWidget: FloatingWidget? = null
    private var layoutManager: XLinearLayoutManager? = null
    private var adapter: MultiTypeAdapter? = null
    private var userInfo: NewHomeMainUserInfo? = null
    /**
     * Set when a load fails and cleared by a successful showUserInfo or by resetPendingRefresh.
     */
    private var pendingRefresh = false

    private var emptyView: TextView? = null
    private var loadingBar: ProgressBar? = null
    private var animationLayout: LinearLayout? = null
    private var rootLayout: RelativeLayout? = null

    private var thousandsWidget: FloatingWidget? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        adapter = MultiTypeAdapter().apply {
            register(
                NewHomeMainUserInfo::class.java, NewMainStepItemViewBinder(activity, this@NewHomeStepView)
            )
            register(HomeSingleImageTask::class.java, SingleImageBinder())
            register(NewHomeSingleTask::class.java, SingleTaskBinder())
            // DoubleTaskBinder needs a FragmentActivity, so NewHomeDoubleTask rows get a binder
            // only when the host is one.
            if (activity is FragmentActivity) {
                register(NewHomeDoubleTask::class.java, DoubleTaskBinder(activity))
            }
            register(HomeLotteryTask::class.java, LotteryTaskBinder())
            register(HomeImageTask::class.java, ImageTaskBinder())
            register(HomeToolImageTask::class.java, ToolImageBinder {
               handleToolImageClick()
            })
            register(HomeMeDivider::class.java, DividerBinder())
            register(HomeTaskCategoryTitle::class.java, CategoryTitleBinder())
            register(VideoTaskInfo::class.java, VideoTaskBinder())
            register(ATMTaskInfo::class.java, AtmTaskBinder())
            register(ListBean::class.java, ListTaskBinder(AdPosition.HOME_PAGE))
        }

        recyclerView = rootLayout!!.findViewById(R.id.recycler_view)
        emptyView = rootLayout!!.findViewById(R.id.empty_view)
        loadingBar = rootLayout!!.findViewById(R.id.loading_bar)
        refreshLayout = rootLayout!!.findViewById(R.id.pull_refresh_layout)
        animationLayout = rootLayout!!.findViewById(R.id.animationLay)

        layoutManager = XLinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }

        recyclerView?.run {
            layoutManager = this@NewHomeStepView.layoutManager
            // Item animations are switched off so that the timers' once-per-tick notifyItemChanged
            // calls redraw rows without a change animation.
            itemAnimator = null
            adapter = this@NewHomeStepView.adapter
            // The touch listener only clears the header's isShowGuideLmk flag. It returns false,
            // so scrolling is not consumed.
            setOnTouchListener(this@NewHomeStepView)
        }

        emptyView?.setOnClickListener {
            onEmptyViewClick()
        }

        refreshLayout?.setOnRefreshListener(this)

        floatingWidget = rootLayout!!.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener {
            onFloatingWidgetClick()
        }

        animationLayout?.setOnClickListener {
            openRedEnvelope()
        }
        // Starts hidden or idle here; showUserInfo later loads its icon after a delay, or stops it
        // when cgpfrk_icon is empty.
        thousandsWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass)



        thousandsWidget?.onClick {
            Analytics.getInstance().onEvent(JlApp.context, "homepg_1000yuanicon_click")

            listener.onYuanIconClick()
        }
    }

    private fun openRedEnvelope() {
        val intent = Intent(activity, CashRedEnvelopeActivity::class.java)
        activity.startActivity(intent)
    }

    private fun hideLoading() {
        loadingBar?.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    /**
     * Resets the header binder's stored position to -1 before the first load. autoRefresh does the
     * same step.
     */
    private fun loadData() {
        NewMainStepItemViewBinder.instance.setPosition(-1)
        presenter.loadPageData()
    }

    private fun isActivityInvalid(): Boolean = activity.isFinishing || activity.isDestroyed

    private fun handleToolImageClick() {
        listener.onToolClick()
    }

    private fun onFloatingWidgetClick() {
        listener.onFloatIconClick()
    }

    private fun onEmptyViewClick() {
        // ClickUtils.canClick gates repeated taps, so a burst of taps on the empty view triggers
        // at most the reloads it allows.
        if (ClickUtils.canClick()) {
            autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        // Index 0 is expected to be the header, as showUserInfo only fills dataList when the list
        // begins with NewHomeMainUserInfo.
        if (event == null || dataList.isEmpty()) return

        val header = dataList[0]
        if (header is NewHomeMainUserInfo) {
            // The new gold value is read from KeyValueStore rather than from the event, and a
            // missing key falls back to "0".
            header.data?.gold = NumberUtils.toLong(KeyValueStore.getString("KEY_USER_GOLD", "0"))
            adapter?.notifyItemChanged(0)
        }
    }

    /**
     * 滚动到提现新手引导引导
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) {
            return
        }
        // Reacts only to the START status of the guide at the MONEY_FORCE_WITHDRAW_GUIDE position.
        // Every other guide event is ignored.
        if (event.position == GuideMainUtils.getGuidePosition(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)) {
            if (event.status == HomeGuideEvent.Status.START) {
                recyclerView?.apply {
                    layoutManager?.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * A pull-to-refresh also posts a TabConfigEvent. Unlike autoRefresh, it does not reset the
     * header binder's position before reloading.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        LogUtils.d(tag, "loadPageData--onRefresh")
        presenter.loadPageData()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(
        v: View?, event: MotionEvent?
    ): Boolean {
        // The first touch after showUserInfo turned on isShowGuideLmk clears it and redraws the
        // header. Later touches change nothing.
        userInfo?.run {
            if (data?.isShowGuideLmk == true) {
                data?.isShowGuideLmk = false
                adapter?.notifyItemChanged(0)
            }
        }
        return false
    }

    override fun onGoldLoaded(goldBean: GoldBean, msg: String) {
        listener.onGoldChanged(goldBean.gold.toString())
    }

    fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        listener.onWithdrawInfo(withdrawMoneyInfo)
    }

    override fun onSignTaskChanged(task: HomeSignTask?) { }

    fun onSignReward(rewardBean: SignRewardBean) {
        LogUtils.i("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        listener.onGoldReward(rewardBean.gold, true)
    }

    fun updateTaskBeans(list: List<MainHeaderTaskBean?>?) {
        // If userInfo is null or the list is null, the method returns before redrawing or starting
        // the timer.
        userInfo?.taskBeanList = list as MutableList<MainHeaderTaskBean?>?
        val taskBeanList = userInfo?.taskBeanList ?: return
        adapter!!.notifyItemChanged(0)
        // The timer only decrements values above 1, so it is started only when some task's times
        // is above 1. For example, times of 1 and 0 do not start it.
        val hasValidTimes = taskBeanList.any { (it?.times ?: 0) > 1 }
        if (hasValidTimes) {
            startHbTimer()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun 更新左右任务列表显示(list: List<*>) = updateTaskBeans(list as List<MainHeaderTaskBean?>)

    fun onFlowRewardReceived(data: FlowRewardBean) {
        listener.onGoldReward(data.gold, false)
    }

    fun onDataLoadFailed(errMsg: String?) {
        LogUtils.i(tag, errMsg)
        // The rows already on screen are kept, and the empty view appears only if the adapter has
        // no items at all.
        pendingRefresh = true
        hideLoading()
        HomeActivity.forward = 0

        refreshLayout?.setRefreshing(false)
        adapter?.run {
            if (getItems().isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    override fun onLoadError(errMsg: String) {
        LogUtils.d(tag, "errMsg = $errMsg")
    }

    private fun hasVideoRemainTime(list: List<Any?>): Boolean {
        // Starts at index 1 because index 0 is the header.
        for (i in 1 until list.size) {
            val item = list[i]
            if (item is VideoTaskInfo) {
                // only the first video task decides whether the countdown runs
                return (item.data?.remain_time ?: 0) > 1
            }
        }
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showUserInfo(list: List<Any?>?) {
        LogUtils.d(tag, "showUserInfo----")
        hideLoading()
        pendingRefresh = false
        refreshLayout?.setRefreshing(false)

        if (adapter != null) {
            if (list.isNullOrEmpty()) {
                if (adapter!!.items.isEmpty()) {
                    showEmptyView()
                }
                return
            }

            if (list[0] is NewHomeMainUserInfo) {
                userInfo = list[0] as NewHomeMainUserInfo
                val item = userInfo?.data
                if (item == null) {
                    showEmptyView()
                    return
                }

                if (null != floatingWidget) {
                    // Glide and the widget are touched only while the activity is neither
                    // finishing nor destroyed.
                    if (!isActivityInvalid()) {
                        val floatUrl = item.pfhb_icon
                        LogUtils.d(tag, "floatUrl = $floatUrl")
                        // An empty pfhb_icon stops the floating widget. Otherwise it is loaded
                        // with a fallback image and restarted in mode 8.
                        if (TextUtils.isEmpty(floatUrl)) {
                            floatingWidget!!.stop()
                            LogUtils.d(tag, "floatingWidget stop ")
                        } else {
                            floatingWidget!!.init()
                            Glide.with(JlApp.context)
                                .load(floatUrl)
                                .error(R.mipmap.home_icon_piao)
                                .into(floatingWidget!!)
                            floatingWidget!!.setActivity(activity)
                            floatingWidget!!.setMode(8)
                            floatingWidget!!.start()
                            LogUtils.d(tag, "floatingWidget start ")
                        }
                    }
                }

                if (!isActivityInvalid() && thousandsWidget != null) {
                    val thousandsUrl = item.cgpfrk_icon
                    if (TextUtils.isEmpty(thousandsUrl)) {
                        thousandsWidget?.stop()
                    } else {
                        Analytics.getInstance().onEvent(JlApp.context, "homepg_1000yuanicon_show")

                        // The icon is shown 800 ms later through the root view's handler, not at
                        // once.
                        rootLayout?.postDelayed({ showThousandsIcon(
                            thousandsUrl
                        ) }, 800)
                    }
                }

                if (hasVideoRemainTime(list)) {
                    startVideoCountdown()
                }

                var hasItem = false
                // hasItem becomes true at the first ListBean row. The loop stops at the first
                // ListBean whose countdown is above 1, after starting the task timer once.
                for (i in 1 until list.size) {
                    val task = list[i]
                    if (task is ListBean) {
                        hasItem = true
                        if (task.countdown > 1) {
                            startTaskCountdown()
                            break
                        }
                    }
                }
                EventBus.getDefault().post(HomeShowListTitleEvent(hasItem))

                if (animationLayout != null) {
                    if (item.isBaiyuan_guide) {
                        animationLayout?.visibility = View.VISIBLE
                    } else {
                        animationLayout?.visibility = View.GONE
                    }
                }

                hideEmptyView()
                // The rows are copied into the same dataList instance, so the timers keep walking
                // the list the adapter shows.
                dataList.clear()
                dataList.addAll(list)
                adapter?.setItems(dataList)
                adapter?.notifyDataSetChanged()

                if (userInfo?.data?.yundong_red_time ?: 0 > 1) {
                    startHbTimer()
                }
            } else {
                showEmptyView()
            }
        }

        // Runs on every call, including the early-empty paths that skip the return statements
        // above only when adapter is null.
        GuideHomeHelper.getInstance(activity).showHomeGuide()
        LogUtils.i(
            tag,
            "GuideMainUtils.isGuideShowing()==" + GuideMainUtils.isGuideShowing() + ",GuideHomeHelper.isNeedShowHomeGuide()=="
                    + GuideHomeHelper.isNeedShowHomeGuide()
        )
        // The header's hint flag is true only when no main guide is showing and GuideHomeHelper
        // needs none. onTouch then clears it on the first touch.
        userInfo?.data?.isShowGuideLmk = !(GuideMainUtils.isGuideShowing() || GuideHomeHelper.isNeedShowHomeGuide())
        adapter?.notifyItemChanged(0)
    }

    private fun showThousandsIcon(thousandsUrl: String?) {
        thousandsWidget?.run {
            init()
            Glide.with(JlApp.context)
                .load(thousandsUrl)
                .error(R.mipmap.home_float_thousands_pass)
                .into(this)
            setActivity(activity)
            setMode(8)
            start()
        }
    }

    /**
     * Used by the empty view's click and by 部分刷新. It clears the loading and empty states before
     * asking the presenter for data.
     */
    fun autoRefresh() {
        hideLoading()
        hideEmptyView()
        NewMainStepItemViewBinder.instance.setPosition(-1)
        LogUtils.d(tag, "loadPageData--onAutoRefresh")
        presenter.loadPageData()
    }

    fun 部分刷新() = autoRefresh()

    fun scrollToGuidePosition(position: Int, showBackGuide: Boolean) {
        // Position 1 without the back guide, or a stored KEY_WALK_MAIN_GUIDE_IDIOM_7 flag without
        // the back guide, both skip scrolling and the guide.
        if ((position == 1 && !showBackGuide)) {
            return
        }
        if (KeyValueStore.getBoolean("KEY_WALK_MAIN_GUIDE_IDIOM_7", false) && !showBackGuide
        ) {
            return
        }
        recyclerView?.run {
            val manager = layoutManager ?: return
            val itemCount = this@NewHomeStepView.adapter?.items?.size ?: 0
            // Jumps to the last row, for example index 9 of 10 items. The 350 ms delay lets those
            // rows be laid out before showGuide looks up their views.
            manager.scrollToPosition(itemCount - 1)
            postDelayed({ showGuide(position) }, 350)
        }
    }

    private fun showGuide(position: Int) {
        val viewList = ArrayList<View>()
        var guideBean: ListBean? = null
        // Only ListBean rows with a bound view holder are collected, so position indexes visible
        // task rows, not adapter positions. guideBean ends as the last ListBean whose url has the
        // given suffix.
        adapter?.items?.forEachIndexed { index, item ->
            if (item is ListBean) {
                if (item.url.endsWith("chengyu")) {
                    guideBean = item
                }
                recyclerView?.apply {
                    val holder = findViewHolderForAdapterPosition(index)
                    if (holder != null) {
                        viewList.add(holder.itemView)
                    }
                }
            }
        }
        // With three visible task rows, positions 0 to 2 show a guide on that row, and position 3
        // shows nothing. need_num falls back to 10 when no row matched.
        if (viewList.isNotEmpty() && position <= viewList.size - 1) {
            GuideMainUtils.showGuide(
                viewList[position] as ViewGroup,
                activity as FragmentActivity,
                position,
                guideBean?.need_num ?: 10
            )
        }
    }

    @SuppressLint("InflateParams")
    fun onCreateView(savedInstanceState: Bundle?) {
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        val view = LayoutInflater.from(activity).inflate(R.layout.new_home_step_view, null)
        // rootLayout must be assigned before initView, which dereferences it for every view
        // lookup.
        rootLayout = view as RelativeLayout
        initView()

        KeyValueStore.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtils.setup()
        LogUtils.d(tag, "loadPageData--onCreate")
        loadData()
    }

    fun stopFloatingWidget() {
        floatingWidget?.stop()
    }

    fun getUserInfo(): NewHomeMainUserInfo? = userInfo

    override fun onPageVisible() {
        listener.onPageVisible()
    }

    fun resetPendingRefresh() {
        if (pendingRefresh) {
            pendingRefresh = false
        }
    }

    fun getRootView(): View? = rootLayout

    /**
     * These lifecycle hooks do nothing. Timers and the EventBus registration are released only in
     * onDestroyView.
     */
    fun onStart() { }

    fun onResume() { }

    fun onPause() {}

    fun onStop() {}

    fun onHide() { }

    fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        stopTimer()
        stopHbTimer()
        stopTaskTimer()
    }

    fun notifyStepRefresh() {
        listener.onStepRefresh()
    }
}
