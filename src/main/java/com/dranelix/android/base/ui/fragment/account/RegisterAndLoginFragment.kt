/*
 * Drives one account screen with three modes picked by radio buttons: sign in, register, and guest
 * checkout. On the new API, guest checkout does a fast registration; on the legacy API it opens
 * the web purchase page. onCreate restores the flags and extras, onViewCreated wires observers,
 * layout, validators and listeners, and onResume loads the GDPR consents that register and fast
 * registration need. A button click or an IME GO goes through handleButtonClick to login, register
 * or performGuestCheckout, which call the view model. Results come back through LiveData to the
 * on* handlers, which either finish the activity with a result or show field errors. Any
 * NAPTCHA_REQUIRED error asks for a challenge, and a verified token re-runs the current mode's
 * action.
 */
package com.dranelix.android.base.ui.fragment.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory
import com.dranelix.android.base.databinding.FragmentRegisterAndLoginNewBinding
import com.dranelix.android.base.settings.FlavourConsents
import com.dranelix.android.base.ui.SmartLockLoginListener
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseFragmentContainingActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity
import com.dranelix.android.base.ui.adapter.spinner.LanguagePreferredSpinnerAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.dialog.LoginConsentDialogFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage
import com.dranelix.android.base.ui.presenter.webview.page.WebPageType
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.dranelix.android.base.ui.viewmodel.registerandlogin.RegisterAndLoginViewModel
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CoreMediaUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.GdprUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.PasswordUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.GdprConsent
import com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr
import com.dranelix.android.base.utils.extensions.containsIgnoreCase
import com.dranelix.android.base.utils.extensions.getCountry
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.languagesSortedByDisplayName
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.base.utils.extensions.trimTrailingWhitespace
import com.dranelix.android.base.utils.extensions.uniqueLanguages
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.L
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.utils.NO_OP
import com.dranelix.core.viewBinding
import com.dranelix.persistence.database.room.entity.Language as LanguageEntity
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnableSmartLockAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.PreselectMarketingCountriesAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.obrario.gdpr.pojo.Schema
import com.obrario.wcs.user.model.User
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements SmartLockLoginListener so the host activity can report stored-credential login
 * progress into the form. Implements OnBackPressInterceptListener so back press sets a canceled
 * result carrying the part number and reason. It is registered as the intercept in onResume and
 * cleared in onPause.
 */
class RegisterAndLoginFragment : BaseViewModelFragment<RegisterAndLoginViewModel>(), SmartLockLoginListener, OnBackPressInterceptListener {

    companion object {
        /**
         * Keys for the Booleans kept in both the arguments and the saved state. onCreate,
         * onViewCreated, prepareLayout and onViewStateRestored read them back from whichever
         * bundle is present.
         */
        private const val CHECK_LOGIN_OPTION = "CHECK_LOGIN_OPTION"
        private const val SHOW_PROCEED_AS_GUEST = "SHOW_PROCEED_AS_GUEST"
        /**
         * Public because they name the extras that finishAsGuest puts into the activity result,
         * which the caller reads.
         */
        const val AUTH_AS_GUEST = "AUTH_AS_GUEST"
        const val GUEST_EMAIL = "GUEST_EMAIL"
        private const val USE_NEW_GDPR_FLOW = "USE_NEW_GDPR_FLOW"

        /**
         * Slide timing in milliseconds used by beginSlideInDelayedTransition.
         * TRANSITION_SCROLL_DELAY is how long setRegisterConsents waits before scrolling the form
         * to the bottom.
         */
        private const val TRANSITION_DELAY = 200L
        private const val TRANSITION_DURATION = 300L
        private const val TRANSITION_SCROLL_DELAY = 350L

        /**
         * Only non-null optional values are stored, so onCreate leaves the matching fields null
         * when they were not given. With JvmOverloads, Java callers get overloads that drop
         * trailing parameters and use these defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            checkLoginOption: Boolean,
            showProceedAsGuest: Boolean = false,
            useNewGdpr: Boolean = true,
            email: String? = null,
            password: String? = null,
            partNumber: String? = null,
            operation: AccountActivity.SignInOperation? = null,
        ): RegisterAndLoginFragment {
            val fragment = RegisterAndLoginFragment()
            val args = Bundle()
            args.putBoolean(CHECK_LOGIN_OPTION, checkLoginOption)
            args.putBoolean(SHOW_PROCEED_AS_GUEST, showProceedAsGuest)
            args.putBoolean(USE_NEW_GDPR_FLOW, useNewGdpr)
            // These string keys are the same ones read in onCreate and setValues and written in
            // onSaveInstanceState and finish. Renaming one here breaks that round trip.
            email?.let { args.putString("EXTRA_PARAM_EMAIL", it) }
            password?.let { args.putString("EXTRA_PARAM_PASSWORD", it) }
            partNumber?.let { args.putString("EXTRA_PARAM_PART_NUMBER", it) }
            // SignInOperation goes in as Serializable, so it survives the bundle and is later
            // copied into the result intent by finish and onBackPressIntercept.
            operation?.let { args.putSerializable("EXTRA_PARAM_REASON", it) }
            fragment.arguments = args
            return fragment
        }

        /**
         * Matched in onActivityResult when the re-consent dialog, opened with this fragment as its
         * target, reports back.
         */
        private const val RE_CONSENT_REQUEST_CODE = 1
    }

    init {
        // Runs in the constructor, so the @Inject fields below are set before any lifecycle method
        // reads them.
        NapApplication.getComponent().inject(this)
    }

    @Inject lateinit var enableSmartLockAppSetting: EnableSmartLockAppSetting
    @Inject lateinit var languageNewAppSetting: LanguageNewAppSetting
    @Inject lateinit var languageOldAppSetting: LanguageOldAppSetting
    @Inject lateinit var brand: Brand
    @Inject lateinit var appTracker: TrackerFacade
    @Inject lateinit var countryNewAppSetting: CountryNewAppSetting
    @Inject lateinit var preselectMarketingCountriesAppSetting: PreselectMarketingCountriesAppSetting

    /**
     * Valid only while the fragment's view exists. The delayed coroutines in this class touch it,
     * which is why they run on viewLifecycleOwner.lifecycleScope and are cancelled with the view.
     */
    internal val binding by viewBinding(FragmentRegisterAndLoginNewBinding::bind)

    /**
     * Last GDPR schema shown on the legacy flow. setGdprSchemaConsents compares against it to skip
     * rebuilding, and performRegister sends consents from it when useNewGdpr is false.
     */
    private var schema: Schema? = null
    private var checkLoginOption = false
    private var showProceedAsGuest = false
    private var extraParamPartNumber: String? = null
    private var extraParamReason: AccountActivity.SignInOperation? = null
    /**
     * userEmail and userPassword are restored from the arguments or the saved state and written
     * back in onSaveInstanceState. The text fields themselves are filled by setValues from the
     * arguments.
     */
    private var userEmail: String? = null
    private var userPassword: String? = null
    private val triggerAnalytics: Boolean = LegacyApiUtils.useLegacyApi()
    /**
     * Chooses which consent observer prepareObservables registers and which loader
     * loadGdprConsents calls. onCreate sets it before onViewCreated reads it.
     */
    internal var useNewGdpr = true
    /**
     * Lazy because resources need an attached context. It is first read inside the scroll
     * coroutines of onChallengeVerified and onChallengeFailed.
     */
    internal val animationDuration by lazy { resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }

    override fun getLayoutId() = R.layout.fragment_register_and_login_new

    /**
     * Decided from the arguments only. Guest checkout reuses the plain sign-in title, while the
     * normal entry shows the combined sign-in/register title.
     */
    override fun getTitle() = if (arguments?.getBoolean(SHOW_PROCEED_AS_GUEST) == true) getString(R.string.sign_in) else getString(R.string.sign_in_register)

    override fun getViewType() = ViewType.REGISTER

    override fun supportCollapsingToolbar() = false

    override fun hideToolbarShadowByDefault(): Boolean? = null

