package com.garrilix.common.bean.walk

/** WeChat's authorisation [code] for the bind started at [position]. */
data class BindWXEvent(val code: String?, val position: String?)
