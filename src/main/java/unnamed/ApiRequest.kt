package unnamed

object ApiRequest {
    /**
     * Outcome of a server request. onSuccess gets the parsed result with the reply's code and
     * message; onFailed tells a network failure from a refusal by the server.
     */
    interface RequestCallback<T> {
        fun onSuccess(data: T?, code: Int, msg: String?)
        fun onFailed(isNetError: Boolean, code: Int, msg: String?)
    }
}
