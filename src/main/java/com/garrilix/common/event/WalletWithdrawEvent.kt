package com.garrilix.common.event

/** The wallet's reward video before a withdrawal, watched. */
data class WalletWithdrawEvent(val type: Int)
