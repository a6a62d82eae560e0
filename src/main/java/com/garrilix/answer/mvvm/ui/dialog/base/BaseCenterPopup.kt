package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred popup that can carry a bottom ad and play reward videos.
 */
open class BaseCenterPopup(activity: Activity) : CenterPopupView(activity) {

    fun loadBottomAd(container: FrameLayout?, param: BottomADParam) {
        if (param.showAd) AdPresenter.create(context as Activity).showBanner(container, param.adName)
    }

    fun loadAd(container: FrameLayout, param: BottomADParam) = loadBottomAd(container, param)

    fun showAd(container: FrameLayout, param: BottomADParam) = loadBottomAd(container, param)

    /** Plays a reward video; the ad module reports it watched with the position's reward event. */
    fun showRewardVideo(param: RewardVideoParam) {
        AdPresenter.create(context as Activity).apply {
            loadAd(param.position, param.taskId.orEmpty(), param.did.orEmpty())
            show(param.type, context as Activity)
        }
    }
}
