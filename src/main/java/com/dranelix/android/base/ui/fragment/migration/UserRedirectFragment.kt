/*
 * Shows a dialog offering to switch the user to a stored redirect country or stay in the current
 * one. When the view is created it reads the redirect ISO code from a setting and dismisses at
 * once if it is null or empty. Otherwise a coroutine looks up both countries' display names
 * through the repository, then fills the message, labels and flags and wires both buttons.
 * Continue saves the new country and language and refreshes session dependencies only on a true
 * result. Every dismissal goes through onDismiss, which drops the stored redirect setting.
 */
package com.dranelix.android.base.ui.fragment.migration

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentUserRedirectBinding
import com.dranelix.android.base.utils.extensions.loadCountryFlagInto
import com.dranelix.android.base.utils.model.ImageFactory
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.viewBinding
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.extensions.getCountryDisplayName
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.country.usecase.SaveCountryAndLanguageUseCase
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserRedirectFragment : Hilt_UserRedirectFragment() {

    private val binding by viewBinding(FragmentUserRedirectBinding::bind)

    @Inject
    lateinit var userRedirectCountryAppSetting: UserRedirectCountryAppSetting

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var saveCountryAndLanguageUseCase: SaveCountryAndLanguageUseCase

    @Inject
    lateinit var appSessionStore: AppSessionStore

    @Inject
    lateinit var countryManager: CountryManager

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var approxPriceNewAppSetting: ApproxPriceNewAppSetting

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_user_redirect

    fun getTitle(): String = ""

    companion object {
        const val USER_REVERSE_REDIRECT_FRAGMENT_TAG = "USER_REVERSE_REDIRECT_FRAGMENT_TAG"

        fun newInstance(): UserRedirectFragment {
            return UserRedirectFragment()
        }
    }

    /**
     * This runs for every close: the immediate dismiss when no country is stored, either button,
     * and any other dismissal. So the stored redirect country is dropped whichever choice the user
     * makes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        userRedirectCountryAppSetting.drop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countryIso = userRedirectCountryAppSetting.get()
        if (countryIso.isNotNullOrEmpty()) {
            // With no current language, an empty code is passed to both display-name lookups.
            val languageIso = languageManager.languageIso ?: ""
            // The lookups suspend, so the bindings and click listeners are set only after the
            // first name resolves. Tying the coroutine to the view lifecycle cancels it if the
            // view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                // Inside this block `this` is the resolved display name, used as the format
                // argument for both the message and the continue label.
                with(getCountryDisplayName(countryIso!!, languageIso)) {
                    binding.userRedirectMessageText.text = getString(R.string.redirect_user_message, this)
                    binding.userRedirectContinueButtonText.text =
                        getString(R.string.redirect_user_button_continue, this)
                    binding.userRedirectContinueButtonImage.loadCountryFlagInto(
                        ImageFactory.buildWithCountryCode(countryIso!!)
                    )
                }
                // Switches to the redirect country; dependencies are refreshed only when the save succeeded
                binding.userRedirectContinueButton.setOnClickListener {
                    // Launched on the activity's scope rather than the fragment's or the view's,
                    // because dismiss() below tears down the fragment before the save completes.
                    val activity = requireActivity()
                    activity.lifecycleScope.launch {
                        // Any result that is not a success becomes null here. A null or false
                        // value then skips the refresh, so only a success carrying true leads to
                        // refreshDependencies.
                        val result = saveCountryAndLanguageUseCase(countryIso) as? UseCaseResult.SuccessResult<*>
                        if ((result?.value as Boolean?).orFalse()) {
                            appSessionStore.refreshDependencies(activity)
                        }
                    }
                    // Runs straight away, without waiting for the save launched above.
                    approxPriceNewAppSetting.removeRedirectIfNeeded()
                    dismiss()
                }
                // The country the user is in now labels and flags the remain button.
                val currentCountryIso = countryManager.getCountryIso()
                with(getCountryDisplayName(currentCountryIso, languageIso)) {
                    binding.userRedirectRemainButtonText.text =
                        getString(R.string.redirect_user_button_remain, this)
                }
                binding.userRedirectRemainButtonImage.loadCountryFlagInto(
                    ImageFactory.buildWithCountryCode(currentCountryIso)
                )
                // Staying only closes the dialog, and onDismiss still clears the stored redirect
                // country.
                binding.userRedirectRemainButton.setOnClickListener {
                    dismiss()
                }
            }
        } else {
            // With no redirect country there is nothing to offer, so the dialog closes without
            // drawing any content.
            dismiss()
        }
    }

    private suspend fun getCountryDisplayName(originalCountryIso: String, languageIso: String): String {
        // A repository error becomes a null country, which is passed on to the nullable-receiver
        // extension below instead of failing here.
        val country = when (val result = countryRepository.getCountry(originalCountryIso)) {
            is RepositoryResult.ErrorResult -> null
            is RepositoryResult.SuccessResult -> result.value
        }
        return country.getCountryDisplayName(languageIso)
    }
}
