package com.garrilix.answer.mvvm.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.R

/**
 * A web page: the URL of the extra "web_url", under a title bar that shows the page's title and
 * is see-through when "web_titlebar_bg_is_alpha" is true.
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val title = findViewById<TextView>(R.id.titleTv)
        findViewById<View>(R.id.titleBar).setBackgroundColor(
            if (intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)) Color.TRANSPARENT else Color.WHITE
        )
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<WebView>(R.id.webView).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    title.text = view.title
                }
            }
            loadUrl(intent.getStringExtra("web_url").orEmpty())
        }
    }
}
