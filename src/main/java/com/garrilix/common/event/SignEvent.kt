package com.garrilix.common.event

/** A reward video of [type] watched at [position]. */
data class SignEvent(val type: Int, val position: Int)
