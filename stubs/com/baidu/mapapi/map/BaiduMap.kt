package com.baidu.mapapi.map

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.baidu.mapapi.model.LatLng

/**
 * Stand-in for the Baidu map SDK's map (the renderer is not rebuilt here): it records what is put
 * on it and shows each marker and the info window as a plain view in its MapView.
 */
class BaiduMap internal constructor(private val mapView: MapView) {

    /** A marker on the map; [title] labels it. */
    class Marker(val position: LatLng, val title: String)

    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    val markers = mutableListOf<Marker>()
    var infoWindow: InfoWindow? = null
        private set

    /** The points the map was last zoomed to show. */
    var visiblePoints: List<LatLng> = emptyList()
        private set

    private var markerClickListener: OnMarkerClickListener? = null

    fun addMarker(position: LatLng, title: String): Marker = Marker(position, title).also { marker ->
        markers.add(marker)
        mapView.addView(TextView(mapView.context).apply {
            text = title
            setOnClickListener { markerClickListener?.onMarkerClick(marker) }
        })
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun zoomTo(points: List<LatLng>) {
        visiblePoints = points
    }

    fun showInfoWindow(window: InfoWindow, trans: Boolean) {
        hideInfoWindow(infoWindow)
        infoWindow = window
        mapView.addView(window.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun hideInfoWindow(window: InfoWindow?) {
        if (window == null || window !== infoWindow) return
        mapView.removeView(window.view)
        infoWindow = null
    }

    fun clear() {
        markers.clear()
        infoWindow = null
        mapView.removeAllViews()
    }
}
