/*
 * Turns incoming launch intents for the landing activity into navigation and analytics. onCreate
 * and onNewIntent pass each intent to handleDeepLinkingIntent, which picks one branch: an image
 * share, one of two visual-search shortcuts, or a deep-link URI. A URI is tracked and then
 * resolved by handleDeepLinking into an InterpreterResult. Each result kind becomes a screen
 * change on the landing activity, mostly posted to the main looper. The mutable uri field is
 * shared by the intent handlers and the notification trackers, so it must be set before those
 * trackers run.
 */
package com.dranelix.android.base.ui.activity.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent.CustomGAEvent
import com.dranelix.analytics.models.AnalyticsEvent.OpenAbbaNotification
import com.dranelix.analytics.models.AnalyticsEvent.OpenDeeplink
import com.dranelix.analytics.models.AnalyticsEvent.OpenNotification
import com.dranelix.analytics.models.AnalyticsEvent.UriEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.deeplink.ProductListDeeplinkManager
import com.dranelix.android.base.ui.deeplink.Provider
import com.dranelix.android.base.ui.deeplink.ViewFactoryDeeplinkManager
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.deeplink.interpreters.patternToViewTypeMap
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.registerandlogin.fragment.RegisterAndLoginFragment
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.addDomainIfNull
import com.dranelix.android.base.utils.getAffiliateParams
import com.dranelix.core.Swrve
import com.dranelix.core.extensions.getQueryKeyValueMap
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.AffiliateTrackingAppSetting
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting
import com.obrario.sdk.product.model.Catalog

import java.io.FileNotFoundException
import java.util.HashMap

/**
 * Implements BaseLandingActivityCallback on behalf of the landing activity. Navigation goes
 * through landingActivity, and the visual-search paths also cast it to ActivityCallbacks, so that
 * object must implement both interfaces.
 */
