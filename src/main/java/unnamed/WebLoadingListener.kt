/*
 * Receives a LoadingWebView's page-load events: start, progress, title, finish, and request and
 * HTTP errors. Implementers must supply all six methods, and every argument is nullable, so each
 * handler has to cope with a missing view, URL or error detail.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** What a page in a [com.garrilix.common.webview.LoadingWebView] does while it loads. */
interface WebLoadingListener {
    fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?)
    fun onPageFinished(webView: WebView?, url: String?)
    fun onProgressChanged(view: WebView?, newProgress: Int)
    fun onReceivedTitle(view: WebView?, title: String?)
    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)
}
