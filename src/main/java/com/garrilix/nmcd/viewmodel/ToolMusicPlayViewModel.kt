/*
 * Holds player screen state as LiveData, starting at zero progress, 0:00 times and playing set to
 * true, and stores or un-stores the current sound on the server. Store and cancel share the
 * isStoring flag. Success updates the bean's _store in place and sets favoriteState, while failure
 * only clears the flag.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackAdapter

class ToolMusicPlayViewModel : BaseViewModel() {
    val title = MutableLiveData("")
    val artist = MutableLiveData("")
    val progress = MutableLiveData(0)
    val currentTime = MutableLiveData("0:00")
    val totalTime = MutableLiveData("0:00")
    val playing = MutableLiveData<Boolean>().apply { value = true }
    val album = MutableLiveData("")
    val lyric = MutableLiveData("")
    val visible = MutableLiveData(true)
    private val gson = Gson()
    val favoriteState = MutableLiveData<Boolean>()
    // Guards against overlapping store / cancel-store requests.
    private var isStoring = false

    fun cancelStoreMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        // Either method returns at once while a request is pending, which also stops a store and a
        // cancel from racing on the same bean.
        if(isStoring) return
        isStoring = true
        // The id is sent with a fixed "3", and _store changes to "0" only once the server reports
        // success.
        HttpRequests.create(this).cancelStoreSound(
            bean.id,
            "3",
            CallbackAdapter(
                onSuccessCallback = {
                    bean._store = "0"
                    isStoring = false
                    favoriteState.value = false
                },
                onFailedCallback = { isStoring = false }
            )
        )
    }

    fun storeMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if(isStoring) return
        isStoring = true
        HttpRequests.create(this).storeSound(
            gson.toJson(bean),
            "3",
            CallbackAdapter(
                onSuccessCallback = {
                    bean._store = "1"
                    isStoring = false
                    favoriteState.value = true
                },
                onFailedCallback = { isStoring = false }
            )
        )
    }
}
