package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Stand-in for JetpackMvvm's BaseViewModel (the library is not served): the common base of the
 * app's view models.
 */
open class BaseViewModel : ViewModel()
