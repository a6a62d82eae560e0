/*
 * Backs a sound list screen that can show downloaded sounds, play history or the user's
 * favourites. All three sources are published through the one soundList LiveData, so whichever
 * load finishes last is what the screen shows. The two local loaders read SoundRepository on the
 * IO dispatcher, while the favourites loader sets the list from the HttpRequests callback. Store
 * and cancel share one requesting flag and report the new favourite state through storeState after
 * updating the bean itself.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.HttpRequests
import com.garrilix.nmcd.utils.SoundRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.CallbackAdapter

class ToolMusicUserDetailViewModel : BaseViewModel() {

    val soundList = MutableLiveData<List<SoundTypeListBean.Result.Data.Data_2>>()
    val titleText = MutableLiveData<String>()

    private val gson = Gson()

    init {
        // The label starts with a count of 0, and no method in this class changes it afterwards.
        titleText.value = "播放全部(0)"
    }

    // 下载
    fun loadDownloadList() {

        viewModelScope.launch(Dispatchers.IO) {

            val list = SoundRepository.getType1Sounds()

            // LiveData.value must be set on the main thread, so the result switches back from IO
            // before it is published.
            withContext(Dispatchers.Main) {
                soundList.value = list
            }
        }
    }

    // 历史记录
    fun loadHistoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = SoundRepository.getType3Sounds()
            withContext(Dispatchers.Main) {
                soundList.value = list
            }
        }
    }

    /**
     * Set before a store or cancel request and cleared in both of its callbacks.
     */
    private var requesting = false

    val storeState = MutableLiveData<Boolean>()

    fun storeMusic(bean: SoundTypeListBean.Result.Data.Data_2) {

        // Because both methods share this flag, a second tap is dropped rather than queued while a
        // request is pending. For example, a cancel made during a store is ignored.
        if (requesting) return
        requesting = true

        // The whole bean is sent as JSON. On success the bean is marked "1" in place and
        // storeState becomes true; on failure only the flag is cleared, so the bean and storeState
        // stay as they were.
        HttpRequests.create(this)
            .storeSound(gson.toJson(bean), "3",
                CallbackAdapter(
                    onSuccessCallback = {
                        bean.set_store("1")
                        requesting = false
                        storeState.value = true   // 🌟 触发UI更新
                    },
                    onFailedCallback = {
                        requesting = false
                    }
                )
            )
    }

    fun cancelStoreMusic(bean: SoundTypeListBean.Result.Data.Data_2) {

        if (requesting) return
        requesting = true

        // Only the bean's id is sent. On success the bean is marked "0" and storeState becomes
        // false.
        HttpRequests.create(this)
            .cancelStoreSound(bean.id, "3",
                CallbackAdapter(
                    onSuccessCallback = {
                        bean.set_store("0")
                        requesting = false
                        storeState.value = false // 🌟 刷新
                    },
                    onFailedCallback = {
                        requesting = false
                    }
                )
            )
    }


    fun loadMyFavoriteSoundList() {
        HttpRequests.create(this)
            .requestMyFavoriteSoundList(
                ApiCallback<SoundTypeListBean.Result> { result  ->
                    result?.let {
                        // A null result is skipped, which leaves the previous list in soundList.
                        soundList.value = it.data.data

                    }

                }
            )
    }

}
