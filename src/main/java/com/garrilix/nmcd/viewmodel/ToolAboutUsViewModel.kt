/*
 * Holds about-screen text as LiveData and, on creation, reads the stored IS_VIVO flag once and
 * keeps its inverse.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.KeyValueStore

class ToolAboutUsViewModel : BaseViewModel() {
    val appVersion = MutableLiveData<String>()
    val privacyText = MutableLiveData<String>()
    private val notVivo = MutableLiveData<Boolean>()

    init {
        notVivo.value = !KeyValueStore.getBoolean("IS_VIVO")
    }
}
