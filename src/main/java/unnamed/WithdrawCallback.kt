package unnamed

/** The outcome of binding an Alipay account for withdrawals. */
interface WithdrawCallback {
    fun onBindZfbSuccess()
    fun onBindZfbFail(message: String?)
}
