package com.garrilix.common.network

/** The state of a screen's request: loading, data, no data, or an error with its message. */
class ApiResponse<T>(val status: Status, val data: T?, val msg: String? = null) {
    companion object {
        fun <T> loading(data: T?) = ApiResponse(Status.LOADING, data)

        fun <T> success(data: T?) = ApiResponse(Status.SUCCESS, data)

        /** A reply that came back without items. */
        fun <T> successWithData(data: T?) = ApiResponse(Status.EMPTY, data)

        fun <T> error(msg: String?) = ApiResponse<T>(Status.ERROR, null, msg)
    }
}

enum class Status { LOADING, SUCCESS, EMPTY, ERROR }

/** A screen whose failed request can be tried again. */
interface ApiStateListener {
    fun retry()
}
