/*
 * Shows a reset-password form with email and password fields, passes the validation code it was
 * created with to the view model, and renders the view model's state. Field edits go through
 * handleFormEvent into the view model, which emits validation updates that set field errors and an
 * isValid flag that enables the button. Pressing the button calls resetPassword; a ResetSuccess
 * state then logs in with the entered credentials, and LoginSuccess restarts the app. Errors bring
 * back the button action and fade in a message. The validation code survives recreation through
 * the saved-instance bundle.
 */
package com.dranelix.android.base.ui.resetpassword.fragment

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.EditTextUpdate
import com.dranelix.android.base.core.validation.model.ResetPasswordFormType
import com.dranelix.android.base.databinding.FragmentResetPasswordBinding
import com.dranelix.android.base.ui.account.landing.model.ResetPasswordState
import com.dranelix.android.base.ui.resetpassword.viewmodel.ResetPasswordViewModel
import com.dranelix.android.base.ui.view.FormEvent
import com.dranelix.android.base.ui.view.OnTextChanged
import com.dranelix.android.base.ui.view.OnValidateEditText
import com.dranelix.android.base.utils.extensions.hideKeyboard
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.zlayer.core.view.ViewComponent
import com.dranelix.core.viewBinding
import com.dranelix.common.models.errors.ApiError
import com.dranelix.core.extensions.orTrue
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.resources.StringResource
import com.dranelix.core.resources.toString
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment<ResetPasswordViewModel>(), ViewComponent {
    companion object {
        const val RESET_PASSWORD_FRAGMENT_TAG = "RESET_PASSWORD_FRAGMENT_TAG"
        private const val VALIDATION_CODE = "VALIDATION_CODE"

        /**
         * The code is stored in the fragment arguments under VALIDATION_CODE, where onCreate reads
         * it on first creation.
         */
        fun newInstance(validationCode: String) = ResetPasswordFragment().withArguments(
                VALIDATION_CODE to validationCode
        )
    }

    private val binding by viewBinding(FragmentResetPasswordBinding::bind)
    override val viewModel: ResetPasswordViewModel by viewModels()

    override val layoutRes = R.layout.fragment_reset_password
    override fun getTitle(): String =
        getString(R.string.account_details_reset_password)

    /**
     * Falls back to the generic failure message when the error is null or its message is null or
     * blank. The fade-in runs only when the message is not already visible, so repeated errors
     * just swap the text.
     */
    private fun handleError(e: ApiError?) {
        with(binding) {
            button.showAction()
            val message: String? = e?.stringResource?.toString(requireContext())
            errorMessage.setText(
                    if (message.isNotNullOrBlank()) message else getString(R.string.account_details_update_failed_message))
            if (errorMessage.visibility != View.VISIBLE) {
                // Posted so it runs later on the main queue; the message is made INVISIBLE inside
                // a transition on the button's parent, then made VISIBLE after the platform's
                // medium animation time.
                button.post {
                    TransitionManager.beginDelayedTransition(button.parent as ViewGroup)
                    errorMessage.visibility = View.INVISIBLE
                    button.postDelayed(
                            { errorMessage.visibility = View.VISIBLE },
                            requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                    )
                }
            }
        }
    }

    private fun handleFormEvent(type: ResetPasswordFormType, event: FormEvent) {
        when (event) {
            is OnTextChanged -> {
                viewModel.updateHelper(type, event.text)
                // onTextChange may return null; orTrue then makes validateWithoutError true, so a
                // null result leads to validate(type, text, true).
                val result = viewModel.onTextChange(
                    type,
                    event.text,
                    event.lengthBefore,
                    event.lengthAfter,
                    event.isShowingError
                )
                viewModel.validate(type, event.text, result?.validateWithoutError.orTrue())
            }
            is OnValidateEditText -> {
                viewModel.updateHelper(type, event.text)
                viewModel.validate(type, event.text, event.validateWithoutError)
            }
            // Spinners and check boxes are not part of this form.
            else -> Unit
        }
    }

    private fun handleLoading() {
        binding.button.showLoading()
    }

    private fun handleLoginSuccess() {
        ApplicationUtils.restartApp(requireActivity())
    }

    private fun handleResetPasswordState(state: ResetPasswordState) {
        when (state) {
            is ResetPasswordState.Loading -> handleLoading()
            is ResetPasswordState.ResetSuccess -> handleResetSuccess()
            is ResetPasswordState.LoginSuccess -> handleLoginSuccess()
            is ResetPasswordState.Error -> handleError(state.exception)
        }.exhaustive
    }

    /**
     * The button stays in its loading look while the login runs. Credentials come from the field
     * text at this moment, not from viewModel.resetPassword.
     */
    private fun handleResetSuccess() {
        binding.button.showLoading()
        binding.errorMessage.visibility = View.GONE
        viewModel.login(binding.email.text.toString(), binding.password.text.toString())
    }

    private fun handleValidationEvent(update: EditTextUpdate<ResetPasswordFormType>) {
        updateForm(update.formType, update.errorResource)
    }

    /**
     * A null resource passes a null error to the field. Form types other than email and password
     * are ignored.
     */
    private fun updateForm(type: ResetPasswordFormType, resource: StringResource?) {
        val error = resource?.toString(requireContext())
        when (type) {
            ResetPasswordFormType.RESET_PASSWORD_EMAIL_ADDRESS -> binding.email.setError(error)
            ResetPasswordFormType.RESET_PASSWORD_PASSWORD -> binding.password.setError(error)
            else -> { /* Intentionally do nothing */ }
        }
    }

    override fun observeState() {
        // collect suspends until its flow ends, so each flow gets its own launch and all three are
        // collected together.
        viewLifecycleOwner.launchWithRepeat {
            launch {
                viewModel.state.collect { handleResetPasswordState(it) }
            }
            launch {
                viewModel.validation.collect { handleValidationEvent(it) }
            }
            launch {
                viewModel.isValid.collect { binding.button.isEnabled = it }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved bundle takes precedence over the arguments; a missing key yields an empty
        // string.
        val bundle = savedInstanceState ?: requireArguments()
        viewModel.validationCode = bundle.getString(VALIDATION_CODE, "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the validation code across recreation; without this, onCreate would read it from
        // the arguments.
        outState.putString(VALIDATION_CODE, viewModel.validationCode)
    }

    override fun setup() {
        // Fields are filled from the view model's stored values, so entered text is restored when
        // the view is rebuilt.
        val resetPassword = viewModel.resetPassword
        binding.email.init(
                textInputLayout = binding.emailWrapper,
                text = resetPassword.email
        ) { event -> handleFormEvent(ResetPasswordFormType.RESET_PASSWORD_EMAIL_ADDRESS, event) }
        // The change listener is added after init has set the initial text.
        binding.email.addTextChangeListener()

        binding.password.init(
                textInputLayout = binding.passwordWrapper,
                text = resetPassword.password
        ) { event -> handleFormEvent(ResetPasswordFormType.RESET_PASSWORD_PASSWORD, event) }
        binding.password.addTextChangeListener()

        // The button is only enabled while isValid is true, as set by the collector in
        // observeState.
        binding.button.setOnClickListener {
            viewModel.resetPassword()
            requireActivity().hideKeyboard()
        }
    }
}
