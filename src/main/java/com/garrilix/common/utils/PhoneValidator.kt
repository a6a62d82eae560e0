package com.garrilix.common.utils

object PhoneValidator {
    private val MOBILE = Regex("1[3-9]\\d{9}")

    /** An 11-digit mainland mobile number. */
    fun isPhone(phone: String): Boolean = MOBILE.matches(phone)
}
