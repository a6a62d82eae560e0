package com.garrilix.common.bean.walk

/** The header row of the step home: the user's steps and gold, and the header's tasks. */
class NewHomeMainUserInfo {
    var data: NewHomeMainUserInfoDataBean? = null
    var taskBeanList: MutableList<MainHeaderTaskBean?>? = null

    class NewHomeMainUserInfoDataBean {
        var step: Int = 0
        var gold: Long = 0
        var yundong_red_time: Int = 0
        var isShowGuideLmk: Boolean = false
        var pfhb_icon: String? = null
        var cgpfrk_icon: String? = null
        var isBaiyuan_guide: Boolean = false
        var sign_tips: Boolean = false
        var sign_in: SignInDataHomeBean? = null
    }
}
