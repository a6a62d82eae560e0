/*
 * Fixed integer codes for ad positions, numbered 0 (default) through 5.
 */
package com.garrilix.common.event

object AdPosition {
    const val defaultPosition = 0
    const val HOME_PAGE = 1
    const val SIGN_IN = 2
    const val BIND_WX = 3
    const val USER_WALLET = 4
    const val USER_WALLET_WITHDRAW = 5
}
