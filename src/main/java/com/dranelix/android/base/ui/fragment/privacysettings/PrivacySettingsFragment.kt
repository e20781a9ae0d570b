/*
 * Shows the account privacy settings screen as a list that loads from the view model. On view
 * creation it requests the settings, and a coroutine tied to the view lifecycle collects the view
 * model's state to switch between loading, loaded and error displays. Loaded content goes to the
 * adapter that setup builds, which receives a callback object. That callback opens an email app,
 * opens a web view or shows the account deletion dialog, depending on the action.
 */
package com.dranelix.android.base.ui.fragment.privacysettings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentPrivacySettingsBinding
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity
import com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction
import com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAdapter
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.viewmodel.privacysettings.PrivacySettingsEvents
import com.dranelix.android.base.ui.viewmodel.privacysettings.PrivacySettingsViewModel
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.resources.StringResource
import com.dranelix.core.viewBinding
import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.UserAppSetting
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PrivacySettingsFragment : Hilt_PrivacySettingsFragment<PrivacySettingsViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): PrivacySettingsFragment = PrivacySettingsFragment()
    }

    @Inject
    lateinit var sessionStore: AppSessionStore

    @Inject
    lateinit var userAppSetting: UserAppSetting

    // Set by the committed ButterKnife binding (PrivacySettingsFragment_ViewBinding); the screen itself reads binding.
    @JvmField var privacySettingsRecyclerView: RecyclerView? = null
    @JvmField var errorView: View? = null
    @JvmField var refreshButton: ActionButton? = null
    @JvmField var errorTextView: TextView? = null

    override val layoutRes: Int
        get() = R.layout.fragment_privacy_settings
    override val viewModel: PrivacySettingsViewModel by viewModels()
    override fun getViewType(): ViewType = ViewType.ACCOUNT_PRIVACY_SETTINGS

    private val binding by viewBinding(FragmentPrivacySettingsBinding::bind)

    override val pageType: PageTypes
        get() = PageTypes.Account
    override val screenName: ScreenNames
        get() = ScreenNames.AccountLegal
    override fun getTitle(): String = getString(R.string.account_privacy_settings)

    override fun observeState() {
        super.observeState()
        with(viewLifecycleOwner) {
            launchWithRepeat {
                // The when covers the three event types, so each emitted state maps to exactly one
                // display method.
                viewModel.state.collect {
                    when (it) {
                        PrivacySettingsEvents.OnError -> onLoadingError()
                        is PrivacySettingsEvents.OnLoaded -> onDataLoaded(it.contentList)
                        PrivacySettingsEvents.OnLoading -> onLoading()
                    }
                }
            }
        }
    }

    /**
     * The cast assumes setup has already installed a PrivacySettingsAdapter, so an OnLoaded event
     * with no adapter, or with another adapter type, fails here.
     */
    private fun onDataLoaded(list: List<CoreMediaContent>) {
        (binding.fragmentPrivacySettingsRecyclerView.adapter as PrivacySettingsAdapter).setData(list)
        // An empty list counts as not loaded. For example, zero items gives onLoaded(false), which
        // leaves the error view visible.
        onLoaded(list.isNotEmpty())
    }

    override fun onDestroyView() {
        // Dropping the adapter before super tears down the view keeps the RecyclerView from
        // holding the adapter and its callback beyond the view's life.
        binding.fragmentPrivacySettingsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onLoaded(loaded: Boolean) {
        super.onLoaded(loaded)
        with(binding) {
            // The error view is hidden only when content arrived. This also resets it after an
            // earlier error.
            viewError.viewError.isVisible = loaded.not()
        }
    }

    override fun onLoading() {
        super.onLoading()
        // Hides any error left over from a previous attempt while a new load runs.
        binding.viewError.viewError.isVisible = false
    }

    override fun onLoadingError() {
        super.onLoadingError()
        with(binding.viewError) {
            viewError.isVisible = true
            // Shows the retry button together with its bottom text inside the error view.
            showRetryButton(viewErrorButtonBottom, viewErrorTextBottom)
        }
    }

    override fun supportCollapsingToolbar(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the email app, the web view or the dialog counts
        // as a new screen view.
        viewModel.trackScreenView(
                screenName = screenName.name,
                pageType = pageType.name,
                title = getTitle()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for the settings each time the view is created, including after the view is
        // recreated.
        viewModel.getPrivacySettings()
    }

    override fun setup() {
        super.setup()

        val privacySettingsAction: PrivacySettingsAction = object : PrivacySettingsAction {
            override fun openUrl(url: String) {
                val validEmailAddress = EmailUtils.isValidEmailAddress(url)
                val emailRedirect = EmailUtils.isEmailRedirect(url)
                // A URL that is neither a valid address nor an email redirect falls through to the
                // in-app web view.
                if (validEmailAddress || emailRedirect) {
                    // Plain addresses are turned into a mailto link, redirects are used as they are
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        // When both checks pass, the redirect branch wins and the URL is used
                        // unchanged. Only a valid address that is not a redirect is converted by
                        // generateMailTo.
                        data = (if (validEmailAddress && !emailRedirect) EmailUtils.generateMailTo(requireContext(), url) else url).toUri()
                    }
                    startActivity(intent)
                } else {
                    // The result is used as a string resource id for the web page title.
                    val titleByUrl = viewModel.getTitleByUrl(url)
                    startActivity(
                            Intent(requireActivity(), WebViewActivity::class.java).apply {
                                putExtra("WEB_VIEW_TYPE", WebPage.UnknownWebPage(
                                        needsLogin = false,
                                        url = url,
                                        title = StringResource.fromId(titleByUrl)
                                ))
                            }
                    )
                }
            }

            override fun deleteAccount() {
                val dialogFragment: DialogFragment = DeleteAccountDialogFragment.newInstance()
                // The dialog is attached to the parent fragment manager under a fixed tag.
                dialogFragment.show(parentFragmentManager, "DELETE_ACCOUNT_DIALOG_FRAGMENT")
            }
        }

        binding.fragmentPrivacySettingsRecyclerView.let {
            // The adapter receives the view model's user and locale along with the callback, so
            // every row action goes through the callback above.
            it.adapter = PrivacySettingsAdapter(viewModel.user, viewModel.getLocale(), privacySettingsAction)
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

}
