package unnamed

import android.os.Handler
import android.os.Looper

object HandlerUtils {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs [block] on the main thread after [delayMillis]. */
    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(block, delayMillis)
    }
}
