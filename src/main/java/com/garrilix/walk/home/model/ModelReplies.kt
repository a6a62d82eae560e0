package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.GoldCallback
import unnamed.ModelCallback
import unnamed.RequestCallback

/** The models are no view models: each request gets an owner of its own, which nothing clears. */
internal fun requests() = HttpRequests.create(BaseViewModel())

/** Hands a reply to [callback] under the model's request [code]. */
internal fun <T> replyTo(callback: ModelCallback<Any>, code: Int) = object : RequestCallback<T> {
    override fun onSuccess(data: T?, replyCode: Int, msg: String?) = callback.onModelResult(data, code)
    override fun onFailed(isNetError: Boolean, replyCode: Int, msg: String?) = callback.onModelError(msg, code)
}

/** Hands the gold a reward request earned to [callback]. */
internal fun goldTo(callback: GoldCallback) = object : RequestCallback<GoldBean> {
    override fun onSuccess(data: GoldBean?, code: Int, msg: String?) = callback.onGoldLoaded(data, msg)
    override fun onFailed(isNetError: Boolean, code: Int, msg: String?) = callback.onLoadError(msg)
}
