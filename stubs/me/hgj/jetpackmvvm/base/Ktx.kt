package me.hgj.jetpackmvvm.base

import android.app.Application

/**
 * Stand-in for JetpackMvvm's Ktx (the library is not served): holds the application, which the
 * app sets at start.
 */
object Ktx {
    lateinit var app: Application
}
