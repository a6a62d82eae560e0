/*
 * Lets code use ApiCallback under the name SuccessCallbackAdapter.
 */
package unnamed

typealias SuccessCallbackAdapter<T> = ApiCallback<T>
