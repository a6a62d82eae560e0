package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * State shared by the whole app: whether music is playing and when the sleep timer ran out.
 */
class AppViewModel : BaseViewModel() {
    private val playing = MutableLiveData(false)

    val countDownFinish = MutableLiveData<Boolean>()

    fun playingState(): MutableLiveData<Boolean> = playing
}

val appViewModel: AppViewModel by lazy { AppViewModel() }

fun appViewModel(): AppViewModel = appViewModel
