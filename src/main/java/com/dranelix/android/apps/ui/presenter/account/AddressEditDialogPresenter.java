/*
 * Drives an address add/edit dialog. prepareFormEdits merges the field validators into one
 * validity stream that enables the submit button and caches the result. populateSpinners,
 * prepareStateField and selectCountry fill the title, country and state pickers from the countries
 * repository. The country list arrives asynchronously through LiveData and is kept in countryList,
 * so hasStates, selectCountry, getCountriesIso and the postcode validator see no countries until
 * it loads. submitAddress picks the add or update flow, subscribes a UI-safe observer, publishes,
 * and routes success or API errors back to the fragment.
 */
package com.dranelix.android.apps.ui.presenter.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.android.base.ui.adapter.spinner.CountrySpinnerNewAdapter;
import com.dranelix.android.base.ui.flow.account.AccountAddAddressFlow;
import com.dranelix.android.base.ui.flow.account.AccountUpdateAddressFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.account.AddressEditDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.RxSpinner;
import com.dranelix.android.apps.ui.view.UpdateFieldsOnCountryChanged;
import com.dranelix.android.apps.ui.view.UpdateFieldsOnStateChanged;
import com.dranelix.android.base.ui.view.factory.ValidatorFactory;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.obrario.sdk.account.address.model.Address;
import com.obrario.wcs.user.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

/**
 * Implements ObservableUi so callers reach whichever of the two flows matches the dialog's mode
 * through getUiFlow.
 */
public class AddressEditDialogPresenter extends BasePresenter<AddressEditDialogFragment> implements ObservableUi<String> {

    private final AccountAddAddressFlow accountAddAddressFlow;
    private final AccountUpdateAddressFlow accountUpdateAddressFlow;

    /**
     * Observers for the latest submission; each call to submitAddAddress or submitUpdateAddress
     * replaces the pair it uses.
     */
    private Observer<String> accountAddAddressObserver;
    private UiSafeObserver<String, AddressEditDialogFragment> accountRemoveSafeObserver;
    private Observer<String> accountUpdateAddressObserver;
    private UiSafeObserver<String, AddressEditDialogFragment> accountUpdateSafeObserver;
    /**
     * Maps state keys to display names for the selected country, or an empty map when it has none;
     * getStateIso reverses it for postcode validation.
     */
    private Map<String, String> statesMap;
    /**
     * Last value emitted by the combined validator; stays false until every field has reported at
     * least once.
     */
    private boolean allFieldsAreValid;
    private CountriesRepository countriesRepository;
    private CountryNewAppSetting countryNewAppSetting;
    /**
     * Sorted list from the last repository delivery, null until then; country spinner positions
     * index straight into it.
     */
    private List<Country> countryList;
    private UserAppSetting userAppSetting;

    /**
     * Builds its own add and update flow instances from the factories, so flow state is not shared
     * with other presenters.
     */
    protected AddressEditDialogPresenter(@NonNull AddressEditDialogFragment addressEditDialogFragment,
                                         @NonNull Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                         @NonNull ConnectivityStateFlow connectivityStateFlow,
                                         @NonNull AccountAddAddressFlow.Factory accountAddAddressFlowFactory,
                                         @NonNull AccountUpdateAddressFlow.Factory accountUpdateAddressFlowFactory,
                                         @NonNull CountriesRepository countriesRepository,
                                         @NonNull CountryNewAppSetting countryNewAppSetting,
                                         @NonNull UserAppSetting userAppSetting) {
        super(addressEditDialogFragment, uncaughtExceptionHandler, connectivityStateFlow);
        accountAddAddressFlow = accountAddAddressFlowFactory.create();
        accountUpdateAddressFlow = accountUpdateAddressFlowFactory.create();
        this.countriesRepository = countriesRepository;
        this.countryNewAppSetting = countryNewAppSetting;
        this.userAppSetting = userAppSetting;
    }

