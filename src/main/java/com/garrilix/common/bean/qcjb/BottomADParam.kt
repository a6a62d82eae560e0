/*
 * Tells a popup whether to show a bottom banner, and which ad.
 */
package com.garrilix.common.bean.qcjb

data class BottomADParam(val showAd: Boolean, val adName: String, val taskId: String)
