/*
 * Carries a withdrawal outcome in fields set after construction: a success flag, the parsed result
 * and a message, which stay false, null and empty until their setters run.
 */
package com.garrilix.common.event

import com.garrilix.common.bean.walk.WithdrawResult

/** The withdrawals asked for: the result when found, or the server's message. */
class WithdrawResultEvent {
    private var withdrawResult: WithdrawResult? = null
    private var result = false
    private var message = ""

    fun getWithdrawResult(): WithdrawResult? = withdrawResult

    fun setWithdrawResult(withdrawResult: WithdrawResult) {
        this.withdrawResult = withdrawResult
    }

    fun isResult(): Boolean = result

    fun setResult(result: Boolean) {
        this.result = result
    }

    fun getMsg(): String = message

    fun setMsg(msg: String) {
        message = msg
    }
}
