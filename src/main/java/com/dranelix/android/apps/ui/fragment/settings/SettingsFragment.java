/*
 * The settings screen: `onCreate` injects dependencies and calls `init()`, and once the view
 * exists, `onViewCreated` sets the toolbar title and gives the bound `ListView` to the presenter,
 * which fills in the settings rows. The public click handlers log analytics through the host
 * `SettingsActivity` and open dialogs with new transactions on the activity's support fragment
 * manager. `presenterFactory` is filled by injection and returned to the base class through
 * `getPresenterFactory`, so injection has to run before `init()`.
 */
package com.dranelix.android.apps.ui.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.SettingsActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.EnvironmentDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.apps.ui.presenter.settings.SettingsPresenter;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.ViewType;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment<SettingsFragment, SettingsPresenter, SettingsPresenter.Factory> {
    /**
     * Set by `inject(this)` in `onCreate`; it is null until then, and `getPresenterFactory`
     * returns it as is.
     */
    @Inject
    SettingsPresenter.Factory presenterFactory;

    /**
     * Bound from `fragment_settings`; `onViewCreated` passes it to the presenter and
     * `getSettingsListView` exposes it.
     */
    @BindView(R.id.settings_list_view)
    ListView settingsListView;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before `init()` so that `presenterFactory` is already set for whatever
        // the base class does in `init()`.
        NapApplication.getComponent().inject(this);

        init();
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SETTINGS;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The presenter hears of the restore only after the base fragment has restored its own
        // view state.
        presenter.onViewStateRestored();
    }

    public void onChangeApproxPriceButtonClick() {
        // The cast means this handler only works while the host activity is a `SettingsActivity`;
        // any other host throws `ClassCastException`.
        SettingsActivity activity = (SettingsActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - change approx price country selected");

        // Each call starts a new transaction that is passed to `show`, so the dialog is added
        // under its tag rather than by a transaction this fragment commits itself.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        ChangeApproxPriceDefaultDialogFragment changeApproxPriceDefaultDialogFragment = ChangeApproxPriceDefaultDialogFragment.newInstance();
        changeApproxPriceDefaultDialogFragment.show(fragmentTransaction, ChangeApproxPriceDefaultDialogFragment.CHANGE_APPROX_CURRENCY_DIALOG_FRAGMENT_TAG);
    }

    public void onChangeCountryButtonClick() {
        // The country change is started before any tracking and gets a null listener, so this
        // fragment is given no result. The click is then logged through both analytics helpers.
        ViewFactory.ChangeCountryReactiveUi.react(this, null);

        SettingsActivity activity = (SettingsActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - change country button selected");
        AnalyticsUtilsNew.trackEvent(getContext(), "change_country", AnalyticsUtilsNew.getCurrentPageName(activity.getCurrentFragment()), "change country", "open");
    }

    public void onChangeLanguageButtonClick() {
        SettingsActivity activity = (SettingsActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - change language button selected");

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The dialog comes from `ViewFactory.ChangeLanguage` but is tagged with the legacy
        // language dialog's tag.
        ViewFactory.ChangeLanguage.newInstance()
                .show(fragmentTransaction, LanguageOldDialogFragment.CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG);
    }

    public void onNotificationSettingsButtonClick() {
        SettingsActivity activity = (SettingsActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - notification settings button selected");

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // `NotificationSettingsFragment` is shown under the tag constant declared on
        // `NotificationSettingsDialogFragment`.
        NotificationSettingsFragment settingsDialogFragment = NotificationSettingsFragment.Companion.newInstance();
        settingsDialogFragment.show(fragmentTransaction, NotificationSettingsDialogFragment.NOTIFICATION_SETTINGS_DIALOG_FRAGMENT_TAG);
    }

    /**
     * `view` must be a row containing a `navigation_item_switch` child; if it has none,
     * `findViewById` returns null and `performClick` throws. Clicking the switch programmatically
     * toggles it and fires its own listeners, so tapping anywhere on the row acts like tapping the
     * switch.
     */
    public void onToggleButtonClick(View view) {
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.navigation_item_switch);
        switchCompat.performClick();
    }

    /**
     * Unlike the other handlers, this one logs no analytics and uses a literal tag instead of a
     * constant.
     */
    public void onChangeEnvironment() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        EnvironmentDialogFragment environmentDialogFragment = EnvironmentDialogFragment.Companion.newInstance();
        environmentDialogFragment.show(fragmentTransaction, "CHANGE_ENVIRONMENT_DIALOG_FRAGMENT");
    }

    @Override
    protected SettingsPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public String getTitle() {
        return getString(R.string.settings_activity_title);
    }

    public ListView getSettingsListView() {
        return settingsListView;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActionBarActivity) getActivity()).setToolbarTitle(getTitle());
        // Runs after the base class has handled the view and the toolbar title is set, so the
        // presenter gets a bound, non-null list view.
        presenter.initialiseSettingsList(settingsListView);
    }
}
