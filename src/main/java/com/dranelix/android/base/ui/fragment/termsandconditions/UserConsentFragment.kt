/*
 * Shows a consent screen whose list and progress view follow the view model's consent request. The
 * list adapter's callback enables the submit button only when it reports that all consents are
 * accepted. Submitting passes the adapter's checked fields to the view model and finishes the
 * activity. While the fragment is resumed it intercepts back presses and shows a dialog targeted
 * at itself. Links in the list and in the view-all text open a web view fragment on the host
 * activity.
 */
package com.dranelix.android.base.ui.fragment.termsandconditions

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.R
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.settings.FlavourConsents
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.consent.UserConsentAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.dialog.UserConsentDialogFragment
import com.dranelix.android.base.ui.fragment.webview.CustomWebViewFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager
import com.dranelix.android.base.ui.view.url_span.LinkTouchMovementMethod
import com.dranelix.android.base.ui.viewmodel.termsandconditions.UserConsentViewModel
import com.dranelix.android.base.utils.GdprUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.obrario.gdpr.pojo.UserConsentResponse
import com.obrario.gdpr.pojo.UserConsents
import javax.inject.Inject

class UserConsentFragment : BaseViewModelFragment<UserConsentViewModel>(), OnBackPressInterceptListener, ConsentsAgreement {

    @Inject
    lateinit var userAppSetting: UserAppSetting
    @Inject lateinit var accountAppSetting: AccountAppSetting

    @BindView(R.id.progress_view) lateinit var progressView: View
    @BindView(R.id.consent_recycler_view) lateinit var consentRecyclerView: RecyclerView
    @BindView(R.id.submit_button) lateinit var submitButton: ActionButton
    @BindView(R.id.welcome_text) lateinit var welcomeText: TextView
    @BindView(R.id.view_all_text) lateinit var viewAllText: TextView
    @BindView(R.id.consent_note) lateinit var consentNote: View

    override fun getLayoutId(): Int =
        R.layout.fragment_user_consent

    override fun getTitle(): String =
        getString(R.string.consent_fragment_title)

    override fun getViewType(): ViewType? =
        null

    override fun hideToolbarShadowByDefault(): Boolean? = false

    override fun supportCollapsingToolbar(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach so that both settings fields are set before setUserName
        // reads them in onViewCreated.
        NapApplication.getComponent().inject(this)
    }

    companion object {
        fun newInstance(): UserConsentFragment = UserConsentFragment()
    }

    /**
     * The as? cast makes this do nothing when the list holds no UserConsentAdapter.
     */
    override fun onConsentsAccepted() {
        (consentRecyclerView.adapter as? UserConsentAdapter)?.checkAllMandatoryConsents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, where prepareRecyclerView and the submit listener use
        // viewModel.
        init(UserConsentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUserName()
        // This disables the submit button and creates the adapter that the submit click later
        // casts to.
        prepareRecyclerView()
        prepareViewAllConsents()
        submitButton.setOnClickListener {
            // The hard cast relies on prepareRecyclerView having set the adapter. The activity
            // finishes straight after, so the outcome of setConsent is not observed here.
            viewModel.setConsent((consentRecyclerView.adapter as UserConsentAdapter).checkedFields)
            activity?.finish()
        }
    }

    /**
     * Registration in onResume and removal in onPause limit back interception to the time this
     * fragment is in front. Both casts require the host to be a BaseActionBarActivity.
     */
    override fun onPause() {
        super.onPause()
        (activity as BaseActionBarActivity).clearOnBackPressIntercept(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActionBarActivity).setOnBackPressIntercept(this)
    }

    private fun openUrl(url: String) {
        (activity as BaseActivity).newFragmentTransaction(CustomWebViewFragment.newInstance(UnknownWebPage(false, false, url)), null, true, true)
    }

    private fun prepareRecyclerView() {
        // The button stays disabled until the adapter's callback first reports true.
        submitButton.isEnabled = false
        val consentAdapter = UserConsentAdapter({ allConsentsAccepted -> submitButton.isEnabled = allConsentsAccepted }, { url -> openUrl(url) })
        consentRecyclerView.layoutManager = RecyclerLinearLayoutManager(activity)
        consentRecyclerView.adapter = consentAdapter

        // Binding to viewLifecycleOwner drops the observer when the view is destroyed, even if the
        // fragment lives on.
        viewModel.requestResultLiveData.observe(viewLifecycleOwner, Observer<Resource<out UserConsentResponse?>> { response ->
            when (response?.status) {
                Resource.Status.LOADING -> progressView.visibility = View.VISIBLE
                Resource.Status.SUCCESS -> {
                    progressView.visibility = View.GONE
                    val data = response.data
                    // A success whose data is not UserConsents hides the progress view but leaves
                    // the note and list unchanged.
                    if (data is UserConsents) {
                        consentNote.visibility =
                                if(data.preferencesSchema.fields.values.any { field -> field.required == true })
                                    View.VISIBLE
                                else
                                    View.GONE
                        consentAdapter.setData(data)
                    }
                }
                Resource.Status.ERROR -> progressView.visibility = View.GONE
            }
        })
        // The request starts only after the observer is attached, so its loading and result states
        // reach the views.
        viewModel.getConsent()
    }

    private fun prepareViewAllConsents() {
        // GdprUtils wraps the localised span so that its links call openUrl, and
        // LinkTouchMovementMethod makes those links respond to touches.
        viewAllText.text = buildSpannable(buildSpan())
        viewAllText.movementMethod = LinkTouchMovementMethod()
    }

    private fun setUserName() {
        // When no stored account or user exists, the welcome text is left with its layout
        // visibility.
        if (LegacyApiUtils.useLegacyApi()) {
            val account = accountAppSetting.get()
            if (account != null ) {
                welcomeText.text = getString(R.string.consent_top_text, account.firstName)
                welcomeText.visibility = View.VISIBLE
            }
        } else {
            val user = userAppSetting.get()
            if (user != null) {
                welcomeText.text = getString(R.string.consent_top_text, user.firstName)
                welcomeText.visibility = View.VISIBLE
            }
        }
    }

    private fun buildSpan(): Spanned = FlavourConsents.getLocalisedSpan(context)

    private fun buildSpannable(spanned: Spanned): SpannableStringBuilder = GdprUtils.buildSpannable(spanned, { url -> openUrl(url) })

    override fun onBackPressIntercept(): Boolean {
        // Showing the dialog returns true, which consumes the back press. Without an attached
        // activity the method returns false and normal back handling proceeds.
        return activity?.let { activity ->
            UserConsentDialogFragment.newInstance().apply { setTargetFragment(this@UserConsentFragment, 0) }.show(activity.supportFragmentManager, "USER_CONSENT_DIALOG_FRAGMENT")
            true
        } ?: false
    }
}
