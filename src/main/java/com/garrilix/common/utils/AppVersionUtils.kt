package com.garrilix.common.utils

import android.content.Context

object AppVersionUtils {
    /** The version name of the installed app, empty when it has none. */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
