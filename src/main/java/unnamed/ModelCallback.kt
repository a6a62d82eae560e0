package unnamed

/**
 * Receives a model's reply under the model's request code.
 */
interface ModelCallback<T> {
    fun onModelResult(data: T?, model: Int)
    fun onModelError(msg: String?, model: Int)
}
