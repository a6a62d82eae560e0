/*
 * A contract for types that expose a nullable Provider.
 */
package unnamed

interface ProviderHost {
    val provider: Provider?
}
