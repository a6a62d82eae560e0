package com.garrilix.mvvm.music

import android.content.Context
import android.content.Intent

object MusicServiceHelper {

    // Binder of the bound music service.
    private var binder: MusicService.MusicBinder? = null

    /**
     * Starting as well as binding keeps the service alive after unbinding; a null context does
     * nothing.
     */
    fun bindMusicService(context: Context?) {
        context?.apply {
            val intent = Intent(this, MusicService::class.java)
            startService(intent)
            // Bound through the application, so the connection holds on to no caller's screen.
            applicationContext.bindService(
                intent,
                MusicService().MusicConnection(),
                Context.BIND_AUTO_CREATE
            )
        }
    }

    fun setBinder(binder: MusicService.MusicBinder?) {
        this.binder = binder
    }

    /**
     * Null until onServiceConnected hands over the binder.
     */
    fun getBinder() = binder
}
