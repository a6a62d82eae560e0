/*
 * Requests the gold subsidy for a uid; replyTo passes the reply or error on under goldRequestCode.
 */
package com.garrilix.walk.home.model

import unnamed.ModelCallback

/** The gold subsidy. */
class GoldModel(private val callback: ModelCallback<Any>) {
    fun goldRequestCode(): Int = 1011

    fun 请求金币(uid: String) = requests().walkGoldSubsidy(uid, replyTo(callback, goldRequestCode()))
}
