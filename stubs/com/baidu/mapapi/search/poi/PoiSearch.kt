package com.baidu.mapapi.search.poi

import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiDetailInfo
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult.ERRORNO
import com.google.gson.Gson
import java.io.File

/**
 * Stand-in for the Baidu place search (the search service is not rebuilt here). It searches the
 * stations of a data file (system property `baidu.poi.data`, by default stubs/baidu-data/stations.json):
 * a place matches when its city holds every word of the asked city and its name or tag holds the
 * keyword. Results come back through the listener on the main thread.
 */
class PoiSearch private constructor() {

    private class Station(
        val uid: String, val name: String, val address: String, val phoneNum: String, val city: String,
        val lat: Double, val lng: Double, val tag: String, val shopHours: String
    ) {
        fun toPoi() = PoiInfo(uid, name, address, phoneNum, LatLng(lat, lng), PoiDetailInfo(tag, shopHours))
    }

    companion object {
        const val DATA_PROPERTY = "baidu.poi.data"

        @JvmStatic
        fun newInstance() = PoiSearch()
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: OnGetPoiSearchResultListener? = null

    private fun stations(): List<Station> {
        val file = File(System.getProperty(DATA_PROPERTY, "stubs/baidu-data/stations.json"))
        return if (file.isFile) Gson().fromJson(file.readText(), Array<Station>::class.java).toList() else emptyList()
    }

    fun setOnGetPoiSearchResultListener(listener: OnGetPoiSearchResultListener?) {
        this.listener = listener
    }

    fun searchInCity(option: PoiCitySearchOption): Boolean {
        val words = option.city.split(' ').filter { it.isNotEmpty() }
        val found = stations().filter { station ->
            words.all { station.city.contains(it) } &&
                (station.name.contains(option.keyword) || station.tag.contains(option.keyword))
        }.map { it.toPoi() }
        val result = PoiResult(if (found.isEmpty()) ERRORNO.RESULT_NOT_FOUND else ERRORNO.NO_ERROR, found)
        main.post { listener?.onGetPoiResult(result) }
        return true
    }

    fun searchPoiDetail(option: PoiDetailSearchOption): Boolean {
        val poi = stations().firstOrNull { it.uid == option.uid }?.toPoi()
        val result = PoiDetailSearchResult(if (poi == null) ERRORNO.RESULT_NOT_FOUND else ERRORNO.NO_ERROR, poi)
        main.post { listener?.onGetPoiDetailResult(result) }
        return true
    }

    fun destroy() {
        listener = null
    }
}
