/*
 * When the bound toggle becomes checked, this turns the register-and-login screen into a short
 * purchase form. It hides the registration, language and password parts, relabels the main button
 * and then revalidates. Unchecking the toggle does nothing here.
 */
package com.dranelix.android.base.ui.fragment.account

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.LegacyApiUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RegisterAndLoginCheckedChangeListener(private val fragment: RegisterAndLoginFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            with(fragment) {
                binding.registerLoginWrapper.registerWrapper.visibility = View.GONE
                binding.registerLoginWrapper.consentsMessageView.visibility = View.GONE
                binding.registerLoginWrapper.registerTitle.visibility = View.GONE
                binding.registerLoginWrapper.registerPreferredLanguage.visibility = View.GONE
                binding.registerLoginWrapper.passwordWrapper.visibility = View.GONE
                // Empties the hidden password, so no typed value stays behind in the short form.
                binding.registerLoginWrapper.password.setText("")

                showAction(binding.registerLoginWrapper.registerAndLoginButton, getString(R.string.proceed_to_purchase_button), false)

                // On the legacy path, the email field is hidden too and no consents are shown.
                if (LegacyApiUtils.useLegacyApi()) {
                    binding.registerLoginWrapper.emailWrapper.visibility = View.GONE
                } else {
                    // Consents appear only after animationDuration, in the view lifecycle scope,
                    // while the keyboard's action key becomes Go at once.
                    this.viewLifecycleOwner.lifecycleScope.launch {
                        delay(animationDuration)
                        setConsentsVisibility(true)
                    }
                    binding.registerLoginWrapper.email.imeOptions = EditorInfo.IME_ACTION_GO
                }
                // Errors are cleared before validateFastRegisterFields runs on the changed form.
                clearErrors()
                validateFastRegisterFields()
            }
        }
    }
}
