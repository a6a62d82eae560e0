package com.garrilix.common.bean.walk

/** The user's gold has changed (it is kept under KEY_USER_GOLD). */
class GoldUpdateEvent

/** The flow subsidy's hundred-yuan list arrived. */
class BaiYuanTKEvent(val data: BaiYuanListBean)

/** The home was pulled to refresh: the tabs' configuration may have changed. */
class TabConfigEvent

/** The home list was shown; [hasItem] tells whether it holds tasks. */
class HomeShowListTitleEvent(val hasItem: Boolean)

/** A step of the guide, by its position, changed status. */
class HomeGuideEvent(val position: Int, val status: Status) {
    enum class Status { START }
}
