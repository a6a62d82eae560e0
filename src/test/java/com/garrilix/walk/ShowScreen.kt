/*
 * Prints the launcher screen's visible view tree as indented lines, each with the view's class
 * name, resource entry name and text. First it starts a BackendServer on a local data folder and
 * points HttpRequests at its url through a system property. The main method runs this class
 * through JUnitCore and exits with 0 on success or 1 otherwise.
 */
package com.garrilix.walk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.backend.BackendServer
import com.garrilix.common.network.HttpRequests
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app under Robolectric, its host here: the backend stand-in on the sample data in
 * stubs/backend-data, then the launcher activity, whose view tree (ids and texts) is printed.
 * Not a test (surefire skips the name): run it with `mvn -q test-compile exec:exec@show`.
 */
@RunWith(RobolectricTestRunner::class)
class ShowScreen {
    @Test
    fun show() {
        val backend = BackendServer(File("stubs/backend-data")).start()
        // The property is set before the activity is built, so requests made during start-up go to
        // this server.
        System.setProperty(HttpRequests.SERVER_URL_PROPERTY, backend.url)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // Fifty rounds of idling the main looper with 20 ms pauses, about one second in all, give
        // replies from other threads time to be posted and handled before printing.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        // An exact 1080 by 1920 measure and layout gives the tree a laid-out state before it is
        // printed.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("=== ${launch.component!!.flattenToShortString()} ===")
        print(activity.findViewById<View>(android.R.id.content), "")
        backend.stop()
    }

    private fun print(view: View, indent: String) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return
        // Views with no id, or whose id has no resource entry name, print without the "#name"
        // part.
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.exit(if (JUnitCore.runClasses(ShowScreen::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
