package unnamed

/**
 * Ad-frequency switches from the server: for each ad type, how many calls make one showing. Null
 * until loaded.
 */
object AdSwitchConfig {
    var appAdSwitchMap: Map<String, Int>? = null
}
