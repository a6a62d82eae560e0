package unnamed

import com.garrilix.common.bean.walk.WithdrawResult

/**
 * Outcome of a withdrawal request.
 */
interface WithdrawResultCallback {
    fun onWithdrawSuccess(data: WithdrawResult?)
    fun onError(errMsg: String)
}
