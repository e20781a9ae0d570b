/*
 * Runs one full-screen blocking screen whose content depends on blockingType: force update, the
 * migration variants, downtime, on-boarding pages, a notification prompt, sign-in options, or an
 * app setup bottom sheet for picking country and language. setupView is the dispatcher. It shows
 * one wrapper, hides the others and calls the matching setUp method. Several flows reassign
 * blockingType and call it again to move on: continue collapses the sheet, the collapse leads to
 * openOnBoarding, then on to the pages or the prompt, then to login. The presenter is called for
 * data, and the public methods fill the country sheet and the downtime picker. Delayed work posted
 * in setUpAppSetup and onResume is cancelled in onPause and onDestroyView.
 */
package com.dranelix.android.blocking.update.view

import javax.inject.Inject
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranelix.android.base.core.migration.OnMigrationCountrySelectedListener
import com.dranelix.android.base.ui.SmartLockLoginListener
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.adapter.spinner.CountrySpinnerGenericAdapter
import com.dranelix.android.base.ui.adapter.spinner.CountrySpinnerNewAdapter
import com.dranelix.android.base.ui.adapter.spinner.LanguageSpinnerGenericAdapter
import com.dranelix.android.base.ui.adapter.tabs.TabViewPagerAdapter
import com.dranelix.android.base.ui.flow.country.CountryOnBoarding
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.livedata.countries.LegacyCountryList
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.UpdateConfigurationUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.ActivityExtensions
import com.dranelix.android.base.utils.extensions.FragmentExtensions
import com.dranelix.android.base.utils.extensions.containsIgnoreCase
import com.dranelix.android.base.utils.extensions.filterSupported
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.blocking.BlockingActivity
import com.dranelix.android.blocking.R
import com.dranelix.android.blocking.flavour.BlockingOnBoardingUtils
import com.dranelix.android.blocking.injection.BlockingSubComponentProvider
import com.dranelix.android.blocking.onboarding.BlockingOnBoardingResourcesProvider
import com.dranelix.android.blocking.onboarding.BlockingOnBoardingTabProvider
import com.dranelix.android.blocking.update.presenter.BlockingPresenter
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.android.ui.animation.OnAnimationFinished
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.L
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.squareup.picasso.Picasso

import java.util.Locale

/**
 * Blocking screen handling force update, migration, downtime, notifications
 * and the country and language on-boarding.
 */
class BlockingFragment : BaseFragment<BlockingFragment, BlockingPresenter, BlockingPresenter.Factory>(), OnMigrationCountrySelectedListener, SmartLockLoginListener {

    /**
     * Selects what setupView builds. It starts as force update and is replaced in onCreate from
     * saved state or arguments. onSaveInstanceState saves it again. It is reassigned when the flow
     * moves to on-boarding, notifications or login. Other classes can read it, but only this class
     * changes it.
     */
    var blockingType = BlockingType.BLOCKING_FORCE_UPDATE
        private set

    /**
     * Kept from setUpMigration so onDestroyView can clear the looping animation's callbacks.
     */
    private var migrationAnimationDrawable: AnimatedVectorDrawableCompat? = null
    /**
     * setUpAppSetup posts this after LOADING_DELAY, so the progress bar appears only when loading
     * countries takes longer than that. It is nulled in onDestroyView, and from then on
     * setUpAppSetup no longer posts it.
     */
    private var loadingRunnable: Runnable? = object : Runnable {
        override fun run() {
            sheetBehavior?.let {
                // The bar is skipped once the sheet is expanded. setUpCountryAndLanguage,
                // setUpLegacyCountryAndLanguage and showErrorView expand it when content or the
                // error is ready.
                if (it.state != BottomSheetBehavior.STATE_EXPANDED) {
                    // Alpha goes to 0 before the view becomes visible, so the fade starts from
                    // transparent and does not flash in at full opacity.
                    loadingProgressBar.alpha = 0f
                    loadingProgressBar.visibility = View.VISIBLE
                    NapAnimationUtils.fadeInView(loadingProgressBar)
                }
            } ?: run {
                loadingProgressBar.alpha = 0f
                loadingProgressBar.visibility = View.VISIBLE
                NapAnimationUtils.fadeInView(loadingProgressBar)
            }
        }
    }

    /**
     * Injected in onAttach from the blocking subcomponent and handed out by getPresenterFactory.
     */
    @Inject
    lateinit var factory: BlockingPresenter.Factory

    /**
     * Country and language on boarding
     */
    @BindView(R.id.blocking_country_wrapper)
    lateinit var bottomSheetCountryWrapper: View
    /**
     * Holds a CountrySpinnerNewAdapter on the new path or a CountrySpinnerGenericAdapter on the
     * legacy path. Every reader uses a safe cast, so a reader expecting the other type gets null
     * instead of failing.
     */
    @BindView(R.id.blocking_countries)
    lateinit var bottomSheetCountriesSpinner: AppCompatSpinner

    /**
     * Fixed country label used instead of the spinner when the preferred country is the only one
     * available.
     */
    @BindView(R.id.blocking_country)
    lateinit var bottomSheetCountry: TextView
    @BindView(R.id.blocking_main_wrapper)
    lateinit var bottomSheetMainWrapper: View
    @BindView(R.id.blocking_continue_button)
    lateinit var bottomSheetContinueButton: ActionButton
    @BindView(R.id.blocking_error_wrapper)
    lateinit var bottomSheetErrorWrapper: View
    @BindView(R.id.blocking_error_button)
    lateinit var bottomSheetErrorButton: ActionButton
    @BindView(R.id.blocking_languages_wrapper)
    lateinit var bottomSheetLanguagesWrapper: View
    @BindView(R.id.blocking_languages)
    lateinit var bottomSheetLanguagesSpinner: AppCompatSpinner

    /**
     * Created in onResume only for the two app setup types and null for all others. Every check in
     * this class treats null as "not expanded", and state writes through the safe call do nothing.
     */
    private var sheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * On boarding
     */
    @BindView(R.id.blocking_onboarding_view_pager)
    lateinit var onBoardingViewPager: ViewPager
    @BindView(R.id.blocking_onboarding_pager_indicator)
    lateinit var onBoardingViewPagerIndicator: GalleryViewPagerIndicator
    @BindView(R.id.skip_on_boarding_button)
    lateinit var skipOnBoardingButton: ActionButton

