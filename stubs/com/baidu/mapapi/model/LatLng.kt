package com.baidu.mapapi.model

/** Stand-in for the Baidu map SDK's coordinate (map renderer, not rebuilt here). */
data class LatLng(val latitude: Double, val longitude: Double)
