/*
 * Gives ApiRequest's nested RequestCallback a top-level name in this package.
 */
package unnamed

typealias RequestCallback<T> = ApiRequest.RequestCallback<T>
