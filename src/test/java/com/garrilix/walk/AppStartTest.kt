/*
 * Checks that JlApp.app and Ktx.app both point to the Robolectric application, that the launcher
 * intent names HomeActivity, and that HomeActivity started from a copy of that intent inflates its
 * tab bar.
 */
package com.garrilix.walk

import android.content.Intent
import com.garrilix.common.app.JlApp
import com.garrilix.walk.home.activity.HomeActivity
import me.hgj.jetpackmvvm.base.Ktx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherComesUpThroughTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, JlApp.app)
        assertSame(app, Ktx.app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeActivity::class.java.name, launch.component!!.className)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(launch)).setup()
        assertNotNull(controller.get().findViewById(R.id.home_tab_bar))
        // Destroying the activity ends its lifecycle here rather than leaving it running after the
        // test.
        controller.destroy()
    }
}
