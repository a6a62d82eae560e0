package unnamed

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo

/**
 * What the step home hands to its host.
 */
interface HomeStepListener {
    fun onYuanIconClick()
    fun onToolClick()
    fun onFloatIconClick()
    fun onGoldChanged(gold: String)
    fun onWithdrawInfo(info: HomeWithdrawMoneyInfo)
    fun onGoldReward(gold: Int, isSign: Boolean)
    fun onPageVisible()
    fun onStepRefresh()
}
