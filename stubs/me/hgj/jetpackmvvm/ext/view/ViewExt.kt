package me.hgj.jetpackmvvm.ext.view

import android.view.View

/*
 * Stand-in for JetpackMvvm's view extensions (the library is not served).
 */

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
