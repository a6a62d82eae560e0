/*
 * Receives the end or the failure of a song played by MusicService.
 */
package com.garrilix.mvvm.music

interface MusicCallback {
    fun onFinish()
    fun onError()
}
