/*
 * A listener that reports either a chosen home task, which may be null, or an error message.
 */
package unnamed

import com.garrilix.common.bean.walk.HomeTask

interface TaskCallback {
    fun onTaskSelected(task: HomeTask.DataBean.ListBean?)
    fun onTaskFailed(error: String)
}
