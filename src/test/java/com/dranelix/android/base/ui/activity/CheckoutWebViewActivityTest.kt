/*
 * Exercises CheckoutWebViewActivity, which opens a payment page from the intent's data URI with a
 * POST body and decides through its WebViewClient which navigations end it. The tests hand
 * WebResourceRequests straight to the client's shouldOverrideUrlLoading, then read the finishing
 * state and result from the Robolectric shadow. JUnit makes a new instance for each test, so each
 * one gets a fresh activity from the field initialisers.
 */
package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dranelix.android.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutWebViewActivityTest {

    /**
     * The page address is in the intent data and the form fields are under "POST_BODY", and
     * setup() leaves the activity resumed.
     */
    private val controller = Robolectric.buildActivity(
        CheckoutWebViewActivity::class.java,
        Intent().setData(Uri.parse("https://bank.example/3ds")).putExtra("POST_BODY", "MD=a&PaReq=b")
    ).setup()
    private val activity = controller.get()
    /**
     * This relies on the WebView being the first child of android.R.id.content.
     */
    private val webView = activity.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView

    /**
     * Each request looks like a main-frame GET redirect. A true result means the client handled it
     * instead of the WebView.
     */
    private fun navigate(url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    @Test
    fun theProviderPagesStayAndTheReturnUrlEndsTheRedirectWithItsParameters() {
        assertFalse(navigate("https://bank.example/3ds/step-2"))
        assertFalse(activity.isFinishing)

        // This builds the app's return_callback_url and adds PaRes=xyz and MD=a as query
        // parameters.
        val callback = Uri.parse(activity.getString(R.string.return_callback_url)).buildUpon()
            .appendQueryParameter("PaRes", "xyz")
            .appendQueryParameter("MD", "a")
            .build().toString()
        assertTrue(navigate(callback))

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("UNCHECKED_CAST")
        val parameters = result.resultIntent.getSerializableExtra("WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS") as Map<String, String>
        assertEquals(mapOf("PaRes" to "xyz", "MD" to "a"), parameters)
    }

    @Test
    fun theCallbackPathOnAForeignHostDoesNotEndTheRedirect() {
        // This keeps the callback path but swaps the host to other.example, so matching depends on
        // the host too.
        val foreign = Uri.parse(activity.getString(R.string.return_callback_url)).buildUpon()
            .authority("other.example").appendQueryParameter("PaRes", "xyz").build().toString()
        assertFalse(navigate(foreign))

        assertFalse(activity.isFinishing)
    }

    @Test
    fun backingOutCancelsWithoutAnAuthenticationResult() {
        activity.onBackPressedDispatcher.onBackPressed()

        val result = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        // The default of true means this passes only if authResult is present and false.
        assertFalse(result.resultIntent.getBooleanExtra("authResult", true))
    }
}
