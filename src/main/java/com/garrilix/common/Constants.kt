/*
 * Holds the app-wide constant for the quick-login business id.
 */
package com.garrilix.common

object Constants {
    const val QUICK_LOGIN_BUSINESS_ID = "YOUR_QUICK_LOGIN_BUSINESS_ID"
}
