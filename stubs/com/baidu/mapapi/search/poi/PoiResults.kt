package com.baidu.mapapi.search.poi

import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult

/* Stand-ins for the Baidu search SDK's results (the search service is not rebuilt here). */

class PoiResult(error: ERRORNO, val allPoi: List<PoiInfo>) : SearchResult(error)

class PoiDetailSearchResult(error: ERRORNO, val poiInfo: PoiInfo?) : SearchResult(error)

class PoiDetailResult(error: ERRORNO) : SearchResult(error)

class PoiIndoorResult(error: ERRORNO) : SearchResult(error)

interface OnGetPoiSearchResultListener {
    fun onGetPoiResult(poiResult: PoiResult)
    fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult)
    fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult)
    fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult)
}

class PoiCitySearchOption {
    var city = ""
        private set
    var keyword = ""
        private set
    var pageNum = 0
        private set
    var scope = 1
        private set
    var cityLimit = true
        private set

    fun city(city: String) = apply { this.city = city }
    fun keyword(keyword: String) = apply { this.keyword = keyword }
    fun pageNum(pageNum: Int) = apply { this.pageNum = pageNum }
    fun scope(scope: Int) = apply { this.scope = scope }
    fun cityLimit(cityLimit: Boolean) = apply { this.cityLimit = cityLimit }
}

class PoiDetailSearchOption {
    var uid = ""
        private set

    fun poiUid(uid: String) = apply { this.uid = uid }
}
