/*
 * Returns the display width in pixels, using JlApp.app when context is null.
 */
package com.garrilix.common.utils

import android.content.Context
import com.garrilix.common.app.JlApp

object ScreenUtils {
    fun getScreenWidth(context: Context?): Int = (context ?: JlApp.app).resources.displayMetrics.widthPixels
}
