package com.lxj.xpopupext.listener

import android.view.View

/** Stand-in for XPopupExt's city picker listener (the library is not served). */
interface CityPickerListener {
    fun onCityConfirm(province: String, city: String, area: String, view: View?)
    fun onCityChange(province: String, city: String, area: String)
    fun onCancel()
}
