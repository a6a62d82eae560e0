/*
 * Requests the balance; replyTo hands the reply or error to callback under balanceRequestCode.
 */
package com.garrilix.walk.home.model

import unnamed.ModelCallback

/** The user's balance. */
class BalanceModel(private val callback: ModelCallback<Any>) {
    fun balanceRequestCode(): Int = 1006

    fun 请求余额() = requests().walkBalance(replyTo(callback, balanceRequestCode()))
}
