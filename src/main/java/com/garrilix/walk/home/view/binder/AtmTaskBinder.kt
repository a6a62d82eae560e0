package com.garrilix.walk.home.view.binder

import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus

/** The withdraw (ATM) task; a tap is posted for the home to withdraw. */
class AtmTaskBinder : TextRowBinder<ATMTaskInfo>(R.layout.item_home_atm_task) {
    override fun text(item: ATMTaskInfo) = item.title

    override fun onClick(item: ATMTaskInfo) = EventBus.getDefault().post(item)
}
