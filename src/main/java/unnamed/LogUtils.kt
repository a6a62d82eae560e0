/*
 * Writes info and debug log lines; a null message is logged as the text null.
 */
package unnamed

import android.util.Log

object LogUtils {
    fun log(tag: String, msg: String?) = i(tag, msg)

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }
}
