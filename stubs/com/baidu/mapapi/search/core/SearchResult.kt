package com.baidu.mapapi.search.core

/** Stand-in for the Baidu search SDK's result base (the search service is not rebuilt here). */
open class SearchResult(@JvmField val error: ERRORNO) {
    enum class ERRORNO { NO_ERROR, RESULT_NOT_FOUND }
}
