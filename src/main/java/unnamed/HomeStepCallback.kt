package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeSignTask

/**
 * What the home's header row reports to the page: gold earned from a header task, a failed
 * request, a changed sign-in task, and fresh content shown.
 */
interface HomeStepCallback : LifecycleCallback {
    fun onGoldLoaded(goldBean: GoldBean, msg: String)
    fun onLoadError(errMsg: String)
    fun onSignTaskChanged(task: HomeSignTask?)
}