    /**
     * savedInstanceState takes precedence, so after recreation the values saved in
     * onSaveInstanceState win over the original arguments. getBoolean falls back to false for a
     * missing key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is touched; onViewCreated and every handler below depend on
        // it.
        init(RegisterAndLoginViewModel::class.java, RegisterAndLoginViewModelFactory(this))

        val args = savedInstanceState ?: arguments
        args?.let {
            checkLoginOption = it.getBoolean(CHECK_LOGIN_OPTION, false)
            showProceedAsGuest = it.getBoolean(SHOW_PROCEED_AS_GUEST)
            useNewGdpr = it.getBoolean(USE_NEW_GDPR_FLOW)
            it.getString("EXTRA_PARAM_EMAIL")?.let { userEmail = it }
            it.getString("EXTRA_PARAM_PASSWORD")?.let { userPassword = it }
            it.getString("EXTRA_PARAM_PART_NUMBER")?.let { extraParamPartNumber = it }
            (it.getSerializable("EXTRA_PARAM_REASON") as? AccountActivity.SignInOperation)?.let { extraParamReason = it }
        }
    }

    /**
     * Writes the same keys onCreate reads. Null optionals are left out, so they stay null after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CHECK_LOGIN_OPTION, checkLoginOption)
        outState.putBoolean(SHOW_PROCEED_AS_GUEST, showProceedAsGuest)
        outState.putBoolean(USE_NEW_GDPR_FLOW, useNewGdpr)
        userEmail?.let { outState.putString("EXTRA_PARAM_EMAIL", it) }
        userPassword?.let { outState.putString("EXTRA_PARAM_PASSWORD", it) }
        extraParamPartNumber?.let { outState.putString("EXTRA_PARAM_PART_NUMBER", it) }
        extraParamReason?.let { outState.putSerializable("EXTRA_PARAM_REASON", it) }
    }

    /**
     * Listeners on the radio buttons are attached only after prepareLayout has checked the initial
     * one, so the initial mode is set up by prepareLayout and the listeners react only to later
     * changes. prepareFieldValidation runs after prepareLayout because showConsents reads the
     * radio state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle? = savedInstanceState ?: arguments

        // Makes the window resize above the soft keyboard, so the scroll view can still reach the
        // lower fields and the button. This setting applies to the whole activity window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        prepareObservables()
        prepareLayout(savedInstanceState)
        prepareFields()
        prepareFieldValidation()
        preparePreferredLanguageSpinner()
        prepareNaptcha()
        // setValues runs after setDebugValues, so an email or password passed in the arguments
        // replaces the debug text.
        setDebugValues()
        setValues()

        binding.registerLoginWrapper.registerAndLoginButton.setOnClickListener { handleButtonClick() }

        // Sign-in mode hides the register-only views and the consents, relabels the button, and
        // re-runs the login check. It only acts on becoming checked, because leaving sign-in is
        // handled by the newly checked button's listener.
        binding.registerLoginWrapper.loginRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Disables the sign-in and register radio buttons for the platform long-animation
                // time, so rapid switching cannot start while visibility changes are running.
                disableLoginAndRegisterTemporarily()

                binding.registerLoginWrapper.emailWrapper.visibility = View.VISIBLE
                binding.registerLoginWrapper.registerWrapper.visibility = View.GONE
                setConsentsVisibility(false)
                binding.registerLoginWrapper.consentsMessageView.visibility = View.GONE
                binding.registerLoginWrapper.registerTitle.visibility = View.GONE
                binding.registerLoginWrapper.registerPreferredLanguage.visibility = View.GONE
                binding.registerLoginWrapper.passwordWrapper.visibility = View.VISIBLE
                binding.registerLoginWrapper.registerAndLoginButton.visibility = View.VISIBLE

                val title = if (args?.getBoolean(SHOW_PROCEED_AS_GUEST) == true) getString(R.string.proceed_to_purchase_button) else getString(R.string.sign_in)
                binding.registerLoginWrapper.registerAndLoginButton.showAction(title, null, null, false)

                if (args?.getBoolean(SHOW_PROCEED_AS_GUEST) == true) {
                    showAction(binding.registerLoginWrapper.registerAndLoginButton, getString(R.string.proceed_to_purchase_button), false)
                } else {
                    showAction(binding.registerLoginWrapper.registerAndLoginButton, getString(R.string.sign_in), false)
                }

                // GO on the last field submits through onEditorAction and handleButtonClick; NEXT
                // moves focus to the following field.
                binding.registerLoginWrapper.email.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.registerLoginWrapper.password.imeOptions = EditorInfo.IME_ACTION_GO

                // Errors are cleared first, because each validate function treats any wrapper
                // error as blocking. An error left from another mode would otherwise keep the
                // button disabled.
                clearErrors()
                validateLoginFields()
            }
        }

        // Register mode shows the consents only once areConsentsLoaded is true; until then it
        // shows consentsMessageView. The button reads retry until registerConsentsReceived, and
        // handleButtonClick then reloads the consents instead of registering.
        binding.registerLoginWrapper.registerRadioButton.setOnCheckedChangeListener { _, isChecked ->
            disableLoginAndRegisterTemporarily()
            if (isChecked) {
                binding.registerLoginWrapper.emailWrapper.visibility = View.VISIBLE
                binding.registerLoginWrapper.registerWrapper.visibility = View.VISIBLE
                if (areConsentsLoaded()) {
                    binding.registerLoginWrapper.consentsMessageView.visibility = View.GONE
                    setConsentsVisibility(true)
                } else {
                    setConsentsVisibility(false)
                    binding.registerLoginWrapper.consentsMessageView.visibility = View.VISIBLE
                }
                binding.registerLoginWrapper.registerAndLoginButton.visibility = View.VISIBLE

                // Loads the title options into the spinner; setTitleAdapter hides the spinner when
                // the list is empty.
                prepareTitleSpinner()

                binding.registerLoginWrapper.passwordWrapper.visibility = View.VISIBLE
                showAction(
                    binding.registerLoginWrapper.registerAndLoginButton,
                    getString(if (viewModel.registerConsentsReceived()) R.string.register else R.string.button_retry),
                    false
                )

                binding.registerLoginWrapper.email.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.registerLoginWrapper.password.imeOptions = EditorInfo.IME_ACTION_NEXT
                // The surname is the last register text field, so GO there submits the form.
                binding.registerLoginWrapper.registerSurname.imeOptions = EditorInfo.IME_ACTION_GO

                clearErrors()
                validateRegisterFields()
            } else {
                // With no title, showAction puts the button back to its default action. It also
                // re-enables the radio buttons if the button was loading or showing an error.
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
            }
        }

        // Guest mode keeps only the email field. The consents are shown on the new API because the
        // fast registration requires an answer in the consent group.
        binding.registerLoginWrapper.guestCheckoutRadioButton.setOnCheckedChangeListener { _, isChecked ->
            disableLoginAndRegisterTemporarily()
            if (isChecked) {
                // Must be called before the visibility changes below, because the delayed
                // transition animates the difference from the layout as it is at this call.
                beginSlideInDelayedTransition()

                binding.registerLoginWrapper.emailWrapper.visibility = View.VISIBLE
                binding.registerLoginWrapper.registerWrapper.visibility = View.GONE
                // The fast registration needs an answer in the consent group (not on the legacy API).
                setConsentsVisibility(!LegacyApiUtils.useLegacyApi())
                binding.registerLoginWrapper.consentsMessageView.visibility = View.GONE
                binding.registerLoginWrapper.passwordWrapper.visibility = View.GONE
                binding.registerLoginWrapper.registerAndLoginButton.visibility = View.VISIBLE

                showAction(binding.registerLoginWrapper.registerAndLoginButton, getString(R.string.proceed_to_purchase_button), false)

                // Email is the only guest field, so GO there submits.
                binding.registerLoginWrapper.email.imeOptions = EditorInfo.IME_ACTION_GO

                clearErrors()
                validateFastRegisterFields()
            } else {
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
            }
        }

        // Posted so it runs after the view is attached. It turns the setting on and asks the
        // activity to try a stored-credential login, whose progress comes back through the
        // SmartLockLoginListener methods.
        view.post {
            enableSmartLockAppSetting.save(true)
            L.d(this, "Smart Lock enabled.")
            (activity as? BaseActionBarActivity)?.retrieveCredentialsAndLogin()
        }

        // Inside checkout the screen is tracked under a checkout screen name and also sent as a
        // GTM page view. Otherwise the default screen name is used.
        if (args?.getBoolean(SHOW_PROCEED_AS_GUEST) == true) {
            AnalyticsNewUtils.trackScreen(activity, this, "checkout - checkemail")
            trackGTMPage()
        } else {
            AnalyticsNewUtils.trackScreen(activity, this)
        }
    }

    /**
     * Continue sends the current token and the user's solution to the view model. Verification and
     * refresh results come back through naptchaLiveData to RegisterAndLoginNaptchaObserver.
     */
    private fun prepareNaptcha() {
        binding.naptchaWrapper.naptchaContinueButton.setOnClickListener {
            viewModel.verifyNaptchaChallenge(binding.naptchaWrapper.naptchaView.captchaCurrentToken, binding.naptchaWrapper.naptchaView.captchaSolution)
        }

        binding.naptchaWrapper.naptchaCancelButton.setOnClickListener {
            // Cancelling hides the challenge panel and restores the form. It then runs
            // onChallengeFailed, so the button shows the failure message and returns to its action
            // after 2000 ms.
            beginSlideInDelayedTransition()

            binding.naptchaWrapper.root.visibility = View.GONE
            binding.registerLoginWrapper.root.visibility = View.VISIBLE

            onChallengeFailed()
        }

        binding.naptchaWrapper.naptchaView.setRefreshAction {
            // A refresh requests a new challenge in the same language as the first one, through
            // languageIso.
            viewModel.getNaptchaChallenge(languageIso)
        }

        observeNullableUpdates(viewModel.naptchaLiveData, RegisterAndLoginNaptchaObserver(this))
    }

