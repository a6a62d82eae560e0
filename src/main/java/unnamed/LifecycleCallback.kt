package unnamed

/**
 * Told when the home page shows new content.
 */
interface LifecycleCallback {
    fun onPageVisible()
}
