/*
 * Launched through start, which packs the URL, title and title visibility into the intent.
 * onCreate reads them back, builds a vertical layout in code with the title bar above the web
 * view, and loads the URL.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/** Shows the web page at a URL, under a title bar when asked. */
class WebViewActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SHOW_TITLE = "showTitle"

        fun start(activity: Activity, url: String, title: String, showTitle: Boolean) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SHOW_TITLE, showTitle)
            )
        }
    }

    lateinit var webView: LoadingWebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitleBar(this).setTitle(intent.getStringExtra(EXTRA_TITLE))
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // The left button closes the screen; the other title bar clicks keep the listener's
            // defaults.
            override fun onLeftClick(titleBar: TitleBar) = finish()
        })
        // The title shows unless showTitle is false; a missing extra means visible.
        titleBar.visibility = if (intent.getBooleanExtra(EXTRA_SHOW_TITLE, true)) View.VISIBLE else View.GONE
        webView = LoadingWebView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // 48 dp converted to pixels, e.g. 144 px at density 3.
            addView(titleBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt()))
            // A height of 0 with weight 1 gives the web view all the space left below the title
            // bar.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }
}