    /**
     * The submit button starts disabled and greyed. Each field yields an Observable<Boolean> of
     * validity, and each message lambda picks the "empty" string when the field is blank and the
     * "invalid" string otherwise.
     */
    public void prepareFormEdits(FormEditText firstName, FormEditText lastName,
                                 FormEditText address1, FormEditText address2,
                                 FormEditText city, FormEditText state, Spinner stateSpinner, RxSpinner country, FormEditText zipCode,
                                 FormEditText phone, Button submitBtn,
                                 UpdateFieldsOnCountryChanged updateFieldsOnCountryChanged) {
        submitBtn.setEnabled(false);
        submitBtn.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.disabled_light));

        Observable<Boolean> firstNameObservable = firstName.getValidatorSubjectWithError(ValidatorFactory.Address.Companion.getValidator(ValidatorFactory.Address.AddressValidationType.FIRST_NAME), isEmpty -> {
            if (isEmpty) {
                return R.string.account_address_form_first_name_empty_error;
            }
            return R.string.account_address_form_first_name_error;
        }, true);
        Observable<Boolean> lastNameObservable = lastName.getValidatorSubjectWithError(ValidatorFactory.Address.Companion.getValidator(ValidatorFactory.Address.AddressValidationType.LAST_NAME), isEmpty -> {
            if (isEmpty) {
                return R.string.account_address_form_last_name_empty_error;
            }
            return R.string.account_address_form_last_name_error;
        }, true);
        Observable<Boolean> address1Observable = address1.getValidatorSubjectWithError(ValidatorFactory.Address.Companion.getValidator(ValidatorFactory.Address.AddressValidationType.ADDRESS_LINE), (isEmpty) -> {
            if (isEmpty) {
                return R.string.account_address_form_address_empty_error;
            }
            return R.string.account_address_form_address_error;
        }, true);
        Observable<Boolean> address2Observable = address2.getValidatorSubjectWithError(ValidatorFactory.Address.Companion.getValidator(ValidatorFactory.Address.AddressValidationType.ADDRESS_LINE_OPTIONAL), (isEmpty) -> {
            if (isEmpty) {
                return R.string.account_address_form_address_empty_error;
            }
            return R.string.account_address_form_address_error;
        }, true);
        // City rules come from a supplier on the country spinner rather than a fixed validator, so
        // they follow whichever country is selected when validation runs.
        Observable<Boolean> cityObservable = city.getValidatorSubjectWithError(country::mapCityToValidationType, isEmpty -> {
            if (isEmpty) {
                return R.string.account_address_form_city_empty_error;
            }
            return R.string.account_address_form_city_error;
        });
        // State rules are also resolved from the selected country, so changing countries changes
        // what counts as valid here.
        Observable<Boolean> stateObservable = state.getValidatorSubjectWithError(country::mapCountyToValidationType, isEmpty -> {
            if (isEmpty) {
                return R.string.account_address_form_state_empty_error;
            }
            return R.string.account_address_form_state_error;
        }, true);
        // Resolved on every validation. If the selected country has states and the state spinner
        // has a selection, its display name is turned into a key through getStateIso. Otherwise an
        // empty string is passed. For example, with statesMap {"CA" to "California"} and
        // "California" selected, "CA" goes to mapZipCodeToValidationType.
        Observable<Boolean> postcodeObservable = zipCode.getValidatorSubjectWithError(() -> {
            String selectedStateName = hasStates(country.getSelectedItemPosition()) && stateSpinner.getSelectedItem() != null ? getStateIso(stateSpinner.getSelectedItem().toString()) : "";
            return country.mapZipCodeToValidationType(selectedStateName);
        }, isEmpty -> {
            if (isEmpty) {
                return R.string.account_address_form_postcode_empty_error;
            }
            return R.string.account_address_form_postcode_not_valid_error;
        });
        Observable<Boolean> phoneObservable = phone.getValidatorSubjectWithError(ValidatorFactory.Address.Companion.getValidator(ValidatorFactory.Address.AddressValidationType.PHONE_NUMBER),
                isEmpty -> {
                    if (isEmpty) {
                        return R.string.account_address_form_mobile_phone_number_empty_error;
                    }
                    return R.string.account_address_form_phone_number_error;
                }, true);

        // The second address line does not take part in the overall form validity
        Observable.combineLatest(firstNameObservable, lastNameObservable, address1Observable, address2Observable, cityObservable, stateObservable, postcodeObservable, phoneObservable,
                (firstnameValid, lastnameValid, address1Valid, address2Valid, cityValid, stateValid, postcodeValid, phoneValid) -> firstnameValid && lastnameValid && address1Valid && cityValid && stateValid && postcodeValid && phoneValid)
                .subscribe(allFieldsValid -> {
                    // Enabled state, colour (brand_dark when valid, disabled_light when not) and
                    // the cached flag are all updated together from the same emission.
                    submitBtn.setEnabled(allFieldsValid);
                    submitBtn.setTextColor(ContextCompat.getColor(fragment.getContext(), allFieldsValid ? R.color.brand_dark : R.color.disabled_light));
                    allFieldsAreValid = allFieldsValid;
                });
        // combineLatest waits for a value from every source, so validating the optional second
        // line up front keeps the button from depending on the user touching that field.
        address2.validate();
        // Country selections are forwarded to the fragment's callback so it can adjust the
        // dependent fields.
        country.getSubject().subscribe(updateFieldsOnCountryChanged::onCountryChanged);
    }

    public boolean allFieldsAreValid() {
        return allFieldsAreValid;
    }

    /**
     * Picks the flow from two flags. An existing address with shouldSaveNewAddressBook is updated
     * by its id. An existing address without it is added as transient. A new address is added,
     * transient only when shouldSaveNewAddressBook is false. The add paths turn empty state and
     * zip code into null, while the update path passes them as given.
     */
    public void submitAddress(Address originalAddress, String title, String firstName, String lastName, Country country, String address1, String address2, String city, String state, String zipCode, String phone, boolean setPrimaryShipping, boolean setPrimaryBilling, boolean shouldSaveNewAddressBook) {
        if (originalAddress != null) {
            if (shouldSaveNewAddressBook) {
                submitUpdateAddress(originalAddress.getId(), title, firstName, lastName, country, address1, address2, city, state, zipCode, phone, setPrimaryShipping, setPrimaryBilling);
            } else {
                submitAddAddress(title, firstName, lastName, country, address1, address2, city, StringUtils.toNullIfEmpty(state), StringUtils.toNullIfEmpty(zipCode), phone, setPrimaryShipping, setPrimaryBilling, true);
            }
        } else {
            if (shouldSaveNewAddressBook) {
                submitAddAddress(title, firstName, lastName, country, address1, address2, city, StringUtils.toNullIfEmpty(state), StringUtils.toNullIfEmpty(zipCode), phone, setPrimaryShipping, setPrimaryBilling, false);
            } else {
                submitAddAddress(title, firstName, lastName, country, address1, address2, city, StringUtils.toNullIfEmpty(state), StringUtils.toNullIfEmpty(zipCode), phone, setPrimaryShipping, setPrimaryBilling, true);
            }
        }
    }

    /**
     * Subscribes the wrapped observer before publishing so it is attached when the flow emits. The
     * subscription goes into the base class's subscriptions, and each call adds another one.
     */
    private void submitAddAddress(String personTitle, String firstName, String lastName, @NonNull Country country, String address1, String address2, String city, String state, String zipCode, String phone, boolean setPrimaryShipping, boolean setPrimaryBilling, boolean isTransient) {
        accountAddAddressObserver = RxUtils.getObserver(this::onAddAddressSuccess, this::onAddressError);
        accountRemoveSafeObserver = new UiSafeObserver<>(accountAddAddressObserver, fragment);
        subscriptions.add(accountAddAddressFlow.subscribe(accountRemoveSafeObserver));

        // The payload carries the signed-in user's email and the country's ISO code rather than
        // the Country object.
        accountAddAddressFlow.publish(new AccountAddAddressFlow.NewAddress(personTitle, firstName, lastName, getUserEmail(),
                country.getCountryIso(), address1, address2, city, state, zipCode, phone, setPrimaryShipping, setPrimaryBilling, isTransient));
    }

    private void submitUpdateAddress(String addressId, String title, String firstName, String lastName, @NonNull Country country, String address1, String address2, String city, String state, String zipCode, String phone, boolean setPrimaryShipping, boolean setPrimaryBilling) {
        accountUpdateAddressObserver = RxUtils.getObserver(this::onAddressUpdateSuccess, this::onAddressError);
        accountUpdateSafeObserver = new UiSafeObserver<>(accountUpdateAddressObserver, fragment);
        subscriptions.add(accountUpdateAddressFlow.subscribe(accountUpdateSafeObserver));

        accountUpdateAddressFlow.publish(new AccountUpdateAddressFlow.EditedAddress(addressId, title, firstName, lastName, getUserEmail(),
                country.getCountryIso(), address1, address2, city, state, zipCode, phone, setPrimaryShipping, setPrimaryBilling));
    }

    /**
     * Reports an add (false) with the new id. Results that arrive after the fragment is gone or
     * being removed are dropped.
     */
    private void onAddAddressSuccess(String addressId) {
        if (fragment != null && !fragment.isRemoving()) {
            fragment.onSuccess(false, addressId);
        }
    }

    /**
     * Same guard as the add callback, but it reports true so the fragment can tell an update from
     * an add.
     */
    private void onAddressUpdateSuccess(String addressId) {
        if (fragment != null && !fragment.isRemoving()) {
            fragment.onSuccess(true, addressId);
        }
    }

    /**
     * Every error is logged, but only ApiNewException instances reach the fragment; other failures
     * produce no UI feedback here.
     */
    private void onAddressError(Throwable throwable) {
        L.e(this, throwable);
        if (throwable instanceof ApiNewException) {
            fragment.onErrorReceived((ApiNewException) throwable);
        }
    }

    /**
     * The title spinner is filled at once. The country spinner fills later, when the repository
     * delivers its list.
     */
    public void populateSpinners(Spinner titleSpinner, RxSpinner countrySpinner, String countryIso) {
        prepareTitleSpinner(titleSpinner);
        prepareCountrySpinner(countrySpinner, countryIso);
    }

    /**
     * Returns ISO codes in spinner order, or an empty list if countries have not loaded yet.
     */
    public ArrayList<String> getCountriesIso() {
        ArrayList<String> countriesIso = new ArrayList<>();
        if (countryList != null) {
            for (Country country : countryList) {
                countriesIso.add(country.getCountryIso());
            }
        }
        return countriesIso;
    }

    /**
     * Reverse, case-insensitive lookup from display name to key. It returns "" for an empty name,
     * a missing or empty map, or no match. For example, "california" against {"CA" to
     * "California"} gives "CA".
     */
    private String getStateIso(String stateName) {
        if (StringUtils.isNullOrEmpty(stateName) || statesMap == null || statesMap.isEmpty()) {
            return "";
        }
        for (Map.Entry<String, String> entry : statesMap.entrySet()) {
            if (stateName.equalsIgnoreCase(entry.getValue())) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * The observer is bound to the fragment's lifecycle and runs on every delivery. Each time it
     * sorts the list in place, rebuilds the adapter and reselects a country: the given ISO code if
     * non-empty, otherwise the stored country setting. If nothing matches, the adapter's default
     * selection is left alone.
     */
    private void prepareCountrySpinner(RxSpinner countrySpinner, String countryIso) {
        countriesRepository.getPojoLiveData().observe(fragment, countryList -> {
            if (countryList != null) {
                Collections.sort(countryList);
                CountrySpinnerNewAdapter countrySpinnerAdapter = new CountrySpinnerNewAdapter(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, countryList);
                countrySpinner.setAdapter(countrySpinnerAdapter);

                String countryIsoSelected;
                if (countryIso != null && !countryIso.isEmpty()) {
                    countryIsoSelected = countryIso;
                } else {
                    countryIsoSelected = countryNewAppSetting.get();
                }

                for (int i = 0; i < countryList.size(); i++) {
                    if (countryList.get(i).getCountryIso().equalsIgnoreCase(countryIsoSelected)) {
                        // skipNext comes right before the programmatic selection, the same pairing
                        // selectCountry uses.
                        countrySpinner.skipNext();
                        countrySpinner.setSelection(i);
                        break;
                    }
                }
                // Stored only after the adapter is set, so countryList and spinner positions
                // always describe the same ordering.
                this.countryList = countryList;
            }
        });
    }

    /**
     * Does nothing until countries have loaded. The ISO match is case-insensitive. State names are
     * sorted just as prepareStateField sorts them for its adapter, so a list position found here
     * is the matching spinner position. The state is only selected when the country has states and
     * a state is given.
     */
    public void selectCountry(RxSpinner countrySpinner, RxSpinner stateSpinner, String countryIso, String state) {
        if (countryList != null) {
            for (int i = 0; i < countryList.size(); i++) {
                if (countryList.get(i).getCountryIso().equalsIgnoreCase(countryIso)) {
                    countrySpinner.skipNext();
                    countrySpinner.setSelection(i);

                    if (hasStates(i) && state != null) {
                        List<String> stateList = new ArrayList<>(countryList.get(i).getState().values());

                        Collections.sort(stateList);

                        for (int position = 0; position < stateList.size(); position++) {
                            String stateFromList = stateList.get(position);
                            if (stateFromList.equalsIgnoreCase(state)) {
                                stateSpinner.setSelection(position);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Titles come from a string array resource and need no loading, so the spinner is made visible
     * straight away.
     */
    private void prepareTitleSpinner(Spinner titleSpinner) {
        String[] titlesValues = fragment.getResources().getStringArray(R.array.account_address_form_titles);
        ArrayAdapter<String> spinnerTitleAdapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, titlesValues);
        spinnerTitleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        titleSpinner.setAdapter(spinnerTitleAdapter);
        titleSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on each repository delivery, but reads the states from countryList, which
     * prepareCountrySpinner's observer assigns, at the country spinner's current position. With no
     * states, the spinner is hidden, the free-text field is shown with a country-specific hint and
     * prefilled, and statesMap becomes empty so getStateIso yields "". With states, sorted names
     * fill the spinner, a matching name is preselected and the text field is hidden.
     */
    public void prepareStateField(@NonNull RxSpinner countrySpinner, FormEditText stateEditText, @Nullable RxSpinner stateSpinner, @Nullable String state, @NonNull UpdateFieldsOnStateChanged updateFieldsOnStateChanged) {
        countriesRepository.getPojoLiveData().observe(fragment, countries -> {
            Map<String, String> stateList;
            if (countryList != null && !countryList.isEmpty()) {
                stateList = countryList.get(countrySpinner.getSelectedItemPosition()).getState();
            } else {
                stateList = null;
            }

            if (stateList == null || stateList.isEmpty()) {
                stateSpinner.setVisibility(View.GONE);
                if (stateEditText != null && stateEditText.getWrapper() != null) {
                    stateEditText.getWrapper().setVisibility(View.VISIBLE);
                    setStateHint(countrySpinner, stateEditText);
                }

                if (state != null && !state.isEmpty()) {
                    stateEditText.setText(state);
                }

                // An empty map rather than null, so getStateIso takes its empty-map early return.
                statesMap = new HashMap<>();
            } else {
                statesMap = stateList;

                List<String> stateArrayList = new ArrayList<>(stateList.values());

                Collections.sort(stateArrayList);

                ArrayAdapter<String> spinnerTitleAdapter =
                        new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, stateArrayList);
                spinnerTitleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stateSpinner.setAdapter(spinnerTitleAdapter);
                // State changes notify the fragment through the callback. A new subscription is
                // added on every delivery that reaches this branch.
                stateSpinner.getSubject().subscribe(stateName -> updateFieldsOnStateChanged.onStateChanged());

                if (state != null && !state.isEmpty()) {
                    // The position counter walks the same sorted list that backs the adapter, so
                    // the index found is the spinner index.
                    int position = 0;
                    for (String stateFromList : stateArrayList) {
                        if (state.equalsIgnoreCase(stateFromList)) {
                            stateSpinner.setSelection(position);
                            break;
                        }
                        position++;
                    }
                    if (stateEditText != null && stateEditText.getWrapper() != null) {
                        stateEditText.getWrapper().setVisibility(View.GONE);
                    }
                }
                if (stateEditText != null && stateEditText.getWrapper() != null) {
                    stateEditText.getWrapper().setVisibility(View.GONE);
                }
                stateSpinner.setVisibility(View.VISIBLE);
                // Re-running the state text validation makes stateObservable emit again now that
                // the spinner holds the value, which refreshes the combined form validity.
                stateEditText.validate();
            }
        });
    }

    /**
     * The hint text depends on the selected country and is taken from the country spinner. Nothing
     * is set when the field has no wrapper.
     */
    public void setStateHint(@NonNull RxSpinner countrySpinner, FormEditText stateEditText) {
        if (stateEditText.getWrapper() != null) {
            stateEditText.getWrapper().setHint(countrySpinner.getStateHint());
        }
    }

    /**
     * False while countries have not loaded. The position must be a valid index into countryList,
     * and the country's state map must be non-null.
     */
    public boolean hasStates(int selectedCountryPosition) {
        return countryList != null && countryList.get(selectedCountryPosition) != null && !countryList.get(selectedCountryPosition).getState().isEmpty();
    }

    /**
     * Falls back to the stored country setting for a null or empty code. For example, "" gives the
     * stored value and "FR" gives "FR".
     */
    public String getDefaultCountry(String countryIso) {
        return (countryIso == null || countryIso.isEmpty()) ? countryNewAppSetting.get() : countryIso;
    }

    /**
     * Uses the stored user's email, and a fixed placeholder address when no user is stored.
     */
    private String getUserEmail() {
        User user = userAppSetting.get();
        return user != null ? user.getEmail() : "temp@email.com";
    }

    /**
     * Editing an existing address (the fragment returns one) selects the update flow; otherwise
     * the add flow is used.
     */
    @Override
    public UiFlow<String> getUiFlow() {
        return fragment.getAddress() != null ? accountUpdateAddressFlow : accountAddAddressFlow;
    }

    /**
     * Injected holder of the presenter's dependencies. create builds one presenter per fragment
     * and passes along the exception handler and connectivity flow kept by BasePresenter.Factory.
     */
    public static class Factory extends BasePresenter.Factory<AddressEditDialogFragment, AddressEditDialogPresenter> {

        private final AccountAddAddressFlow.Factory accountAddAddressFlowFactory;
        private final AccountUpdateAddressFlow.Factory accountUpdateAddressFlowFactory;
        private final CountriesRepository countriesRepository;
        private final CountryNewAppSetting countryNewAppSetting;
        private final UserAppSetting userAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow,
                       AccountAddAddressFlow.Factory accountAddAddressFlowFactory,
                       AccountUpdateAddressFlow.Factory accountUpdateAddressFlowFactory,
                       CountriesRepository countriesRepository,
                       CountryNewAppSetting countryNewAppSetting,
                       UserAppSetting userAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.accountAddAddressFlowFactory = accountAddAddressFlowFactory;
            this.accountUpdateAddressFlowFactory = accountUpdateAddressFlowFactory;
            this.countriesRepository = countriesRepository;
            this.countryNewAppSetting = countryNewAppSetting;
            this.userAppSetting = userAppSetting;
        }

        @Override
        public AddressEditDialogPresenter create(AddressEditDialogFragment fragment) {
            return new AddressEditDialogPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, accountAddAddressFlowFactory,
                    accountUpdateAddressFlowFactory, countriesRepository, countryNewAppSetting, userAppSetting);
        }
    }
}
