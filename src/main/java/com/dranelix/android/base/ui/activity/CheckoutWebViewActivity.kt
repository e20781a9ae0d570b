package com.dranelix.android.base.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.dranelix.android.base.R

/**
 * The payment provider's page a checkout is redirected to (3-D Secure, PayPal, ...). It opens the
 * intent's data URL, posting the "POST_BODY" extra when there is one, and ends when the provider
 * sends the browser back to the checkout's return URL: RESULT_OK with that URL's query parameters
 * under "WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS". Backing out gives RESULT_CANCELED with
 * "authResult" false; a page that fails to load gives RESULT_FIRST_USER.
 */
class CheckoutWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = RedirectClient()
        }
        setContentView(webView)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED, Intent().putExtra(AUTH_RESULT, false))
                finish()
            }
        })

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
            return
        }
        val url = intent.data?.toString() ?: run {
            setResult(RESULT_FIRST_USER)
            finish()
            return
        }
        val postBody = intent.getStringExtra(POST_BODY)
        if (postBody != null) {
            webView.postUrl(url, postBody.toByteArray())
        } else {
            webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    /** True for the checkout's return URL: the callback URL's scheme, host and path, with any query. */
    private fun isReturnUrl(uri: Uri): Boolean = Uri.parse(getString(R.string.return_callback_url))
        .let { uri.scheme == it.scheme && uri.host == it.host && uri.path == it.path }

    private fun finishWithParameters(uri: Uri) {
        val parameters = HashMap<String, String>()
        uri.queryParameterNames.forEach { name -> parameters[name] = uri.getQueryParameter(name).orEmpty() }
        setResult(RESULT_OK, Intent().putExtra(WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS, parameters))
        finish()
    }

    private inner class RedirectClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (!isReturnUrl(request.url)) return false
            finishWithParameters(request.url)
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only the page itself failing ends the redirect; a missing image or script does not.
            if (request.isForMainFrame && !isFinishing) {
                setResult(RESULT_FIRST_USER)
                finish()
            }
        }
    }

    companion object {
        const val POST_BODY = "POST_BODY"
        const val AUTH_RESULT = "authResult"
        const val WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS = "WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS"
    }
}