    /**
     * Sends a fixed page description for the checkout sign-in screen; the empty strings are page
     * fields this screen does not fill.
     */
    private fun trackGTMPage() {
        val pageInformation = AnalyticsPage(
            "checkout - sign in",
            "",
            "checkout",
            "purchase",
            "checkout",
            "",
            pageAppVersion = "android app"
        )
        val pageAnalyticsInformation = GTMTrackingParameters.Builder()
            .page(pageInformation)
            .gtmUser(true)
            .build()
        appTracker.trackPage(pageAnalyticsInformation)
    }

    /**
     * The button is enabled only when email, password, first name and surname each have no error
     * and non-empty text, and an option in the consent group is checked. Example: all four filled
     * but no consent chosen gives false.
     */
    private fun validateRegisterFields() = binding.registerLoginWrapper.apply {
        registerAndLoginButton.isEnabled = emailWrapper.error.isNullOrEmpty().orTrue() && email.text?.isNotEmpty().orFalse() &&
            passwordWrapper.error.isNullOrEmpty().orTrue() && password.text.isNotEmpty().orFalse() &&
            registerName.error.isNullOrEmpty().orTrue() && registerName.text?.isNotEmpty().orFalse() &&
            registerSurname.error.isNullOrEmpty().orTrue() && registerSurname.text?.isNotEmpty().orFalse() &&
            marketingConsentGroup.isChecked
    }

    /**
     * Same rule as register, limited to email and password; the consent group is not checked in
     * sign-in mode.
     */
    private fun validateLoginFields() = binding.registerLoginWrapper.apply {
        registerAndLoginButton.isEnabled = emailWrapper.error.isNullOrEmpty().orTrue() && email.text?.isNotEmpty().orFalse() &&
            passwordWrapper.error.isNullOrEmpty().orTrue() && password.text.isNotEmpty().orFalse()
    }

    /**
     * On the new API it needs a valid, non-empty email and a consent answer. On the legacy API the
     * button is always enabled, since guestCheckout only opens the web purchase page and takes no
     * field input.
     */
    internal fun validateFastRegisterFields() = binding.registerLoginWrapper.apply {
        if (!LegacyApiUtils.useLegacyApi()) {
            registerAndLoginButton.isEnabled = emailWrapper.error.isNullOrEmpty().orTrue() && email.text?.isNotEmpty().orFalse() && marketingConsentGroup.isChecked
        } else {
            registerAndLoginButton.isEnabled = true
        }
    }

    /**
     * Picks the check for whichever mode is checked; with none checked the button state is left as
     * it is. The validators, the consent group and the name field observers all call this.
     */
    internal fun validateAllFields() = binding.registerLoginWrapper.apply {
        when {
            loginRadioButton.isChecked -> {
                validateLoginFields()
            }
            registerRadioButton.isChecked -> {
                validateRegisterFields()
            }
            guestCheckoutRadioButton.isChecked -> {
                validateFastRegisterFields()
            }
        }
    }

    /**
     * The re-consent dialog reports through the target fragment. Consent counts as given only for
     * RESULT_OK with a true CONSENT extra; missing extras give false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RE_CONSENT_REQUEST_CODE) {
            handleReConsent(resultCode == Activity.RESULT_OK && data?.extras?.getBoolean("CONSENT").orFalse())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Re-reads the same keys after the view state is restored. A field is replaced only when the
     * bundle holds a value of the cast type, otherwise it keeps what onCreate set.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val args: Bundle? = savedInstanceState ?: arguments

        args?.let {
            (it.getSerializable(CHECK_LOGIN_OPTION) as? Boolean)?.let { checkLoginOption = it }
            (it.getSerializable(SHOW_PROCEED_AS_GUEST) as? Boolean)?.let { showProceedAsGuest = it }
            (it.getSerializable(USE_NEW_GDPR_FLOW) as? Boolean)?.let { useNewGdpr = it }
            (it.getSerializable("EXTRA_PARAM_EMAIL") as? String)?.let { userEmail = it }
            (it.getSerializable("EXTRA_PARAM_PASSWORD") as? String)?.let { userPassword = it }
            (it.getSerializable("EXTRA_PARAM_PART_NUMBER") as? String)?.let { extraParamPartNumber = it }
            (it.getSerializable("EXTRA_PARAM_REASON") as? AccountActivity.SignInOperation)?.let { extraParamReason = it }
        }
    }

    /**
     * The guest radio button is not touched here. The re-enable runs on the view lifecycle scope,
     * so it is dropped if the view is destroyed before the delay ends.
     */
    private fun disableLoginAndRegisterTemporarily() {
        binding.registerLoginWrapper.loginRadioButton.isEnabled = false
        binding.registerLoginWrapper.loginRadioButton.isClickable = false
        binding.registerLoginWrapper.registerRadioButton.isEnabled = false
        binding.registerLoginWrapper.registerRadioButton.isClickable = false
        viewLifecycleOwner.lifecycleScope.launch {
            delay(resources.getInteger(android.R.integer.config_longAnimTime).toLong())
            binding.registerLoginWrapper.loginRadioButton.isEnabled = true
            binding.registerLoginWrapper.loginRadioButton.isClickable = true
            binding.registerLoginWrapper.registerRadioButton.isEnabled = true
            binding.registerLoginWrapper.registerRadioButton.isClickable = true
        }
    }

    /**
     * Runs on each resume until consents have arrived, filling the promo note with the flavour's
     * localised text. setRegisterConsents later replaces it with the registration consent text.
     * LinkMovementMethod makes the spans clickable, and every link goes to openUrl.
     */
    private fun prepareTermsAndConditions() {
        if (!viewModel.registerConsentsReceived()) {
            binding.registerLoginWrapper.promoEmailNote.text = GdprUtils.buildSpannable(FlavourConsents.getLocalisedSpan(requireContext())) { openUrl(it) }
            binding.registerLoginWrapper.promoEmailNote.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setValues() {
        // Only the arguments are read here, not the saved state. The password is set only when an
        // email key is present.
        if (arguments?.containsKey("EXTRA_PARAM_EMAIL") == true) {
            binding.registerLoginWrapper.email.setText(arguments?.getString("EXTRA_PARAM_EMAIL"))
            (arguments?.getSerializable("EXTRA_PARAM_PASSWORD") as? String)?.let {
                binding.registerLoginWrapper.password.setText(it)
            }
        }
    }

    /**
     * Debug builds prefill all four text fields from resource strings; release builds leave them
     * empty.
     */
    @SuppressLint("SetTextI18n")
    private fun setDebugValues() {
        if (ApplicationUtils.isDebug()) {
            binding.registerLoginWrapper.email.setText(getString(R.string.debug_email))
            binding.registerLoginWrapper.password.setText(getString(R.string.debug_password))
            binding.registerLoginWrapper.registerName.setText(getString(R.string.debug_first_name))
            binding.registerLoginWrapper.registerSurname.setText(getString(R.string.debug_last_name))
        }
    }

    /**
     * The two checks are independent, and the guest check runs second so it wins. Example:
     * checkLoginOption false and showProceedAsGuest true first checks register and hides guest.
     * The second block then checks sign-in, hides the register radio, shows the guest radio and
     * labels the button proceed to purchase.
     */
    private fun prepareLayout(savedInstanceState: Bundle?) = binding.registerLoginWrapper.apply {
        val args: Bundle? = savedInstanceState ?: arguments

        if (args?.getBoolean(CHECK_LOGIN_OPTION) == true) {
            loginRadioButton.isChecked = true
            showAction(registerAndLoginButton, getString(R.string.sign_in))
            setConsentsVisibility(false)
            consentsMessageView.visibility = View.GONE
            registerWrapper.visibility = View.GONE
        } else {
            showAction(registerAndLoginButton, getString(R.string.register))
            registerRadioButton.isChecked = true
            guestCheckoutRadioButton.visibility = View.GONE
        }

        if (args?.getBoolean(SHOW_PROCEED_AS_GUEST) == true) {
            loginRadioButton.isChecked = true
            registerWrapper.visibility = View.GONE
            setConsentsVisibility(false)
            consentsMessageView.visibility = View.GONE
            registerTitle.visibility = View.GONE
            registerRadioButton.visibility = View.GONE
            guestCheckoutRadioButton.visibility = View.VISIBLE

            showAction(registerAndLoginButton, getString(R.string.proceed_to_purchase_button))
        }
    }

    /**
     * Links each field to its wrapper, and sets the wrappers to show errors. Email, password and
     * surname submit on GO through onEditorAction.
     */
    private fun prepareFields() = binding.registerLoginWrapper.apply {
        emailWrapper.isErrorEnabled = true
        email.setWrapper(emailWrapper)

        passwordWrapper.isErrorEnabled = true
        password.setWrapper(passwordWrapper)

        registerNameWrapper.isErrorEnabled = true
        registerName.setWrapper(registerNameWrapper)

        registerSurnameWrapper.isErrorEnabled = true
        registerSurname.setWrapper(registerSurnameWrapper)

        email.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }
        password.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }
        registerSurname.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }

