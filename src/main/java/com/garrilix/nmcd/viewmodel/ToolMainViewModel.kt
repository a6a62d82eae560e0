/*
 * Supplies the tool home screen with a city name read from storage and a main-music result fetched
 * from the server.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.ToolMainMusicModel
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.KeyValueStore

class ToolMainViewModel : BaseViewModel() {
    val cityName = MutableLiveData<String>().apply {
        // Falls back to a fixed default string when no city name has been stored under this key.
        value = KeyValueStore.getString("SELECT_CITY_NAME_DETAIL", "广东省广州市天河区")
    }

    val mainMusic = MutableLiveData<ToolMainMusicModel.Result>()

    fun requestMainMusic() {
        HttpRequests.create(this).fetchMainMusic(ApiCallback { result: ToolMainMusicModel.Result? ->
            result ?: return@ApiCallback
            mainMusic.value = result
        })
    }
}
