/*
 * Routes the intents that reach a landing activity to screens and records an analytics event for
 * each outcome. The activity forwards its lifecycle callbacks here. onCreate injects the
 * dependencies and handles the launch intent, and onNewIntent handles later intents. onResume
 * deals with the consent, session and reset-URL extras. Image shares, visual-search shortcuts and
 * deep-link URIs each take their own path. Deep links resolve to an InterpreterResult, and that
 * result decides whether to open a drawer, reset the landing fragment, push a fragment or start an
 * activity for a result. The last deep-link URI is kept in a field that the GTM event builder and
 * getCampaignTracking both read.
 */
package com.dranelix.android.base.ui.activity.base

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.EventAttributes
import com.dranelix.analytics.EventCategory
import com.dranelix.analytics.models.ExternalCampaignUTM
import com.dranelix.analytics.GTMDataLayer
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider
import com.dranelix.android.base.ui.deeplink.interpreters.getPatternToViewTypeMap
import com.dranelix.android.base.ui.flow.country.CountryFlow
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.webview.BaseWebViewFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.presenter.webview.legacy.LegacyCookieManager
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ConsentUiUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.country.pojo.CountryAll
import com.dranelix.core.RxUtils
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.EnableSmartLockAppSetting
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import java.io.FileNotFoundException
import javax.inject.Inject

/**
 * The share path casts landingActivity to BaseActionBarActivity, and the shortcut paths cast it to
 * BaseShoppingActivity, so those paths need the object to be of that type.
 */
class BaseLandingActivityDelegate(private val landingActivity: LandingActivityActions) : BaseLandingActivityCallbacks {
    /**
     * Holds the most recently handled deep-link URI. It stays null until an intent carrying data
     * arrives, and the analytics events are built from it, not from their own arguments.
     */
    private var uri: Uri? = null

