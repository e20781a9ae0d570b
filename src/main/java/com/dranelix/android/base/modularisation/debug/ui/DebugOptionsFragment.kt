/*
 * Builds the debug options screen: a searchable list whose rows come from DebugOptionsViewModel
 * and whose taps, long taps and switches run developer tools such as dialogs, screen changes,
 * token sharing, log dumps and app restarts. Row events arrive through a ViewHolderListener and
 * are dispatched on the row's ViewType; work that belongs to the view model is forwarded to it.
 * The view model reports back through DebugState events, which handleStateEvents turns into
 * toasts, restarts, blocking screens or list refreshes. The adapter lives as long as the fragment,
 * while its event handler and RecyclerView binding are tied to each view and undone in
 * onDestroyView.
 */
package com.dranelix.android.base.modularisation.debug.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.dranelix.android.base.R
import com.dranelix.android.base.core.viewfactory.CheckoutViewFactory
import com.dranelix.android.base.databinding.FragmentSearchableListBinding
import com.dranelix.android.base.modularisation.debug.ui.adapter.DebugOptionsAdapter
import com.dranelix.android.base.modularisation.debug.ui.model.DebugOptionsItem
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsClick
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsLongClick
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsSectionEvents
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsToggle
import com.dranelix.android.base.modularisation.debug.viewmodel.DebugOptionsViewModel
import com.dranelix.android.base.modularisation.debug.viewmodel.DebugState
import com.dranelix.android.base.modularisation.debuggame.fragment.DebugGameFragment
import com.dranelix.android.base.modularisation.debughttplogs.DebugHttpLogsFragment
import com.dranelix.android.base.modularisation.debugoptimizely.fragment.DebugOptimizelyFragment
import com.dranelix.android.base.modularisation.debugoverridecoremediapages.ui.DebugOverrideCoreMediaPagesDialogFragment
import com.dranelix.android.base.modularisation.debugsessioncounter.DebugSessionCounterFragment
import com.dranelix.android.base.modularisation.debugusersegments.ui.DebugUserSegmentsDialogFragment
import com.dranelix.android.base.modularisation.fitanalytics.FitAnalyticsInitialiser
import com.dranelix.android.base.ui.account.usersessions.DebugUserSessionsFragment
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.ui.cvvform.fragment.CvvFormFragment
import com.dranelix.android.base.ui.fragment.base.OnResultListener
import com.dranelix.android.base.ui.fragment.dialog.CMFutureDateDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.DebugUbertokenDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.EnvironmentDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.HttpLogsDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.LoginConsentDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.ui.searchablelist.fragment.SearchableListFragment
import com.dranelix.android.base.ui.smartlock.SmartLockLoginListener
import com.dranelix.android.base.ui.smartlock.SmartLockManager
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.core.L
import com.dranelix.common.models.errors.ApiError
import com.dranelix.core.resources.toString
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.exhaustive
import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.gdpr.coremedia.EventsPageType
import com.obrario.wcs.wallet.model.Card
import com.obrario.wcs.wallet.model.CardHolder
import com.obrario.wcs.wallet.model.WalletItem
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Also acts as the search-text callback and the Smart Lock login listener, so the text field and
 * SmartLockManager call back into this class.
 */
@AndroidEntryPoint
class DebugOptionsFragment : Hilt_DebugOptionsFragment<DebugOptionsViewModel, DebugOptionsItem, DebugOptionsAdapter>(), SearchableListFragment.SearchableListActions, SmartLockLoginListener {

    /**
     * Initialised with this fragment in onCreate and released in onDestroy; openSmartLock must
     * only run between those two calls.
     */
    @Inject
    lateinit var smartLockManager: SmartLockManager

    /**
     * Scoped to this fragment, so its state and flows survive configuration changes while the
     * fragment exists.
     */
    override val viewModel by viewModels<DebugOptionsViewModel>()

    override fun getTitle(): String? = null
    override fun getViewType(): ViewType = ViewType.DEBUG_OPTIONS

    /**
     * The lambda casts with `as`, not `as?`, so a host activity that does not implement
     * ActivityCallbacks throws when it is evaluated.
     */
    private val activityCallbacks: ActivityCallbacks by activityActions { requireActivity() as ActivityCallbacks }

    /**
     * Created once per fragment instance and reused across view recreations; it is set to null in
     * onDestroy, which is why every use goes through `?.`.
     */
    private var debugOptionsAdapter: DebugOptionsAdapter? = DebugOptionsAdapter()

