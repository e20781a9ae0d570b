/*
 * Sends the user to the wallet, either as a web view started for a result or as the native account
 * screen opened on its wallet view. `show` combines a remote config flag with the caller's flag,
 * and the remote flag falls back to a bundled boolean resource. `onLongClick` skips the remote
 * flag.
 */
package com.dranelix.android.base.core.viewfactory

import android.app.Activity
import android.content.Intent
import com.dranelix.android.base.R
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.RemoteConfigUtils

object WalletViewFactory {

    fun onLongClick(activity: Activity, isEnabled: Boolean): Boolean {
        // Returns whether the long press was handled, and the web view opens only when it was; a
        // disabled flag or a finishing activity returns false and starts nothing.
        return (isEnabled && !activity.isFinishing).also { if (it) showPrivate(activity, true) }
    }

    fun show(activity: Activity, isEnabled: Boolean) {
        // Both the remote flag and `isEnabled` must be true for the web view; otherwise
        // `AccountActivity` opens instead.
        showPrivate(activity, RemoteConfigUtils.getBoolean("web_view_wallet", activity.resources.getBoolean(R.bool.remote_web_view_wallet)) && isEnabled)
    }

    fun showPrivate(activity: Activity, isEnabled: Boolean) {
        if (isEnabled) {
            activity.startActivityForResult(WebViewIntentFactory.createNewWebViewIntent(activity, WebPage.WebPageType.WALLET), 123)
        } else {
            val intent = Intent(activity, AccountActivity::class.java)
            intent.putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_WALLET)
            activity.startActivity(intent)
        }
    }
}
