/*
 * Shows a dialog form that adds or edits a postal address, from the address book or from checkout,
 * and passes the entered values to a presenter. onCreateDialog builds the dialog and restores the
 * section and address from the arguments or the saved state. It fills the fields for an existing
 * address and can wire place autocomplete. onShow lets the presenter wire the fields and takes
 * over both buttons. Submit validates every field, shows a progress view and hands the values on.
 * The presenter answers through onSuccess, which dismisses and notifies the listener, or through
 * onErrorReceived, which restores the form and shows the error.
 */
package com.dranelix.android.apps.ui.fragment.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Places;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.adapter.account.PlaceAutocompleteAdapter;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.account.AddressEditDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.RxSpinner;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.OnEditResultListener;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.obrario.sdk.account.address.model.Address;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Acts as the presenter's UI: the UI flow it exposes comes straight from the presenter, and it
 * also receives clicks on the autocomplete suggestions shown under the first address line.
 */
public class AddressEditDialogFragment extends BaseDialogFragment<AddressEditDialogFragment, AddressEditDialogPresenter, AddressEditDialogPresenter.Factory> implements ObservableUi<String>, AdapterView.OnItemClickListener {

    /* Constants -------------------------------------------------------------------------------- */

    public static final int ADDRESS_BOOK = 0;
    /**
     * Section values stored under SECTION; CHECKOUT changes how the save and default checkboxes
     * behave in formatCheckBoxes, and any other value gets the ADDRESS_BOOK behaviour.
     */
    public static final int CHECKOUT = 1;

    /**
     * Tags callers can use when showing the dialog; nothing in this class reads them.
     */
    public static String ADDRESS_ADD_DIALOG_FRAGMENT_TAG = "ADDRESS_ADD_DIALOG_FRAGMENT_TAG";
    public static String ADDRESS_EDIT_DIALOG_FRAGMENT_TAG = "ADDRESS_EDIT_DIALOG_FRAGMENT_TAG";
    /**
     * Bundle keys, shared by the fragment arguments and the saved instance state, for the
     * serialized Address and the int section.
     */
    public static String ADDRESS = "ADDRESS";
    public static String SECTION = "SECTION";

    /* Annotations ------------------------------------------------------------------------------ */

    @Retention(RetentionPolicy.SOURCE)
    private @interface section{}

    /* Dependencies ----------------------------------------------------------------------------- */

    @Inject CountryOldObservables countryOldObservables;
    @Inject AddressEditDialogPresenter.Factory presenterFactory;

    /* Views ------------------------------------------------------------------------------------ */

    @BindView(R.id.address_wrapper) View addressScrollView;
    @BindView(R.id.address_border_top) View dialogBorderTop;
    @BindView(R.id.address_border_bottom) View dialogBorderBottom;
    @BindView(R.id.address_progress) View progressView;
    @BindView(R.id.address_title) TextView dialogTitle;
    @BindView(R.id.address_account_title) Spinner personTitleSpinner;
    @BindView(R.id.address_first_name) FormEditText firstNameEditText;
    @BindView(R.id.address_last_name) FormEditText lastNameEditText;
    @BindView(R.id.address_first_name_wrapper) TextInputLayout firstNameWrapper;
    @BindView(R.id.address_last_name_wrapper) TextInputLayout lastNameWrapper;
    @BindView(R.id.address_country) RxSpinner countrySpinner;
    @BindView(R.id.address_line_one) FormEditText addressFirstLineEditText;
    @BindView(R.id.address_line_one_wrapper) TextInputLayout addressFirstLineWrapper;
    @BindView(R.id.address_line_two_address) FormEditText addressSecondLineEditText;
    @BindView(R.id.address_line_two_wrapper) TextInputLayout addressSecondLineWrapper;
    @BindView(R.id.address_city) FormEditText cityEditText;
    @BindView(R.id.address_city_wrapper) TextInputLayout cityWrapper;
    @BindView(R.id.address_state_wrapper) TextInputLayout stateWrapper;
    @BindView(R.id.address_zip_code) FormEditText zipCodeEditText;
    @BindView(R.id.address_zip_code_wrapper) TextInputLayout zipCodeWrapper;
    @BindView(R.id.address_phone) FormEditText phoneEditText;
    @BindView(R.id.address_phone_wrapper) TextInputLayout phoneWrapper;
    @BindView(R.id.address_default_shipping) CheckBox defaultShippingAddress;
    @BindView(R.id.address_default_billing) CheckBox defaultBillingAddress;
    @BindView(R.id.address_transient) CheckBox saveToAddressLink;
    @BindView(R.id.address_state) FormEditText stateEditText;
    @BindView(R.id.address_state_spinner) RxSpinner stateSpinner;

