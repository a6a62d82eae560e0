package com.baidu.mapapi.search.core

import com.baidu.mapapi.model.LatLng

/** Stand-in for the Baidu search SDK's place. */
class PoiInfo(
    val uid: String,
    val name: String,
    val address: String,
    val phoneNum: String,
    val location: LatLng,
    val poiDetailInfo: PoiDetailInfo
) {
    override fun toString() = "PoiInfo($name, $address)"
}

/** Stand-in for the Baidu search SDK's place details. */
class PoiDetailInfo(val tag: String, val shopHours: String)
