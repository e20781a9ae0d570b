/*
 * Holds request inspector options: extra JavaScript, empty by default.
 */
package com.dranelix.android.base.ui.fragment.webview.requestinterceptor

data class RequestInspectorOptions(
    val extraJavaScriptToInject: String = ""
)
