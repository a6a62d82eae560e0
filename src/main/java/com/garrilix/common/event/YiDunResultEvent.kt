package com.garrilix.common.event

/** The outcome of a YiDun captcha verification. */
class YiDunResultEvent(val result: Boolean)
