/*
 * Lets the landing activity forward its creation, new intents, activity results and deep-link or
 * shared-image intents to a delegate, which is handed the LandingActivityActions it should act on.
 */
package com.dranelix.android.base.ui.activity.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult

/**
 * The shell activity's lifecycle and deep-link calls that its delegate handles.
 */
interface BaseLandingActivityCallback {
    /**
     * updateIntentData gives the delegate a way to pass an intent back, possibly null.
     */
    fun onCreate(savedInstanceState: Bundle?, intent: Intent, updateIntentData: (Intent?) -> Unit)
    fun onNewIntent(intent: Intent)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, onSuccess: () -> Unit)
    fun handleViewFactoryResult(result: InterpreterResult.ViewFactoryResult)
    fun launchViewFactoryFromDeeplink(viewFactoryResult: InterpreterResult.ViewFactoryResult)
    fun handleImageShareIntent(intent: Intent, landingActivity: LandingActivityActions)
    fun handleDeepLinkingUri(uri: Uri?, landingActivity: LandingActivityActions)
}