    /* Data members ----------------------------------------------------------------------------- */

    private Address address;
    /**
     * Receives the add or update result; when no listener was set, it is taken from the target
     * fragment in onCreateDialog, and it is cleared in onDestroy.
     */
    private OnEditResultListener onEditResultListener;
    private GeoDataClient geoDataClient;
    private PlaceAutocompleteAdapter placeAdapter;
    /**
     * When true, onShow validates every field at once so errors show straight away; it is set
     * after recreation and when editing an existing address.
     */
    private boolean applyValidation;
    /**
     * Passed to submitAddress as the last argument; it is forced to true except at checkout for a
     * transient or new address, where it follows the save checkbox.
     */
    private boolean saveTo;

    /**
     * One of ADDRESS_BOOK or CHECKOUT; it defaults to 0, which is ADDRESS_BOOK, when no section is
     * supplied.
     */
    int section;

    /* Overrides -------------------------------------------------------------------------------- */

    public AddressEditDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static AddressEditDialogFragment newInstance() {
        return new AddressEditDialogFragment();
    }

    /**
     * The default shipping and billing boxes can only be changed while this box is ticked;
     * formatCheckBoxes clears and disables them for the checkout cases that show it.
     */
    @OnCheckedChanged(R.id.address_transient)
    public void onCheckedChanged(boolean status) {
        saveTo = status;
        defaultShippingAddress.setEnabled(status);
        defaultBillingAddress.setEnabled(status);
    }

    @Override
    protected AddressEditDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow<String> getUiFlow() {
        return presenter.getUiFlow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_address;
    }