    /**
     * Registered as a property because the Activity Result API only accepts registration before
     * the fragment reaches STARTED; the launcher is handed to CheckoutViewFactory in
     * openOrderConfirmation.
     */
    private val result = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    /**
     * Routes each row event by type: plain clicks to handleClick, long clicks to handleLongClick,
     * and switch changes straight to the view model with the new checked value.
     */
    private val listener = object : ViewHolderListener<DebugOptionsSectionEvents> {
        override fun handle(event: DebugOptionsSectionEvents) {
            when (event) {
                is DebugOptionsClick -> handleClick(event.debugOption)
                is DebugOptionsLongClick -> handleLongClick(event.debugOption)
                is DebugOptionsToggle -> viewModel.handleToggleSwitch(event.debugOption, event.checked)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, after super has set up injection, so smartLockManager is available
        // before any row can be tapped.
        smartLockManager.init(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSearchableListBinding.inflate(inflater).root
    }

    override fun hideToolbarShadowByDefault(): Boolean = true
    override fun supportCollapsingToolbar(): Boolean = false

    /**
     * Drops the adapter and tears down Smart Lock before super, since both outlive the view and
     * are released only when the fragment itself goes away.
     */
    override fun onDestroy() {
        debugOptionsAdapter = null
        smartLockManager.destroy()
        super.onDestroy()
    }

    /**
     * Unregisters the listener and detaches the adapter, so the adapter, which outlives the view,
     * keeps no link to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        debugOptionsAdapter?.unregisterEventHandler()
        binding.searchRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Search text is passed to the adapter's Filter, which narrows the visible rows
     * asynchronously.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (adapter as DebugOptionsAdapter?)?.filter?.filter(s.toString())
    }

    /**
     * Order matters: the adapter is attached and given the listener before data arrives, then
     * state observation starts, then the base class receives the items and this fragment as its
     * search actions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchRecyclerView.setUnorderedList(true)
        binding.searchRecyclerView.adapter = debugOptionsAdapter
        // The handler is registered before update so rows bound by the first update already report
        // their events.
        debugOptionsAdapter?.run {
            registerEventHandler(listener)
            update(viewModel.getOptionItemList())
        }

        // Each DebugState emitted by the view model goes to handleStateEvents for as long as the
        // view is alive.
        observe(viewModel.state, ::handleStateEvents)
        // Every userState emission rebuilds the option list and re-renders it; if userState is
        // null nothing is collected and the list keeps its initial contents.
        viewLifecycleOwner.launchWithRepeat { viewModel.userState?.collect {
            viewModel.refreshDebugOptions()
            updateUiState()
        } }
        setItemsAndActions(viewModel.getOptionItemList(), this)
        // The string resource is the message shown when a search matches no options.
        debugOptionsAdapter?.let { setUpAdapter(it, getString(R.string.search_error_suggestions)) }
    }

    /**
     * Picks an action by the row's ViewType; any ViewType not listed here only shows an "Unhandled
     * Debug Option" toast.
     */
    private fun handleClick(item: NavigationDrawerItem) {
        Log.d("DebugFragment", "handleItemClick: ${item.title}")

        when (item.viewType) {
            ViewType.DEBUG_UBERTOKEN -> getUbertoken()
            ViewType.DEBUG_ORDER_CONFIRMATION_NATIVE -> openOrderConfirmation()
            ViewType.APP_SETUP -> viewModel.appSetup()
            ViewType.DEBUG_NAPTCHA -> openNaptcha()
            ViewType.DEBUG_DUMP_LOGS -> dumpLogs()
            ViewType.DEBUG_CM_FUTURE_DATE -> handleCMFutureDate()
            ViewType.DEBUG_CVV -> openCvv()
            ViewType.CHANGE_ENVIRONMENT -> handleChangeEnvironment()
            ViewType.DEBUG_GAME -> openGame()
            ViewType.DEBUG_APP_SETUP_MANUAL -> viewModel.appSetupManual()
            ViewType.DEBUG_ABBA_CHECK -> forceAbbaCheck()
            ViewType.DEBUG_OPTIMIZELY_ENVIRONMENTS -> openOptimizelyEnvironments()
            ViewType.DEBUG_SMART_LOCK -> openSmartLock()

            ViewType.DEBUG_RESET_PASSWORD -> activityCallbacks.debugNavigateToResetPassword()

            ViewType.DEBUG_CATEGORIES -> activityCallbacks.debugNavigateToCategoriesList()
            ViewType.DEBUG_TRACKING_LOGGERS -> activityCallbacks.debugLaunchTrackingLoggers()
            ViewType.DEBUG_DEEPLINK_LIST -> activityCallbacks.debugLaunchDeepLinkList()
            ViewType.DEBUG_FORCE_UPDATE -> viewModel.forceUpdate()
            ViewType.DEBUG_CLEAR_CACHE -> viewModel.clearCache()
            ViewType.DEBUG_FCM -> getFcmToken(false)

            ViewType.DEBUG_USER_SEGMENTS -> debugUserSegments()
            ViewType.DEBUG_USER_SESSIONS -> debugUserSessions()

            ViewType.DEBUG_CM_OVERRIDE_CATEGORIES -> debugOverrideCoreMediaPage(EventsPageType.CATEGORIES)
            ViewType.DEBUG_CM_OVERRIDE_HOMEPAGE -> debugOverrideCoreMediaPage(EventsPageType.HOMEPAGE)

            ViewType.DEBUG_QUALTRICS_NPS -> debugQualtricsNps()
            ViewType.DEBUG_TRACKING_COMPLIANCE -> debugTrackingCompliance()

            ViewType.DEBUG_UBERTOKEN_CORRUPT -> viewModel.corruptUberToken()
            // All five downtime variants go to one call and pass their own ViewType, so the view
            // model decides which downtime screen to set up.
            ViewType.DEBUG_DOWNTIME_NO_IMAGE,
            ViewType.DEBUG_DOWNTIME_REDIRECT,
            ViewType.DEBUG_DOWNTIME_CHANGE_COUNTRY,
            ViewType.DEBUG_DOWNTIME_CUSTOMER_CARE,
            ViewType.DEBUG_DOWNTIME -> viewModel.setDowntime(item.viewType)

            // The safe cast passes null when the host is not a BaseActionBarActivity, leaving the
            // view model to handle that case.
            ViewType.NOTIFICATIONS -> viewModel.notificationsPrompt(activity as? BaseActionBarActivity)
            ViewType.DEBUG_DOWNTIME_CHANGE_COUNTRY_BACK -> viewModel.onDebugDowntimeRedirectClick()
            ViewType.RE_CONSENT -> onDebugConsentClick()
            ViewType.DEBUG_SESSION_COUNTER -> onDebugSessionCounterClick()
            ViewType.DEBUG_HTTP_LOGS -> onDebugHttpLogsClick()
            ViewType.DEBUG_HTTP_LOGS_TOGGLE -> onHttpLogsToggle()
            // requireActivity throws if the fragment is detached; otherwise the activity is needed
            // to start the in-app rating flow.
            ViewType.DEBUG_IN_APP_RATE -> requireActivity().let { viewModel.handleInAppRate(it) }
            else -> ViewUtils.showToast(context, "Unhandled Debug Option", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Shown on the activity's fragment manager, so the dialog is not tied to this fragment's child
     * manager.
     */
    private fun handleCMFutureDate() {
        val cmFutureDateDialogFragment = CMFutureDateDialogFragment.newInstance()
        cmFutureDateDialogFragment.show(requireActivity().supportFragmentManager.beginTransaction(),
                "CHANGE_CM_DATE_DIALOG_FRAGMENT")
    }

    private fun onDebugConsentClick() {
        // The consent list comes back asynchronously as DebugState.OnGetConsents, which opens the
        // dialog in handleReConsentClick.
        viewModel.getConsents()
    }

    private fun onDebugHttpLogsClick() {
        val fragment = DebugHttpLogsFragment.newInstance()
        (activity as? BaseActionBarActivity)?.newFragmentTransaction(fragment, null, true, true)
    }

    private fun onDebugSessionCounterClick() {
        val dialog = DebugSessionCounterFragment.newInstance()
        dialog.show(requireActivity().supportFragmentManager.beginTransaction(), null)
    }

    private fun onHttpLogsToggle() {
        // Unlike the other dialogs, this one uses childFragmentManager, so it belongs to this
        // fragment and goes away with it.
        HttpLogsDialogFragment.newInstance()
            .show(childFragmentManager.beginTransaction(), "HTTP_LOGS_DIALOG_FRAGMENT_TAG")
    }

    /**
     * Called from handleStateEvents with the fetched consents; nothing is shown if the fragment is
     * no longer attached to an activity.
     */
    private fun handleReConsentClick(contentList: List<CoreMediaContent>) {
        activity?.let {
            val loginConsentFragment = LoginConsentDialogFragment.newInstance(contentList)
            loginConsentFragment.setResultListener(object : OnResultListener {
                override fun onSuccess() {
                    // Only a successful dialog result sends the re-consent to the view model; an
                    // error is reported in a toast and nothing is stored.
                    viewModel.reConsent()
                }

                override fun onError(exception: com.dranelix.core.errors.ApiError) {
                    ApplicationUtils.showToast(
                        "Result error - $exception"
                    )
                }
            })
            loginConsentFragment.show(it.supportFragmentManager.beginTransaction(), "LOGIN_CONSENT_DIALOG_FRAGMENT_TAG")
        }
    }

    private fun handleChangeEnvironment() {
        val environmentDialogFragment = EnvironmentDialogFragment.newInstance()
        environmentDialogFragment.show(requireActivity().supportFragmentManager.beginTransaction(), "CHANGE_ENVIRONMENT_DIALOG_FRAGMENT")
    }

    /**
     * Long taps only act on the FCM and ubertoken rows, where they share the value instead of the
     * tap behaviour; every other row ignores them.
     */
    private fun handleLongClick(item: NavigationDrawerItem) {
        when (item.viewType) {
            ViewType.DEBUG_FCM -> getFcmToken(true)
            ViewType.DEBUG_UBERTOKEN -> getUbertoken(true)
            else -> Unit
        }
    }

    /**
     * Re-initialises Fit Analytics with the current non-prod flag, passing the locale as a lambda
     * rather than a fixed value, then redraws the list so the switch shows the new setting.
     */
    private fun handleFitAnalyticsNonProdChanged() {
        val activity = requireActivity()
        FitAnalyticsInitialiser.initialiseFitAnalytics(
            application = activity.application,
            locale = { viewModel.getLocale() },
            isDebug = ApplicationUtils.isDebug(),
            isNonProd = viewModel.isNonProd()
        )
        updateUiState()
    }

    private fun handleHttpLogSwitch() {
        ApplicationUtils.restartApp(requireActivity())
    }

    /**
     * Maps each view-model event to a UI reaction; `.exhaustive` turns the when into an
     * expression, so, with no else branch, any new DebugState subtype has to be handled here
     * before the code compiles.
     */
    private fun handleStateEvents(event: DebugState) {
        when (event) {
            is DebugState.UberTokenCorrupted -> {
                L.d(this, "Ubertoken corrupted - ${event.uberToken}")
                ViewUtils.showToast(context, "Ubertoken corrupted", Toast.LENGTH_SHORT)
            }
            DebugState.ClearCache -> activityCallbacks.navigateToHomeTab()
            DebugState.CategoryCountChanged,
            DebugState.NavigationDrawerOverride,
            DebugState.SubcategoriesChanged,
            DebugState.WishListAlertsMarkAsSeenChanged,
            DebugState.LoyaltyTierExpansionChanged,
            DebugState.PlpFilterButtonChanged -> handleRestart()
            // Handled separately from the group above but with the same non-forced restart.
            DebugState.LeakCanaryChanged -> handleRestart()
            DebugState.HttpLoggingChanged -> handleHttpLogSwitch()
            DebugState.VisualSearchFashionLensChanged -> updateUiState()
            DebugState.FitAnalyticsNonProdChanged -> handleFitAnalyticsNonProdChanged()
            DebugState.AppSetup -> ApplicationUtils.restartApp(requireActivity())
            // Both blocking events replace this screen with a blocking activity built by the view
            // model.
            DebugState.DownTime -> launchBlockingActivity(BlockingType.BLOCKING_DOWNTIME)
            DebugState.ForceUpdate -> launchBlockingActivity(BlockingType.BLOCKING_FORCE_UPDATE)
            DebugState.CoreMediaCacheChanged -> handleRestart()
            // The only event that asks the view model for a forced restart.
            DebugState.NonProdConfigurationChanged -> handleRestart(true)
            DebugState.Empty -> Unit
            is DebugState.OnGetConsents -> handleReConsentClick(event.contentList)
            is DebugState.OnGetConsentsError -> ApplicationUtils.showToast(
                "Request error - ${event.apiError?.stringResource?.toString(requireContext())}"
            )

            // Smart lock
            DebugState.LoginFailed -> onSmartLockLoginFailed()
            DebugState.LoginSuccess -> onSmartLockLoginSuccessful()
        }.exhaustive
    }

    /**
     * Defaults to a non-forced restart; the view model receives the activity it needs to restart.
     */
    private fun handleRestart(force: Boolean = false) {
        viewModel.handleRestart(requireActivity(), force)
    }

    /**
     * Uses the FragmentManager overload of show, with this fragment's class simple name as the
     * tag.
     */
    private fun openNaptcha() {
        val naptchaDialogFragment = NaptchaDialogFragment.newInstance()
        naptchaDialogFragment.show(requireActivity().supportFragmentManager,
                DebugOptionsFragment::class.java.simpleName)
    }

    /**
     * The abandoned-bag check runs only when the system has the notification channel enabled;
     * otherwise a toast explains why nothing happens.
     */
    private fun forceAbbaCheck() {
        if (viewModel.isNotificationChannelAbbaEnabledBySystem()) {
            // launchWhenStarted suspends the check while the fragment is below STARTED, so
            // requireContext is called only while attached.
            lifecycleScope.launchWhenStarted { viewModel.checkForAbandonedBag(requireContext()) }
        } else {
            val userFirstName = viewModel.getUserFirstName()
            ViewUtils.showToast(
                requireContext(),
                userFirstName?.takeIf { it.isNotBlank() }?.let { "Come on $it, your notifications are disabled" }
                    ?: "Your notifications are disabled",
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun debugUserSegments() {
        val fragment = DebugUserSegmentsDialogFragment.newInstance()
        fragment.show(requireActivity().supportFragmentManager.beginTransaction(), "DEBUG_USER_SEGMENTS_DIALOG_FRAGMENT")
    }

    private fun debugUserSessions() {
        val fragment = DebugUserSessionsFragment.newInstance()
        (activity as? BaseActionBarActivity)?.newFragmentTransaction(fragment, "DEBUG_USER_SESSIONS_FRAGMENT", true, true)
    }

    private fun debugOverrideCoreMediaPage(pageType: EventsPageType) {
        val dialogFragment = DebugOverrideCoreMediaPagesDialogFragment.newInstance(pageType)
        dialogFragment.show(requireActivity().supportFragmentManager.beginTransaction(), "DEBUG_OVERRIDE_CM_PAGES_DIALOG_FRAGMENT")
    }

    private fun debugTrackingCompliance() {
        activity?.let { activity ->
            viewModel.showTrackingPromptFragment(activity.applicationContext, activity.supportFragmentManager)
        }
    }

    private fun debugQualtricsNps() {
        // Debug mode is switched on only around the single forced evaluation and switched off
        // again right after the call returns.
        QualtricsNps.enableDebug()
        QualtricsNps.evaluateNpsDialog(requireContext(), true)
        QualtricsNps.disableDebug()
    }
    /**
     * Writes the current logcat output to a file in the external cache directory, then offers it
     * to other apps through a send intent.
     */
    private fun dumpLogs() {
        // The millisecond timestamp keeps each dump's name unique, for example
        // logs_1712345678901.txt.
        val fileName = "logs_${System.currentTimeMillis()}.txt"
        val file = File(requireContext().externalCacheDir, fileName)
        try {
            // '-d' dumps the current log and exits, '-f' writes it into the given file
            Runtime.getRuntime().exec("logcat -df ${file.absolutePath}").waitFor()
        } catch (e: IOException) {
            e.printStackTrace()
            ViewUtils.showToast(activity, "Unable to dump logs", Toast.LENGTH_SHORT)
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/email"
        // The file is exposed as a FileProvider content URI under the authority from
        // R.string.file_provider, since a raw file path cannot be shared with other apps.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(), resources.getString(R.string.file_provider), file))
        // Without the read grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ViewUtils.showToast(activity, "Logs saved into: ${requireContext().externalCacheDir}/$fileName", Toast.LENGTH_LONG)
        startActivity(intent)
    }

    private fun openOrderConfirmation() {
        (activity as? BaseActionBarActivity)?.let {
            // The launcher registered at construction is passed along so the confirmation screen
            // can be started for a result.
            CheckoutViewFactory.showConfirmationDebug(it, result)
        }
    }

    private fun launchBlockingActivity(blockingType: BlockingType) {
        startActivity(viewModel.getBlockingIntent(requireContext(), blockingType))
        // Finishing the host right after starting the blocking screen keeps the user from
        // navigating back to it.
        requireActivity().finish()
    }

    /**
     * Smart Lock credentials end up here and are sent to the view model; its LoginSuccess and
     * LoginFailed states then call the two listener methods below.
     */
    override fun onSignIn(email: String, password: String) {
        viewModel.loginIn(email, password)
    }

    override fun onSmartLockLoginSuccessful() {
        ApplicationUtils.showToast("Smart Lock Success")
        // A successful Smart Lock login restarts the app so the new session takes effect
        // everywhere.
        ApplicationUtils.restartApp(requireActivity())
    }

    override fun onSmartLockLoginFailed() {
        ApplicationUtils.showToast("Smart Lock Failed")
    }

    override fun onSmartLockLoginInProgress() {
        ApplicationUtils.showToast("Smart Lock Loading")
    }

    private fun openOptimizelyEnvironments() {
        (activity as? BaseActionBarActivity)?.newFragmentTransaction(DebugOptimizelyFragment(), "", true, true)
    }

    private fun openSmartLock() {
        // lifecycleScope ties the credential lookup to this fragment's lifecycle, so it is
        // cancelled when the fragment is destroyed.
        smartLockManager.retrieveCredentialAndLogin(requireActivity(), lifecycleScope)
    }

    // Opens the CVV form for a sample card
    private fun openCvv() {
        // Nothing is shown if the fragment is not attached; the wallet item holds fixed sample
        // values and the second argument is null.
        activity?.let {
            CvvFormFragment.newInstance(
                WalletItem(
                    card = Card("1234", "Maestro", "2024", "10"),
                    cardHolder = CardHolder("Alex Example")
                ),
                null
            ).show(it.supportFragmentManager.beginTransaction(), "CVV_DIALOG_FRAGMENT_TAG")
        }
    }

    /**
     * Fetches the FCM token asynchronously and only acts on success; share true opens a chooser,
     * false copies the token to the clipboard with a notification message.
     */
    private fun getFcmToken(share: Boolean) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            L.d(pushTag, "PUSH FCM token - $token")
            if (share) {
                val shareIntent = ShareCompat.IntentBuilder(requireActivity())
                    .setType("text/plain")
                    .setText(token)
                    .setChooserTitle("FCM token")
                    .createChooserIntent()
                // The chooser is started only if some activity resolves it, which avoids
                // ActivityNotFoundException.
                shareIntent.takeIf { it.resolveActivity(requireActivity().packageManager) != null }?.apply {
                    startActivity(shareIntent)
                }
            } else {
                ApplicationUtils.copyToClipboard(
                    label = "FCM",
                    textToCopy = token,
                    notificationMessage = "FCM token copied to clipboard\n\n$token"
                )
            }
        }
    }

    /**
     * By default shows the ubertoken dialog; with share true, which only the long tap passes, the
     * token from the view model goes into a plain-text chooser.
     */
    private fun getUbertoken(share: Boolean = false) {
        if (share) {
            val uberToken = viewModel.uberToken
            val shareIntent = ShareCompat.IntentBuilder(requireActivity())
                .setType("text/plain")
                .setText(uberToken)
                .setChooserTitle("UBERTOKEN")
                .createChooserIntent()
            shareIntent.takeIf { it.resolveActivity(requireActivity().packageManager) != null }?.apply {
                startActivity(shareIntent)
            }
        } else {
            val dialogFragment = DebugUbertokenDialogFragment.newInstance()
            dialogFragment.show(requireActivity().supportFragmentManager.beginTransaction(),
                "DEBUG_UBERTOKEN_DIALOG_FRAGMENT")
        }
    }

    /**
     * Passes false where the other full-screen debug screens pass true for the same argument.
     */
    private fun openGame() {
        (activity as? BaseActionBarActivity)?.newFragmentTransaction(DebugGameFragment.newInstance(), null, false, true)
    }

    /**
     * Re-reads the whole option list from the view model and redraws every row, so toggles and
     * labels reflect the latest settings.
     */
    internal fun updateUiState() {
        debugOptionsAdapter?.update(viewModel.getOptionItemList())
        debugOptionsAdapter?.notifyDataSetChanged()
    }

    companion object {

        fun newInstance(): DebugOptionsFragment = DebugOptionsFragment()

        /**
         * Log tag for the FCM token message in getFcmToken.
         */
        private const val pushTag = "PUSH"
    }
}
