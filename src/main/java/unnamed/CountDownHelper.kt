package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs [onFinish] with the tag once a countdown of the given milliseconds has run out, on the main
 * thread. A new countdown replaces the running one.
 */
class CountDownHelper<T : Number>(private val onFinish: (tag: Int) -> Unit) {
    private val handler = Handler(Looper.getMainLooper())

    fun startCountDown(millis: T, tag: Int) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ onFinish(tag) }, millis.toLong())
    }
}
