/*
 * Backs a sound search results screen. searchSounds sends the word through HttpRequests and routes
 * the reply into either soundList or searchFailed, depending on the retcode. Store and cancel
 * mirror each other and share one requesting flag, so overlapping taps are dropped. After updating
 * the bean itself, each reports the new favourite state through storeState.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.CallbackAdapter

class ToolSearchSoundResultViewModel:BaseViewModel(){

    val soundList = MutableLiveData<List<SoundTypeListBean.Result.Data.Data_2>>()
    val searchFailed = MutableLiveData<Boolean>() // 失败状态
    private val gson = Gson()
    /**
     * Set to true before a store or cancel request and cleared in its success or failure callback.
     * While it is true, further store or cancel calls return at once.
     */
    private var requesting = false
    val storeState = MutableLiveData<Boolean>() // 收藏状态


    // ===== 收藏 =====
    fun storeMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (requesting) return
        requesting = true

        // The full bean is serialized with Gson. On success it is marked "1" and storeState
        // becomes true; on failure only the flag is reset.
        HttpRequests.create(this)
            .storeSound(
                gson.toJson(bean),
                "3",
                CallbackAdapter(
                    onSuccessCallback = {
                        bean.set_store("1")
                        requesting = false
                        storeState.value = true
                    },
                    onFailedCallback = {
                        requesting = false
                    }
                )
            )
    }

    // ===== 取消收藏 =====
    fun cancelStoreMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (requesting) return
        requesting = true

        // Only the id is sent. On success the bean is marked "0" and storeState becomes false.
        HttpRequests.create(this)
            .cancelStoreSound(
                bean.id,
                "3",
                CallbackAdapter(
                    onSuccessCallback = {
                        bean.set_store("0")
                        requesting = false
                        storeState.value = false
                    },
                    onFailedCallback = {
                        requesting = false
                    }
                )
            )

    }

    fun searchSounds(word: String) {
        HttpRequests.create(this)
            .requestSearchSoundList(
                word,
                ApiCallback<SoundTypeListBean.Result> { result  ->
                    result?.let {
                        // Only retcode "0000" replaces the list. Any other code keeps the previous
                        // soundList and sets searchFailed to true, and a null result changes
                        // neither.
                        if (it.data.retcode == "0000") {
                            soundList.value = it.data.data
                        }else{
                            searchFailed.value = true
                        }
                    }

                }
            )
    }

}
