/*
 * Holds the name and subtitle text that ToolUserFragment fills on each resume.
 */
package com.garrilix.nmcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolUserViewModel : BaseViewModel() {
    val username = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
}
