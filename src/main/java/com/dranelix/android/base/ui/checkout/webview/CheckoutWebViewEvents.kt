package com.dranelix.android.base.ui.checkout.webview

/** What the checkout web view tells its screen (such as [Close]). */
interface CheckoutWebViewEvents
