/*
 * Shows a non-cancellable dialog where the user picks a country from a spinner during a migration
 * step. onCreateDialog wraps the layout in an AlertDialog, resolves the default country ISO from
 * saved state or arguments, and has the presenter fill the spinner. Pressing OK saves the chosen
 * ISO through the presenter, dismisses the dialog, clears the legacy API flag and notifies the
 * listener, which is the target fragment if it implements OnMigrationCountrySelectedListener. The
 * default ISO goes into saved instance state, and the fragment is retained across configuration
 * changes.
 */
package com.dranelix.android.base.ui.fragment.migration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.persistence.database.room.entity.CountryEntity;
import com.dranelix.android.base.core.migration.MigrationHelper;
import com.dranelix.android.base.core.migration.OnMigrationCountrySelectedListener;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.presenter.dialog.CountryMigrationDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.StringUtils;

import javax.inject.Inject;

public class CountryMigrationDialogFragment
        extends BaseDialogFragment<CountryMigrationDialogFragment, CountryMigrationDialogPresenter, CountryMigrationDialogPresenter.Factory> implements ObservableUi<Boolean> {

    public static String COUNTRY_MIGRATION_DIALOG_FRAGMENT_TAG = "COUNTRY_MIGRATION_DIALOG_FRAGMENT_TAG";
    /**
     * Bundle key used both for the newInstance arguments and for saved instance state.
     */
    public static String DEFAULT_COUNTRY_ISO = "DEFAULT_COUNTRY_ISO";

    @BindView(R.id.fragment_country_migration_countries) Spinner countrySpinner;

    @Inject CountryMigrationDialogPresenter.Factory presenterFactory;

    private OnMigrationCountrySelectedListener listener;
    private String defaultCountryIso;

    /**
     * Injection happens in the constructor, before init(), so presenterFactory is set whenever the
     * fragment is instantiated, including when the system recreates it.
     */
    public CountryMigrationDialogFragment() {
        super();
        NapApplication.getComponent().inject(this);
        init();
    }

    public static CountryMigrationDialogFragment newInstance(String defaultCountryIso) {
        CountryMigrationDialogFragment fragment = new CountryMigrationDialogFragment();
        Bundle args = new Bundle();
        args.putString(DEFAULT_COUNTRY_ISO, defaultCountryIso);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CountryMigrationDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow<Boolean> getUiFlow() {
        return observer -> null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_country_migration;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null gives the fragment no view of its own; the content is built in
        // onCreateDialog and shown inside the AlertDialog.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (alertDialog != null) {
            alertDialog.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calls the base class's onCreateView directly, bypassing the override above, to obtain
        // the content view for the dialog.
        View contentView = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder aBuilder = new AlertDialog.Builder(getActivity());
        aBuilder.setView(contentView);

        // The null listener is replaced in onShow. A click listener set on the button itself does
        // not dismiss the dialog automatically, so onFinish controls the order of saving and
        // dismissing.
        aBuilder.setPositiveButton(getString(R.string.button_ok), null);

        alertDialog = aBuilder.create();
        alertDialog.setOnShowListener(this::onShow);


        setCancelable(false);

        // The null check keeps a listener that survived through setRetainInstance instead of
        // looking it up again.
        if (listener == null) {
            if (getTargetFragment() instanceof OnMigrationCountrySelectedListener) {
                listener = (OnMigrationCountrySelectedListener) getTargetFragment();
            }
        }

        showProgress();

        // The ISO is read only when not already held. Saved state takes precedence over arguments,
        // so with no saved state the arguments bundle must be non-null.
        if (StringUtils.isNullOrEmpty(this.defaultCountryIso)) {
            Bundle arguments = savedInstanceState != null ? savedInstanceState : getArguments();
            if (arguments.containsKey(DEFAULT_COUNTRY_ISO)) {
                this.defaultCountryIso = arguments.getString(DEFAULT_COUNTRY_ISO);
            }
        }
        MigrationHelper.Companion.getLogsBuilder().appendToPath("country migration dialog");
        presenter.populateCountries(countrySpinner, defaultCountryIso);
        setRetainInstance(true);
        return alertDialog;
    }

    private void onShow(DialogInterface dialogInterface) {
        // AlertDialog creates its buttons only once shown, which is why the click handler is
        // attached here rather than in onCreateDialog.
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(view -> onFinish());
    }

    private void onFinish() {
        showProgress();
        saveSelection();

        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        endCountryMigration();
    }

    private void saveSelection() {
        // With no presenter nothing is saved; with no spinner or no selection, the default country
        // ISO string resource is saved instead.
        if (presenter != null) {
            if (countrySpinner != null && countrySpinner.getSelectedItem() != null) {
                presenter.saveCountryIso(((CountryEntity)countrySpinner.getSelectedItem()).getCountryIso());
            } else { // Fall back to the default country if no country is selected.
                MigrationHelper.Companion.getLogsBuilder().appendToPath("save country selection")
                        .setNewCountryIso("GB");
                presenter.saveCountryIso(NapApplication.getInstance().getString(R.string.default_country_iso));
            }
        }
    }

    private void endCountryMigration() {
        hideProgress();
        // The legacy API flag is cleared before the listener is notified, so the listener already
        // sees the new value.
        LegacyApiUtils.setUseLegacyApi(false);
        if (listener != null) {
            listener.countrySelected();
        }
    }

    @Override
    public void showProgress() {
        onProgressStart();
    }

    @Override
    public void hideProgress() {
        onProgressFinish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(DEFAULT_COUNTRY_ISO, defaultCountryIso);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // getString with a default returns the current value when the key is missing or maps
            // to null, so a restore without a saved ISO leaves defaultCountryIso unchanged.
            this.defaultCountryIso = savedInstanceState.getString(DEFAULT_COUNTRY_ISO, defaultCountryIso);
        }
    }
}
