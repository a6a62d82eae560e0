package unnamed

/**
 * Hands the result of a successful request to [onResult]; failures are dropped.
 */
class ApiCallback<T>(private val onResult: (T?) -> Unit) : ApiRequest.RequestCallback<T> {
    override fun onSuccess(data: T?, code: Int, msg: String?) {
        onResult(data)
    }

    override fun onFailed(isNetError: Boolean, code: Int, msg: String?) {
    }
}
