package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.SignEvent
import com.garrilix.common.event.WalletWithdrawEvent
import org.greenrobot.eventbus.EventBus

/**
 * Stand-in for the app's ad module (ad networks are not rebuilt here). It shows no ad: each ad is
 * logged as shown and closed, and a reward video counts as watched to the end, which the module
 * reports with the reward event of the ad's position.
 */
class AdPresenter private constructor(private val activity: Activity?) {

    interface AdListener {
        fun onAdShow()
        fun onAdClose()
    }

    companion object {
        private const val TAG = "AdPresenter"

        @JvmStatic
        fun create(activity: Activity?): AdPresenter = AdPresenter(activity)
    }

    private var position = AdPosition.defaultPosition
    private var listener: AdListener? = null

    fun loadAd(position: Int, taskId: String, did: String) {
        this.position = position
    }

    fun setListener(listener: AdListener?) {
        this.listener = listener
    }

    /** Plays the reward video of type [type] for the position loaded. */
    fun show(type: Int, activity: Activity?) {
        report("reward video $type at position $position")
        EventBus.getDefault().post(
            if (position == AdPosition.USER_WALLET_WITHDRAW) WalletWithdrawEvent(position) else SignEvent(type, position)
        )
    }

    /** Fills [container] with the banner or feed ad named [scene]: here it stays empty. */
    fun showBanner(container: ViewGroup?, scene: String) {
        report("banner '$scene'")
    }

    private fun report(ad: String) {
        Log.i(TAG, "$ad shown")
        listener?.onAdShow()
        Log.i(TAG, "$ad closed")
        listener?.onAdClose()
    }
}
