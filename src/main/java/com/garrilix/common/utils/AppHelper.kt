/*
 * Launches other apps, opens links through a browser chooser and checks whether a package has any
 * launchable activity, all through the PackageManager. JlApp.app is used where no Context is
 * passed in.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.garrilix.common.app.JlApp
import com.garrilix.common.helper.ToastHelper

object AppHelper {
    private val TAG = AppHelper::class.java.simpleName

    @JvmStatic
    fun launchAppWithId(appPkg: String, id: Int) {
        try {
            val packageManager = JlApp.app.packageManager
            val launchIntent = packageManager.getLaunchIntentForPackage(appPkg)
            // A missing package gives a null launch intent, so the extras are skipped. Any
            // exception from starting it is caught and only printed.
            launchIntent?.putExtras(bundleOf("appId" to id))
            JlApp.app.startActivity(launchIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //通过浏览器打开链接
    @JvmStatic
    fun openUrlInBrowser(context: Context, url: String) {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.show("下载链接为空！")
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // The plain view intent is resolved rather than the chooser, so a device with no
            // handler for the URL shows the toast instead of an empty chooser.
            if (intent.resolveActivity(context.packageManager) != null) {
                // The chooser gets its own NEW_TASK flag because the passed context need not be an
                // Activity.
                context.startActivity(Intent.createChooser(intent, "请选择浏览器下载").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                ToastHelper.show("本机没有安装浏览器")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 查询该包名下是否存在可启动的 Activity
    @JvmStatic
    @SuppressLint("WrongConstant")
    fun isAppInstalled(packageName: String?): Boolean {
        if (TextUtils.isEmpty(packageName)) return false
        val manager = JlApp.app.packageManager
        val intent = Intent().setPackage(packageName)
        // Any activity declared by the package matches the package-only intent, so one result is
        // enough to count the app as installed.
        val list = manager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS)
        return list.size >= 1
    }
}