class BaseActivityDelegate(
    private val landingActivity: LandingActivityActions,
    private val appSessionStore: AppSessionStore,
    private val affiliateTrackingAppSetting: AffiliateTrackingAppSetting,
    private val skipClearEventsCacheSetting: SkipClearEventsCacheSetting,
    private val provider: Provider<String, InterpreterResult<AbstractBaseFragment>>,
    private val appTracker: TrackerFacade,
    private val countryManager: CountryManager,
    private val languageManager: LanguageManager,
    private val productListDeeplinkManager: ProductListDeeplinkManager,
    private val viewFactoryDeeplinkManager: ViewFactoryDeeplinkManager,
    private val notificationUtils: NotificationUtils,
) : BaseLandingActivityCallback {

    /**
     * Most recent deep-link URI. onCreate, handleDeepLinkingIntent and handleDeepLinkingUri
     * overwrite it. trackNotificationEvent and trackAbbaNotificationEvent read it and do nothing
     * when it is null.
     */
    private var uri: Uri? = null

    /**
     * updateIntentData(null) runs after the intent has been handled, whether or not the history
     * check let it through. Push providers are registered only on a fresh creation, not when
     * restoring from a saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?, intent: Intent, updateIntentData: (Intent?) -> Unit) {
        uri = intent.data
        // Only handle the Intent if it is not FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        if (intent.flags.and(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            handleDeepLinkingIntent(intent)
        }
        updateIntentData(null)

        if (savedInstanceState == null) {
            notificationUtils.registerPushProviders(ApplicationUtils.isPlayServicesAvailable())
        }
    }

    override fun onNewIntent(intent: Intent) {
        // The skip-clear-events-cache flag is saved before the new intent is handled, so it is
        // already set while that intent is processed.
        skipClearEventsCacheSetting.save(true)
        handleDeepLinkingIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, onSuccess: () -> Unit) {
        // Only request code 100 with RESULT_OK triggers onSuccess. A cancelled result or any other
        // code is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            onSuccess.invoke()
        }
    }

    override fun handleViewFactoryResult(result: InterpreterResult.ViewFactoryResult) {
        // A login prompt is shown only when both conditions hold: the user is signed out and the
        // pattern is one of the four in authenticationRequired. Otherwise the view factory opens
        // the screen directly.
        if (!appSessionStore.isUserAuthenticated() && authenticationRequired(result.urlPatternResult))
            landingActivity.promptLoginFromDeepLink(result)
        else
            viewFactoryDeeplinkManager.handle(landingActivity.activity, result.urlPatternResult)
    }

    /**
     * Opens the view factory screen with no authentication check, unlike handleViewFactoryResult.
     */
    override fun launchViewFactoryFromDeeplink(viewFactoryResult: InterpreterResult.ViewFactoryResult) {
        viewFactoryDeeplinkManager.handle(landingActivity.activity, viewFactoryResult.urlPatternResult)
    }

    /**
     * Only MIME types beginning with the image prefix are handled. For example, "image/jpeg"
     * passes, while "text/plain" or a missing type returns without any toast or event.
     */
    override fun handleImageShareIntent(intent: Intent, landingActivity: LandingActivityActions) {
        with(intent) {
            type?.run {
                if (startsWith(INTENT_TYPE_IMAGE)) {
                    // The safe cast turns a missing stream or a non-Uri parcelable into null. That
                    // takes the error-toast branch and tracks the failure event.
                    val imageUri = getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                    val callbacks = landingActivity as ActivityCallbacks
                    when (imageUri) {
                        null -> {
                            ApplicationUtils.showToast(ApplicationUtils.appContext.getString(R.string.visual_search_share_intent_error))
                            trackVisualSearchEvent("share image", "visual search - share image to app failed")
                        }
                        else -> {
                            callbacks.navigateToVisualSearchFragment(imageUri.toString(), false)
                            trackVisualSearchEvent("share image", "visual search - share image to app")
                        }
                    }
                }
            }
        }
    }

    override fun handleDeepLinkingUri(uri: Uri?, landingActivity: LandingActivityActions) {
        uri?.run {
            // Stores the incoming URI in the field. The affiliate and Swrve calls below read the
            // field rather than the receiver.
            if (this@BaseActivityDelegate.uri != this)
                this@BaseActivityDelegate.uri = this

            // Missing UTM or gclid query keys become empty strings, as do screen name, page type
            // and title when no fragment is current. The query map is rebuilt for each of the four
            // keys.
            appTracker.trackEvent(
                OpenDeeplink(
                    getQueryKeyValueMap()["utm_source"].orEmpty(),
                    getQueryKeyValueMap()["utm_medium"].orEmpty(),
                    getQueryKeyValueMap()["utm_campaign"].orEmpty(),
                    getQueryKeyValueMap()["gclid"].orEmpty(),
                    this.toString(),
                    landingActivity.getCurrentFragment()?.screenName?.name.orEmpty(),
                    landingActivity.getCurrentFragment()?.pageType?.name.orEmpty(),
                    landingActivity.getCurrentFragment()?.getTitle().orEmpty(),
                ),
            )
            saveAffiliateTrackingData(getAffiliateParams(this@BaseActivityDelegate.uri.toString(), appTracker))
            Swrve.handleDeepLink(this@BaseActivityDelegate.uri.toString())

            // If country or language is not yet initialised, the deep link is not resolved here.
            // Instead BootstrapActivity is started in a cleared new task, with the same URI as its
            // data. If the context is null, nothing starts.
            if (!countryManager.isCountryInitialised() || !languageManager.isLanguageInitialised()) {
                landingActivity.context?.startActivity(
                    Intent(landingActivity.context, BootstrapActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        action = Intent.ACTION_VIEW
                        data = this@run
                    },
                )
            } else {
                // This branch resolves the link through handleDeepLinking. That method navigates
                // through the class field landingActivity, not the parameter passed to this
                // method.
                handleDeepLinking(this)
            }
        }
    }

    private fun handleDeepLinking(uri: Uri) {
        val handlersProvider = HandlersProvider(provider = provider)
        // The predicate accepts the first interpreter result that is neither UnresolvedResult nor
        // UnresolvedInternalResult. If no interpreter resolves the URI, the result falls through
        // to the empty else branch and nothing opens.
        val result = HandlersProvider.HandlersResolver.getInterpreterResult(handlersProvider, {
            it != InterpreterResult.UnresolvedResult && it != InterpreterResult.UnresolvedInternalResult
        }, uri.toString()).run {
            // A signed-in user who would land on RegisterAndLoginFragment is sent to the
            // MY_ACCOUNT action instead.
            if (appSessionStore.isUserAuthenticated() && this is InterpreterResult.FragmentResult && this.value is RegisterAndLoginFragment)
                return@run InterpreterResult.ActionResult(UrlPatternResult.MY_ACCOUNT)
            else
                this
        }

        when (result) {
            is InterpreterResult.ActionResult -> postOnMain {
                // Action patterns missing from patternToViewTypeMap fall back to the HOME view
                // type. Any catalog carried by the result is applied before the screen opens.
                val viewType = patternToViewTypeMap[result.action] ?: ViewType.HOME
                result.catalog?.let { landingActivity.updateCatalog(it) }
                when (viewType) {
                    ViewType.BAG -> landingActivity.openBag()
                    ViewType.ACCOUNT -> landingActivity.openAccount()
                    ViewType.ACCOUNT_FORGOTTEN_PASSWORD -> landingActivity.openAccount(ViewType.ACCOUNT_FORGOTTEN_PASSWORD)
                    ViewType.ACCOUNT_NOTIFICATION_SETTINGS -> landingActivity.openAccount(ViewType.ACCOUNT_NOTIFICATION_SETTINGS)
                    ViewType.LOGIN, ViewType.REGISTER -> landingActivity.openAccount(viewType)
                    // The guest's order tracking is the delivery-tracking screen.
                    ViewType.GUEST_ORDER_TRACKING -> viewFactoryDeeplinkManager.handle(landingActivity.activity, UrlPatternResult.DELIVERY_TRACKING)
                    ViewType.WISH_LIST -> landingActivity.openWishList(result.args)
                    else -> {
                        // The finishing check guards only this reset-landing branch. The other
                        // view types open even while the activity is finishing.
                        if (landingActivity.activity.isFinishing) return@postOnMain
                        landingActivity.resetLandingFragment(viewType, result.args, null)
                    }
                }
            }
            is InterpreterResult.FragmentResult -> {
                openFragment(result.catalog, result.value)
            }
            is InterpreterResult.ProductListResult -> {
                val fragment = productListDeeplinkManager.get(result.urlPatternResult, result.arguments)
                openFragment(result.catalog, fragment)
            }
            is InterpreterResult.FragmentOnActivityForResult -> {
                // The request code from the result is passed through, so onActivityResult fires
                // onSuccess only when that code is 100.
                landingActivity.startActivityForResult({
                    it.putExtras(result.bundle)
                }, result.clazz, result.code)
            }
            is InterpreterResult.IntentResult -> {
                val packageManager: PackageManager = landingActivity.activity.packageManager
                val intent = Intent(result.action, result.data)
                // The intent is started only if some installed activity can handle it. Otherwise
                // it is dropped with no feedback.
                if (intent.resolveActivity(packageManager) != null) {
                    landingActivity.startActivityWithIntent(intent)
                }
            }
            is InterpreterResult.ViewFactoryResult -> {
                postOnMain {
                    handleViewFactoryResult(result)
                }
            }
            else -> {}
        }
    }

    private fun handleDeepLinkingIntent(intent: Intent) {
        // The branches are checked in order: ACTION_SEND wins even if the type matches a shortcut.
        // The shortcut checks compare the intent's MIME type field against fixed strings.
        when {
            intent.action == Intent.ACTION_SEND -> {
                handleImageShareIntent(intent, landingActivity)
            }
            intent.type == "SHORTCUT_VISUAL_SEARCH_CAMERA" -> {
                handleVisualSearchCameraShortcut()
            }
            intent.type == "SHORTCUT_VISUAL_SEARCH_IMAGE" -> {
                handleVisualSearchImageShortcut()
            }
            else -> {
                // The field is replaced by the domain-completed URI before push tracking. This is
                // the value the notification events report.
                uri = intent.data?.addDomainIfNull()
                handlePushNotificationsTracking(intent)
                handleDeepLinkingUri(uri, landingActivity)
                handleSwrve()
            }
        }
    }

    private fun handlePushNotificationsTracking(intent: Intent) {
        // An intent carrying both extras produces only the fromPush event.
        if (intent.hasExtra("fromPush"))
            trackNotificationEvent()
        else if (intent.hasExtra("INTERNAL_EVENT_ABBA_PUSH_NOTIFICATION_OPENED"))
            trackAbbaNotificationEvent()
    }

    private fun handleSwrve() {
        Swrve.sendQueuedEvents()
        Swrve.refreshCampaignsAndResources()
    }

    private fun handleVisualSearchCameraShortcut() {
        // Shortcut handling is posted to the main looper, so it runs after the current onCreate or
        // onNewIntent call returns.
        postOnMain {
            (landingActivity as ActivityCallbacks).onVisualSearchClick()
            trackVisualSearchEvent("take photo shortcut", "visual search - camera shortcut")
        }
    }

    private fun handleVisualSearchImageShortcut() {
        postOnMain {
            (landingActivity as ActivityCallbacks).onVisualSearchUploadPhotoClick()
            trackVisualSearchEvent("upload photo shortcut", "visual search - upload shortcut")
        }
    }

    /**
     * This method is posted, and it does nothing once the activity is finishing. A null catalog or
     * a null fragment is skipped on its own.
     */
    private fun openFragment(catalog: Catalog?, fragment: AbstractBaseFragment?) {
        postOnMain {
            if (landingActivity.activity.isFinishing) return@postOnMain

            catalog?.let { landingActivity.updateCatalog(it) }
            // If getTitle throws, runCatching yields a null title and the transaction still
            // proceeds.
            fragment?.run { landingActivity.newTransaction(fragment, this.runCatching { getTitle() }.getOrNull(), false, true) }
        }
    }

    private fun postOnMain(block: () -> Unit) {
        // Builds a new main-looper Handler on each call. Even on the main thread, the block runs
        // later, after the current message.
        Handler(Looper.getMainLooper()).post { block() }
    }

    /**
     * Only these four patterns need a signed-in user. All other view factory patterns open without
     * one.
     */
    private fun authenticationRequired(result: UrlPatternResult) =
        result == UrlPatternResult.ACCOUNT_DETAILS ||
                result == UrlPatternResult.ADDRESS_BOOK ||
                result == UrlPatternResult.ORDER_HISTORY ||
                result == UrlPatternResult.WALLET

    private fun saveAffiliateTrackingData(params: HashMap<String, String?>) {
        // The time entry is always added, so only save when other params are present
        params["linkshare_time_entered"] = ""
        // For example, a link with one affiliate key yields two entries here and is saved. A link
        // with none, or only the time key, yields one entry and is skipped.
        if (params.size > 1) {
            affiliateTrackingAppSetting.addAll(params)
        }
    }

    private fun trackNotificationEvent() {
        uri?.run {
            // Sends two events for one opened push notification: a URI event first, then
            // OpenNotification with its UTM values.
            appTracker.trackEvent(UriEvent(this, landingActivity.getCurrentFragment()?.screenName?.name.orEmpty(), landingActivity.getCurrentFragment()?.pageType?.name.orEmpty(), landingActivity.getCurrentFragment()?.getTitle().orEmpty()))
            with(this) {
                appTracker.trackEvent(
                    OpenNotification(
                        getQueryParameter("utm_source") ?: "",
                        getQueryParameter("utm_medium") ?: "",
                        getQueryParameter("utm_campaign") ?: "",
                        landingActivity.getCurrentFragment()?.screenName?.name.orEmpty(),
                        landingActivity.getCurrentFragment()?.pageType?.name.orEmpty(),
                        landingActivity.getCurrentFragment()?.getTitle().orEmpty(),
                    ),
                )
            }
        }
    }

    private fun trackAbbaNotificationEvent() {
        uri?.run {
            appTracker.trackEvent(
                OpenAbbaNotification(
                    getQueryParameter("utm_source") ?: "",
                    getQueryParameter("utm_medium") ?: "",
                    getQueryParameter("utm_campaign") ?: "",
                    "notification",
                    "abandoned basket",
                    "push deep link - opened",
                    "user opened a push notification",
                    this.host + this.path,
                    landingActivity.getCurrentFragment()?.screenName?.name.orEmpty(),
                    landingActivity.getCurrentFragment()?.pageType?.name.orEmpty(),
                    landingActivity.getCurrentFragment()?.getTitle().orEmpty(),
                ),
            )
        }
    }

    private fun trackVisualSearchEvent(label: String, action: String) {
        // All visual-search events share the same category and name. Only the label and action
        // vary, as the shortcut and share callers show.
        appTracker.trackEvent(
            CustomGAEvent(
                "visual_search",
                "visual search",
                label,
                action,
                screenName = landingActivity.getCurrentFragment()?.screenName?.name.orEmpty(),
                pageType = landingActivity.getCurrentFragment()?.pageType?.name.orEmpty(),
                pageTitle = landingActivity.getCurrentFragment()?.getTitle().orEmpty(),
            ),
        )
    }

    /**
     * Below Android P this decodes through MediaStore, and from P on through ImageDecoder. A null
     * resolver on P or later gives null, a missing file gives null, and other exceptions
     * propagate.
     */
    private fun convertUriToBitmap(landingActivity: LandingActivityActions, uri: Uri): Bitmap? {
        return try {
            val resolver = landingActivity.context?.contentResolver
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> MediaStore.Images.Media.getBitmap(resolver, uri)
                else -> resolver?.let { ImageDecoder.decodeBitmap(ImageDecoder.createSource(it, uri)) }
            }
        } catch (fileNotFoundException: FileNotFoundException) {
            null
        }
    }

    companion object {
        /**
         * MIME prefix tested with startsWith in handleImageShareIntent.
         */
        private const val INTENT_TYPE_IMAGE = "image/"
        const val FRAGMENT_TITLE = "FRAGMENT_TITLE"
    }
}
