/*
 * Loads sounds of one type into soundTypeList and lets the user store or un-store a sound. Both
 * requests share the isStoring flag, so at most one runs at a time. Success writes the bean's
 * _store in place and publishes the new state in storeState, while failure only releases the flag.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.CallbackAdapter

class ToolMainBannerDetailViewModel : BaseViewModel() {
    val soundTypeList = MutableLiveData<List<SoundTypeListBean.Result.Data.Data_2>>()
    val playTitle = MutableLiveData<String>().apply { value = "播放全部(0)" }
    private val gson = Gson()
    val storeState = MutableLiveData<Boolean>()
    // Guards against overlapping store / cancel-store requests.
    private var isStoring = false

    fun requestSoundTypeList(id: String, ps: String) {
        // A null result leaves the current list and its observers untouched.
        HttpRequests.create(this).soundTypes(id, "0", ps, ApiCallback { result: SoundTypeListBean.Result? ->
            if (result != null) {
                soundTypeList.value = result.data.data
            }
        })
    }

    fun cancelStoreMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        // A call made while either request is pending returns without effect, so a repeated tap is
        // dropped rather than queued.
        if (isStoring) return
        isStoring = true
        HttpRequests.create(this).cancelStoreSound(
            bean.id,
            "3",
            CallbackAdapter(
                onSuccessCallback = {
                    bean._store = "0"
                    isStoring = false
                    storeState.value = false
                },
                onFailedCallback = { isStoring = false }
            )
        )
    }

    fun storeMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (isStoring) return
        isStoring = true
        HttpRequests.create(this).storeSound(
            gson.toJson(bean),
            "3",
            CallbackAdapter(
                onSuccessCallback = {
                    bean._store = "1"
                    isStoring = false
                    storeState.value = true
                },
                onFailedCallback = { isStoring = false }
            )
        )
    }
}
