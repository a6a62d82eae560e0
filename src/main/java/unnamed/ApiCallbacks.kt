/*
 * A named base for request callbacks that leaves both methods to subclasses.
 */
package unnamed

object ApiCallbacks {
    abstract class ApiCallback<T> : ApiRequest.RequestCallback<T>
}
