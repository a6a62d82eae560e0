package unnamed

import android.content.Context
import android.util.Log

/**
 * Event tracking: events are written to the log (no analytics service is wired in).
 */
class Analytics private constructor() {

    companion object {
        private val INSTANCE = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = INSTANCE

        @JvmStatic
        fun instance(): Analytics = INSTANCE
    }

    fun onEvent(context: Context?, eventId: String) {
        Log.i("Analytics", eventId)
    }
}
