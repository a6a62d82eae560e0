/*
 * Holds sound-search screen state as LiveData, with the empty hint and retry flags starting true,
 * and fills hotSoundList from a server request for popular sounds.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.SoundHotListBean
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback

class SearchSoundViewModel : BaseViewModel() {
    val keyword = MutableLiveData<String>()
    val hotSoundList = MutableLiveData<List<String>>()
    val searchLoading = MutableLiveData<Boolean>()
    val emptyHintVisible = MutableLiveData<Boolean>().apply { value = true }
    val listEmpty = MutableLiveData<Boolean>()
    val retryVisible = MutableLiveData<Boolean>().apply { value = true }

    fun requestSoundHotList() {
        HttpRequests.create(this).soundHotList(ApiCallback { result: SoundHotListBean.Result? ->
            if (result != null) {
                hotSoundList.value = result.data.data
            }
        })
    }
}
