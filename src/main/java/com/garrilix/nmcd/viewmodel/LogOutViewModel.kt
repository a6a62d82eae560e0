/*
 * Holds log-out state for a screen as LiveData and asks the server to clear the user, putting
 * whatever the callback delivers into clearUserResult.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.HttpRequests
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback

class LogOutViewModel: BaseViewModel() {
    val logOutFlag = MutableLiveData<Boolean>()
    val logOutSuccess = MutableLiveData<Boolean>()
    val clearUserResult = MutableLiveData<Any>()
    fun requestClearUser() {
        HttpRequests.create(this).clearUser(ApiCallback { clearUserResult.value = it })
    }

}
