/*
 * Shows the user's consents in a list that the view model loads, turns the submit button on or off
 * as the adapter reports, and on submit saves the checked fields and closes the activity. onCreate
 * builds the view model first, then onViewCreated fills the welcome line, connects the list to the
 * model's live data, asks for the consents and sets up the terms links. While resumed, the
 * fragment catches back presses and shows a confirmation dialog aimed at itself. Through
 * onConsentsAccepted, the adapter is asked to check all mandatory consents. Links in the list and
 * in the terms text open in an in-app web view.
 */
package com.dranelix.android.apps.ui.fragment.termsandconditions

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting
import com.dranelix.android.apps.settings.FlavourTermsLinks
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.apps.ui.activity.base.BaseActivity
import com.dranelix.android.apps.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.apps.ui.adapter.consent.UserConsentAdapter
import com.dranelix.android.apps.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.apps.ui.fragment.dialog.UserConsentDialogFragment
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment
import com.dranelix.android.apps.ui.presenter.webview.page.UnknownWebPage
import com.dranelix.android.apps.ui.view.BrandButton
import com.dranelix.android.apps.ui.view.RecyclerLinearLayoutManager
import com.dranelix.android.apps.ui.viewmodel.termsandconditions.UserConsentViewModel
import com.dranelix.android.apps.utils.GdprUtils
import com.dranelix.android.apps.utils.LegacyApiUtils
import com.dranelix.android.apps.utils.ViewType
import com.obrario.gdpr.pojo.UserConsents

import javax.inject.Inject

class UserConsentFragment : BaseViewModelFragment<UserConsentViewModel>(), OnBackPressInterceptListener,
        ConsentsAgreement {

    override fun getViewType(): ViewType? = null
    override fun getTitle(): String? = getString(R.string.consent_fragment_title)
    override fun hideToolbarShadowByDefault(): Boolean? = false

    /**
     * Set in onCreate, so it must not be read before that runs.
     */
    lateinit var model: UserConsentViewModel

    @Inject
    lateinit var accountAppSetting: AccountAppSetting

    @Inject
    lateinit var userAppSetting: UserAppSetting

    @BindView(R.id.consent_recycler_view)
    lateinit var consentRecyclerView: RecyclerView

    @BindView(R.id.consent_submit_button)
    lateinit var submitButton: BrandButton

    @BindView(R.id.view_all)
    lateinit var viewAllText: TextView

    @BindView(R.id.consent_note)
    lateinit var consentNote: View

    @BindView(R.id.consent_progress_view)
    lateinit var progressView: View

    @BindView(R.id.welcome_message)
    lateinit var welcomeText: TextView

    companion object {
        fun newInstance() = UserConsentFragment()
    }

    init {
        // Injecting in init fills both settings fields as soon as the object exists, before any
        // lifecycle method reads them.
        NapApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when no model is stored for this fragment. A model kept across
        // configuration changes is reused.
        model = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                NapApplication.getInstance().let { return UserConsentViewModel(it) as T }
            }
        })
                .get(UserConsentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUserName()
        prepareRecyclerView()
        prepareViewAllConsents()
        submitButton.setOnClickListener {
            // The cast relies on prepareRecyclerView having already installed a
            // UserConsentAdapter, which happens earlier in onViewCreated.
            model.setConsent((consentRecyclerView.adapter as UserConsentAdapter).getCheckedFields())
            activity?.finish()
        }
    }

    override fun getLayoutId() = R.layout.fragment_user_consent

    override fun onResume() {
        // Registered here and cleared in onPause, so back presses are caught only while this
        // fragment is resumed.
        super.onResume()
        (activity as BaseActionBarActivity).setOnBackPressIntercept(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as BaseActionBarActivity).clearOnBackPressIntercept(this)
    }

    override fun onConsentsAccepted() {
        (consentRecyclerView.adapter as? UserConsentAdapter)?.checkAllMandatoryConsents()
    }

    private fun setUserName() {
        // Picks the account or the user source for the first name. If the stored value is null,
        // the welcome text keeps the visibility set in the layout.
        if (LegacyApiUtils.useLegacyApi()) {
            accountAppSetting.get()?.let { account ->
                welcomeText.text = getString(R.string.consent_top_text, account.getFirstName())
                welcomeText.visibility = View.VISIBLE
            }
        } else {
            userAppSetting.get()?.let { user ->
                welcomeText.text = getString(R.string.consent_top_text, user.getFirstName())
                welcomeText.visibility = View.VISIBLE
            }
        }
    }

    private fun prepareRecyclerView() {
        // Stays disabled until the adapter's first callback reports a valid selection.
        submitButton.isEnabled = false
        // The first lambda mirrors the adapter's validity into the button. The second opens links
        // tapped inside list items.
        val adapter = UserConsentAdapter({ submitButton.isEnabled = it }, { openUrl(it) })
        consentRecyclerView.layoutManager = RecyclerLinearLayoutManager(activity)
        consentRecyclerView.adapter = adapter

        // The observer is tied to this fragment's lifecycle and is added before getConsent, so the
        // result is not missed.
        model.requestResultLiveData.observe(this, Observer {
            // Status 1 shows the progress, 0 delivers the data, 2 only hides the progress
            when (it?.status) {
                1 -> progressView.visibility = View.VISIBLE
                0 -> {
                    progressView.visibility = View.GONE
                    // Data that is not UserConsents is ignored, and the list stays empty.
                    it.data?.let { response ->
                        if (response is UserConsents) {
                            // The note shows if at least one schema field is required. If every
                            // field is optional, it is hidden.
                            consentNote.visibility = if (response.schema.fields.values.any { field -> field.required }) View.VISIBLE else View.GONE
                            adapter.setData(response)
                        }
                    }
                }
                2 -> progressView.visibility = View.GONE
            }
        })
        model.getConsent()
    }

    private fun prepareViewAllConsents() {
        viewAllText.text = buildSpannable(buildSpan())
        // Without LinkMovementMethod, the clickable spans in the text would not react to taps.
        viewAllText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun buildSpan() = FlavourTermsLinks.getLocalisedSpan(context)

    private fun buildSpannable(span: Spanned) = GdprUtils.buildSpannable(span) { openUrl(it) }

    private fun openUrl(url: String) {
        CustomWebViewFragment.newInstance(UnknownWebPage(false, false, url), true).also {
            (activity as BaseActivity).newFragmentTransaction(it, null, true, true)
        }
    }

    /**
     * Returning true consumes the back press. When the fragment has no activity, false lets normal
     * back handling run.
     */
    override fun onBackPressIntercept(): Boolean {
        activity?.let { activity ->
            UserConsentDialogFragment.newInstance().also { dialog ->
                dialog.setTargetFragment(this, 0)
                dialog.show(activity.supportFragmentManager, "USER_CONSENT_DIALOG_FRAGMENT")
            }
            return true
        } ?: return false
    }
}
