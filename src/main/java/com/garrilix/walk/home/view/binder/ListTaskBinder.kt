package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus

/** A task row, with its countdown while it runs; a tap is posted for the home to start the task. */
class ListTaskBinder(adPosition: Int) : TextRowBinder<HomeTask.DataBean.ListBean>(R.layout.item_home_list_task) {
    override fun text(item: HomeTask.DataBean.ListBean) =
        if (item.countdown > 0) "${item.title}  ${item.countdown}秒" else "${item.title}  去完成"

    override fun onClick(item: HomeTask.DataBean.ListBean) = EventBus.getDefault().post(item)
}
