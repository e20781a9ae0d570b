package com.dranelix.android.base.ui.activity.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dranelix.persistence.settings.SkipClearEventsCacheSetting

/**
 * Hooks a landing activity forwards its lifecycle calls to. The lambdas let the implementation
 * trigger navigation.
 */
interface BaseLandingActivityCallbacks {

    /**
     * savedInstanceState and intentData are non-null here, so callers must handle a null bundle
     * before calling.
     */
    fun onCreate(savedInstanceState: Bundle, intentData: Intent, privacyUpdatesAction: (skipSplashScreen: Uri) -> Unit)
    fun onResume(intentData: Intent, deepLinkAction: (redirectUrl: String) -> Unit)
    fun onRestoreInstanceState(savedInstanceState: Bundle)
    fun onSaveInstanceState(outState: Bundle)
    fun handleImageShareIntent(upIntent: Intent, actions: LandingActivityActions)
    fun handleDeepLinkingUri(uri: Uri, actions: LandingActivityActions)
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent, action: () -> Unit)
    fun onNewIntent(intent: Intent, skipClearEventsCacheSetting: SkipClearEventsCacheSetting)
}
