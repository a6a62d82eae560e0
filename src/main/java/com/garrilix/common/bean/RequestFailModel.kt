/*
 * Describes a failed request: whether it was a network error, plus a code and a message.
 */
package com.garrilix.common.bean

data class RequestFailModel(val isNetError: Boolean, val code: Int, val errMsg: String)
