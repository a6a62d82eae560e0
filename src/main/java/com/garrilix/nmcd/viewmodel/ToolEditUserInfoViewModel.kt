/*
 * Holds the user name being edited as LiveData for a user-info editing screen.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolEditUserInfoViewModel : BaseViewModel() {
    val userName = MutableLiveData<String>()
}
