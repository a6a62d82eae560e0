package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.walk.HomeTask
import unnamed.RequestCallback
import unnamed.TaskCallback

/** Starts a task of the home list; once the server takes it, the task is handed on to run. */
class ListModel(private val callback: TaskCallback) {
    fun submitTask(bean: HomeTask.DataBean.ListBean) = requests().walkTaskSubmit(bean.url, object : RequestCallback<BaseRequestModel> {
        override fun onSuccess(data: BaseRequestModel?, code: Int, msg: String?) = callback.onTaskSelected(bean)
        override fun onFailed(isNetError: Boolean, code: Int, msg: String?) = callback.onTaskFailed(msg.orEmpty())
    })
}
