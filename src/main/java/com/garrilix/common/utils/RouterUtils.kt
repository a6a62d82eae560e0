package com.garrilix.common.utils

import android.app.Activity
import android.content.Intent
import com.garrilix.common.app.JlApp

/** Opens screens by route path; a path no screen is registered for opens nothing. */
object RouterUtils {
    val routes = mutableMapOf<String, Class<out Activity>>()

    fun navigate(path: String) {
        val screen = routes[path] ?: return
        JlApp.app.startActivity(Intent(JlApp.app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
