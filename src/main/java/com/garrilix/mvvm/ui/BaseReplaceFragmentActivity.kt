/*
 * Shows any fragment in a host activity of its own. start passes only the fragment's class name
 * and its arguments Bundle through the Intent, and onCreate builds a new fragment from those and
 * puts it in the content root. The instance given to start is never shown itself, so any of its
 * state outside its arguments does not reach the screen.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.common.app.JlApp

/**
 * Shows the one fragment it is started with.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_FRAGMENT = "fragment"
        private const val EXTRA_ARGUMENTS = "arguments"

        @JvmStatic
        fun start(fragment: Fragment, activity: Activity?) {
            // With no activity, the screen is started from JlApp.app. Android allows that from a
            // non-activity context only with FLAG_ACTIVITY_NEW_TASK, which is added below.
            val context = activity ?: JlApp.app
            val intent = Intent(context, BaseReplaceFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.javaClass.name)
                .putExtra(EXTRA_ARGUMENTS, fragment.arguments)
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding one here as
        // well would stack a second copy.
        if (savedInstanceState == null) {
            // The fragment factory builds the fragment from its class name through the class
            // loader, so the class needs a public no-argument constructor. The !! throws if the
            // activity was started without the extra.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