    /**
     * Returns null because the form view is inflated in onCreateDialog through the base class and
     * set on the AlertDialog, so the fragment adds no view of its own.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        // After recreation the user has already seen the form, so onShow validates it again right
        // away.
        applyValidation = savedInstanceState != null;
        // Must run before any text is set or validated, so that validation errors from the edit
        // texts reach their TextInputLayouts.
        attachInputLayouts();
        Bundle data = null;

        // On first creation the section and address come from the arguments. After recreation they
        // come from the saved state, which onSaveInstanceState fills with the section and address.
        if (savedInstanceState == null) {
            data = getArguments();
        } else {
            data = savedInstanceState;
        }

        if (data != null) {

            if (data.containsKey(SECTION)) {
                setSection(data.getInt(SECTION));
            }

            if (data.containsKey(ADDRESS)) {
                address = (Address) data.getSerializable(ADDRESS);
            }
        }

        // The spinners are populated before the fields are filled, because the country selection
        // below looks the ISO code up in the presenter's country list.
        presenter.populateSpinners(personTitleSpinner, countrySpinner, address != null ? address.getCountry() : "");

        if (address != null) {
            dialogTitle.setText(getString(R.string.account_address_form_edit_address));
            builder.setTitle(null);

            // Maps the stored title string to its position in the titles array; for example, a
            // title that is third in the array selects position 2.
            ArrayList<String> personTitleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.account_address_form_titles)));
            int personTitlePosition = personTitleList.indexOf(address.getPersonTitle());
            personTitleSpinner.setSelection(personTitlePosition);

            firstNameEditText.setText(address.getFirstName());
            lastNameEditText.setText(address.getLastName());

            ArrayList<String> countryList = presenter.getCountriesIso();
            String countryIso = address.getCountry();

            // The country spinner is positioned by looking up the address's ISO code in the
            // presenter's ISO list, so that list has to be in the same order as the spinner's
            // items.
            int countryPosition = countryList.indexOf(countryIso);
            countrySpinner.setSelection(countryPosition);

            addressFirstLineEditText.setText(address.getAddressLine().get(0));
            addressSecondLineEditText.setText(address.getAddressLine().get(1));

            stateEditText.setText(address.getState());

            cityEditText.setText(address.getCity());
            zipCodeEditText.setText(address.getZipCode());
            phoneEditText.setText(address.getPhone1());
            applyValidation = true;
        } else {
            dialogTitle.setText(getString(R.string.account_address_form_add_address));
            builder.setTitle(null);
        }

        // Must run after section and address are restored, since both decide which checkboxes are
        // visible, enabled or checked.
        formatCheckBoxes(address);

        // Both buttons are created with null listeners; onShow replaces their click listeners so
        // that Submit can keep the dialog open while validation fails or the request is running.
        builder.setPositiveButton(getString(R.string.button_submit), null);
        builder.setNegativeButton(getString(R.string.button_cancel), null);

        alertDialog = builder.create();
        alertDialog.setOnShowListener(this::onShow);
        // Asks for the soft keyboard to be visible when the dialog opens.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Falls back to the target fragment as the result listener only when no listener was set
        // and the target implements OnEditResultListener.
        if (onEditResultListener == null && getTargetFragment() != null && getTargetFragment() instanceof OnEditResultListener) {
            onEditResultListener = (OnEditResultListener) getTargetFragment();
        }

        if (ApplicationUtils.enableAutocompleteAdddress()) {
            geoDataClient = Places.getGeoDataClient(getContext(), null);

            addressFirstLineEditText.setOnItemClickListener(this);

            AutocompleteFilter.Builder typeFilter = new AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS);

            // The first suggestion filter is limited to a country the presenter chooses from the
            // address's country, or from null for a new address; onShow replaces the filter
            // whenever the country changes.
            String countryIso = presenter.getDefaultCountry(address != null ? address.getCountry() : null);

            typeFilter.setCountry(countryIso);

            placeAdapter = new PlaceAutocompleteAdapter(getContext(), geoDataClient, null, typeFilter.build(), countryOldObservables);

            addressFirstLineEditText.setAdapter(placeAdapter);
        }

        return alertDialog;
    }

    /**
     * At checkout, a transient or new address shows the save box and clears and disables both
     * default boxes until the user ticks it. A stored address hides the save box, sets saveTo and
     * copies its primary flags. Outside checkout saveTo is always true and the save box is hidden.
     */
    private void formatCheckBoxes(Address address) {
        if (getSection() == CHECKOUT) {
            if (address != null && address.getTransient()) {
                saveToAddressLink.setVisibility(View.VISIBLE);
                defaultShippingAddress.setChecked(false);
                defaultBillingAddress.setChecked(false);
                defaultShippingAddress.setEnabled(false);
                defaultBillingAddress.setEnabled(false);
            } else if (address != null && !address.getTransient()) {
                saveToAddressLink.setVisibility(View.GONE);
                saveTo = true;
                defaultShippingAddress.setChecked(address.getPrimaryShipping());
                defaultBillingAddress.setChecked(address.getPrimaryBilling());
            } else {
                saveToAddressLink.setVisibility(View.VISIBLE);
                defaultShippingAddress.setChecked(false);
                defaultBillingAddress.setChecked(false);
                defaultShippingAddress.setEnabled(false);
                defaultBillingAddress.setEnabled(false);
            }
        } else {
            saveTo = true;
            saveToAddressLink.setVisibility(View.GONE);

            if (address != null) {
                defaultShippingAddress.setChecked(address.getPrimaryShipping());
                defaultBillingAddress.setChecked(address.getPrimaryBilling());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Fetches the details of the tapped suggestion and fills the remaining fields; the county
        // goes into the state field, and the presenter then selects the matching country and
        // state.
        placeAdapter.getAddressDetails(i, (addressLine1, addressLine2, city, county, country, postalCode, state) -> {
            addressSecondLineEditText.setText(addressLine2);
            cityEditText.setText(city);
            stateEditText.setText(county);
            zipCodeEditText.setText(postalCode);
            presenter.selectCountry(countrySpinner, stateSpinner, country, county);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // In debug builds, an add dialog with no ADDRESS argument is prefilled with sample values
        // on every resume; only the arguments are checked, not the saved state.
        if (ApplicationUtils.isDebug()) {
            Address address = null;
            Bundle bundle = getArguments();
            if (bundle != null && bundle.containsKey(AddressEditDialogFragment.ADDRESS)) {
                address = (Address) bundle.getSerializable(AddressEditDialogFragment.ADDRESS);
            }

            if (address == null) {
                firstNameEditText.setText("John");
                lastNameEditText.setText("Porter");

                addressFirstLineEditText.setText("10 Downing Street");
                addressSecondLineEditText.setText("Westminster");
                cityEditText.setText("London");
                stateEditText.setText("London");
                zipCodeEditText.setText("SW1A 2AA");
                phoneEditText.setText("0123456789");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onEditResultListener = null;
    }

    /**
     * Runs once the dialog is shown, when its buttons exist and can be fetched with getButton.
     */
    private void onShow(DialogInterface dialogInterface) {
        presenter.prepareFormEdits(
                firstNameEditText,
                lastNameEditText,
                addressFirstLineEditText,
                addressSecondLineEditText,
                cityEditText,
                stateEditText,
                stateSpinner,
                countrySpinner,
                zipCodeEditText,
                phoneEditText,
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE),
                countryIso -> {
                    // Now we know spinner selected a country, let's validate fields and prepare country specific fields
                    validateAllFields();
                    if (presenter != null) {
                        presenter.setStateHint(countrySpinner, stateEditText);
                        presenter.prepareStateField(countrySpinner, stateEditText, stateSpinner, address != null ? address.getState() : "", () -> zipCodeEditText.validate());
                    }

                    if (ApplicationUtils.enableAutocompleteAdddress()) {

                        AutocompleteFilter.Builder typeFilter = new AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS);

                        if (StringUtils.isNotNullOrEmpty(countryIso)) {
                            typeFilter.setCountry(countryIso);
                        }

                        placeAdapter.setPlaceFilter(typeFilter.build());

                    }
                }
        );

        // Prepares the state field once for the current country; the callback above repeats this
        // whenever the country changes, and zip code validation is re-run once the state field is
        // ready.
        presenter.prepareStateField(countrySpinner, stateEditText, stateSpinner, address != null ? address.getState() : "", () -> zipCodeEditText.validate());

        if (applyValidation) {
            validateAllFields();
        }

        // Replacing the positive button's listener stops the AlertDialog from dismissing itself on
        // click; the dialog closes only from onSuccess or Cancel.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            ApplicationUtils.hideKeyboard(view, getActivity());
            onSubmit();
        });

        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view -> {
            if (alertDialog != null) {
                ApplicationUtils.hideKeyboard(view, getActivity());
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Turns on error display for each wrapper and links each FormEditText to its wrapper, so that
     * validate() can show its error there.
     */
    private void attachInputLayouts() {
        firstNameWrapper.setErrorEnabled(true);
        firstNameEditText.setWrapper(firstNameWrapper);
        lastNameWrapper.setErrorEnabled(true);
        lastNameEditText.setWrapper(lastNameWrapper);
        addressFirstLineWrapper.setErrorEnabled(true);
        addressFirstLineEditText.setWrapper(addressFirstLineWrapper);
        addressSecondLineWrapper.setErrorEnabled(true);
        addressSecondLineEditText.setWrapper(addressSecondLineWrapper);
        cityWrapper.setErrorEnabled(true);
        cityEditText.setWrapper(cityWrapper);
        stateWrapper.setErrorEnabled(true);
        stateEditText.setWrapper(stateWrapper);
        zipCodeWrapper.setErrorEnabled(true);
        zipCodeEditText.setWrapper(zipCodeWrapper);
        phoneWrapper.setErrorEnabled(true);
        phoneEditText.setWrapper(phoneWrapper);
    }

    /**
     * Validates every input field of the form, in a fixed order.
     */
    private void validateAllFields() {
        firstNameEditText.validate();
        lastNameEditText.validate();
        addressFirstLineEditText.validate();
        addressSecondLineEditText.validate();
        cityEditText.validate();
        stateEditText.validate();
        zipCodeEditText.validate();
        phoneEditText.validate();
    }

    /**
     * Stores the section and any address under the same keys onCreateDialog reads back after
     * recreation; with no address, ADDRESS is left out and the restored dialog opens in add mode.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SECTION, section);
        if (address != null) {
            outState.putSerializable(ADDRESS, address);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Validates every field first so that all errors show at once, then submits only if the
     * presenter reports every field as valid.
     */
    public void onSubmit() {
        validateAllFields();
        if (presenter.allFieldsAreValid()) {
            showProgress();
            presenter.submitAddress(
                    address,
                    (String) personTitleSpinner.getSelectedItem(),
                    firstNameEditText.getText().toString(),
                    lastNameEditText.getText().toString(),
                    (Country) countrySpinner.getSelectedItem(),
                    addressFirstLineEditText.getText().toString(),
                    addressSecondLineEditText.getText().toString(),
                    cityEditText.getText().toString(),
                    presenter.hasStates(countrySpinner.getSelectedItemPosition()) ? stateSpinner.getSelectedItem().toString() : stateEditText.getText().toString(),
                    zipCodeEditText.getText().toString(),
                    phoneEditText.getText().toString(),
                    defaultShippingAddress.isChecked(),
                    defaultBillingAddress.isChecked(),
                    saveTo);
        }
    }

    /**
     * Locks the dialog while a request runs: it cannot be cancelled, the form and borders are
     * replaced by the progress view, the keyboard is hidden and all three buttons are hidden.
     */
    @Override
    public void showProgress() {
        onProgressStart();
        setCancelable(false);
        dialogBorderTop.setVisibility(View.GONE);
        dialogBorderBottom.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        addressScrollView.setVisibility(View.GONE);
        if (alertDialog != null) {
            View currentFocus = alertDialog.getWindow().getCurrentFocus();
            if (currentFocus != null) {
                ApplicationUtils.hideKeyboard(currentFocus, getActivity());
            }

            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
        }
    }

    /**
     * Undoes showProgress; ViewUtils decides, by whether each button has text, which buttons
     * become visible again.
     */
    @Override
    public void hideProgress() {
        onProgressFinish();
        setCancelable(true);
        dialogBorderTop.setVisibility(View.VISIBLE);
        dialogBorderBottom.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        addressScrollView.setVisibility(View.VISIBLE);
        if (alertDialog != null) {
            ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(DialogInterface.BUTTON_POSITIVE), View.VISIBLE);
            ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE), View.VISIBLE);
            ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL), View.VISIBLE);
        }
    }

