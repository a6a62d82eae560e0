package com.baidu.mapapi.map

import android.view.View
import com.baidu.mapapi.model.LatLng

/** Stand-in for the Baidu map SDK's info window: a view shown at a position, [yOffset] px above it. */
class InfoWindow(val view: View, val position: LatLng, val yOffset: Int)
