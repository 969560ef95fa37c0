/*
 * Loads the page named by the URL extra into a full-screen WebView, and startActivity builds the
 * matching intent.
 */
package com.selvarex.cat.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Shows the URL it was started with in a WebView. */
class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // With a WebViewClient set, link navigation stays inside this WebView instead of going to
        // another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Throws NullPointerException when the activity is started without the extra.
        webView.loadUrl(intent.getStringExtra(URL)!!)
    }

    companion object {
        const val URL = "url"

        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(URL, url))
        }
    }
}