    /**
     * Called when the presenter's submit succeeds; the edit flag decides whether the listener
     * hears of an update or an addition, and nothing is reported if no listener is set.
     */
    public void onSuccess(boolean edit, String addressId) {
        alertDialog.dismiss();
        if (onEditResultListener != null) {
            if (edit) {
                onEditResultListener.onUpdateSuccess(addressId);
            } else {
                onEditResultListener.onAddSuccess(addressId);
            }
        }
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Restores the form and maps the error type to a field: type 9 shows nothing, 10 and 11 mark
     * the first and last name, 12 and 13 both mark the first address line, and any other type
     * shows a short toast.
     */
    public void onErrorReceived(@NonNull ApiNewException exception) {
        hideProgress();
        switch (exception.getErrorType()) {
            case 9:
                break;
            case 10:
                firstNameWrapper.setError(exception.getMessage());
                break;
            case 11:
                lastNameWrapper.setError(exception.getMessage());
                break;
            case 12:
                addressFirstLineWrapper.setError(exception.getMessage());
                break;
            case 13:
                addressFirstLineWrapper.setError(exception.getMessage());
                break;
            default:
                ViewUtils.showToast(this.getContext(), R.string.address_error_unknown, Toast.LENGTH_SHORT);
                break;
        }
    }

    public int getSection() {
        return section;
    }

    private void setSection(int section) {
        this.section = section;
    }
}
