package com.garrilix.common.bean.walk

/** The end of the SMS phone verification. */
data class UserVerityEvent(val isSuccess: Boolean)
