package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import unnamed.RequestCallback

/** A request whose reply carries no data, to the step home's API path [type]. */
class PostRequestModel(private val callback: RequestCallback<BaseRequestModel>) {
    fun request(type: String) = requests().walkPost(type, callback)
}
