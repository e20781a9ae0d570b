/*
 * Runs the register, sign-in and guest-checkout form as a RecyclerView list backed by
 * RegisterAndLoginViewModel. View holders report user actions to sectionListener, which routes
 * most of them to the view model and handles navigation itself. The view model answers through two
 * flows collected in prepareObservables: state decides what the list or error view shows, and
 * one-shot events trigger dialogs, credential saving or ending the screen. Results from the
 * Naptcha and consent dialogs come back through fragment result listeners and go into the view
 * model. A successful login or registration hands the credentials to SmartLockManager, and its
 * callbacks then call finish().
 */
package com.dranelix.android.base.ui.registerandlogin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.core.viewfactory.ViewFactory
import com.dranelix.android.base.databinding.FragmentRegisterAndLoginBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.account.CoreMediaBottomSheetFragment
import com.dranelix.android.base.ui.fragment.dialog.LoginConsentDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.registerandlogin.adapter.RegisterAndLoginAdapter
import com.dranelix.android.base.ui.registerandlogin.model.ConsentNotAccepted
import com.dranelix.android.base.ui.registerandlogin.model.GenericError
import com.dranelix.android.base.ui.registerandlogin.model.GetReConsentsFailed
import com.dranelix.android.base.ui.registerandlogin.model.GetReConsentsSuccess
import com.dranelix.android.base.ui.registerandlogin.model.InitFailed
import com.dranelix.android.base.ui.registerandlogin.model.InitLoading
import com.dranelix.android.base.ui.registerandlogin.model.InitSuccess
import com.dranelix.android.base.ui.registerandlogin.model.InvalidEmailError
import com.dranelix.android.base.ui.registerandlogin.model.InvalidPasswordError
import com.dranelix.android.base.ui.registerandlogin.model.LoginSuccess
import com.dranelix.android.base.ui.registerandlogin.model.MaxNumberAttemptsReached
import com.dranelix.android.base.ui.registerandlogin.model.NaptchaRequired
import com.dranelix.android.base.ui.registerandlogin.model.OnContinueAsGuestChecked
import com.dranelix.android.base.ui.registerandlogin.model.OnEditorActionDone
import com.dranelix.android.base.ui.registerandlogin.model.OnFormEvent
import com.dranelix.android.base.ui.registerandlogin.model.OnRegisterChecked
import com.dranelix.android.base.ui.registerandlogin.model.OnSignInChecked
import com.dranelix.android.base.ui.registerandlogin.model.OnUpdateText
import com.dranelix.android.base.ui.registerandlogin.model.OpenCoreMediaContent
import com.dranelix.android.base.ui.registerandlogin.model.OpenResetPassword
import com.dranelix.android.base.ui.registerandlogin.model.OpenUrl
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEditText
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEvent
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginListItem
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSectionEvents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginState
import com.dranelix.android.base.ui.registerandlogin.model.RegisterFastUserSuccess
import com.dranelix.android.base.ui.registerandlogin.model.RegisterSuccess
import com.dranelix.android.base.ui.registerandlogin.model.RemoveErrorMessage
import com.dranelix.android.base.ui.registerandlogin.model.ShowNaptcha
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.registerandlogin.model.Submit
import com.dranelix.android.base.ui.registerandlogin.model.TransactionLoading
import com.dranelix.android.base.ui.registerandlogin.model.UpdateListItems
import com.dranelix.android.base.ui.registerandlogin.model.UpdateText
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginEditTextViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewmodel.RegisterAndLoginViewModel
import com.dranelix.android.base.ui.smartlock.OnCredentialsSavedListener
import com.dranelix.android.base.ui.smartlock.SmartLockManager
import com.dranelix.android.base.ui.view.FormEvent
import com.dranelix.android.base.ui.view.OnChecked
import com.dranelix.android.base.ui.view.OnCheckedOption
import com.dranelix.android.base.ui.view.OnSpinnerClosed
import com.dranelix.android.base.ui.view.OnTextChanged
import com.dranelix.android.base.ui.view.OnValidateEditText
import com.dranelix.android.base.utils.CoreMediaUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.Swrve
import com.dranelix.core.extensions.orTrue
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.viewBinding
import com.dranelix.domain.common.CoreMediaContent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegisterAndLoginFragment : Hilt_RegisterAndLoginFragment<RegisterAndLoginViewModel>(), OnBackPressInterceptListener, OnCredentialsSavedListener {

    /**
     * The four constants are extra names for the result intents this fragment sets on its host
     * activity; the argument keys used by newInstance are plain literals instead.
     */
    companion object {
        const val SHOULD_POP_BACK_STACK = "SHOULD_POP_BACK_STACK"
        const val AUTH_AS_GUEST = "AUTH_AS_GUEST"
        const val HAS_REGISTERED_USER = "HAS_REGISTERED_USER"
        const val GUEST_EMAIL = "GUEST_EMAIL"

        /**
         * None of these argument keys is read in this class; viewModels() gives fragment arguments
         * to the view model's SavedStateHandle by default, so any renamed key must be matched
         * wherever the view model reads it.
         */
        fun newInstance(
            signInOperation: SignInOperation,
            atCheckout: Boolean = false,
            atRestrictedProduct: Boolean = false,
            resetOnSuccess: Boolean = false,
            email: String? = null
        ): RegisterAndLoginFragment {
            val fragment = RegisterAndLoginFragment()
            val arguments = Bundle()
            arguments.putSerializable("SIGN_IN_OPERATION", signInOperation)
            arguments.putBoolean("AT_CHECKOUT", atCheckout)
            arguments.putBoolean("AT_RESTRICTED_PRODUCT", atRestrictedProduct)
            arguments.putBoolean("RESET_ON_SUCCESS", resetOnSuccess)
            // When email is null the key is left out entirely, so an absent key means there is no
            // prefilled email.
            if (email != null) {
                arguments.putString("EXTRA_PARAM_EMAIL", email)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    override val layoutRes: Int = R.layout.fragment_register_and_login

    @Inject
    lateinit var smartLockManager: SmartLockManager

    /**
     * The view model is scoped to this fragment instance, so it outlives view recreation; its
     * flows are collected again for each new view.
     */
    override val viewModel by viewModels<RegisterAndLoginViewModel>()

    private val binding by viewBinding(FragmentRegisterAndLoginBinding::bind)

    /**
     * This is the single handler for every event raised by the adapter's view holders. It is
     * registered in onViewCreated and removed in onDestroyView, so events only arrive while a view
     * exists. The three "checked" events switch form mode via updateForm with CHECKOUT, REGISTER
     * or SIGN_IN.
     */
    private val sectionListener = object : ViewHolderListener<RegisterAndLoginSectionEvents> {
        override fun handle(event: RegisterAndLoginSectionEvents) {
            when (event) {
                is OnContinueAsGuestChecked -> viewModel.updateForm(SignInOperation.CHECKOUT)
                is OnEditorActionDone -> onEditorActionDone()
                is OnFormEvent -> handleFormEvent(event.type, event.event)
                is OnRegisterChecked -> viewModel.updateForm(SignInOperation.REGISTER)
                is OnSignInChecked -> viewModel.updateForm(SignInOperation.SIGN_IN)
                is OnUpdateText -> viewModel.onUpdateText(event.type, event.text)
                is OpenResetPassword -> openForgotPassword()
                is OpenUrl -> openUrl(event.url)
                is OpenCoreMediaContent -> openCoredMediaContent(event.key)
                is RemoveErrorMessage -> viewModel.clearErrorMessage()
                is Submit -> viewModel.submit()
            }
        }
    }

    /**
     * The adapter lives as long as the fragment, not the view; it is attached to the RecyclerView
     * in onViewCreated and detached in onDestroyView.
     */
    private val adapter = RegisterAndLoginAdapter()
    private val animationDuration by lazy {
        resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    }

    /**
     * Person titles are passed to the view model before init() starts, so they are in place for
     * the first form build. smartLockManager.init receives this fragment as the
     * OnCredentialsSavedListener that ends the flow, and onDestroy releases it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titles = requireContext().resources.getStringArray(R.array.person_titles).toList()
        viewModel.setPersonTitles(titles)
        viewModel.init()
        smartLockManager.init(null, this)

        // The callback is added with this fragment as lifecycle owner, so it only acts while the
        // fragment is started and is removed when the fragment is destroyed. Back then finishes
        // the whole activity with RESULT_OK and SHOULD_POP_BACK_STACK set to true.
        if (viewModel.isAtRestrictedProduct) {
            val backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager
                    val resultIntent = Intent()
                    resultIntent.putExtra(SHOULD_POP_BACK_STACK, true)
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
            }

            requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so lower form fields can still
        // be scrolled into view; it is set on the activity window and is not reset here.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The listeners use viewLifecycleOwner, so they are registered again for each new view and
        // dropped when it is destroyed. They sit on the activity-level FragmentManager because the
        // Naptcha and consent dialogs are shown on that same manager.
        setupFragmentResultListeners()
        prepareObservables()
        adapter.registerEventHandler(sectionListener)
        binding.registerAndLoginRecyclerView.adapter = adapter

        // screenName, pageType and getTitle() all read the view model's current signInOperation,
        // so the logged screen follows the mode in effect when the view is created.
        viewModel.trackEvent(
            AnalyticsEvent.ScreenView(
                screenClass = RegisterAndLoginFragment::class.java.simpleName,
                screenName = screenName.name,
                pageType = pageType.name,
                pageTitle = getTitle()
            )
        )

        // Update the Swrve campaigns/resources and send the events that were issued prior to this moment.
        Swrve.sendQueuedEvents()
        Swrve.refreshCampaignsAndResources()
    }

    /**
     * The scan checks positions 0 to itemCount for the first visible edit-text view holder and
     * unregisters its autofill callback, while the adapter is still attached. orZero turns a
     * missing adapter's null count into 0. The adapter and handler are released before
     * super.onDestroyView().
     */
    override fun onDestroyView() {
        (0..(binding.registerAndLoginRecyclerView.adapter?.itemCount).orZero())
            .firstNotNullOfOrNull { binding.registerAndLoginRecyclerView.findViewHolderForAdapterPosition(it) as? RegisterAndLoginEditTextViewHolder }
            ?.unregisterAutofillCallback()
        binding.registerAndLoginRecyclerView.adapter = null
        adapter.unregisterEventHandler()
        super.onDestroyView()
    }

    /**
     * The back-press intercept is only registered while resumed; clearing it here keeps a paused
     * fragment from receiving back presses through the activity.
     */
    override fun onPause() {
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    override fun onResume() {
        super.onResume()
        // Registration only happens when the host is a BaseActionBarActivity and isActive() holds
        // for it.
        val baseActivity = activity as? BaseActionBarActivity
        if (baseActivity.isActive()) {
            baseActivity?.setOnBackPressIntercept(this)
        }
    }

    override fun onDestroy() {
        smartLockManager.destroy()
        super.onDestroy()
    }

    /**
     * The RESULT_CANCELED intent carries the current signInOperation, so whoever reads the result
     * can tell which mode was left. The first edit text is cleared, and the back_from_checkout
     * event is only tracked in CHECKOUT mode. The method always returns false.
     */
    override fun onBackPressIntercept(): Boolean {
        val resultIntent = Intent()
        resultIntent.putExtra("SIGN_IN_OPERATION", viewModel.signInOperation)
        activity?.setResult(Activity.RESULT_CANCELED, resultIntent)
        (0..(binding.registerAndLoginRecyclerView.adapter?.itemCount).orZero())
            .firstNotNullOfOrNull { binding.registerAndLoginRecyclerView.findViewHolderForAdapterPosition(it) as? RegisterAndLoginEditTextViewHolder }
            ?.clearEditText()
        if (viewModel.signInOperation == SignInOperation.CHECKOUT) {
            viewModel.trackEvent(
                AnalyticsEvent.CustomGAEvent(
                    eventName = "back_from_checkout",
                    category = "checkout",
                    action = "checkemail",
                    label = "back",
                    screenName = screenName.name,
                    pageType = pageType.name,
                    pageTitle = getTitle()
                )
            )
        }
        return false
    }

    /**
     * pageType and screenName are computed on each read, so they change when updateForm switches
     * mode. Both `when` expressions must be exhaustive, so a new SignInOperation value needs a
     * branch here before the code compiles.
     */
    override val pageType: PageTypes
        get() = when (viewModel.signInOperation) {
            SignInOperation.CHECKOUT -> PageTypes.Checkout
            SignInOperation.REGISTER -> PageTypes.Register
            SignInOperation.SIGN_IN -> PageTypes.Login
        }

    override val screenName: ScreenNames
        get() = when (viewModel.signInOperation) {
            SignInOperation.CHECKOUT -> ScreenNames.CheckoutSignIn
            SignInOperation.REGISTER -> ScreenNames.AccountRegistration
            SignInOperation.SIGN_IN -> ScreenNames.AccountLogin
        }

    /**
     * CHECKOUT uses account_sign_in; REGISTER and SIGN_IN share account_sign_in_register.
     */
    override fun getTitle(): String =
        if (viewModel.signInOperation == SignInOperation.CHECKOUT) getString(R.string.account_sign_in) else getString(R.string.account_sign_in_register)

    override fun getViewType(): ViewType =
        ViewType.REGISTER

    override fun hideToolbarShadowByDefault(): Boolean? = true

    override fun supportCollapsingToolbar(): Boolean = false

    /**
     * Branches are checked in order and only the first match runs. OnSpinnerClosed is handled only
     * for the title spinner; from any other form type it matches no branch and is ignored.
     */
    private fun handleFormEvent(type: RegisterAndLoginFormType, event: FormEvent) {
        when {
            type == RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER && event is OnSpinnerClosed -> viewModel.validatePersonTitle(event)
            event is OnChecked -> viewModel.onChecked(type, event.isChecked)
            event is OnTextChanged -> {
                // onTextChanged may return null; orTrue then makes validateWithoutError true. For
                // example, a null result becomes validateEditTextField(type, text, true).
                val result = viewModel.onTextChanged(type, event)
                viewModel.validateEditTextField(type, event.text, result?.validateWithoutError.orTrue())
            }
            event is OnValidateEditText -> viewModel.validateEditTextField(type, event.text, event.validateWithoutError)
            event is OnCheckedOption -> viewModel.onCheckboxOptionSelected(type, event.selectedOption)
        }
    }

    private fun hideKeyboard() {
        // Returns early once the view is gone, since the window token comes from the fragment's
        // root view.
        val view = view ?: return
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun onEditorActionDone() {
        hideKeyboard()

        // "Done" on the keyboard only submits when every field is valid; otherwise it just hides
        // the keyboard.
        if (viewModel.areAllFieldsValid()) {
            viewModel.submit()
        }
    }

    private fun setupFragmentResultListeners() {
        val fragmentManager = requireActivity().supportFragmentManager

        // Naptcha dialog
        fragmentManager.setFragmentResultListener("NAPTCHA_RESULT_KEY", viewLifecycleOwner) { key, bundle ->
            if (key == "NAPTCHA_RESULT_KEY") {
                // A verified-challenge string takes precedence and is submitted with the request.
                // Without it, only an explicit failure flag reaches onNaptchaFailed. A bundle with
                // neither does nothing.
                val naptchaCloudResponse = bundle.getString("ON_NAPTCHA_CHALLENGE_VERIFIED")
                if (naptchaCloudResponse != null) {
                    viewModel.submit(naptchaCloudResponse)
                } else {
                    val isNaptchaFailed = bundle.getBoolean("ON_NAPTCHA_CHALLENGE_FAILED", false)
                    if (isNaptchaFailed) {
                        viewModel.onNaptchaFailed()
                    }
                }
            }
        }

        // Consent dialog
        fragmentManager.setFragmentResultListener("LOGIN_CONSENT_DIALOG_FRAGMENT_REQUEST_KEY", viewLifecycleOwner) { key, bundle ->
            if (key == "LOGIN_CONSENT_DIALOG_FRAGMENT_REQUEST_KEY") {
                // getBoolean defaults to false, so a result without this key is treated as consent
                // declined.
                val isConsentAccepted = bundle.getBoolean("IS_CONSENT_ACCEPTED")
                viewModel.handleReConsent(isConsentAccepted)
            }
        }
    }

    /**
     * Saving the credentials and cancelling the save both end the flow the same way.
     */
    override fun onCredentialsSavedSuccess() = finish()

    override fun onSaveCredentialsCancelled() = finish()

    private fun prepareObservables() {
        // Each flow gets its own child coroutine, because collect suspends until the flow
        // completes and a second collect in the same coroutine would never start.
        viewLifecycleOwner.launchWithRepeat {
            launch { viewModel.state.collect { handleState(it) } }
            launch { viewModel.event.collect { handleEvent(it) } }
        }
    }

    /**
     * State covers what fills the screen: placeholders while loading, the real form, the error
     * view, or a refreshed item list.
     */
    private fun handleState(state: RegisterAndLoginState) {
        when (state) {
            is InitLoading -> onInitLoading(state.placeholders)
            is InitSuccess -> onInitSuccess(state)
            is InitFailed -> onInitFailed()
            is UpdateListItems -> submitList(state.listItems)
        }
    }

    /**
     * Many events come straight back to the view model, for example InvalidEmailError attaches its
     * message to the email field. NaptchaRequired and ShowNaptcha both open the same dialog.
     * GetReConsentsFailed ends the screen through finish().
     */
    private fun handleEvent(event: RegisterAndLoginEvent) {
        when (event) {
            is ConsentNotAccepted -> viewModel.loadReConsentData()
            is GenericError -> viewModel.onTransactionFailed(event.error)
            is GetReConsentsFailed -> finish()
            is GetReConsentsSuccess -> openReConsentDialog(event.content)
            is InvalidEmailError -> viewModel.onFieldError(event.error, RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL)
            is InvalidPasswordError -> viewModel.onFieldError(event.error, RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD)
            is LoginSuccess -> onLoginSuccess(event.email, event.password)
            is MaxNumberAttemptsReached -> viewModel.onMaxAttemptsReached(event.message)
            is NaptchaRequired -> showNaptcha()
            is RegisterFastUserSuccess -> finishAsGuest(event.email)
            is RegisterSuccess -> onRegisterSuccess(event.email, event.password)
            is ShowNaptcha -> showNaptcha()
            is TransactionLoading -> viewModel.onTransactionLoading()
            is UpdateText -> updateText(event.type, event.text)
        }
    }

    /**
     * Placeholder rows are shown in the list itself, and any earlier error view is hidden.
     */
    private fun onInitLoading(placeholders: List<RegisterAndLoginListItem>) {
        submitList(placeholders)
        binding.viewError.root.isVisible = false
        binding.registerAndLoginRecyclerView.isVisible = true
    }

    private fun onInitSuccess(initSuccess: InitSuccess) {
        binding.viewError.root.isVisible = false
        binding.registerAndLoginRecyclerView.isVisible = true
        submitList(initSuccess.listItems)
    }

    /**
     * The error view replaces the list, and its button runs viewModel.init() again to retry
     * loading the form.
     */
    private fun onInitFailed() {
        binding.registerAndLoginRecyclerView.isVisible = false
        binding.viewError.root.isVisible = true
        binding.viewError.viewErrorButtonBottom.isVisible = true
        binding.viewError.viewErrorTextBottom.isVisible = false
        binding.viewError.viewErrorButtonBottom.showAction(R.string.try_again)
        binding.viewError.viewErrorButtonBottom.setOnClickListener {
            viewModel.init()
        }
    }

    private fun submitList(list: List<RegisterAndLoginListItem>) {
        adapter.submitList(list)
    }

    /**
     * Guest checkout sets RESULT_OK with AUTH_AS_GUEST true and GUEST_EMAIL, which may be null.
     * Unlike login and registration, no credentials are saved before the activity finishes.
     */
    private fun finishAsGuest(email: String?) {
        viewModel.trackTransactionSuccess(
            screenName = screenName.name,
            pageType = pageType.name,
            pageTitle = getTitle()
        )
        val resultIntent = Intent()
        resultIntent.putExtra(AUTH_AS_GUEST, true)
        resultIntent.putExtra(GUEST_EMAIL, email)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    /**
     * Only the first matching branch runs. isResetOnSuccess restarts the app whatever the host is.
     * An AccountActivity host gets RESULT_OK with HAS_REGISTERED_USER. Otherwise the back stack is
     * popped only if it has entries; if it is empty, nothing happens and the fragment stays.
     */
    private fun finish() {
        val fragmentManager = requireActivity().supportFragmentManager
        when {
            viewModel.isResetOnSuccess -> ApplicationUtils.restartApp(requireActivity())
            activity is AccountActivity -> {
                val resultIntent = Intent()
                resultIntent.putExtra(HAS_REGISTERED_USER, viewModel.hasRegisteredUser)
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                activity?.finish()
            }
            fragmentManager.backStackEntryCount > 0 -> fragmentManager.popBackStack()
        }
    }

    /**
     * Login success is tracked first; the flow then ends through the smart lock callbacks rather
     * than here.
     */
    private fun onLoginSuccess(email: String, password: String) {
        viewModel.trackTransactionSuccess(
            screenName = screenName.name,
            pageType = pageType.name,
            pageTitle = getTitle()
        )

        // On API 26 and later, the first edit-text holder's autofill callback is removed and the
        // autofill session is committed, which lets the autofill service offer to save the entered
        // values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autofillManager = requireContext().getSystemService(AutofillManager::class.java)
            // This builds the same 0..itemCount position range as the scans in onDestroyView and
            // onBackPressIntercept, written through run.
            val emailHolder = (binding.registerAndLoginRecyclerView.adapter?.itemCount).orZero()
                .run { 0..this }
                .firstNotNullOfOrNull { binding.registerAndLoginRecyclerView.findViewHolderForAdapterPosition(it) as? RegisterAndLoginEditTextViewHolder }
            emailHolder?.unregisterAutofillCallback()
            autofillManager?.commit()
        }

        smartLockManager.saveCredential(email, password, requireActivity(), lifecycleScope)
    }

    /**
     * Same as login success but without the autofill commit; the smart lock save callbacks again
     * end the flow.
     */
    private fun onRegisterSuccess(email: String, password: String) {
        viewModel.trackTransactionSuccess(
            screenName = screenName.name,
            pageType = pageType.name,
            pageTitle = getTitle()
        )
        smartLockManager.saveCredential(email, password, requireActivity(), lifecycleScope)
    }

    /**
     * The dialog is shown on the activity's FragmentManager, where setupFragmentResultListeners
     * waits for NAPTCHA_RESULT_KEY.
     */
    private fun showNaptcha() = NaptchaDialogFragment
        .newInstance()
        .show(requireActivity().supportFragmentManager, this::class.java.simpleName)

    private fun updateText(type: FormType, text: String) {
        // Posting defers the lookup until the RecyclerView has handled pending layout and adapter
        // changes, so positions match the list being shown.
        binding.registerAndLoginRecyclerView.post {
            // Only the first RegisterAndLoginEditText whose formType matches is updated. The text
            // is passed as a RecyclerView payload, so the view holder receives it in a partial
            // bind instead of a full rebind.
            val itemPosition = (0 until adapter.itemCount).firstOrNull { position ->
                val item = adapter.accessGetItem(position)
                item is RegisterAndLoginEditText && item.formType == type
            } ?: -1
            adapter.notifyItemChanged(itemPosition, text)
        }
    }

    private fun openReConsentDialog(content: List<CoreMediaContent>) {
        // If the activity is gone, no transaction exists and no dialog is shown. The dialog's
        // answer returns through the LOGIN_CONSENT_DIALOG_FRAGMENT_REQUEST_KEY listener.
        activity?.supportFragmentManager?.beginTransaction()?.let { fragmentTransaction ->
            LoginConsentDialogFragment.newInstance(content)
                .show(fragmentTransaction, "LOGIN_CONSENT_DIALOG_FRAGMENT_TAG")
        }
    }

    private fun openUrl(url: String) {
        // A URL that maps to a CoreMedia page key opens in the bottom sheet instead of a web view.
        val coreMediaKey = CoreMediaUtils.getPageKey(url)
        if (coreMediaKey != null) {
            openCoredMediaContent(coreMediaKey)
        } else {
            val titleRes = viewModel.getTitleByUrl(url)
            // If getString fails for the returned resource id, runCatching gives null and the page
            // title falls back to StringResource.EMPTY.
            val title = runCatching { getString(titleRes) }.getOrNull()?.let { StringResource.fromText(it) } ?: StringResource.EMPTY
            val webPage = WebPage.UnknownWebPage(needsLogin = false, url = url, title = title)
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("WEB_VIEW_TYPE", webPage)
            startActivity(intent)
        }
    }

    /**
     * The bottom sheet uses parentFragmentManager, while the Naptcha and consent dialogs use the
     * activity's manager.
     */
    private fun openCoredMediaContent(key: String) {
        val coreMediaFragment = CoreMediaBottomSheetFragment.newInstance(key)
        coreMediaFragment.show(parentFragmentManager, "CORE_MEDIA_BOTTOM_SHEET_FRAGMENT_TAG")
    }

    private fun openForgotPassword() {
        ViewFactory.showForgottenPassword(requireActivity())
    }
}
