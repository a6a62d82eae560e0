package unnamed

import android.view.View
import com.garrilix.common.utils.ClickUtils

object ViewClickUtils {
    /** Runs [action] on a click, dropping clicks that follow the last one too closely. */
    fun click(view: View, action: () -> Unit) {
        view.setOnClickListener { if (ClickUtils.canClick()) action() }
    }
}
