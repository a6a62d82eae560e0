package com.baidu.mapapi.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the Baidu map SDK's map view (the native renderer is not rebuilt here): a plain
 * view holding what is put on its map.
 */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val map = BaiduMap(this)

    var zoomControlsShown = true
        private set

    var resumed = false
        private set

    fun showZoomControls(show: Boolean) {
        zoomControlsShown = show
    }

    fun onResume() {
        resumed = true
    }

    fun onPause() {
        resumed = false
    }

    /** Releases the map: what was put on it goes. */
    fun onDestroy() {
        map.clear()
    }
}
