/*
 * Declares the lifecycle, saved-state, intent and deep-link hooks of a landing activity. Several
 * hooks take lambdas for the implementation to call back: privacyUpdatesAction receives an
 * optional Uri, and deepLinkAction receives a redirect URL.
 */
package com.dranelix.android.base.ui.activity.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dranelix.persistence.settings.SkipClearEventsCacheSetting

interface BaseLandingActivityCallbacks {

    /**
     * savedInstanceState is null on a fresh start; intentData is the activity's intent.
     */
    fun onCreate(savedInstanceState: Bundle?, intentData: Intent, privacyUpdatesAction: (skipSplashScreen: Uri?) -> Unit)
    fun onResume(intentData: Intent, deepLinkAction: (redirectUrl: String) -> Unit)
    fun onRestoreInstanceState(savedInstanceState: Bundle)
    fun onSaveInstanceState(outState: Bundle)
    fun handleImageShareIntent(upIntent: Intent, actions: LandingActivityActions)
    fun handleDeepLinkingUri(uri: Uri?, actions: LandingActivityActions)
    /**
     * The intent may be null, and action is a no-argument callback left to the implementation to
     * run.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, action: () -> Unit)
    fun onNewIntent(intent: Intent, skipClearEventsCacheSetting: SkipClearEventsCacheSetting)
}
