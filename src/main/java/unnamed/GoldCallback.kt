package unnamed

import com.garrilix.common.bean.GoldBean

/**
 * Receives the gold a reward request earned, or why it failed.
 */
interface GoldCallback {
    fun onGoldLoaded(data: GoldBean?, errMsg: String?)
    fun onLoadError(errMsg: String?)
}