        email.requestFocus()

        // Debug-only dropdown of saved addresses. Picking an address fills the password by the
        // same position in the values array, which relies on a map's keys and values iterating in
        // the same order.
        if (ApplicationUtils.isDebug()) {
            val emailAddresses = EmailUtils.getEmailAddresses(requireContext())
            email.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.simple_dropdown_item,
                    emailAddresses.keys.toTypedArray()
                )
            )

            email.setOnItemClickListener { _, _, position, _ ->
                password.setText(emailAddresses.values.toTypedArray()[position])
            }
        }

        password.transformationMethod = PasswordTransformationMethod()

        // Changing the consent answer re-runs the current mode's check, because register and guest
        // checkout on the new API both require it.
        marketingConsentGroup.setOnCheckedChangeListener { _, _ ->
            validateAllFields()
        }

        // showTitle is true only in register mode, which prepareLayout has already set by this
        // point.
        if (showTitle()) {
            prepareTitleSpinner()
        }
    }

    /**
     * Registered once per view. Only one consent observer is attached, chosen by useNewGdpr, so
     * re-consent content after a login error is handled only on the new flow.
     */
    private fun prepareObservables() = with(viewModel) {
        observeNullable(registerLiveData) { onRegister(it) }
        observeNullable(loginLiveData) { onLogin(it) }
        observeNullable(guestCheckoutLiveData) { onGuestCheckout(it) }
        observeNullable(fastRegisterUserLiveData) { onFastRegisteredUser(it) }
        if (this@RegisterAndLoginFragment.useNewGdpr) {
            observeNullable(gdprConsentsLiveData) { onRegisterConsents(it) }
        } else {
            observeNullable(gdprSchemaLiveData) { onGdprSchema(it) }
        }
    }

    /**
     * The adapter lists the saved country's languages sorted by display name. If that country is
     * not in the list, it falls back to the unique languages of all countries. The selection then
     * moves to the saved language.
     */
    private fun preparePreferredLanguageSpinner() {
        viewModel.countriesLiveData.observe(
            viewLifecycleOwner,
            { countries ->
                countries?.let {
                    binding.registerLoginWrapper.registerPreferredLanguage.adapter = LanguagePreferredSpinnerAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        countries.getCountry(countryNewAppSetting.get())?.languagesSortedByDisplayName
                            ?: countries.uniqueLanguages
                    )
                    languageNewAppSetting.get()?.let {
                        binding.registerLoginWrapper.registerPreferredLanguage.setSelection((binding.registerLoginWrapper.registerPreferredLanguage.adapter as LanguagePreferredSpinnerAdapter).getPositionByIso(it.iso))
                    }
                }
            }
        )

        // Preselects the marketing accept option when the current country ISO is in the setting,
        // ignoring case. This happens before the listener below is attached, so preselecting does
        // not change the spinner visibility by itself.
        if (preselectMarketingCountriesAppSetting.get().orEmpty().containsIgnoreCase(CountryUtils.getInstance().getCountryIso())) {
            binding.registerLoginWrapper.marketingConsentAccept.isChecked = true
        }

        binding.registerLoginWrapper.marketingConsentAccept.setOnCheckedChangeListener { _, isChecked ->
            val spinnerVisible = isChecked && binding.registerLoginWrapper.registerPreferredLanguage.count > 1
            binding.registerLoginWrapper.registerPreferredLanguage.visibility = if (spinnerVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null title list becomes empty, which hides the spinner in setTitleAdapter.
     */
    private fun prepareTitleSpinner() = viewModel.titlesLiveData.observe(viewLifecycleOwner) { titles ->
        setTitleAdapter(titles.orEmpty())
    }

    /**
     * When consents apply (register, or guest on the new API), the button starts in the loading
     * state because onResume loads them; the consent handlers clear it.
     */
    private fun prepareFieldValidation() {
        if (showConsents()) {
            showLoading()
        }

        // The name fields report through the view model, so a change in either re-runs the mode's
        // check.
        viewModel.firstNameFieldLiveData.observe(viewLifecycleOwner, {
            validateAllFields()
        })

        viewModel.lastNameFieldLiveData.observe(viewLifecycleOwner, {
            validateAllFields()
        })

        binding.registerLoginWrapper.email.getValidatorSubjectOnTextChangedResult(
            ValidatorFactory.AccountDetails.getValidator(ValidatorFactory.AccountDetails.AccountDetailsValidationType.EMAIL_ADDRESS),
            { isEmpty ->
                binding.registerLoginWrapper.registerAndLoginButton.isEnabled = false
                if (isEmpty) {
                    getString(R.string.login_error_email_empty)
                } else {
                    getString(R.string.login_error_email_invalid)
                }
            },
            true,
            { },
            { isValid ->
                if (isValid) {
                    validateAllFields()
                }
            }
        )

        binding.registerLoginWrapper.password.getValidatorSubjectOnTextChangedResult(
            // Login checks passwords against the legacy rules
            object : ValidatorFactory.Companion.ValidatorHandler<ValidatorFactory.Validator> {
                override fun handle(): ValidatorFactory.Validator {
                    return if (binding.registerLoginWrapper.loginRadioButton.isChecked) {
                        ValidatorFactory.AccountDetails.getValidator(ValidatorFactory.AccountDetails.AccountDetailsValidationType.PASSWORD_LEGACY)
                    } else {
                        ValidatorFactory.AccountDetails.getValidator(ValidatorFactory.AccountDetails.AccountDetailsValidationType.PASSWORD)
                    }
                }
            },
            { isEmpty ->
                binding.registerLoginWrapper.registerAndLoginButton.isEnabled = false
                // An empty field gets the current-password message, and sign-in shows the minimum
                // login length. Register gets the message PasswordUtils chooses for the text. In
                // that last branch sign-in is not checked, so false is passed.
                when {
                    isEmpty -> resources.getString(R.string.account_details_current_password_error)
                    binding.registerLoginWrapper.loginRadioButton.isChecked ->
                        getString(R.string.login_error_password_short, resources.getInteger(R.integer.login_password_length))
                    else -> getString(PasswordUtils.getPasswordErrorMessageResource(
                        binding.registerLoginWrapper.password.text,
                        context,
                        binding.registerLoginWrapper.loginRadioButton.isChecked
                    ))
                }
            },
            true,
            { },
            { isValid ->
                if (isValid) {
                    validateAllFields()
                }
            }
        )

        // Starts disabled; it becomes enabled only once a validator reports valid and the mode's
        // check passes.
        binding.registerLoginWrapper.registerAndLoginButton.isEnabled = false
    }

    /**
     * Always true on the legacy flow; on the new flow only after consents are received. Example:
     * useNewGdpr true with nothing received gives false, and the register view shows the consents
     * message.
     */
    private fun areConsentsLoaded(): Boolean = viewModel.registerConsentsReceived() && useNewGdpr || !useNewGdpr

    /**
     * LOADING disables fields and shows loading, SUCCESS completes registration, and ERROR sends
     * errors to onRegisterError. Other values are ignored.
     */
    private fun onRegister(resource: Resource<User?>?) {
        resource?.let {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showLoading()
                    toggleFields(enable = false)
                }
                Resource.Status.SUCCESS -> onSuccess()
                Resource.Status.ERROR -> handleErrors(it.errors) { onRegisterError(it) }
            }
        }
    }

    /**
     * Success finishes as a guest, passing the resource data as the guest email in the result.
     */
    private fun onGuestCheckout(resource: Resource<String>?) {
        resource?.let {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showLoading()
                }
                Resource.Status.SUCCESS -> finishAsGuest(it.data)
                Resource.Status.ERROR -> handleErrors(it.errors) { onGuestCheckoutError(it) }
            }
        }
    }

    /**
     * Loading only switches to the loading state, and success goes to onLoginSuccess. Errors are
     * cleared and fields re-enabled by handleErrors before onLoginError runs for each error.
     */
    private fun onLogin(resource: Resource<User?>?) {
        resource?.let {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showLoading()
                }
                Resource.Status.SUCCESS -> onLoginSuccess()
                Resource.Status.ERROR -> handleErrors(it.errors) { onLoginError(it) }
            }
        }
    }

    /**
     * Same result path as guest checkout: success finishes as a guest with the email carried in
     * the data.
     */
    private fun onFastRegisteredUser(resource: Resource<String>?) {
        resource?.let {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showLoading()
                }
                Resource.Status.SUCCESS -> finishAsGuest(it.data)
                Resource.Status.ERROR -> handleErrors(it.errors) { onFastRegisteredUserError(it) }
            }
        }
    }

    /**
     * An email that already belongs to a full account is fed back in as a success, so the screen
     * still finishes as a guest. A challenge request re-runs performGuestCheckout with the token
     * once verified.
     */
    private fun onFastRegisteredUserError(e: ApiNewException) {
        binding.registerLoginWrapper.registerAndLoginButton.showAction()
        when (e.errorType) {
            ApiError.ERR_USER_FULL_USER_ALREADY_EXISTS -> onFastRegisteredUser(Resource.successWithoutPayload())
            ApiError.NAPTCHA_REQUIRED -> showNaptcha()
            else -> binding.registerLoginWrapper.emailWrapper.error = getString(R.string.login_error_email_empty)
        }
    }

    /**
     * The same LiveData carries both kinds of content: consentsPageType REGISTER means the form's
     * consents, anything else is re-consent content asked for after a CONSENT_NOT_ACCEPTED login
     * error.
     */
    private fun onRegisterConsents(consentsResource: Resource<out List<CoreMediaContent>>?) {
        if (viewModel.consentsPageType == ViewType.REGISTER) {
            onRegisterConsentsReceived(consentsResource)
        } else {
            onReConsentRequired(consentsResource)
        }
    }

    /**
     * Success opens the consent dialog, and an error ends the screen through finish. Loading is
     * ignored.
     */
    private fun onReConsentRequired(consentsResource: Resource<out List<CoreMediaContent>>?) {
        consentsResource?.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.let { content -> openReConsentDialog(content) }
                }
                Resource.Status.ERROR -> finish()
            }
        }
    }

    /**
     * Returns early when isActive() is false. Loading shows the loading state only in register
     * mode. Success fills the consents and re-enables the fields even when the data is null.
     */
    private fun onRegisterConsentsReceived(consentsResource: Resource<out List<CoreMediaContent>>?) {

        if (!isActive()) {
            return
        }
        consentsResource?.let {
            when (it.status) {
                Resource.Status.LOADING -> {
                    if (binding.registerLoginWrapper.registerRadioButton.isChecked) {
                        showLoading()
                    } else NO_OP
                }
                Resource.Status.SUCCESS -> {
                    it.data?.let { content ->
                        showAction(binding.registerLoginWrapper.registerAndLoginButton, updatedButtonAction)
                        setRegisterConsents(content)
                    }
                    toggleFields(enable = true)
                }
                Resource.Status.ERROR -> onRegisterConsentsError()
            }
        }
    }

    /**
     * Legacy flow: a successful result with no schema goes through the error path, and the fields
     * and button are still restored afterwards.
     */
    private fun onGdprSchema(schemaResource: Resource<Schema>?) {
        schemaResource?.let {
            when (it.status) {
                Resource.Status.LOADING -> {
                    if (binding.registerLoginWrapper.registerRadioButton.isChecked) {
                        showLoading()
                    } else NO_OP
                }
                Resource.Status.SUCCESS -> {
                    it.data?.let { schema -> setGdprSchemaConsents(schema) } ?: onRegisterConsentsError()
                    toggleFields(enable = true)
                    showAction(binding.registerLoginWrapper.registerAndLoginButton, updatedButtonAction)
                }
                Resource.Status.ERROR -> onRegisterConsentsError()
            }
        }
    }

    /**
     * In register mode with consents missing, it shows the consents message and a retry button,
     * and the next click reloads them. Otherwise it restores the form, reports a non-fatal error,
     * and shows a toast only in debug builds.
     */
    private fun onRegisterConsentsError() {
        if (binding.registerLoginWrapper.registerRadioButton.isChecked && !areConsentsLoaded()) {
            setConsentsVisibility(false)
            binding.registerLoginWrapper.consentsMessageView.visibility = View.VISIBLE
            showAction(binding.registerLoginWrapper.registerAndLoginButton, getString(R.string.button_retry))
        } else {
            if (ApplicationUtils.isDebug()) ViewUtils.showToast(context, "GDPR consents error", Toast.LENGTH_LONG)
            toggleFields(enable = true)
            showAction(binding.registerLoginWrapper.registerAndLoginButton)
            appTracker.trackNonFatal(IllegalStateException("Register GDPR consents error"))
        }
    }

    /**
     * The schema is compared by equality, so a repeated delivery of the same schema does not
     * replay the transition or rebuild the note.
     */
    private fun setGdprSchemaConsents(schema: Schema) {
        if (this.schema != schema) {
            this.schema = schema
            binding.registerLoginWrapper.consentsMessageView.visibility = View.GONE
            if (binding.registerLoginWrapper.registerRadioButton.isChecked) {
                beginConsentsTransition()
            }
            binding.registerLoginWrapper.promoEmailNote.text = GdprUtils.buildSpannable(FlavourConsents.getLocalisedSpan(requireContext())) { openUrl(it) }
            binding.registerLoginWrapper.promoEmailNote.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The toggle item gives the promotion title and an optional subtitle. The registration item
     * gives the linked promo note. If either item is missing, its part is skipped.
     */
    private fun setRegisterConsents(content: List<CoreMediaContent>) {
        if (!isActive()) {
            return
        }

        content.find { it.layoutVariant == LayoutVariantGdpr.CONSENT_TOGGLE }?.let {
            it as? GdprConsent
        }?.let { consent ->
            val partnerTitle = StringUtils.fromHtml(consent.description)
            binding.registerLoginWrapper.registerEmailPromotionTitle.text = partnerTitle.trimTrailingWhitespace()
            consent.subTitle?.takeIf { it.isNotEmpty() }?.let {
                binding.registerLoginWrapper.registerEmailPromotionSubTitle.text = StringUtils.fromHtml(it.trim())
            }
            // Waits for the transition before scrolling, so the scroll reaches the consent toggle
            // after it has been laid out.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(TRANSITION_SCROLL_DELAY)
                binding.rootScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        content.find { it.layoutVariant == LayoutVariantGdpr.CONSENT_REGISTRATION }?.let {
            it as GdprConsent
        }?.apply {
            val spanned = StringUtils.fromHtml(subTitle)
            binding.registerLoginWrapper.promoEmailNote.text = (GdprUtils.buildSpannable(spanned) { openUrl(it) })
            binding.registerLoginWrapper.promoEmailNote.movementMethod = LinkMovementMethod.getInstance()
        }

        // Hides the loading message. The consents slide in only in register mode; other modes show
        // them through their own radio listeners.
        binding.registerLoginWrapper.consentsMessageView.visibility = View.GONE
        if (binding.registerLoginWrapper.registerRadioButton.isChecked) {
            beginConsentsTransition()
        }
    }

    /**
     * Links with a page key open in a bottom sheet, and all others open in the web view activity.
     * runCatching turns a title id that cannot be resolved into a null title rather than an
     * exception.
     */
    internal fun openUrl(url: String) {
        val pageKey = CoreMediaUtils.getPageKey(url)
        if (pageKey != null) {
            CoreMediaBottomSheetFragment.newInstance(pageKey).show(parentFragmentManager, "CORE_MEDIA_BOTTOM_SHEET_FRAGMENT_TAG")
        } else {
            val pageStringId = viewModel.getTitleByUrl(url)
            val page = UnknownWebPage(false, false, url, runCatching { getString(pageStringId) }.getOrNull())
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("WEB_VIEW_TYPE", page)
            startActivity(intent)
        }
    }

    private fun showNaptcha() {
        // The challenge uses the same language as the refresh action, and the view model delivers
        // it through naptchaLiveData.
        viewModel.getNaptchaChallenge(languageIso)
    }

    /**
     * Re-runs the checked mode's action with the verified token. The scroll waits
     * animationDuration so it happens after the challenge panel is swapped back.
     */
    internal fun onChallengeVerified(token: String?) {
        when {
            binding.registerLoginWrapper.loginRadioButton.isChecked -> login(token)
            binding.registerLoginWrapper.registerRadioButton.isChecked -> register(token)
            binding.registerLoginWrapper.guestCheckoutRadioButton.isChecked -> performGuestCheckout(token)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(animationDuration)
            binding.rootScrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * The button shows the failure message for 2000 ms and then its default action; both
     * coroutines stop if the view is destroyed first.
     */
    internal fun onChallengeFailed() {
        ViewUtils.showToast(context, R.string.naptcha_dialog_failed, Toast.LENGTH_SHORT)
        binding.registerLoginWrapper.registerAndLoginButton.showError(R.string.naptcha_button_failed)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            showAction(binding.registerLoginWrapper.registerAndLoginButton)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            delay(animationDuration)
            binding.rootScrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * When credential saving is on, finish waits for the activity's saved callback set in
     * storeCredentials; otherwise it finishes at once. The login is tracked as successful in both
     * cases.
     */
    private fun onLoginSuccess() {
        if (ApplicationUtils.enableGoogleSmartPassword()) {
            storeCredentials(binding.registerLoginWrapper.email.text.toString(), binding.registerLoginWrapper.password.text.toString())
        } else {
            finish()
        }
        appTracker.trackLogIn(true, countryNewAppSetting.get(), "")
    }

    /**
     * Each known error puts its message on the matching field and restores the button. Anything
     * else, including a null exception, shows the default error on the button for 2000 ms. Every
     * call tracks a failed login.
     */
    private fun onLoginError(e: ApiNewException?) {
        val handled = when (e?.errorType) {
            ApiError.LOGIN_INVALID_EMAIL -> {
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
                binding.registerLoginWrapper.emailWrapper.error = e?.message
                true
            }
            ApiError.LOGIN_INVALID_PASSWORD -> {
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
                val id = e?.extraParameters?.get("EXTRA_PARAMETER_LOGIN_ID") as? String
                val tries = PasswordUtils.getNumberOfTriesMessage(id, context) ?: ""
                // Cleared first: the field's own check of the emptied text would replace the error.
                binding.registerLoginWrapper.password.setText("")
                binding.registerLoginWrapper.passwordWrapper.error = if (tries.isNotEmpty()) tries else e?.message
                true
            }
            // The wait-time message comes from PasswordUtils for the login id and is empty when it
            // gives none; the password is cleared as in the case above.
            ApiError.LOGIN_MAX_ATTEMPTS_REACHED -> {
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
                val id = e?.extraParameters?.get("EXTRA_PARAMETER_LOGIN_ID") as? String
                val message = PasswordUtils.getTimeToWaitMessage(id, context).orEmpty()
                binding.registerLoginWrapper.password.setText("")
                binding.registerLoginWrapper.passwordWrapper.error = message
                true
            }
            ApiError.NAPTCHA_REQUIRED -> {
                showNaptcha()
                true
            }
            ApiError.EXPIRED_SESSION -> {
                ApplicationUtils.showSnackbar(requireView(), getString(R.string.session_expired_error))
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
                true
            }
            // Requests the re-consent content, which comes back through onRegisterConsents and
            // opens the dialog. The button stays as it is until then.
            ApiError.CONSENT_NOT_ACCEPTED -> {
                viewModel.loadReConsentData()
                true
            }
            else -> false
        }

        if (!handled) {
            binding.registerLoginWrapper.registerAndLoginButton.showError(R.string.login_error_default)
            viewLifecycleOwner.lifecycleScope.launch {
                delay(2000)
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
            }
        }

        appTracker.trackLogIn(false, countryNewAppSetting.get(), "")
        AnalyticsNewUtils.trackEvent(
            activity, "login", (activity as? BaseFragmentContainingActivity)?.currentPageName ?: "",
            "login", "error"
        )
    }

    /**
     * Field-specific errors go to the matching wrapper. Unknown ones show the unknown-error
     * message on the button for 2000 ms, and every call tracks a failed sign-up.
     */
    private fun onRegisterError(e: ApiNewException?) {
        val handled = when (e?.errorType) {
            ApiError.LOGIN_INVALID_EMAIL, ApiError.REGISTER_EXISTING_EMAIL -> {
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
                binding.registerLoginWrapper.emailWrapper.error = e?.message
                true
            }
            ApiError.LOGIN_INVALID_PASSWORD, ApiError.REGISTER_INVALID_PASSWORD -> {
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
                binding.registerLoginWrapper.passwordWrapper.error = e?.message
                true
            }
            ApiError.ADDRESS_FIRST_NAME -> {
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
                binding.registerLoginWrapper.registerNameWrapper.error = e?.message
                true
            }
            ApiError.ADDRESS_LAST_NAME -> {
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
                binding.registerLoginWrapper.registerSurnameWrapper.error = e?.message
                true
            }
            ApiError.NAPTCHA_REQUIRED -> {
                showNaptcha()
                true
            }
            else -> false
        }

        if (!handled) {
            binding.registerLoginWrapper.registerAndLoginButton.showError(R.string.login_error_unknown)
            viewLifecycleOwner.lifecycleScope.launch {
                delay(2000)
                showAction(binding.registerLoginWrapper.registerAndLoginButton)
            }
        }

        appTracker.trackSignUp(false, countryNewAppSetting.get(), "")
    }

    /**
     * Only the guest invalid-email error keeps the server message; every other error shows the
     * generic email message.
     */
    private fun onGuestCheckoutError(e: ApiNewException) {
        showAction(binding.registerLoginWrapper.registerAndLoginButton)
        binding.registerLoginWrapper.emailWrapper.error = if (e.errorType == ApiError.GUEST_CHECKOUT_INVALID_EMAIL) e.message else getString(R.string.login_error_email_empty)
    }

    /**
     * finish is deferred until the activity reports the credentials as saved. The listener is set
     * before storing, so a fast callback is not missed.
     */
    private fun storeCredentials(email: String, password: String) {
        (activity as? BaseActionBarActivity)?.let {
            it.setOnCredentialsSavedListener { finish() }
            it.storeCredentials(email, password)
        }
    }

    /**
     * Registration success is tracked before the screen finishes, since finish may close the
     * activity straight away.
     */
    private fun onSuccess() {
        appTracker.trackSignUp(true, countryNewAppSetting.get(), "")
        if (ApplicationUtils.enableGoogleSmartPassword()) {
            storeCredentials(binding.registerLoginWrapper.email.text.toString(), binding.registerLoginWrapper.password.text.toString())
        } else {
            finish()
        }
    }

    /**
     * On the new API this fast-registers with the email and consent; on the legacy API it opens
     * the web purchase page. The event is tracked in both cases, including when local validation
     * stops the request.
     */
    private fun performGuestCheckout(token: String? = null) {
        if (!LegacyApiUtils.useLegacyApi()) {
            fastUserRegister(token)
        } else {
            guestCheckout()
        }
        AnalyticsNewUtils.trackEvent(context, "guest_checkout", "checkout", "checkemail", "proceed as guest")
    }

    /**
     * The intent is started only while the activity is active, so a late call after the activity
     * has ended does nothing.
     */
    private fun guestCheckout() {
        if (activity.isActive()) {
            activity?.startActivity(WebViewIntentFactory.createWebViewIntent(activity, WebPageType.PURCHASE_GUEST))
        }
    }

    /**
     * When offline, the connection message goes on the password field and no request is made. The
     * checkout event is tracked either way.
     */
    internal fun login(token: String? = null, autoLogin: Boolean? = null) {
        if (isConnected()) {
            viewModel.login(
                binding.registerLoginWrapper.email.text.toString(),
                binding.registerLoginWrapper.password.text.toString(),
                token,
                autoLogin
            )
        } else {
            binding.registerLoginWrapper.passwordWrapper.error = getString(R.string.error_check_connection)
        }
        if (showProceedAsGuest) {
            AnalyticsNewUtils.trackEvent(context, "login", "checkout", "checkemail", "sign in")
        }
    }

    /**
     * Checks the password first: empty, too short for register, then too simple, taking the first
     * that applies. Example: a short password gets the length message and no request. Name and
     * surname errors come from their validators or earlier server errors and also block the
     * request.
     */
    private fun register(token: String? = null) = binding.registerLoginWrapper.apply {

        binding.registerLoginWrapper.passwordWrapper.error = when {
            password.text.isEmpty() -> getString(R.string.login_error_password_empty)
            !PasswordUtils.validateRegisterPasswordLength(password.text, context) -> getString(R.string.login_error_password_short, resources.getInteger(R.integer.register_password_length))
            !PasswordUtils.validatePasswordGroups(password.text) -> getString(R.string.login_error_password_validation_complexity)
            else -> null
        }

        binding.registerLoginWrapper.emailWrapper.error = when {
            email.text.isEmpty() -> getString(R.string.login_error_email_empty)
            !EmailUtils.isValidEmailAddress(email.text.toString()) -> getString(R.string.login_error_email_invalid)
            else -> null
        }

        if (binding.registerLoginWrapper.emailWrapper.error == null && binding.registerLoginWrapper.passwordWrapper.error == null &&
            binding.registerLoginWrapper.registerNameWrapper.error == null && binding.registerLoginWrapper.registerSurnameWrapper.error == null
        ) {
            performRegister(token)
        }
    }

    /**
     * When offline, only the connection message is shown. Otherwise the email checks run again and
     * a missing consent answer marks the group. Only then is the request sent, with
     * checkedPosition 0 treated as marketing accepted.
     */
    private fun fastUserRegister(token: String? = null) = binding.registerLoginWrapper.apply {
        binding.registerLoginWrapper.emailWrapper.error = when {
            email.text.isEmpty() -> getString(R.string.login_error_email_empty)
            !EmailUtils.isValidEmailAddress(email.text.toString()) -> getString(R.string.login_error_email_invalid)
            else -> null
        }

        if (!isConnected()) {
            binding.registerLoginWrapper.emailWrapper.error = getString(R.string.error_check_connection)
        } else {
            when {
                email.text.isEmpty() -> binding.registerLoginWrapper.emailWrapper.error = getString(R.string.login_error_email_empty)
                !EmailUtils.isValidEmailAddress(email.text.toString()) -> binding.registerLoginWrapper.emailWrapper.error = getString(R.string.login_error_email_invalid)
                !binding.registerLoginWrapper.marketingConsentGroup.isChecked -> binding.registerLoginWrapper.marketingConsentGroup.setError(R.string.terms_conditions_error)
                else -> {
                    binding.registerLoginWrapper.emailWrapper.error = null
                    viewModel.addFastRegisteredUser(
                        email.text.toString(),
                        binding.registerLoginWrapper.marketingConsentGroup.checkedPosition == 0,
                        true,
                        token
                    )
                }
            }
        }
    }

    /**
     * A missing consent answer marks the group and scrolls to its bottom edge so the error is
     * visible. On the legacy flow the consents are sent from the saved schema before registering.
     * Title and language are null when the spinner has no matching selection.
     */
    private fun performRegister(token: String?) = binding.registerLoginWrapper.apply {
        if (!isConnected()) {
            binding.registerLoginWrapper.emailWrapper.error = getString(R.string.error_check_connection)
        } else if (!marketingConsentGroup.isChecked) {
            marketingConsentGroup.setError(R.string.terms_conditions_error)
            binding.rootScrollView.smoothScrollTo(0, marketingConsentGroup.bottom)
        } else {
            gdprError.visibility = View.GONE

            if (!useNewGdpr) {
                schema?.let {
                    GdprUtils.sendUserConsents(
                        it,
                        marketingConsentGroup.checkedPosition == 0
                    )
                }
            }
            viewModel.register(
                registerName.text.toString(),
                registerSurname.text.toString(),
                email.text.toString(),
                password.text.toString(),
                countryNewAppSetting.get(),
                marketingConsentGroup.checkedPosition == 0,
                registerPreferredLanguage.selectedItem as? LanguageEntity,
                registerTitle.selectedItem as? String,
                token
            )
        }
    }

    /**
     * The subtitle is shown only when the consents are visible and it has text, so an empty
     * subtitle never leaves a blank line.
     */
    internal fun setConsentsVisibility(visible: Boolean) {
        binding.registerLoginWrapper.consentsWrapper.visibility = if (visible) View.VISIBLE else View.GONE
        val subTitle = binding.registerLoginWrapper.registerEmailPromotionSubTitle
        subTitle.visibility = if (visible && !subTitle.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Slides the next layout changes under the scroll view in from the bottom. It must be called
     * before those changes are made.
     */
    internal fun beginSlideInDelayedTransition() {
        val slide = Slide(Gravity.BOTTOM).apply {
            duration = TRANSITION_DURATION
            interpolator = FastOutSlowInInterpolator()
            startDelay = TRANSITION_DELAY
        }

        TransitionManager.beginDelayedTransition(binding.rootScrollView, slide)
    }

    /**
     * Legacy uses the old setting; the new flow uses the new one, or an empty ISO when no language
     * is saved.
     */
    private val languageIso: String
        get() = if (LegacyApiUtils.useLegacyApi()) languageOldAppSetting.get().iso else languageNewAppSetting.get()?.iso.orEmpty()

    /**
     * launchWhenStarted holds the submit until the fragment is started, since the dialog result
     * can arrive before onStart.
     */
    private fun handleReConsent(isConsented: Boolean) {
        lifecycleScope.launchWhenStarted { viewModel.submitReConsent(isConsented) }
    }

    /**
     * The target fragment and request code route the dialog's answer back to onActivityResult,
     * which calls handleReConsent.
     */
    private fun openReConsentDialog(content: List<CoreMediaContent>) {
        activity?.supportFragmentManager?.beginTransaction()?.let {
            val loginConsentDialogFragment: LoginConsentDialogFragment = LoginConsentDialogFragment.newInstance(content)
            loginConsentDialogFragment.setTargetFragment(this, RE_CONSENT_REQUEST_CODE)
            loginConsentDialogFragment.show(it, "LOGIN_CONSENT_DIALOG_FRAGMENT_TAG")
        }
    }

    /**
     * True when consents do not apply to the mode, or apply but have not arrived yet. Example:
     * sign-in mode gives true; register with consents received gives false.
     */
    internal fun consentsLoading() = showConsents() && !viewModel.registerConsentsReceived() || !showConsents()

    /**
     * Register always needs consents, and guest checkout needs them only on the new API; sign-in
     * never does.
     */
    private fun showConsents() = binding.registerLoginWrapper.registerRadioButton.isChecked || binding.registerLoginWrapper.guestCheckoutRadioButton.isChecked && !LegacyApiUtils.useLegacyApi()

    private fun showTitle() = binding.registerLoginWrapper.registerRadioButton.isChecked

    /**
     * Runs only when the button is visible and the consents are still hidden. The button fades
     * out, the consents slide in, and the button fades back in with its updated label, so the
     * label never changes while it is visible.
     */
    private fun beginConsentsTransition() {
        if (binding.registerLoginWrapper.registerAndLoginButton.isVisible && !binding.registerLoginWrapper.consentsWrapper.isVisible) {
            NapAnimationUtils.fadeOutView(binding.registerLoginWrapper.registerAndLoginButton) {
                beginSlideInDelayedTransition()
                setConsentsVisibility(true)
                NapAnimationUtils.fadeInView(binding.registerLoginWrapper.registerAndLoginButton)
                binding.registerLoginWrapper.registerAndLoginButton.showAction(updatedButtonAction)
            }
        }
    }

    /**
     * Sign-in gives sign in, and any mode other than sign-in and register gives proceed to
     * purchase. Register gives retry only when consents are neither loaded nor still loading, and
     * register otherwise.
     */
    internal val updatedButtonAction: String
        get() = getString(
            when {
                binding.registerLoginWrapper.loginRadioButton.isChecked -> R.string.sign_in
                binding.registerLoginWrapper.registerRadioButton.isChecked -> {
                    if (!areConsentsLoaded() && !consentsLoading()) {
                        R.string.button_retry
                    } else {
                        R.string.register
                    }
                }
                else -> R.string.proceed_to_purchase_button
            }
        )

    /**
     * Leaving the loading or error state gives back the radio buttons that showLoading took away.
     * This check always reads the main button, whatever button is passed. A null or empty title
     * shows the default action.
     */
    internal fun showAction(button: ActionButton, title: String? = null, animate: Boolean = true) {
        if (binding.registerLoginWrapper.registerAndLoginButton.isLoading() || binding.registerLoginWrapper.registerAndLoginButton.isShowingError()) {
            binding.registerLoginWrapper.loginRadioButton.isEnabled = true
            binding.registerLoginWrapper.loginRadioButton.isClickable = true
            binding.registerLoginWrapper.registerRadioButton.isEnabled = true
            binding.registerLoginWrapper.registerRadioButton.isClickable = true
        }

        if (title != null && title.isNotEmpty()) {
            button.showAction(title, null, null, animate)
        } else {
            button.showAction()
        }
    }

    /**
     * Puts the button into its loading state, disables the text fields and title, and locks the
     * sign-in and register radio buttons until showAction restores them.
     */
    private fun showLoading() {
        binding.registerLoginWrapper.registerAndLoginButton.showLoading()
        toggleFields(enable = false)
        binding.registerLoginWrapper.loginRadioButton.isEnabled = false
        binding.registerLoginWrapper.loginRadioButton.isClickable = false
        binding.registerLoginWrapper.registerRadioButton.isEnabled = false
        binding.registerLoginWrapper.registerRadioButton.isClickable = false
    }

    /**
     * Covers the text fields and the title spinner; the consent group and the radio buttons are
     * handled elsewhere.
     */
    internal fun toggleFields(enable: Boolean) {
        binding.registerLoginWrapper.email.isEnabled = enable
        binding.registerLoginWrapper.password.isEnabled = enable
        binding.registerLoginWrapper.registerName.isEnabled = enable
        binding.registerLoginWrapper.registerSurname.isEnabled = enable
        binding.registerLoginWrapper.registerTitle.isEnabled = enable
    }

    /**
     * Shows the loading panel over an error panel, and onLoaded hides both.
     */
    override fun onLoading() {
        super.onLoading()
        binding.viewError.root.visibility = View.GONE
        binding.viewLoading.root.visibility = View.VISIBLE
    }

    override fun onLoaded(showContent: Boolean) {
        super.onLoaded(showContent)
        binding.viewError.root.visibility = View.GONE
        binding.viewLoading.root.visibility = View.GONE
    }

    /**
     * A loading failure goes through the consents error path, which decides between the retry
     * state and restoring the form.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        onRegisterConsentsError()
    }

    /**
     * Cleared on pause so a hidden fragment does not take back presses; onResume sets it again.
     */
    override fun onPause() {
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    /**
     * Consents are requested on every resume until they arrive. Field data and the terms note are
     * refreshed each time, and the back intercept is set only while the activity is active.
     */
    override fun onResume() {
        super.onResume()
        loadGdprConsents()
        viewModel.loadFieldData()
        prepareTermsAndConditions()
        (activity as? BaseActionBarActivity)?.let {
            if (it.isActive()) {
                it.setOnBackPressIntercept(this)
            }
        }
    }

    /**
     * Does nothing once consents have been received. When offline, it reports a loading error,
     * which ends in onRegisterConsentsError.
     */
    private fun loadGdprConsents() {
        if (isConnected()) {
            if (!viewModel.registerConsentsReceived()) {
                if (showConsents()) showLoading()
                if (useNewGdpr) {
                    viewModel.loadGdprConsents()
                } else {
                    viewModel.loadGdprSchema()
                }
            }
        } else {
            onLoadingError()
        }
    }

    /**
     * Ends with RESULT_OK carrying the part number and reason, which may be null when they were
     * not given.
     */
    private fun finish() {
        val intent = Intent()
        intent.putExtra("EXTRA_PARAM_PART_NUMBER", extraParamPartNumber)
        intent.putExtra("EXTRA_PARAM_REASON", extraParamReason)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Ends with RESULT_OK flagged as a guest, with the email that the result handlers passed in.
     */
    private fun finishAsGuest(email: String?) {
        val intent = Intent()
        intent.putExtra(AUTH_AS_GUEST, true)
        intent.putExtra(GUEST_EMAIL, email)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Clears all field errors and re-enables the fields, then lets the action handle each error in
     * order, so a later error for the same field overwrites an earlier one. A null list only
     * clears.
     */
    private fun handleErrors(errors: List<ApiNewException>?, action: (ApiNewException) -> Unit) {
        clearErrors()
        toggleFields(enable = true)
        errors?.forEach(action)
    }

    internal fun clearErrors() {
        binding.registerLoginWrapper.emailWrapper.error = null
        binding.registerLoginWrapper.passwordWrapper.error = null
        binding.registerLoginWrapper.registerNameWrapper.error = null
        binding.registerLoginWrapper.registerSurnameWrapper.error = null
    }

    /**
     * Lets the activity trigger the same challenge request used for API errors; it returns true
     * after requesting it.
     */
    override fun onShowNaptcha(): Boolean {
        showNaptcha()
        return true
    }

    /**
     * Fills the form with the stored credentials and locks it while the activity signs in.
     */
    override fun onSmartLockLoginInProgress(email: String, password: String?) {
        binding.registerLoginWrapper.email.setText(email)
        binding.registerLoginWrapper.password.setText(password)
        toggleFields(enable = false)
        showLoading()
    }

    override fun onSmartLockLoginSuccessful() {
        finish()
    }

    override fun onSmartLockLoginFailed() {
        // Outside sign-in, while consents still apply and have not arrived, the loading state
        // stays on, because the consent handlers re-enable the form when the consents load.
        if (consentsLoading() && !binding.registerLoginWrapper.loginRadioButton.isChecked) return
        toggleFields(enable = true)
        showAction(binding.registerLoginWrapper.registerAndLoginButton, updatedButtonAction, false)
    }

    /**
     * The spinner shows only with at least one title; an empty list hides it.
     */
    private fun setTitleAdapter(titles: List<String>) {
        if (titles.isNotEmpty()) {
            val titleAdapter = ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, titles)
            titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            binding.registerLoginWrapper.registerTitle.adapter = titleAdapter
            binding.registerLoginWrapper.registerTitle.visibility = View.VISIBLE
        } else {
            binding.registerLoginWrapper.registerTitle.visibility = View.GONE
        }
    }

    /**
     * Returning true consumes GO after submitting; other actions such as NEXT return false and
     * keep their default focus move.
     */
    private fun onEditorAction(actionId: Int): Boolean =
        when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                handleButtonClick()
                true
            }
            else -> false
        }

    private fun handleButtonClick() {
        with(binding.registerLoginWrapper) {
            // The IME GO path reaches here without a button press, so the enabled check stops a
            // submit that the validators have not allowed.
            if (!registerAndLoginButton.isEnabled) return

            if (isConnected()) {
                if (registerRadioButton.isChecked) {
                    // On the new API, registering before consents arrive reloads them instead,
                    // which is what the retry label offers. The legacy API registers directly.
                    if (viewModel.registerConsentsReceived() || LegacyApiUtils.useLegacyApi()) {
                        register()
                    } else {
                        loadGdprConsents()
                    }
                } else if (loginRadioButton.isChecked) {
                    login()
                } else if (guestCheckoutRadioButton.isChecked) {
                    performGuestCheckout()
                }
            } else {
                ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Sets RESULT_CANCELED with the same extras as finish, so the caller can still see the part
     * number and reason. Checkout back presses are tracked, and the method always returns false.
     */
    override fun onBackPressIntercept(): Boolean {
        val intent = Intent()
        intent.putExtra("EXTRA_PARAM_PART_NUMBER", extraParamPartNumber)
        intent.putExtra("EXTRA_PARAM_REASON", extraParamReason)
        activity?.setResult(Activity.RESULT_CANCELED, intent)
        if (showProceedAsGuest) {
            AnalyticsNewUtils.trackEvent(context, "back_from_checkout", "checkout", "checkemail", "back")
        }
        return false
    }
}
