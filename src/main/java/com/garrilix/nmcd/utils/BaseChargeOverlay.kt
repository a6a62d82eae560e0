package com.garrilix.nmcd.utils

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.search.poi.PoiResult

/**
 * Puts one marker on the map for each place of a search result; a tap on a marker calls
 * onPoiClick with the place's index in the result.
 */
open class BaseChargeOverlay(private val baiduMap: BaiduMap?) : BaiduMap.OnMarkerClickListener {

    lateinit var poiResult: PoiResult
        private set

    private val markers = mutableListOf<BaiduMap.Marker>()

    fun setData(result: PoiResult) {
        poiResult = result
    }

    fun addToMap() {
        val map = baiduMap ?: return
        markers.clear()
        poiResult.allPoi.forEach { markers.add(map.addMarker(it.location, it.name)) }
    }

    /** Moves the map so that every marker shows. */
    fun zoomToSpan() {
        baiduMap?.zoomTo(markers.map { it.position })
    }

    open fun onPoiClick(index: Int): Boolean = false

    override fun onMarkerClick(marker: BaiduMap.Marker): Boolean {
        val index = markers.indexOf(marker)
        return index >= 0 && onPoiClick(index)
    }
}
