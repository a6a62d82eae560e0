/*
 * Shows a bottom popup that lists game tasks in two tabs and lets the user either leave to finish
 * a task or claim a reward for a finished one. onCreate binds the layout, sets up the list and
 * observers, then requests tab 1. Each successful response fills the adapter and is also stored in
 * the view model's per-tab cache, which tab switches and EMPTY responses reuse. onShow marks data
 * as stale so it gets reloaded, and claiming goes through requestGameTaskRed, whose observer
 * updates the row and reports whether any claimable items remain.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.ApiStateListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.DimenAdapter

/**
 * 游戏任务
 */
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    mVm: AnswerHomeViewModel,
    goAnswerListener: () -> Unit,
    goAnswerWithdraw: () -> Unit,
    takeSuccessListener: (Boolean) -> Unit,
    goSignInListener: () -> Unit,
) : BottomPopupView(mContext), ApiStateListener {

    private var binding: DialogGameTaskBinding? = null
    /**
     * Holds the item being claimed so the gameTaskRed observer, which fires later, knows which row
     * to update; selectedPosition is -1 until a claim starts.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedPosition: Int = -1

    private val viewModel: AnswerHomeViewModel = mVm
    private val goAnswerListener: () -> Unit = goAnswerListener
    private val goAnswerWithdraw: () -> Unit = goAnswerWithdraw
    private val takeSuccessListener: (Boolean) -> Unit = takeSuccessListener
    private val goSignInListener: () -> Unit = goSignInListener

    /** 是否需要从服务端刷新任务列表 */
    private var needsRefresh: Boolean = true
    /** 对应标签页的缓存是否已脏，需要重拉任务状态 */
    private var firstTabDirty = false
    private var secondTabDirty = false

    private val gameTaskAdapter by lazy {
        GameTaskAdapter()
    }

    /** 加载游戏任务列表 */
    private fun getData() {
        // Sends the current tab number (1 or 2) as a string, so the tab that loads depends on
        // binding.type at call time.
        viewModel.requestGameTaskList(binding?.type.toString())
    }

    /** 观察数据 */
    private fun observeData() {
        // 刷新请求响应状态
        viewModel.gameTaskList.observe(this) { response ->
            binding?.let {
                // Stops the pull-to-refresh spinner for every response, whatever its status.
                it.swipeRefresh.isRefreshing = false
                it.response = response
            }
            when (response.status) {
                Status.SUCCESS -> {
                    binding?.recyclerView?.visible()
                    // The successful list is cached under the current tab, so later tab switches
                    // and EMPTY responses can show it without a request.
                    val data = response.data?.taskList
                    // 更新对应Tab的缓存数据
                    viewModel.taskItemsCache[binding?.type] = data
                    // 填充任务列表数据
                    gameTaskAdapter.setList(response.data?.taskList)
                }
                Status.EMPTY -> {
                    // 用缓存兜底
                    val cache = viewModel.taskItemsCache[binding?.type]
                    // Falls back to the cached list only if it has items; otherwise the adapter
                    // keeps its old rows.
                    if (cache.isNullOrEmpty().not()) {
                        gameTaskAdapter.setList(viewModel.taskItemsCache[binding?.type])
                        binding?.recyclerView?.visible()
                    }
                }
                else -> {}
            }
        }
        // 领取游戏任务返回
        viewModel.gameTaskRed.observe(this) { taskRed ->
            if (taskRed != null) {
                // 更新已领取的任务项
                selectedTask?.status = 2
                // The cached copy at the same position is also set to 2, so the row does not show
                // as claimable again after switching tabs and coming back.
                viewModel.taskItemsCache[binding?.type]?.get(selectedPosition)?.status = 2
                gameTaskAdapter.setData(selectedPosition, selectedTask!!)
                // Resetting to null makes the non-null check skip this value, so one reward is not
                // processed twice when the value is delivered again.
                viewModel.gameTaskRed.value = null
                // 显示领取金额
                ToastHelper.showToast("恭喜您领了${taskRed.red}元")
                // 未领取的任务项
                val notClaimed =
                    gameTaskAdapter.data.filter { it.status != null && it.status == 1 }
                // Only status 1 counts as still claimable. For example, rows with statuses 2, 1
                // and 0 leave one unclaimed item, so the listener gets false and the dialog stays
                // open.
                if (notClaimed.isNotEmpty()) {
                    // 还有未领取的任务继续领取
                    takeSuccessListener(false)
                } else {
                    // 全部领取完成直接关闭弹窗
                    dismiss()
                    // The listener gets true only after the dialog is dismissed, and only when no
                    // status-1 rows remain.
                    takeSuccessListener(true)
                }
            }
        }
    }

    /** 初始化列表 */
    private fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Adds 8 dp of spacing between rows.
            addItemDecoration(LinearSpacingItemDecoration(DimenAdapter.dp(8), 0, false))
            adapter = gameTaskAdapter
        }
        // 设置子View的点击事件
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        // View的子View点击事件
        gameTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) return@setOnItemChildClickListener
            // Inside apply, status and type refer to fields of the tapped item.
            gameTaskAdapter.getItem(position).apply {
                when (view.id) {
                    R.id.stv_btn -> {
                        // Status 0 means the task still has to be done and status 1 means its
                        // reward can be claimed; any other status ignores the tap.
                        when (status) {
                            // 去完成
                            0 -> {
                                // Types 2, 4 and 7 all close the dialog and go to answering, 8
                                // opens withdrawal, and 1 opens sign-in; unlisted types do
                                // nothing.
                                when (type) {
                                    2 -> {
                                        dismiss()
                                        goAnswerListener()
                                    }
                                    4 -> {
                                        dismiss()
                                        goAnswerListener()
                                    }
                                    7 -> {
                                        dismiss()
                                        goAnswerListener()
                                    }
                                    8 -> {
                                        dismiss()
                                        // 进入答题提现频道
                                        goAnswerWithdraw()
                                    }
                                    // Sign-in sets needsRefresh, so the next onShow reloads the
                                    // list from the server.
                                    1 -> {
                                        dismiss()
                                        // 标记需要刷新
                                        needsRefresh = true
                                        goSignInListener()
                                    }
                                }
                            }

                            // 领取
                            1 -> {
                                // Position and item are stored before the request because the
                                // response observer reads them.
                                this@GameTaskDialog.selectedPosition = position
                                this@GameTaskDialog.selectedTask = gameTaskAdapter.getItem(position)
                                Analytics.getInstance().onEvent(JlApp.instance, "cgtasklist_dlqbutton_click")
                                // 领取游戏任务
                                viewModel.requestGameTaskRed(selectedTask?.id.toString())
                            }
                        }
                    }
                }
            }
        }
    }


    // 切换标签
    private fun applyTab(targetType: Int) {
        // Tapping the tab that is already selected does nothing.
        if (binding?.type == targetType) return
        binding?.type = targetType
        viewModel.gameTaskType = targetType.toString()
        // 标签页被标记为脏，需从服务端刷新状态
        val dirty = (targetType == 1 && firstTabDirty) || (targetType == 2 && secondTabDirty)
        // Reloading either tab clears both flags. With both flags true, switching to tab 2 reloads
        // it, and tab 1 is later served from the cache.
        if (dirty) {
            // 重拉后清除所有脏标记
            firstTabDirty = false
            secondTabDirty = false
            getData()
            return
        }
        // 该标签页从缓存取数据
        val cache = viewModel.taskItemsCache[targetType]
        if (cache.isNullOrEmpty().not()) {
            // The cached list is pushed through gameTaskList as a success, so the same observer
            // renders it and writes it back to the cache.
            viewModel.gameTaskList.value = ApiResponse.success(GameTaskBean.Result(cache))
        } else {
            // 如果没有缓存就去请求
            binding?.recyclerView?.gone()
            // Hides the list while the first load for this tab is in progress.
            getData()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_task
    }

    /**
     * Reloads the current tab when the state layout asks for a retry.
     */
    override fun retry() {
        getData()
    }

    override fun onShow() {
        super.onShow()

        //标记需要更新游戏任务
        val hasUncompleted = gameTaskAdapter.data.any { it.status != null && it.status == 0 }
        // Any status-0 row in the visible list forces a reload, since the task may have been
        // finished while the dialog was hidden.
        if (hasUncompleted) {
            needsRefresh = true
        }
        // 如果有标记就从服务端刷新
        if (needsRefresh) {
            // The flag is cleared before the request, so each showing triggers at most one reload
            // from this check.
            needsRefresh = false
            getData()
        }

        // 另一个标签页标记为脏
        val otherType = if (binding?.type == 1) 2 else 1
        // The other tab is not reloaded now. If its cached list has a status-0 item it is marked
        // dirty, and applyTab reloads it when that tab is selected. For example, while tab 1 is
        // shown, a pending task in the tab-2 cache sets secondTabDirty.
        if (viewModel.taskItemsCache.isNotEmpty()) {
            val otherTypeItem = viewModel.taskItemsCache[otherType]
            val hasUncompletedTask =
                otherTypeItem?.any { it.status != null && it.status == 0 } ?: false
            if (hasUncompletedTask) {
                if (otherType == 1) {
                    firstTabDirty = true
                } else {
                    secondTabDirty = true
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Binds to the view inflated from getImplLayoutId.
        binding = DataBindingUtil.bind(popupImplView)

        binding?.apply {
            // Using the dialog as lifecycle owner lets the bound response and view model fields
            // update the layout.
            lifecycleOwner = this@GameTaskDialog
            // Starting at 1 makes the first getData call load the first tab.
            type = 1
            vm = viewModel
            click = TabClickHandler()


            // Pull to refresh reloads the current tab, and a delayed post turns the spinner off
            // after 4000 ms even if no response arrives.
            swipeRefresh.setOnRefreshListener {
                getData()
                // 4s无返回强制还原页面状态
                root.postDelayed({
                    this.swipeRefresh.isRefreshing = false
                }, 4000)
            }
        }

        // recyclerView初始化
        initRecyclerView()
        // 监听数据
        observeData()
        // 加载游戏任务列表
        getData()
    }

    /** 游戏标签 */
    inner class TabClickHandler {
        /**
         * The layout calls these through the click handler bound in onCreate.
         */
        fun onFirstTabClick() {
            applyTab(1)
        }

        fun onSecondTabClick() {
            applyTab(2)
        }
    }
}
