/*
 * Settings screen: it inflates its layout, gets its presenter factory through dependency injection
 * in onCreate, and once the view exists sets the host toolbar title and gives the bound list view
 * to the presenter to fill. The public click handlers open dialogs or fragments for country,
 * language, approximate price, CM date and environment, and the country handler also logs an
 * analytics event. Several handlers cast the host to SettingsActivity, so hosting this fragment in
 * any other activity makes them throw ClassCastException.
 */
package com.dranelix.android.base.ui.fragment.settings

import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.approxprice.fragment.ApproxPriceFragment
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.fragment.dialog.CMFutureDateDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.EnvironmentDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.legacy.LanguageOldDialogFragment
import com.dranelix.android.base.ui.presenter.settings.SettingsPresenter
import com.dranelix.android.base.ui.presenter.settings.SettingsPresenter.Factory
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import javax.inject.Inject

class SettingsFragment : BaseFragment<SettingsFragment, SettingsPresenter, Factory>() {

    /**
     * Set by the inject call in onCreate and returned by getPresenterFactory; reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var internalPresenterFactory: Factory

    @BindView(R.id.settings_list_view)
    lateinit var settingsListView: ListView

    override fun getLayoutId() = R.layout.fragment_settings

    /**
     * Passes a click on the row to its switch, so the switch toggles as if it were tapped itself;
     * the !! throws if the clicked view has no navigation_item_switch child.
     */
    fun onToggleButtonClick(view: View) {
        view.findViewById<SwitchCompat>(R.id.navigation_item_switch)!!.performClick()
    }

    fun onChangeCountryButtonClick() {
        ViewFactory.ChangeCountry.show(activity as BaseActivity)

        (requireActivity() as SettingsActivity).let<SettingsActivity, Unit> {

            // The event records the host's currentPageName, so the same action is reported with
            // the page it was opened from.
            AnalyticsNewUtils.trackEvent(
                context,
                "open_change_country",
                it.currentPageName,
                "change country",
                "open",
            )

        }
    }

    fun onChangeLanguageButtonClick() {
        (requireActivity() as SettingsActivity).supportFragmentManager.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()

            // The tag lets the fragment manager find this dialog again later by name.
            ViewFactory.ChangeLanguage.newInstance().show(transaction, LanguageOldDialogFragment.CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG)
        }
    }

    fun onChangeApproxPriceButtonClick() {
        (requireActivity() as SettingsActivity).newFragmentTransaction(ApproxPriceFragment.newInstance(), "APPROX_PRICE_FRAGMENT_TAG", false,
            true)
    }

    fun onChangeCMDate() {
        requireActivity().supportFragmentManager.beginTransaction().also { transaction ->
            CMFutureDateDialogFragment.newInstance().show(transaction, "CHANGE_CM_DATE_DIALOG_FRAGMENT")
        }
    }

    fun onChangeEnvironment() {
        requireActivity().supportFragmentManager.beginTransaction().also { transaction ->
            EnvironmentDialogFragment.newInstance().show(transaction,
                "CHANGE_ENVIRONMENT_DIALOG_FRAGMENT")
        }
    }

    override fun getTitle(): String =
        getString(R.string.settings_activity_title)

    override fun hideToolbarShadowByDefault() = false

    override fun getPresenterFactory(): Factory {
        return internalPresenterFactory
    }

    override fun supportCollapsingToolbar(): Boolean = false

    /**
     * The order matters: injection must run before init and before the base class asks for the
     * presenter factory, or the lateinit factory is still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun getViewType(): ViewType {
        return ViewType.SETTINGS
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked as a new screen view.
        AnalyticsNewUtils.trackScreen(requireActivity(), this)
    }

    override fun onViewCreated(view: View, savedInstancesState: Bundle?) {
        super.onViewCreated(view, savedInstancesState)

        (requireActivity() as BaseActionBarActivity).setToolbarTitle(getTitle())

        // This relies on settingsListView already being bound when onViewCreated runs; the
        // presenter fills the list from it.
        presenter.initialiseSettingsList(settingsListView)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Android calls this after onViewCreated, so the presenter sees the list after it has been
        // filled and its saved state restored.
        presenter.onViewStateRestored()
    }

    companion object {

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