    /**
     * Registered only after a country is confirmed, in bottomSheetContinueListener or
     * finishCountrySelectionLegacy. Collapsing the sheet before that does not start on-boarding.
     * onDestroyView removes it.
     */
    private val countryAndLanguageBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                openOnBoarding()
            }
        }

        // Slide progress is not used.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    @BindView(R.id.blocking_onboarding_wrapper)
    lateinit var onBoardingWrapper: View
    @BindView(R.id.blocking_migration_wrapper)
    lateinit var migrationWrapper: View
    @BindView(R.id.blocking_app_setup_wrapper)
    lateinit var appSetupWrapper: View
    @BindView(R.id.blockingBackground)
    lateinit var appSetupBackground: ImageView
    @BindView(R.id.blockingBrandLogo)
    lateinit var appSetupBrandLogo: ImageView
    @BindView(R.id.blockingOnBoardingIcon)
    lateinit var appSetupIcon: ImageView
    @BindView(R.id.blockingOnBoardingTitle)
    lateinit var appSetupTitle: TextView
    @BindView(R.id.blockingOnBoardingDescription)
    lateinit var appSetupDescription: TextView
    @BindView(R.id.blockingOnBoardingLogin)
    lateinit var appSetupLogin: ActionButton
    @BindView(R.id.blockingOnBoardingRegister)
    lateinit var appSetupRegister: ActionButton
    @BindView(R.id.blockingOnBoardingGuest)
    lateinit var appSetupGuest: ActionButton
    @BindView(R.id.blocking_messaging_wrapper)
    lateinit var messagingWrapper: View
    /**
     * Source of sheetBehavior. BottomSheetBehavior.from throws unless this view's layout params
     * carry a BottomSheetBehavior inside a CoordinatorLayout.
     */
    @BindView(R.id.bottom_sheet)
    lateinit var bottomSheet: View
    @BindView(R.id.blocking_messaging_force_update_button)
    lateinit var messagingForceUpdateButton: ActionButton
    @BindView(R.id.loading_progress_bar)
    lateinit var loadingProgressBar: ProgressBar
    @BindView(R.id.blocking_messaging_text_primary)
    lateinit var messagingTextPrimary: TextView
    @BindView(R.id.blocking_messaging_text_secondary)
    lateinit var messagingTextSecondary: TextView
    @BindView(R.id.blocking_version)
    lateinit var messagingVersion: TextView
    /**
     * The neutral/positive pair is used only by the notifications prompt in setUpNotifications.
     */
    @BindView(R.id.view_dialog_buttons_layout)
    lateinit var messagingDialogButtons: View
    @BindView(R.id.view_dialog_buttons_neutral)
    lateinit var messagingDialogButtonNeutral: Button
    @BindView(R.id.view_dialog_buttons_positive)
    lateinit var messagingDialogButtonPositive: Button

    /**
     * Downtime View
     */
    @BindView(R.id.blocking_downtime_wrapper)
    lateinit var downtimeWrapper: View
    /**
     * Both are created in onResume for the timed types. timerRunnable is kept so onPause can
     * cancel exactly the work that was posted.
     */
    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null

    /**
     * Listens for country selection and changes to languages spinner accordingly (collapsed if only 1 language is present)
     */
    private val onBottomSheetCountriesSpinnerItemSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        // Runs on each country change in the new-style sheet. It refills the language adapter with
        // the country's supported ISO codes, selects the suggested language, and animates the
        // language row. Example: a country whose supported languages are en and fr has size 2, so
        // the row is expanded. A country with only en has size 1, so the row is collapsed.
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val countriesAdapter: CountrySpinnerNewAdapter? = bottomSheetCountriesSpinner.adapter as? CountrySpinnerNewAdapter
            val languageAdapter: LanguageSpinnerGenericAdapter? = bottomSheetLanguagesSpinner.adapter as? LanguageSpinnerGenericAdapter
            val selectedCountry: CountryEntity? = countriesAdapter?.getItem(position)
            // filterSupported is called on a possibly null list, and the result is used without
            // safe calls. So a null country still gives a list here, and it lands in the isEmpty
            // branch below.
            val languages = selectedCountry?.languages.filterSupported()
            languageAdapter?.let {
                val langCodes = languages.map { language -> language.iso }
                it.setLanguages(ArrayList(langCodes))
            }
            // This is the suggested language's position in the refreshed adapter. A missing
            // preferredLanguage or no suggestion looks up an empty string. With no language
            // adapter the value is null, and orZero then selects the first row.
            val default = languageAdapter?.let {
                it.getLanguagePosition(LanguageUtils.getInstance().getSuggestedLanguage(selectedCountry?.languages.filterSupported(), selectedCountry?.preferredLanguage ?: "")?.iso
                        ?: "")
            }
            bottomSheetLanguagesSpinner.setSelection(default.orZero())
            when {
                // A country with no supported language is reported as a non-fatal error and the
                // language row is left as it is.
                languages.isEmpty() -> presenter.getAppTracker().trackNonFatal(IllegalStateException("On-boarding ${selectedCountry?.countryIso} has no supported languages"))
                languages.size > 1 -> NapAnimationUtils.collapseAndExpandView(bottomSheetLanguagesWrapper, true)
                else -> NapAnimationUtils.collapseAndExpandView(bottomSheetLanguagesWrapper, false)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * Valid only after onAttach has injected factory.
     */
    override fun getPresenterFactory(): BlockingPresenter.Factory {
        return factory
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getViewType(): ViewType? {
        return null
    }

    override fun hideToolbarShadowByDefault(): Boolean? {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_blocking
    }

    override fun onShowNaptcha(): Boolean {
        return false
    }

    /**
     * Country and language on boarding interaction
     */
    private fun bottomSheetContinueListener() {
        // Reads the spinner positions, hands the country ISO and language to the presenter, and
        // cancels the pending progress bar. It then requests the collapsed state and registers the
        // collapse callback, which leads to openOnBoarding. If either adapter is not the expected
        // new-style type, null is passed for that value.
        val countriesAdapter: CountrySpinnerNewAdapter? = bottomSheetCountriesSpinner.adapter as? CountrySpinnerNewAdapter
        val languageAdapter: LanguageSpinnerGenericAdapter? = bottomSheetLanguagesSpinner.adapter as? LanguageSpinnerGenericAdapter
        val selectedCountry = countriesAdapter?.let { it.getItem(bottomSheetCountriesSpinner.selectedItemPosition) }
        val languageIso = languageAdapter?.getItem(bottomSheetLanguagesSpinner.selectedItemPosition)

        presenter.setCountryAndLanguage(selectedCountry?.countryIso, languageIso)
        // Cancels the delayed fade-in. The bar is also set to GONE below in case it had already
        // appeared.
        bottomSheetMainWrapper.removeCallbacks(loadingRunnable)

        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior?.addBottomSheetCallback(countryAndLanguageBottomSheetCallback)

        loadingProgressBar.visibility = View.GONE
    }

    /**
     * Bound to the force update button in onViewCreated. Opens the store, then finishes the host
     * activity so the blocking screen is not left open behind it.
     */
    private fun closeAppAndOpenPlayStore() {
        ApplicationUtils.openPlayStore(requireActivity())
        activity?.finish()
    }

    /**
     * Converts '\n' characters to valid HTML line breaks
     */
    private fun convertNewLines(message: String): String {
        // Runs before StringUtils.fromHtml because HTML collapses raw newlines into spaces.
        // Example: "Back soon\nSorry" becomes "Back soon<br>Sorry" and keeps the line break.
        return message.replace("\n", "<br>")
    }

    /**
     * Migration country callback. Finishes the migration only when the host is a BlockingActivity
     * that is not already finishing; otherwise does nothing.
     */
    override fun countrySelected() {
        val activity: BlockingActivity? = activity as? BlockingActivity
        activity?.let {
            if (!it.isFinishing) {
                it.finishMigration()
            }
        }
    }

    /**
     * Legacy counterpart of bottomSheetContinueListener. It reads the selection through the two
     * properties below, saves it through the presenter, then collapses the sheet and registers the
     * collapse callback. With no sheetBehavior there is nothing to collapse, so it asks the
     * activity to finish the migration instead. Nothing happens when ActivityExtensions.isActive
     * reports the host as inactive.
     */
    fun finishCountrySelectionLegacy() {
        val baseActivity = activity as? BaseActionBarActivity
        if (ActivityExtensions.isActive(baseActivity)) {
            bottomSheetMainWrapper.removeCallbacks(loadingRunnable)
            presenter.setCountryAndLanguageLegacy(selectedCountryIso, selectedLanguageIso)

            sheetBehavior?.let {
                it.state = BottomSheetBehavior.STATE_COLLAPSED
                sheetBehavior?.addBottomSheetCallback(countryAndLanguageBottomSheetCallback)
            } ?: (baseActivity as? BlockingActivity)?.finishMigration()
        }
    }

    private fun dismissOnBoarding() {
        (activity as? BlockingActivity)?.finishBlocking()
    }

    /**
     * Only matches the legacy CountrySpinnerGenericAdapter. Any other adapter, no adapter, or an
     * item that is not a CountryIsoName gives an empty string.
     */
    val selectedCountryIso: String
        get() = (bottomSheetCountriesSpinner.adapter?.getItem(bottomSheetCountriesSpinner.selectedItemPosition) as? CountrySpinnerGenericAdapter.CountryIsoName)?.iso
                ?: ""

    /**
     * Empty string unless the language adapter returns a String at the selected position.
     */
    private val selectedLanguageIso: String
        get() = (bottomSheetLanguagesSpinner.adapter?.getItem(bottomSheetLanguagesSpinner.selectedItemPosition) as? String) ?: ""

    /**
     * Reached from the skip button or when the pager scrolls on its last page. Moves to the login
     * branch with the on-boarding theme applied.
     */
    private fun finishOnBoarding() {
        blockingType = BlockingType.BLOCKING_LOGIN
        setBlockingTheme(ApplicationUtils.isOnBoardingLightTheme())
        setupView()
    }

    private fun login() {
        // The result returns through onActivityResult under LOGIN_REQUEST_CODE, and only RESULT_OK
        // ends blocking.
        val loginIntent = Intent(activity, AccountActivity::class.java)
        loginIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
        startActivityForResult(loginIntent, LOGIN_REQUEST_CODE)
    }

    /**
     * Run by the debug migration timer. With the legacy API it takes the reversed migration;
     * otherwise it runs the normal migration with the false flag, while onResume passes true for
     * the default type.
     */
    private fun overrideMigration() {
        LegacyApiUtils.useLegacyApi().let {
            if (it) {
                presenter.handleMigrationReversed()
            } else {
                presenter.handleMigration(false)
            }
        }
    }

    private fun register() {
        // Mirrors login. REGISTER_REQUEST_CODE lets onActivityResult handle both requests the same
        // way.
        val registerIntent = Intent(activity, AccountActivity::class.java)
        registerIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.REGISTER)
        startActivityForResult(registerIntent, REGISTER_REQUEST_CODE)
    }

    private fun retryCountryOnBoarding() {
        // Error button action. The button shows loading and the same setup as onResume runs again,
        // legacy or not according to the current type. If that fails again, showErrorView turns
        // the button's loading off.
        bottomSheetErrorButton.showLoading()
        setUpAppSetup(blockingType == BlockingType.BLOCKING_APP_SETUP_LEGACY)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // First setupView for the type read in onCreate. The bound views exist by this point.
        setupView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Success from either login or register ends blocking. Cancelled results and any other
        // request go to super.
        when {
            (requestCode == LOGIN_REQUEST_CODE || requestCode == REGISTER_REQUEST_CODE) && resultCode == Activity.RESULT_OK -> (activity as? BlockingActivity)?.finishBlocking()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs here, before onCreate, so factory is already set when creation begins.
        // The application object must implement BlockingSubComponentProvider, or the cast throws.
        super.onAttach(context)
        (requireActivity().application as BlockingSubComponentProvider).provideBlockingSubComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        // Saved state is preferred over the arguments, so a type switched at runtime (for example
        // BLOCKING_LOGIN) survives recreation. Whichever bundle is used must contain
        // BLOCKING_TYPE, because the non-null cast throws when the value is null.
        val bundle = savedInstanceState ?: arguments
        bundle?.let {
            blockingType = it.getSerializable("BLOCKING_TYPE") as BlockingType
        }
    }

    override fun onDestroyView() {
        // Undoes the view-bound setup before super runs: the pending loading runnable, the sheet
        // callback, the migration animation callbacks, and presenter state.
        bottomSheetMainWrapper.removeCallbacks(loadingRunnable)
        sheetBehavior?.removeBottomSheetCallback(countryAndLanguageBottomSheetCallback)
        loadingRunnable = null
        migrationAnimationDrawable?.clearAnimationCallbacks()
        presenter.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removed while the wrapper is still attached: by onDestroyView it has left the window and
        // its removeCallbacks no longer reaches the handler the runnable was posted to.
        bottomSheetMainWrapper.removeCallbacks(loadingRunnable)
        // Cancels the pending configuration reload or migration override. onResume posts a new one
        // on every resume.
        timerRunnable?.let { timerHandler?.removeCallbacks(it) }
    }

    /**
     * Starts the per-type work each time the screen resumes. Force update, migration, reverse
     * migration and downtime reload configuration after MIGRATION_DISMISS_DELAY (2000 ms), or 6000
     * ms in debug builds. The debug migration type runs overrideMigration after 6000 ms, and only
     * in debug or beta builds. The app setup types load countries unless the sheet is already
     * expanded, so a resume over an open picker does not reload it.
     */
    override fun onResume() {
        super.onResume()
        presenter?.let { presenter ->
            when (blockingType) {
                BlockingType.BLOCKING_FORCE_UPDATE,
                BlockingType.BLOCKING_MIGRATION,
                BlockingType.BLOCKING_MIGRATION_REVERSE,
                BlockingType.BLOCKING_DOWNTIME -> {
                    timerHandler = Handler(Looper.getMainLooper())
                    timerRunnable = Runnable { presenter.loadConfiguration() }
                    timerHandler?.postDelayed(timerRunnable!!, if (ApplicationUtils.isDebug()) MIGRATION_DEBUG_DISMISS_DELAY.toLong() else MIGRATION_DISMISS_DELAY.toLong())
                }
                // The default migration is handled at once, with no timer.
                BlockingType.BLOCKING_MIGRATION_DEFAULT -> presenter.handleMigration(true)
                BlockingType.BLOCKING_MIGRATION_DEBUG ->
                    if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
                        timerHandler = Handler(Looper.getMainLooper())
                        timerRunnable = Runnable { overrideMigration() }
                        timerHandler?.postDelayed(timerRunnable!!, MIGRATION_DEBUG_DISMISS_DELAY.toLong())
                    }
                BlockingType.BLOCKING_APP_SETUP, BlockingType.BLOCKING_APP_SETUP_LEGACY -> {
                    // Rebuilt from the bound bottomSheet view on every resume of the app setup
                    // types.
                    sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    if (sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                        setUpAppSetup(blockingType == BlockingType.BLOCKING_APP_SETUP_LEGACY)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with onCreate, which prefers this saved value over the arguments.
        outState.putSerializable("BLOCKING_TYPE", blockingType)
    }

    override fun onSmartLockLoginInProgress(email: String, password: String?) {
        // The Smart Lock callbacks only toggle the progress bar. Success ends blocking, and
        // failure shows the manual login options.
        loadingProgressBar.visibility = View.VISIBLE
    }

    override fun onSmartLockLoginSuccessful() {
        loadingProgressBar.visibility = View.GONE
        dismissOnBoarding()
    }

    override fun onSmartLockLoginFailed() {
        loadingProgressBar.visibility = View.GONE
        smartLockFailed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners that do not depend on blockingType are wired once here. Per-type listeners are
        // set in the setUp methods.
        messagingForceUpdateButton.setOnClickListener { closeAppAndOpenPlayStore() }
        bottomSheetErrorButton.setOnClickListener { retryCountryOnBoarding() }
    }

    /**
     * Entered when the country sheet collapses after a choice. For a non-default language it
     * builds resources for that locale, stores them in BlockingOnBoardingResourcesProvider for
     * later getLocalisedString calls, applies the locale, and relabels buttons already bound. Next
     * it shows the on-boarding pages if notifications were not shown and the user is known to be
     * signed out. Failing that, it shows the notification prompt if notifications were not shown
     * and Play Services is available. Otherwise blocking ends.
     */
    fun openOnBoarding() {
        loadingProgressBar.visibility = View.GONE
        // Setting language permanently
        if (!presenter.isDefaultLanguage()) {
            context?.let { context ->
                val configuration = Configuration(context.resources?.configuration)
                val langIso = presenter.getLanguageIso()
                val locale = Locale(langIso)
                configuration.setLocale(locale)
                BlockingOnBoardingResourcesProvider.localisedResources = context.createConfigurationContext(configuration)?.resources
                UpdateConfigurationUtils.update(context, locale)
            }
            // These four buttons already have labels in the default language, so they are
            // relabelled from the stored localised resources.
            skipOnBoardingButton.showAction(BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.on_boarding_skip_intro) { resources })
            appSetupLogin.showAction(BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.sign_in) { resources })
            appSetupRegister.showAction(BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.register) { resources })
            appSetupGuest.showAction(BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.on_boarding_browse_as_guest) { resources })
        }

        when {
            !presenter.onBoardingNotificationsShown() && presenter?.userSignedIn() == false -> {
                blockingType = BlockingType.BLOCKING_ON_BOARDING
                setupView()
            }
            !presenter.onBoardingNotificationsShown() && ApplicationUtils.isPlayServicesAvailable() -> {
                blockingType = BlockingType.BLOCKING_NOTIFICATIONS
                setupView()
            }
            else -> {
                (activity as? BlockingActivity)?.finishBlocking()
            }
        }
    }

    /**
     * Country and language on-boarding generic countries spinner configuration
     */
    fun setUpLegacyCountryAndLanguage(list: LegacyCountryList?) {
        // Legacy path. Builds generic adapters from the combined list, selects the current country
        // and default language, and hides the language row when language changes are disabled. It
        // then sets the continue action and expands the sheet. A null list is only logged, after
        // the progress bar has been hidden. Nothing happens while the fragment is not active.
        if (FragmentExtensions.isActive(this)) {
            loadingProgressBar.visibility = View.GONE
            list?.let {
                val countriesAdapter = CountrySpinnerGenericAdapter(
                        requireContext(), R.layout.spinner_dropdown_item, list.countries.map { country -> country.first })
                bottomSheetCountriesSpinner.adapter = countriesAdapter
                bottomSheetCountriesSpinner.setSelection(countriesAdapter.getCountryPosition(list.currentCountry))
                val languageAdapter = LanguageSpinnerGenericAdapter(
                        requireContext(), R.layout.spinner_dropdown_item, list.languages)
                bottomSheetLanguagesSpinner.adapter = languageAdapter
                bottomSheetLanguagesSpinner.setSelection(languageAdapter.getLanguagePosition(list.defaultLanguage))
                if (!ApplicationUtils.enableChangeLanguage()) {
                    bottomSheetLanguagesWrapper.visibility = View.GONE
                }
                // The legacy continue action only asks the presenter to change country. The sheet
                // is collapsed separately, by finishCountrySelectionLegacy.
                bottomSheetContinueButton.setOnClickListener {
                    val selectedCountry = countriesAdapter.getItem(bottomSheetCountriesSpinner.selectedItemPosition)
                    selectedCountry?.let { country -> presenter.changeCountryLegacy(country.iso) }
                    loadingProgressBar.visibility = View.GONE
                }
                // With a null sheetBehavior the condition holds, but the safe call changes
                // nothing.
                if (sheetBehavior == null || sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } ?: L.e(this, Throwable("Unable to get combined countries list"))
        }
    }

    /**
     * Country and language on-boarding special countries spinner configuration
     */
    fun setUpCountryAndLanguage(countryOnBoarding: CountryOnBoarding?) {
        // New path. The preferred country and the available map are both filtered to supported
        // entries. The selected country is the preferred one if it has an ISO; otherwise the first
        // device country found in the map; otherwise the default_country_iso resource; otherwise
        // the map's first value. When the fragment is inactive, the data is null, or nothing
        // usable remains, the error view is shown.
        if (FragmentExtensions.isActive(this)) {
            loadingProgressBar.visibility = View.GONE
            if (countryOnBoarding != null) {
                val preferredCountry = countryOnBoarding.country.filterSupported()
                val availableCountriesMap = countryOnBoarding.countries.filterSupported().toMutableMap()

                // Nothing usable is left. Returning here guarantees that first() below never runs
                // on an empty map, where it would throw.
                if ((preferredCountry == null || preferredCountry.countryIso.isEmpty()) && availableCountriesMap.isEmpty()) {
                    showErrorView()
                    return
                }

                // Example: the preferred country has ISO FR and the map is empty. The map becomes
                // {FR}, the label shows FR's display name, and the spinner turns INVISIBLE but
                // still holds the single entry that bottomSheetContinueListener reads.
                val selectedCountry = if (preferredCountry != null && preferredCountry.countryIso.isNotEmpty()) {
                    if (availableCountriesMap.isEmpty()) {
                        availableCountriesMap[preferredCountry.countryIso] = preferredCountry
                        bottomSheetCountry.text = CountryUtils.getCountryDisplayName(preferredCountry, presenter.getLanguageIso())
                        bottomSheetCountryWrapper.visibility = View.VISIBLE
                        bottomSheetCountriesSpinner.visibility = View.INVISIBLE
                    }
                    preferredCountry
                } else {
                    // Reached only without a usable preferred country, so the map is non-empty, as
                    // checked above.
                    getDeviceSupportedCountry(availableCountriesMap) ?: getDefaultCountry(availableCountriesMap) ?: availableCountriesMap.values.first()
                }

                val countriesAdapter = CountrySpinnerNewAdapter(requireContext(),
                        R.layout.spinner_dropdown_item, availableCountriesMap.values.toList())
                bottomSheetCountriesSpinner.adapter = countriesAdapter

                val languages = selectedCountry.languages.filterSupported()

                val languageAdapter = LanguageSpinnerGenericAdapter(requireContext(), R.layout.spinner_dropdown_item, languages.map { it.iso })
                bottomSheetLanguagesSpinner.adapter = languageAdapter

                when {
                    languages.isEmpty() -> presenter.getAppTracker().trackNonFatal(IllegalStateException("On-boarding ${selectedCountry.countryIso} has no supported languages"))
                    // A row with several languages keeps its layout; the tag just records VISIBLE.
                    languages.size > 1 -> bottomSheetLanguagesWrapper.tag = View.VISIBLE
                    else -> {
                        // Zero height plus requestLayout removes the row's space, and INVISIBLE
                        // hides it. The countries listener can open it again for a country with
                        // several languages.
                        bottomSheetLanguagesWrapper.layoutParams.height = 0
                        bottomSheetLanguagesWrapper.requestLayout()
                        bottomSheetLanguagesWrapper.tag = View.INVISIBLE
                        bottomSheetLanguagesWrapper.visibility = View.INVISIBLE
                    }
                }

                // Both selections are made before the item-selected listener is attached below.
                bottomSheetCountriesSpinner.setSelection(countriesAdapter.getCountryPosition(selectedCountry.countryIso))

                val languageChoosen = LanguageUtils.getInstance()
                        .getSuggestedLanguage(languages, selectedCountry.preferredLanguage)
                // The suggestion comes from the country's supported languages and its
                // preferredLanguage. With no suggestion, an empty ISO is looked up.
                bottomSheetLanguagesSpinner.setSelection(languageAdapter.getLanguagePosition(languageChoosen?.iso ?: ""))

                bottomSheetCountriesSpinner.onItemSelectedListener = onBottomSheetCountriesSpinnerItemSelectedListener

                bottomSheetContinueButton.setOnClickListener { bottomSheetContinueListener() }

                // Expanding reveals the freshly filled main content. If the sheet is already
                // expanded, for example because showErrorView opened it and a retry succeeded, the
                // error wrapper is swapped for the main wrapper instead.
                if (sheetBehavior == null || sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    NapAnimationUtils.replaceViews(bottomSheetErrorWrapper, bottomSheetMainWrapper)
                }
            } else {
                showErrorView()
            }
        } else {
            showErrorView()
        }
    }

    private fun getDefaultCountry(availableCountries: Map<String, CountryEntity>): CountryEntity? {
        // Looks up the map using the localised default_country_iso string as the key, and gives
        // null when that key is absent.
        return availableCountries[BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.default_country_iso) { resources }]
    }

    private fun getDeviceSupportedCountry(availableCountries: Map<String, CountryEntity>): CountryEntity? {
        // Returns the first device country ISO, in the order AppUtils lists them, that is among
        // the available countries. Example: device countries [DE, FR] and available {FR, IT} give
        // FR. No match gives null.
        val deviceCountries = AppUtils.getDeviceCountryIsoList(requireContext())
        val deviceCountryIso = deviceCountries.find { availableCountries.values.map { country -> country.countryIso }.contains(it) }
        deviceCountryIso?.let {
            return availableCountries.values.find { countryEntity ->
                countryEntity.countryIso.equals(it, true)
            }
        }
        return null
    }

    override fun supportCollapsingToolbar(): Boolean {
        return false
    }

    /**
     * Shows the app setup background and tries to sign in automatically
     */
    private fun setUpAutoLogin() {
        // Shows the background and asks the activity to sign in from stored credentials, with auto
        // sign-in disabled first. The background belongs to the last page, or to the pager's
        // current page when on_boarding_editorial is true or cannot be read. Example: 4 providers
        // and a false flag give page 3. Logo and icon are hidden, and the texts turn INVISIBLE to
        // keep their space. The outcome arrives through the Smart Lock callbacks.
        var currentItem = BlockingOnBoardingTabProvider.getProviders().size.minus(1)
        if (context?.resources?.getBoolean(R.bool.on_boarding_editorial).orTrue()) {
            currentItem = onBoardingViewPager.currentItem
        }
        val background = BlockingOnBoardingUtils.getOnBoardingBackgroundDrawable(currentItem)
        appSetupBackground.setImageDrawable(ContextCompat.getDrawable(requireContext(), background))
        appSetupBackground.visibility = View.VISIBLE

        appSetupBrandLogo.visibility = View.GONE
        appSetupIcon.visibility = View.GONE
        appSetupTitle.visibility = View.INVISIBLE
        appSetupDescription.visibility = View.INVISIBLE

        (activity as? BlockingActivity)?.let { activity ->
            activity.disableAutoSignIn()
            activity.retrieveCredentialsAndLogin()
        }
    }

    /**
     * Configure downtime view
     */
    private fun setUpDowntime() {
        // Always uses the light theme. Fills the downtime layout from presenter.getDowntime(): an
        // optional image, the two texts in the current language, customer care hours, a country
        // picker or fixed shop-from country, and an optional redirect. With no downtime, only a
        // toast appears and the views stay as inflated.
        setBlockingTheme(true)
        presenter.getDowntime()?.run {
            val downtimeImageView = downtimeWrapper.requireViewById<ImageView>(R.id.blocking_downtime_image)
            val downtimeTextTop = downtimeWrapper.requireViewById<TextView>(R.id.blocking_downtime_text_top)
            val downtimeTextBottom = downtimeWrapper.requireViewById<TextView>(R.id.blocking_downtime_text_bottom)
            val downtimeTextCustomerCare = downtimeWrapper.requireViewById<TextView>(R.id.blocking_downtime_text_customer_care)
            val downtimeCountryText = downtimeWrapper.requireViewById<TextView>(R.id.blocking_downtime_country_text)
            val downtimeCountryFlagContainer = downtimeWrapper.requireViewById<View>(R.id.blocking_downtime_country_flag)
            val downtimeCountryFlag = downtimeWrapper.requireViewById<ImageView>(R.id.blocking_downtime_country_flag_image)
            val downtimeCountrySpinner = downtimeWrapper.requireViewById<AppCompatSpinner>(R.id.blocking_downtime_country_spinner)
            val downtimeCountryProgressBar = downtimeWrapper.requireViewById<View>(R.id.blocking_downtime_country_progress_bar)
            val downtimeCountryButton = downtimeWrapper.requireViewById<ActionButton>(R.id.blocking_downtime_button)
            val downtimeRedirectDivider = downtimeWrapper.requireViewById<View>(R.id.blocking_downtime_redirect_divider)
            val downtimeRedirectText = downtimeWrapper.requireViewById<TextView>(R.id.blocking_downtime_redirect_text)
            val downtimeRedirectButton = downtimeWrapper.requireViewById<ActionButton>(R.id.blocking_downtime_redirect_button)
            if (this.imageUrl.isNotNullOrBlank()) {
                // The image is loaded after the first layout pass, so the view's height is known.
                // resize(0, height) scales to that height and keeps the aspect ratio. The listener
                // removes itself, so the load happens once.
                downtimeImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        downtimeImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        Picasso.get()
                                .load(this@run.imageUrl)
                                .placeholder(ColorDrawable(ContextCompat.getColor(downtimeImageView.context, R.color.placeholder_grey)))
                                .error(ColorDrawable(ContextCompat.getColor(downtimeImageView.context, R.color.placeholder_grey)))
                                .resize(0, downtimeImageView.height)
                                .centerInside()
                                .into(downtimeImageView)
                    }
                })
                downtimeImageView.visibility = View.VISIBLE
            } else {
                downtimeImageView.visibility = View.GONE
            }
            // Text messages
            val langIso = presenter.getLanguageIso()
            // An empty text for the language removes the view (GONE) rather than leaving a blank
            // line.
            val textTop = ConfigurationUtils.findByLanguageOrDefault(messagePrimary.orEmpty(), langIso)
            downtimeTextTop.text = StringUtils.fromHtml(convertNewLines(textTop))
            downtimeTextTop.visibility = when {
                textTop.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }

            val textBottom = ConfigurationUtils.findByLanguageOrDefault(messageSecondary.orEmpty(), langIso)
            downtimeTextBottom.text = StringUtils.fromHtml(convertNewLines(textBottom))
            downtimeTextBottom.visibility = when {
                textBottom.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }

            // The line stays INVISIBLE, keeping its space, until setDowntimeCustomerCareValues
            // fills it or removes it.
            if (this.canCustomerCare) {
                presenter.getDowntimeCustomerCare()
                downtimeTextCustomerCare.visibility = View.INVISIBLE
            } else {
                downtimeTextCustomerCare.visibility = View.GONE
            }

            // Shows a picker for a non-global downtime that allows changing country, or, in debug
            // builds, when there is no shop-from country (that debug picker gets a grey
            // background). A null global counts as not global. The progress bar stays until
            // setDowntimeCountriesSpinner, its legacy variant, or hideDowntimeCountriesSpinner
            // replaces it.
            if (this.global != true && this.canChangeCountry) {
                presenter.initDowntimeListOfCountries()
                downtimeCountryProgressBar.visibility = View.VISIBLE
                downtimeCountrySpinner.visibility = View.INVISIBLE
                downtimeCountryButton.showAction(downtimeCountryButton.context.getString(R.string.downtime_continue_shopping))
                downtimeCountryButton.visibility = View.INVISIBLE
            } else if (this.global != true && ApplicationUtils.isDebug() && this.shopFrom.isNullOrBlank()) {
                presenter.initDowntimeListOfCountries()
                downtimeCountryProgressBar.visibility = View.VISIBLE
                downtimeCountrySpinner.visibility = View.INVISIBLE
                downtimeCountrySpinner.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.placeholder_grey))
                downtimeCountryButton.showAction(downtimeCountryButton.context.getString(R.string.downtime_continue_shopping))
                downtimeCountryButton.visibility = View.INVISIBLE
            } else {
                downtimeCountrySpinner.visibility = View.GONE
            }
            // Country selection applied to multiple downtimes
            if (!this.shopFrom.isNullOrBlank()) {
                val shopFrom = CountryUtils.getCountryDisplayName(this.shopFrom, langIso)
                downtimeCountryText.text = shopFrom
                downtimeCountryText.visibility = if (shopFrom.isNotEmpty()) View.VISIBLE else View.GONE
                ImageUtils.loadCountryFlagInto(downtimeCountryFlag, ImageUtils.buildUrlFromCountryCode(this.shopFrom))
                downtimeCountryFlagContainer.visibility = if (shopFrom.isNotEmpty()) View.VISIBLE else View.GONE
                downtimeCountryButton.setOnClickListener {
                    // Here this is the downtime from run, so shopFrom is its value, and the
                    // presenter is reached through the fragment label.
                    this@BlockingFragment.presenter.changeCountryDowntime(this.shopFrom)
                }
                downtimeCountryButton.showAction(downtimeCountryButton.context.getString(R.string.downtime_continue_shopping))
                downtimeCountryButton.visibility = if (shopFrom.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                downtimeCountryText.visibility = View.GONE
                downtimeCountryFlagContainer.visibility = View.GONE
            }
            // Redirect
            this.redirect?.let { redirect ->
                downtimeRedirectDivider.visibility = View.VISIBLE
                // The message and the button label are each hidden when empty for the current
                // language. The button opens redirect.url with ACTION_VIEW.
                val redirectMessage = ConfigurationUtils.findByLanguageOrDefault(redirect.message.orEmpty(), langIso)
                downtimeRedirectText.text = StringUtils.fromHtml(convertNewLines(redirectMessage))
                downtimeRedirectText.visibility = if (redirectMessage.isEmpty()) View.GONE else View.VISIBLE
                downtimeRedirectButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirect.url))) }
                val redirectMessageButton = ConfigurationUtils.findByLanguageOrDefault(redirect.button.orEmpty(), langIso)
                downtimeRedirectButton.showAction(redirectMessageButton)
                downtimeRedirectButton.visibility = if (redirectMessageButton.isEmpty()) View.GONE else View.VISIBLE
            } ?: run {
                downtimeRedirectDivider.visibility = View.GONE
                downtimeRedirectText.visibility = View.GONE
            }
        } ?: run {
            // The layout stays as inflated; only this toast tells the user.
            ApplicationUtils.showToast("Debug downtime doesn't support your country")
        }
    }

    /**
     * Configure update view and apply the text message
     */
    private fun setUpForceUpdate() {
        // Texts come from the localised resources. The update button opens the Play Store, so it
        // appears only with Play Services and outside beta builds. The version line reads "v",
        // then the app version code, then the system version in brackets, e.g. v1234 (13). It is
        // coloured dark or light to match the blocking theme.
        messagingTextPrimary.text = BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.force_update_message_primary) { resources }
        messagingTextPrimary.visibility = View.VISIBLE
        messagingTextSecondary.text = BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.force_update_message_secondary) { resources }
        messagingTextSecondary.visibility = View.VISIBLE
        messagingForceUpdateButton.visibility = if (ApplicationUtils.isPlayServicesAvailable() && !ApplicationUtils.isBeta()) View.VISIBLE else View.GONE
        messagingVersion.visibility = View.VISIBLE
        messagingVersion.text = "v" + AppUtils.getAppVersionCode() + " (" + AppUtils.getSystemVersion() + ")"
        if (ApplicationUtils.isBlockingLightTheme()) {
            messagingVersion.setTextColor(ContextCompat.getColor(messagingVersion.context, R.color.text_dark))
        } else {
            messagingVersion.setTextColor(ContextCompat.getColor(messagingVersion.context, R.color.text_light))
        }
    }

    /**
     * Configure sign in, register and guest options
     */
    private fun setUpLogin() {
        // Manual sign-in options, shown after auto sign-in fails. The background page follows the
        // same rule as setUpAutoLogin. Icon, title and description are each hidden when the
        // utilities return INVALID_RESOURCE: the icon becomes GONE, and the texts become INVISIBLE
        // to keep their spacing. Text colour and guest button style follow on_boarding_light,
        // which is false when it cannot be read.
        val isLightTheme = context?.resources?.getBoolean(R.bool.on_boarding_light).orFalse()
        val textColor = ContextCompat.getColor(requireContext(), BlockingOnBoardingUtils.onBoardingLight(isLightTheme))
        val lastItem = BlockingOnBoardingTabProvider.getProviders().size.minus(1)
        var currentItem = lastItem
        if (context?.resources?.getBoolean(R.bool.on_boarding_editorial).orTrue()) {
            currentItem = onBoardingViewPager.currentItem
        }
        val background = BlockingOnBoardingUtils.getOnBoardingBackgroundDrawable(currentItem)
        appSetupBackground.setImageDrawable(ContextCompat.getDrawable(requireContext(), background))
        appSetupBackground.visibility = View.VISIBLE

        // Icon and texts always come from the last on boarding page
        val icon = BlockingOnBoardingUtils.getOnBoardingIconDrawable(lastItem)
        val description = BlockingOnBoardingUtils.getOnBoardingDescription(lastItem)
        val title = BlockingOnBoardingUtils.getOnBoardingTitle(lastItem)
        appSetupBrandLogo.visibility = View.GONE
        if (icon == BlockingOnBoardingUtils.INVALID_RESOURCE) {
            appSetupIcon.visibility = View.GONE
        } else {
            appSetupIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
            appSetupIcon.visibility = View.VISIBLE
        }

        if (title == BlockingOnBoardingUtils.INVALID_RESOURCE) {
            appSetupTitle.visibility = View.INVISIBLE
        } else {
            appSetupTitle.setTextColor(textColor)
            appSetupTitle.text = BlockingOnBoardingResourcesProvider.getLocalisedString(title) { resources }
            appSetupTitle.visibility = View.VISIBLE
        }

        if (description == BlockingOnBoardingUtils.INVALID_RESOURCE) {
            appSetupDescription.visibility = View.INVISIBLE
        } else {
            appSetupDescription.setTextColor(textColor)
            appSetupDescription.text = BlockingOnBoardingResourcesProvider.getLocalisedString(description) { resources }
            appSetupDescription.visibility = View.VISIBLE
        }

        appSetupLogin.setOnClickListener { login() }
        appSetupLogin.visibility = View.VISIBLE

        appSetupRegister.setOnClickListener { register() }
        appSetupRegister.visibility = View.VISIBLE

        if (isLightTheme) {
            appSetupGuest.setStyle(ActionButton.ActionButtonStyle.STYLE_TRANSPARENT_ON_LIGHT)
        } else {
            appSetupGuest.setStyle(ActionButton.ActionButtonStyle.STYLE_TRANSPARENT_ON_DARK)
        }

        // Guest ends blocking and turns Smart Lock off on the activity with
        // disableSmartLock(true).
        appSetupGuest.setOnClickListener {
            (activity as? BlockingActivity)?.let { blockingActivity ->
                blockingActivity.finishBlocking()
                blockingActivity.disableSmartLock(true)
            }
        }

        appSetupGuest.visibility = View.VISIBLE
    }

    /**
     * Configure migration view with the configured messages for the current language
     */
    private fun setUpMigration() {
        // Messages are optional. With no migration from the presenter the texts are left alone,
        // but the looping animation always starts, and its drawable is kept for onDestroyView.
        setBlockingTheme(ApplicationUtils.isMigrationLightTheme())
        presenter.getMigration()?.run {
            val langIso = presenter.getLanguageIso()
            val primaryText = ConfigurationUtils.findByLanguageOrDefault(messagePrimary.orEmpty(), langIso)
            val secondaryText = ConfigurationUtils.findByLanguageOrDefault(messageSecondary.orEmpty(), langIso)
            BlockingOnBoardingUtils.setUpMigration(migrationWrapper,
                    primaryText,
                    secondaryText)
        }
        migrationAnimationDrawable = BlockingOnBoardingUtils.loopAnimation(migrationWrapper)
    }

    /**
     * Configure notifications view
     */
    private fun setUpNotifications(existingUsers: Boolean) {
        // Both buttons save the choice through the presenter and continue only when it returns
        // true; a false result leaves the prompt on screen. Existing users then end blocking. New
        // users go on to the login branch.
        messagingDialogButtons.visibility = View.VISIBLE
        messagingTextPrimary.text = BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.account_notification_on_boarding) { resources }
        messagingTextPrimary.visibility = View.VISIBLE
        messagingTextSecondary.visibility = View.GONE
        messagingDialogButtonNeutral.text = BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.button_no) { resources }
        messagingDialogButtonNeutral.setOnClickListener {
            if (presenter.onNotificationsSettingSaved(false)) {
                if (existingUsers) {
                    (activity as BlockingActivity).finishBlocking()
                } else {
                    blockingType = BlockingType.BLOCKING_LOGIN
                    setupView()
                }
            }
        }
        messagingDialogButtonPositive.text = BlockingOnBoardingResourcesProvider.getLocalisedString(R.string.button_ok) { resources }
        messagingDialogButtonPositive.setOnClickListener {
            if (presenter.onNotificationsSettingSaved(true)) {
                if (existingUsers) {
                    (activity as? BlockingActivity)?.finishBlocking()
                } else {
                    blockingType = BlockingType.BLOCKING_LOGIN
                    setupView()
                }
            }
        }
    }

    /**
     * Configures the on boarding fragments based on the tab providers created by the interface
     */
    private fun setUpOnBoarding() {
        // offscreenPageLimit equals the page count, so all pages stay created. Scrolling while on
        // the last page ends on-boarding. Example: 3 providers give position 2. Selecting a page
        // updates the indicator and theme: page 0 uses the blocking theme, later pages the
        // on-boarding theme. Nothing changes until the adapter has registered a fragment.
        val providers = BlockingOnBoardingTabProvider.getProviders()
        onBoardingViewPager.offscreenPageLimit = providers.size
        val adapter = TabViewPagerAdapter(this, providers)
        onBoardingViewPager.adapter = adapter
        onBoardingViewPagerIndicator.setTotal(providers.size)
        val listener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == providers.size - 1) {
                    finishOnBoarding()
                }
            }

            override fun onPageSelected(i: Int) {
                with(adapter) {
                    if (registeredFragmentCount > 0) {
                        onBoardingViewPagerIndicator.setCurrent(i)
                        if (i == 0) {
                            setBlockingTheme(ApplicationUtils.isBlockingLightTheme())
                        } else {
                            setBlockingTheme(ApplicationUtils.isOnBoardingLightTheme())
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        }
        setBlockingTheme(ApplicationUtils.isBlockingLightTheme())
        onBoardingViewPager.addOnPageChangeListener(listener)
        // Posted, not called directly, so the first selection is replayed after this setup
        // returns, once the adapter has had a chance to register its fragments.
        onBoardingViewPager.post {
            listener.onPageSelected(onBoardingViewPager.currentItem)
        }
        skipOnBoardingButton.setOnClickListener { finishOnBoarding() }
    }

    /**
     * Each branch makes one wrapper visible and hides the others. On-boarding and new-user
     * notifications fade out the wrappers they leave. Login fades in the setup wrapper and hides
     * the others only when that fade finishes. Any other type, including both app setup types,
     * shows the setup wrapper that holds the bottom sheet and tints the progress bar.
     */
    @Synchronized
    private fun setupView() {
        when (blockingType) {
            BlockingType.BLOCKING_FORCE_UPDATE -> {
                migrationWrapper.visibility = View.GONE
                messagingWrapper.visibility = View.VISIBLE
                onBoardingWrapper.visibility = View.GONE
                appSetupWrapper.visibility = View.GONE
                downtimeWrapper.visibility = View.GONE
                setUpForceUpdate()
            }
            BlockingType.BLOCKING_MIGRATION,
            BlockingType.BLOCKING_MIGRATION_DEBUG,
            BlockingType.BLOCKING_MIGRATION_REVERSE,
            BlockingType.BLOCKING_MIGRATION_DEFAULT -> {
                migrationWrapper.visibility = View.VISIBLE
                messagingWrapper.visibility = View.GONE
                onBoardingWrapper.visibility = View.GONE
                appSetupWrapper.visibility = View.GONE
                downtimeWrapper.visibility = View.GONE
                setUpMigration()
            }
            BlockingType.BLOCKING_ON_BOARDING -> {
                migrationWrapper.visibility = View.GONE
                messagingWrapper.visibility = View.GONE
                onBoardingWrapper.visibility = View.VISIBLE
                downtimeWrapper.visibility = View.GONE
                NapAnimationUtils.fadeOutToGone(appSetupWrapper, null)
                setUpOnBoarding()
            }
            BlockingType.BLOCKING_LOGIN -> {
                NapAnimationUtils.fadeInToVisible(appSetupWrapper, object : OnAnimationFinished {
                    override fun onAnimationFinished() {
                        migrationWrapper.visibility = View.GONE
                        messagingWrapper.visibility = View.GONE
                        onBoardingWrapper.visibility = View.GONE
                        downtimeWrapper.visibility = View.GONE
                    }
                })
                setUpAutoLogin()
            }
            BlockingType.BLOCKING_NOTIFICATIONS -> {
                migrationWrapper.visibility = View.GONE
                messagingWrapper.visibility = View.VISIBLE
                NapAnimationUtils.fadeOutToGone(onBoardingWrapper, null)
                NapAnimationUtils.fadeOutToGone(appSetupWrapper, null)
                downtimeWrapper.visibility = View.GONE
                setUpNotifications(false)
            }
            BlockingType.BLOCKING_NOTIFICATIONS_EXISTING -> {
                migrationWrapper.visibility = View.GONE
                messagingWrapper.visibility = View.VISIBLE
                onBoardingWrapper.visibility = View.GONE
                appSetupWrapper.visibility = View.GONE
                downtimeWrapper.visibility = View.GONE
                setUpNotifications(true)
            }
            BlockingType.BLOCKING_DOWNTIME -> {
                migrationWrapper.visibility = View.GONE
                messagingWrapper.visibility = View.GONE
                onBoardingWrapper.visibility = View.GONE
                appSetupWrapper.visibility = View.GONE
                downtimeWrapper.visibility = View.VISIBLE
                setUpDowntime()
            }
            else -> {
                migrationWrapper.visibility = View.GONE
                messagingWrapper.visibility = View.GONE
                onBoardingWrapper.visibility = View.GONE
                appSetupWrapper.visibility = View.VISIBLE
                downtimeWrapper.visibility = View.GONE
                // Black progress tint on a light blocking theme and white on a dark one, blended
                // with MULTIPLY.
                loadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(requireContext(),
                        if (ApplicationUtils.isBlockingLightTheme()) android.R.color.black else android.R.color.white),
                        PorterDuff.Mode.MULTIPLY)
            }
        }
    }

    /**
     * Shows error view when country and on-boarding cannot be retrieved or cached previously
     */
    private fun showErrorView() {
        // Unless the sheet is already expanded, the main content is swapped for the error content
        // and the sheet is expanded. In every case the retry button's loading is turned off, so a
        // failed retry ends its spinner.
        if (sheetBehavior == null || sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            loadingProgressBar.visibility = View.GONE
            bottomSheetMainWrapper.visibility = View.GONE
            bottomSheetErrorWrapper.visibility = View.VISIBLE
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetErrorButton.showLoading(false)
    }

    /**
     * Called when trying to do auto sign in using smart lock failed
     */
    private fun smartLockFailed() {
        // Falls back to the manual sign-in options.
        setUpLogin()
    }

    /**
     * Applies the light or dark variant to the status bar, the progress bar tint, the skip button
     * style, and the indicator colours. Needs an attached activity, because requireActivity throws
     * otherwise.
     */
    private fun setBlockingTheme(isLightTheme: Boolean) {
        if (isLightTheme) {
            ViewUtils.setLightStatusBar(requireActivity().window.decorView)
            loadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.black), PorterDuff.Mode.MULTIPLY)
            skipOnBoardingButton.setStyle(ActionButton.ActionButtonStyle.STYLE_TRANSPARENT_ON_LIGHT)
            onBoardingViewPagerIndicator.setColourSelected(R.color.view_pager_indicator_selected)
            onBoardingViewPagerIndicator.setColourUnselected(R.color.view_pager_indicator_unselected)
        } else {
            ViewUtils.clearLightStatusBar(requireActivity().window.decorView)
            loadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.white), PorterDuff.Mode.MULTIPLY)
            skipOnBoardingButton.setStyle(ActionButton.ActionButtonStyle.STYLE_TRANSPARENT_ON_DARK)
            onBoardingViewPagerIndicator.setColourSelected(R.color.view_pager_indicator_selected_black)
            onBoardingViewPagerIndicator.setColourUnselected(R.color.view_pager_indicator_unselected_white)
        }
    }

    private fun setUpAppSetup(legacy: Boolean) {
        // Legacy setup initialises the legacy database. The new path schedules the delayed
        // progress bar (LOADING_DELAY, 2000 ms) and loads on-boarding countries.
        if (legacy) {
            presenter.initLegacyDatabase()
        } else {
            // Posted on bottomSheetMainWrapper so that removeCallbacks on the same view can cancel
            // it. Skipped once onDestroyView has nulled the runnable.
            loadingRunnable?.let { bottomSheetMainWrapper.postDelayed(it, LOADING_DELAY) }
            presenter.initOnBoardingCountries()
        }
    }

    fun hideDowntimeCountriesSpinner() {
        val downtimeCountrySpinner = downtimeWrapper.requireViewById<AppCompatSpinner>(R.id.blocking_downtime_country_spinner)
        val downtimeCountryProgressBar = downtimeWrapper.requireViewById<View>(R.id.blocking_downtime_country_progress_bar)
        val downtimeCountryButton = downtimeWrapper.requireViewById<ActionButton>(R.id.blocking_downtime_button)
        // INVISIBLE keeps the space of the picker, progress and button, so the layout does not
        // jump.
        downtimeCountrySpinner.visibility = View.INVISIBLE
        downtimeCountryProgressBar.visibility = View.INVISIBLE
        downtimeCountryButton.visibility = View.INVISIBLE
    }

    /**
     * Fills the downtime picker. The downtime's country codes are passed to the adapter as its
     * last argument, the current country is selected, and the button is shown. A country whose
     * code is in countryCodes (compared ignoring case) only shows a toast; any other country goes
     * to changeCountryDowntime. Example: with codes [GB, IE], choosing ie shows the toast and
     * choosing FR switches country.
     */
    fun setDowntimeCountriesSpinner(countries: List<CountryEntity>, currentCountryIso: String) {
        val downtimeCountrySpinner = downtimeWrapper.requireViewById<AppCompatSpinner>(R.id.blocking_downtime_country_spinner)
        val downtimeCountryProgressBar = downtimeWrapper.requireViewById<View>(R.id.blocking_downtime_country_progress_bar)
        val downtimeCountryButton = downtimeWrapper.requireViewById<ActionButton>(R.id.blocking_downtime_button)
        val downtime = presenter.getDowntime()
        val countriesAdapter = CountrySpinnerNewAdapter(requireContext(),
                R.layout.spinner_dropdown_item, countries, downtime?.countryCodes.orEmpty())
        downtimeCountrySpinner.adapter = countriesAdapter
        downtimeCountrySpinner.setSelection(countriesAdapter.getCountryPosition(currentCountryIso))
        downtimeCountrySpinner.visibility = View.VISIBLE
        downtimeCountryProgressBar.visibility = View.INVISIBLE
        downtimeCountryButton.setOnClickListener {
            val selectedCountry = countriesAdapter.getItem(downtimeCountrySpinner.selectedItemPosition)
            val selectedCountryIso = selectedCountry?.countryIso.orEmpty()
            if (downtime?.countryCodes.orEmpty().containsIgnoreCase(selectedCountryIso)) {
                ViewUtils.showToast(context, getString(R.string.account_change_country), Toast.LENGTH_SHORT)
            } else {
                presenter.changeCountryDowntime(selectedCountryIso)
            }
        }
        downtimeCountryButton.visibility = View.VISIBLE
    }

    /**
     * Same flow as setDowntimeCountriesSpinner, but for CountryIsoName items. The downtime codes
     * are passed to the adapter as disabledCountries.
     */
    fun setDowntimeCountriesSpinnerLegacy(countries: List<CountrySpinnerGenericAdapter.CountryIsoName>, currentCountryIso: String) {
        val downtimeCountrySpinner = downtimeWrapper.requireViewById<AppCompatSpinner>(R.id.blocking_downtime_country_spinner)
        val downtimeCountryProgressBar = downtimeWrapper.requireViewById<View>(R.id.blocking_downtime_country_progress_bar)
        val downtimeCountryButton = downtimeWrapper.requireViewById<ActionButton>(R.id.blocking_downtime_button)
        val downtime = presenter.getDowntime()
        val countriesAdapter = CountrySpinnerGenericAdapter(requireContext(),
                R.layout.spinner_dropdown_item, countries = countries, disabledCountries = downtime?.countryCodes.orEmpty())
        downtimeCountrySpinner.adapter = countriesAdapter
        downtimeCountrySpinner.setSelection(countriesAdapter.getCountryPosition(currentCountryIso))
        downtimeCountrySpinner.visibility = View.VISIBLE
        downtimeCountryProgressBar.visibility = View.INVISIBLE
        downtimeCountryButton.setOnClickListener {
            val selectedCountry = countriesAdapter.getItem(downtimeCountrySpinner.selectedItemPosition)
            val selectedCountryIso = selectedCountry?.iso.orEmpty()
            if (downtime?.countryCodes.orEmpty().containsIgnoreCase(selectedCountryIso)) {
                ViewUtils.showToast(context, getString(R.string.account_change_country), Toast.LENGTH_SHORT)
            } else {
                presenter.changeCountryDowntime(selectedCountryIso)
            }
        }
        downtimeCountryButton.visibility = View.VISIBLE
    }

    fun setDowntimeCustomerCareValues(openingFrom: String?, openingTo: String?) {
        val downtimeTextCustomerCare = downtimeWrapper.requireViewById<TextView>(R.id.blocking_downtime_text_customer_care)
        // Both values must be non-empty to format downtime_customer_care with them as its two
        // arguments. Otherwise the line, held INVISIBLE by setUpDowntime, is removed.
        if (openingFrom.isNotNullOrEmpty() && openingTo.isNotNullOrEmpty()) {
            downtimeTextCustomerCare.text = downtimeTextCustomerCare.context.getString(R.string.downtime_customer_care, openingFrom, openingTo)
            downtimeTextCustomerCare.visibility = View.VISIBLE
        } else {
            downtimeTextCustomerCare.visibility = View.GONE
        }
    }


    /**
     * Delays are in milliseconds. The request codes tell login results from register results in
     * onActivityResult.
     */
    companion object {
        private const val LOGIN_REQUEST_CODE = 1
        private const val REGISTER_REQUEST_CODE = 2
        private const val MIGRATION_DISMISS_DELAY = 2000
        private const val MIGRATION_DEBUG_DISMISS_DELAY = 6000
        private const val LOADING_DELAY = 2000L

        /**
         * Stores the type under BLOCKING_TYPE, the key that onCreate reads and onSaveInstanceState
         * writes.
         */
        @JvmStatic
        fun newInstance(blockingType: BlockingType): BlockingFragment {
            val fragment = BlockingFragment()
            val args = Bundle()
            args.putSerializable("BLOCKING_TYPE", blockingType)
            fragment.arguments = args
            return fragment
        }
    }

}