    /**
     * These lateinit fields are only set by the inject call in onCreate, so using them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var countryFlow: CountryFlow
    @Inject lateinit var appSessionStore: AppSessionStore
    @Inject lateinit var appContextManager: AppContextManager
    @Inject lateinit var itemSyncManager: ItemSyncManager
    @Inject lateinit var legacyCookieManager: LegacyCookieManager
    @Inject lateinit var accountAppSetting: AccountAppSetting
    @Inject lateinit var enableSmartLockAppSetting: EnableSmartLockAppSetting
    @Inject lateinit var appTracker: TrackerFacade

    override fun onCreate(savedInstanceState: Bundle?, intent: Intent, updateIntentData: (Uri?) -> Unit) {
        // Injection has to come first, because handling the intent below reads appTracker and the
        // other injected fields.
        NapApplication.getComponent().inject(this)

        uri = intent.data
        // Android sets this flag when the task is reopened from recents, so the intent that first
        // launched the task is not handled a second time.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            handleDeepLinkingIntent(intent)
        }
        // Runs whether or not the intent was handled above.
        updateIntentData(null)

        // Push providers are registered only on a fresh creation, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            NotificationUtils.getInstance().registerPushProviders()
        }
    }

    override fun onResume(intent: Intent, removeExtra: (key: String) -> Unit) {
        if (LoginUtils.isUserAuthenticated()) {
            // Consents are checked only for an authenticated user. The flag is set back to false
            // before the check, so resuming again with the same intent does not repeat it.
            val checkForConsents = intent.getBooleanExtra(REQUIRES_CONSENT_CHECK, false)
            if (checkForConsents) {
                intent.putExtra(REQUIRES_CONSENT_CHECK, false)
                ConsentUiUtils.checkConsents(landingActivity.activity)
            }
        }

        val requiresGrantJSessionId = intent.getBooleanExtra(REQUIRES_GRANT_JSESSION_ID, false)
        if (requiresGrantJSessionId) {
            // The observer discards the emitted CountryAll. This extra is never cleared here, so
            // the subscription is made on every resume while the extra stays true.
            countryFlow.subscribe(RxUtils.getObserver { _: CountryAll -> }, landingActivity.getCurrentFragment())
        }

        // The block runs immediately when RESET_KEEP_SESSION is absent, or else after the relogin
        // succeeds or fails. Both extras are removed only when the URI extra is present.
        handleResetWithSession(intent) {
            val hasUrlExtra = intent.hasExtra(RESET_WITH_URI_KEY)
            if (hasUrlExtra) {
                handleResetWithUrl(intent)
                removeExtra(RESET_WITH_URI_KEY)
                removeExtra(RESET_KEEP_SESSION)
            }
        }
    }

    override fun onNewIntent(intent: Intent, skipClearEventsCacheSetting: SkipClearEventsCacheSetting) {
        // Saved as true on every new intent, before that intent is handled.
        skipClearEventsCacheSetting.save(true)
        handleDeepLinkingIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, onSuccess: () -> Unit) {
        // Only request code 100 together with RESULT_OK calls onSuccess. Other codes and cancelled
        // results are ignored, and data is never read.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                onSuccess()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Empty
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Empty
    }

    /**
     * A null URI does nothing. Otherwise the URI is stored so that later analytics events describe
     * this link, and it is tracked before any navigation happens.
     */
    override fun handleDeepLinkingUri(uri: Uri?, landingActivity: LandingActivityActions) {
        uri?.let {
            if (this.uri == null || this.uri != uri) {
                this.uri = uri
            }

            this.uri?.let { appTracker.trackUri(it) }

            // If the country is not yet initialised, the link is not opened. Instead the task is
            // cleared and BootstrapActivity is started in a new task.
            if (CountryUtils.getInstance().isCountryInitialised()) {
                handleDeepLinking(uri)
            } else  {
                val intent = Intent(landingActivity.context, BootstrapActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // When context is null, no activity is started.
                landingActivity.context?.startActivity(intent)
            }
        }
    }

    override fun handleImageShareIntent(intent: Intent, landingActivity: LandingActivityActions) {
        // Only MIME types beginning with "image/" are handled. Any other share type is ignored and
        // no event is sent.
        val intentType = intent.type
        if (intentType?.startsWith(INTENT_TYPE_IMAGE) == true) {
            // The extra is read as a Parcelable and then safe-cast. A missing extra or a non-Uri
            // value gives null, which leads to the error toast.
            val imageUri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri

            val bitmap = convertUriToBitmap(landingActivity, imageUri)
            // This cast happens before the bitmap check, so the success branch and the failure
            // branch both require a BaseActionBarActivity.
            val activity = landingActivity as BaseActionBarActivity
            if (bitmap != null) {
                activity.openVisualSearchFragment(bitmap, false)
                trackVisualSearchEvent("share image", "visual search - share image to app")
            } else {
                ApplicationUtils.showToast(landingActivity.context?.getString(R.string.visual_search_share_intent_error))
                trackVisualSearchEvent("share image", "visual search - share image to app failed")
            }
        }
    }

    private fun handleDeepLinking(uri: Uri) {
        // The handler is chosen from the URI string. No handler, or a result of either unresolved
        // kind, makes takeIf yield null, which then collapses to UnresolvedResult. For example, a
        // link that no handler matches ends up tracked as "rejected".
        val parsedInterpreter = HandlersProvider().run {
            val uriString = uri.toString()
            HandlersResolver.getSuitableHandler(uriString)?.handle(uriString)
                .takeIf {   result ->
                    result != InterpreterResult.UnresolvedResult && result != InterpreterResult.UnresolvedInternalResult
                }
        } ?: InterpreterResult.UnresolvedResult

        when (parsedInterpreter) {
            is InterpreterResult.ActionResult -> {
                // The action is looked up in the pattern map. A missing key, or a value that is
                // not a ViewType, falls back to HOME.
                val viewType: ViewType = getPatternToViewTypeMap()[parsedInterpreter.action] as? ViewType ?: ViewType.HOME

                when (viewType) {
                    // BAG and ACCOUNT_DETAILS open drawers instead of replacing the landing
                    // fragment.
                    ViewType.BAG -> landingActivity.openBagDrawer()
                    ViewType.ACCOUNT_DETAILS -> landingActivity.openNavDrawer()
                    else -> {
                        // When no fragment exists yet, as can happen during onCreate, the reset is
                        // posted to the current thread's looper so that it runs after the current
                        // callback returns.
                        if (landingActivity.getCurrentFragment() != null) {
                            landingActivity.resetLandingFragment(viewType, parsedInterpreter.args, null)
                        } else {
                            android.os.Handler().post {
                                landingActivity.resetLandingFragment(viewType, parsedInterpreter.args, null)
                            }
                        }
                    }
                }

                trackGTMDeepLinkEvent(true, false)
            }

            is InterpreterResult.FragmentResult -> {
                val fragment = parsedInterpreter.value as AbstractBaseFragment
                // Any exception thrown by getTitle becomes a null title, so the transaction still
                // goes ahead.
                val title = runCatching { fragment.getTitle() }.getOrNull()

                landingActivity.newFragmentTransaction(fragment, title, false, true)

                // openedInWebView is true only when the pushed fragment is a BaseWebViewFragment.
                trackGTMDeepLinkEvent(true, parsedInterpreter.value is BaseWebViewFragment)
            }

            is InterpreterResult.FragmentOnActivityForResult -> {
                // The lambda copies the result's bundle into the Intent that starts the target
                // class.
                landingActivity.startActivityForResult({ it.putExtras(parsedInterpreter.bundle) }, parsedInterpreter.clazz, parsedInterpreter.code)

                trackGTMDeepLinkEvent(true, false)
            }

            // An unresolved result and any other unmatched result are both tracked as not opened.
            InterpreterResult.UnresolvedResult -> trackGTMDeepLinkEvent(false, false)

            else -> trackGTMDeepLinkEvent(false, false)
        }

    }

    private fun handleDeepLinkingIntent(intent: Intent) {
        // The order of the checks matters. An ACTION_SEND intent is always treated as a share,
        // even if it carries data, and the shortcut extras come before URI handling.
        when {
            intent.action == Intent.ACTION_SEND -> {
                handleImageShareIntent(intent, landingActivity)
            }
            intent.hasExtra("SHORTCUT_VISUAL_SEARCH_CAMERA") -> {
                handleVisualSearchCameraShortcut()
            }
            intent.hasExtra("SHORTCUT_VISUAL_SEARCH_IMAGE") -> {
                handleVisualSearchImageShortcut()
            }
            else -> {
                // The field is overwritten even when intent.data is null. In that case the stored
                // URI is cleared and nothing is opened.
                uri = intent.data
                handleDeepLinkingUri(uri, landingActivity)
            }
        }
    }

    private fun handleVisualSearchCameraShortcut() {
        // The shortcut paths require the activity to be a BaseShoppingActivity.
        val landingActivity = landingActivity as BaseShoppingActivity
        landingActivity.onVisualSearchClick()
        trackVisualSearchEvent("take photo shortcut", "visual search - camera shortcut")
    }

    private fun handleVisualSearchImageShortcut() {
        val landingActivity = landingActivity as BaseShoppingActivity
        landingActivity.onVisualSearchUploadPhotoClick()
        trackVisualSearchEvent("upload photo shortcut", "visual search - upload shortcut")
    }

    private fun convertUriToBitmap(landingActivity: LandingActivityActions, imageUri: Uri?): Bitmap? {
        // A null address and FileNotFoundException give null. Any other failure propagates.
        if (imageUri == null) return null
        return try {
            MediaStore.Images.Media.getBitmap(landingActivity.activity.contentResolver, imageUri)
        } catch (e: FileNotFoundException) {
            null
        }
    }

    private fun handleResetWithSession(intent: Intent, complete: () -> Unit) {
        // A missing extra counts as false, in which case complete runs synchronously.
        val hasSessionExtra = intent.getBooleanExtra(RESET_KEEP_SESSION, false)

        if (hasSessionExtra) {
            if (LegacyApiUtils.useLegacyApi()) {
                // The account setting is read before, and saved back after, the wish list, cookies
                // and channel are reset, so its value is kept across these steps.
                val account = accountAppSetting.get()
                itemSyncManager.clearWishList()
                legacyCookieManager.clearCookies()
                appContextManager.changeChannel()
                accountAppSetting.save(account)
            }

            // On error the user is logged out and complete still runs, so a pending reset URL
            // opens even when the relogin fails.
            val reLoginListener = object: BaseDialogFragment.OnResultOldListener {
                override fun onError(e: ApiException) {
                    logoutUser()
                    complete.invoke()
                }

                override fun onSuccess() {
                    complete.invoke()
                }
            }

            ReLoginOldReactiveUi(landingActivity.getCurrentFragment(), reLoginListener).react<Fragment>()

        } else {
            complete.invoke()
        }
    }

    private fun handleResetWithUrl(intent: Intent) {
        // Any exception while reading or parsing the extra gives null, and then nothing is opened.
        val uri = runCatching { Uri.parse(intent.getStringExtra(RESET_WITH_URI_KEY)) }.getOrNull()

        uri?.let {
            handleDeepLinkingUri(it, landingActivity)
        }
    }

    private fun logoutUser() {
        // Both branches log out. The legacy branch also clears the bag and the wish list, while
        // the other branch resets the session store.
        if (LegacyApiUtils.useLegacyApi()) {
            appContextManager.logout()
            itemSyncManager.clearBag()
            itemSyncManager.clearWishList()
        } else {
            appContextManager.logout()
            appSessionStore.reset()
        }

        if (ApplicationUtils.enableGoogleSmartPassword()) {
            // The Smart Lock setting is switched off only when the feature is enabled and the
            // setting is currently true.
            if (enableSmartLockAppSetting.get() == true) {
                enableSmartLockAppSetting.save(false)
            }
        }
    }

    /** The campaign the app was opened with (the deep link's "cm_mmc" parameter), for analytics. */
    fun getCampaignTracking(): String? = uri?.getQueryParameter("cm_mmc")

    private fun trackGTMDeepLinkEvent(opened: Boolean, openedInWebView: Boolean) {
        // A URI whose string contains "http" counts as universal. A custom-scheme link counts as a
        // push deep link, and so does a null uri, which becomes the string "null".
        val isUniversal = uri.toString().contains("http")

        // Example: a custom-scheme link with opened true and openedInWebView false gives "push
        // deep link - opened", with the label "page opened".
        val componentName = when {
            // Push deep link
            !isUniversal && opened && !openedInWebView -> "push deep link - opened"
            !isUniversal && opened && openedInWebView -> "push deep link - opened in webview"
            !isUniversal && !opened -> "push deep link - rejected"
            // Universal deep link
            isUniversal && opened && !openedInWebView -> "universal link - opened"
            isUniversal && opened && openedInWebView -> "universal link - opened in webview"
            else -> "universal link - rejected"
        }

        val label = when {
            opened && openedInWebView -> "page opened in webview"
            opened && !openedInWebView -> "page opened"
            else -> "page not opened"
        }

        // The sub-category and the target URL both carry the whole URI string.
        val category = EventCategory.Builder()
            .primaryCategory("app - navigation")
            .subCategory(uri.toString())
            .build()

        // Each UTM value comes from the query parameter of the same name, and a missing parameter
        // gives null.
        val externalCampaignUtm = ExternalCampaignUTM.Builder()
                .source(uri?.getQueryParameter("utm_source"))
                .medium(uri?.getQueryParameter("utm_medium"))
                .campaign(uri?.getQueryParameter("utm_campaign"))
                .term(uri?.getQueryParameter("utm_term"))
                .content(uri?.getQueryParameter("utm_content"))
                .id(uri?.getQueryParameter("utm_id"))
                .build()

        val eventAttributes = EventAttributes.Builder()
                .externalCampaign(uri?.getQueryParameter("cm_mmc"))
                .externalCampaignUTM(externalCampaignUtm)
                .targetURL(uri.toString())
                .build()

        // GTMDataLayer event
        val event = GTMDataLayer.GTMEvent(componentName, componentName, label, category, eventAttributes)

        val parameters = GTMTrackingParameters.Builder()
            .gtmEvent(event)
            .build()

        appTracker.trackEvent(parameters)
    }

    /**
     * Every visual-search event shares this fixed category and action. Only the label and the name
     * change.
     */
    private fun trackVisualSearchEvent(label: String, name: String) = appTracker.trackEvent("visual_search", "visual search", label, name)

    companion object {
        // These are keys for intent extras or arguments. Only the consent, session, reset and
        // image-type keys are read in this class.
        const val IS_SALE = "IS_SALE"
        const val ON_SALE = "ON_SALE"
        const val PID = "PID"
        const val SKUS = "SKUS"
        const val SKU = "SKU"

        const val SET_TITLE = "SET_TITLE"
        const val FILTERS = "FILTERS"
        const val ITEM_IDENTIFIER = "ITEM_IDENTIFIER"
        const val FRAGMENT_TITLE = "FRAGMENT_TITLE"
        const val IS_EIP_MESSAGE_VISIBLE = "IS_EIP_MESSAGE_VISIBLE"
        const val WEB_VIEW_TYPE = "WEB_VIEW_TYPE"
        const val FROM_EIP_EXCLUSIVE_REDIRECT = "FROM_EIP_EXCLUSIVE_REDIRECT"
        const val WITH_INTERCEPTS = "WITH_INTERCEPTS"

        // Both keys are read in onResume. Only the consent flag is reset after use.
        const val REQUIRES_CONSENT_CHECK = "REQUIRES_CONSENT_CHECK"
        const val REQUIRES_GRANT_JSESSION_ID = "REQUIRES_GRANT_JSESSION_ID"

        // These keys are read together in onResume and are removed together only when the URI key
        // is present.
        const val RESET_KEEP_SESSION = "RESET_KEEP_SESSION"
        const val RESET_WITH_URI_KEY = "RESET_WITH_URI_KEY"

        // The MIME prefix that a shared item's type must start with for the image-share path to
        // run.
        private const val INTENT_TYPE_IMAGE = "image/"
    }
}
