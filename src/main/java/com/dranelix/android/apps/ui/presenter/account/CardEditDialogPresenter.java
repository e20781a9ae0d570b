/*
 * Runs the card edit dialog: it validates the form fields reactively, turns the submit button on
 * or off, and sends the entered card to one of three reactive flows (add to checkout, update an
 * existing wallet card, or add to the wallet), passing each result or error back to the fragment.
 * submitWalletItem chooses the flow. The checkout path stores primary, saveCard and brand on the
 * presenter, and the checkout success handler reads them and then clears them.
 * prepareCountrySpinner fills the spinner and also caches the country list that getCountriesIso
 * later reads. The nested Factory holds the injected dependencies and builds one presenter for
 * each fragment.
 */
package com.dranelix.android.apps.ui.presenter.account;

import androidx.core.content.ContextCompat;
import android.util.Log;
import android.widget.Button;

import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.PaymentType;
import com.dranelix.android.base.ui.adapter.spinner.CountrySpinnerNewAdapter;
import com.dranelix.android.apps.ui.flow.account.AddCardToWalletFlow;
import com.dranelix.android.apps.ui.flow.account.UpdateCardFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.flow.checkout.AddCardToCheckoutFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.RxSpinner;
import com.dranelix.android.apps.ui.view.UpdateFieldsOnCountryChanged;
import com.dranelix.android.base.ui.view.factory.ValidatorFactory;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.obrario.wcs.wallet.model.Card;
import com.obrario.wcs.wallet.model.CardHolder;
import com.obrario.sdk.wallet.model.Lifecycle;
import com.obrario.wcs.wallet.model.WalletItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

/**
 * As an ObservableUi it exposes a single Boolean flow through getUiFlow, which is either the
 * update flow or the add-to-wallet flow.
 */
public class CardEditDialogPresenter extends BasePresenter<CardEditDialogFragment>
        implements ObservableUi<Boolean> {

    /**
     * Each presenter gets its own flow instances from the injected factories in the constructor.
     */
    private AddCardToWalletFlow addCardToWalletFlow;
    private UpdateCardFlow updateCardFlow;
    private AddCardToCheckoutFlow addCardToCheckoutFlow;
    private CountriesRepository countriesRepository;
    /**
     * Each submission replaces these observer fields with new instances, so they always point at
     * the most recent request of each kind.
     */
    private Observer<Boolean> addCardToWalletObserver;
    private Observer<Boolean> updateCardObserver;
    private Observer<String> addCardToCheckoutObserver;
    /**
     * Wraps the add-to-wallet observer together with the fragment.
     */
    private UiSafeObserver<Boolean, CardEditDialogFragment> accountRemoveSafeObserver;
    private UiSafeObserver<Boolean, CardEditDialogFragment> accountUpdateSafeObserver;
    private UiSafeObserver<String, CardEditDialogFragment> accountAddSafeObserver;
    private CountryNewAppSetting countryNewAppSetting;
    /**
     * Stays null until the country LiveData first delivers a non-null list; until then
     * getCountriesIso returns an empty list.
     */
    private List<Country> countryList;
    /**
     * Mirrors the latest combined validation result; prepareFormEdits has a local variable of the
     * same name, so the subscriber writes this field through "this.".
     */
    private boolean allFieldsAreValid;
    /**
     * primary, saveCard and brand are set only on the checkout path and are handed to the fragment
     * and reset in onAddCardToCheckoutSuccess.
     */
    private boolean primary;
    private boolean saveCard;
    private String brand;

    protected CardEditDialogPresenter(CardEditDialogFragment fragment,
                                      Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                      ConnectivityStateFlow connectivityStateFlow,
                                      AddCardToWalletFlow.Factory addCardToWalletFlowFactory,
                                      AddCardToCheckoutFlow.Factory addCardToCheckoutFlowFactory,
                                      UpdateCardFlow.Factory updateCardFlowFactory,
                                      CountriesRepository mCountriesRepository,
                                      CountryNewAppSetting mCountryNewAppSetting) {

        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        addCardToWalletFlow = addCardToWalletFlowFactory.create();
        addCardToCheckoutFlow = addCardToCheckoutFlowFactory.create();
        updateCardFlow = updateCardFlowFactory.create();
        countriesRepository = mCountriesRepository;
        countryNewAppSetting = mCountryNewAppSetting;
    }

    /**
     * Only the card number, expiry year and month, first and last name, address and city fields
     * are checked; the country spinner, region inputs, postal code and the country-change callback
     * are accepted but not used here.
     */
    public void prepareFormEdits(FormEditText cardNumberEditText,
                                 FormEditText cardExpireYearEditText,
                                 FormEditText cardExpireMonthEditText,
                                 FormEditText firstNameEditText,
                                 FormEditText lastNameEditText,
                                 RxSpinner countrySpinner,
                                 FormEditText addressEditText,
                                 FormEditText cityEditText,
                                 FormEditText regionEditText,
                                 RxSpinner regionSpinner,
                                 FormEditText postalCodeEditText,
                                 Button manageCardButton,
                                 UpdateFieldsOnCountryChanged updateFieldsOnCountryChanged) {

        // The button starts disabled because combineLatest emits nothing until every one of the
        // seven validators has emitted at least once.
        manageCardButton.setEnabled(false);
        manageCardButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.disabled_light));

        //Input fields validations
        Observable<Boolean> cardNumberIsValid = cardNumberEditText.getValidatorSubjectOnTextChangedBehaviour(ValidatorFactory.CreditCard.Companion.getValidator(ValidatorFactory.CreditCard.CreditCardValidationType.NUMBER),
                isEmpty -> isEmpty ? R.string.card_error_missing_number : R.string.card_error_bad_number_format,
                true, isNumberResult -> false);


        // Each error lambda picks the message by emptiness, for example an empty year field shows
        // the empty-field string and "ab" shows the invalid-year string.
        Observable<Boolean> cardExpireYearIsValid = cardExpireYearEditText.getValidatorSubjectWithError(ValidatorFactory.CreditCard.Companion.getValidator(ValidatorFactory.CreditCard.CreditCardValidationType.EXPIRY_YEAR),
                isEmpty -> isEmpty ? R.string.card_error_empty_field : R.string.card_error_invalid_year,
                true);

        Observable<Boolean> cardExpireMonthIsValid = cardExpireMonthEditText.getValidatorSubjectWithError(ValidatorFactory.CreditCard.Companion.getValidator(ValidatorFactory.CreditCard.CreditCardValidationType.EXPIRY_MONTH),
                isEmpty -> isEmpty ? R.string.card_error_empty_field : R.string.card_error_invalid_month,
                true);

        Observable<Boolean> firstNameIsValid = firstNameEditText.getValidatorSubjectWithError(ValidatorFactory.CreditCardHolder.Companion.getValidator(ValidatorFactory.CreditCardHolder.CreditCardHolderValidationType.FIRST_NAME),
                isEmpty -> isEmpty ? R.string.account_card_edit_form_first_name_empty_error : R.string.account_card_edit_form_first_name_error,
                true);

        Observable<Boolean> lastNameIsValid = lastNameEditText.getValidatorSubjectWithError(ValidatorFactory.CreditCardHolder.Companion.getValidator(ValidatorFactory.CreditCardHolder.CreditCardHolderValidationType.SURNAME),
                isEmpty -> isEmpty ? R.string.account_card_edit_form_last_name_empty_error : R.string.account_card_edit_form_last_name_error,
                true);

        Observable<Boolean> streetNameIsValid = addressEditText.getValidatorSubjectWithError(ValidatorFactory.CreditCardHolder.Companion.getValidator(ValidatorFactory.CreditCardHolder.CreditCardHolderValidationType.ADDRESS),
                isEmpty -> isEmpty ? R.string.account_card_edit_form_city_empty_error : R.string.account_card_edit_form_city_error,
                true);

        Observable<Boolean> cityNameIsValid = cityEditText.getValidatorSubjectWithError(ValidatorFactory.CreditCardHolder.Companion.getValidator(ValidatorFactory.CreditCardHolder.CreditCardHolderValidationType.CITY),
                isEmpty -> isEmpty ? R.string.account_card_edit_form_city_empty_error : R.string.account_card_edit_form_city_error,
                true);

        // Re-emits whenever any field's validity changes, always using the latest value from each
        // of the seven sources.
        Observable<Boolean> allFieldsAreValid = Observable.combineLatest(
                cardNumberIsValid, cardExpireYearIsValid, cardExpireMonthIsValid,
                firstNameIsValid, lastNameIsValid, streetNameIsValid, cityNameIsValid,
                (Boolean isValidNumber,
                 Boolean isValidExpireYear,
                 Boolean isValidExpireMonth,
                 Boolean isValidFirstName,
                 Boolean isValidLastName,
                 Boolean isValidAddress,
                 Boolean isValidCity) -> {
                    // The form counts as valid only if all seven are true; for example, six valid
                    // fields and an invalid city still give false.
                    return isValidNumber && isValidExpireYear && isValidExpireMonth && isValidFirstName &&
                            isValidLastName && isValidAddress && isValidCity;
                }
        );

        //Set fields on button state when filling the data
        allFieldsAreValid.subscribe(
                validationResult -> {
                    // Enabling the button and switching its colour between the brand and disabled
                    // colours happen together, so the button looks the same as its state.
                    manageCardButton.setEnabled(validationResult);
                    manageCardButton.setTextColor(ContextCompat.getColor(fragment.getContext(),
                            validationResult ? R.color.brand_dark : R.color.disabled_light));
                    this.allFieldsAreValid = validationResult;
                }
        );
    }

    /**
     * Routing: section 1 goes to checkout; otherwise an existing walletItem means update, and no
     * walletItem means add to the wallet. country is dereferenced in every branch, so it must not
     * be null.
     */
    public void submitWalletItem(WalletItem walletItem,
                                 boolean primary,
                                 String number,
                                 String code,
                                 int expireMonth, int expireYear,
                                 String firstName,
                                 String lastName,
                                 Country country,
                                 String province,
                                 String city,
                                 String postalCode,
                                 String address,
                                 int section,
                                 boolean saveToCard) {

        if (section == 1) {
            // Kept on the presenter because the checkout success callback only receives the token
            // and needs these values to report to the fragment.
            this.primary = primary;
            saveCard = saveToCard;
            // The brand comes from the card number through PaymentType.cardType, before the number
            // is sent.
            brand = PaymentType.Companion.cardType(number).getType();
            // saveToCard picks whether the checkout card is PERSISTENT or TRANSIENT.
            Lifecycle cardLifeCycle = saveToCard ? Lifecycle.PERSISTENT : Lifecycle.TRANSIENT;
            submitAddCardToCheckout(number, code, expireMonth, expireYear, firstName, lastName,
                                    country.getCountryIso(), province, city, postalCode, address,
                                    cardLifeCycle);
        } else if (walletItem != null) {
            // An update identifies the card by its token, so the number and security code entered
            // in the form are not sent.
            submitUpdateCardDetails(walletItem.getCardToken(),
                        primary,
                        expireMonth, expireYear,
                        firstName,
                        lastName,
                        country.getCountryIso(),
                        province,
                        city,
                        postalCode,
                        address);
        } else {
            submitAddCardToWallet(primary,
                        number,
                        code,
                        expireMonth, expireYear,
                        firstName, lastName,
                        country.getCountryIso(),
                        province, city,
                        postalCode,
                        address);
        }
    }

    private void submitAddCardToWallet(boolean primary,
                                       String number,
                                       String code,
                                       int expireMonth, int expireYear,
                                       String firstName, String lastName,
                                       String countryIso,
                                       String province, String city,
                                       String postalCode,
                                       String address) {

        // Builds an observer from the success and error callbacks, wraps it with the fragment, and
        // adds the subscription to the presenter's subscriptions before the new card is published.
        addCardToWalletObserver = RxUtils.getObserver(this::onAddCardSuccess, this::onAddCardError);
        accountRemoveSafeObserver = new UiSafeObserver<>(addCardToWalletObserver, fragment);
        subscriptions.add(addCardToWalletFlow.subscribe(accountRemoveSafeObserver));
        addCardToWalletFlow.publish(
                new AddCardToWalletFlow.NewCard(primary,
                        number,
                        code,
                        expireMonth, expireYear,
                        firstName, lastName,
                        countryIso,
                        province, city,
                        postalCode,
                        address));
    }

    private void submitUpdateCardDetails(String cardToken,
                                         boolean primary,
                                         int expireMonth, int expireYear,
                                         String firstName, String lastName,
                                         String countryIso,
                                         String province, String city,
                                         String postalCode,
                                         String address) {
        // Same subscribe-then-publish sequence as the other submit methods, on the update flow
        // with the update callbacks.
        updateCardObserver = RxUtils.getObserver(this::onUpdateCardSuccess, this::onUpdateCardError);
        accountUpdateSafeObserver = new UiSafeObserver<>(updateCardObserver, fragment);
        subscriptions.add(updateCardFlow.subscribe(accountUpdateSafeObserver));
        updateCardFlow.publish(new UpdateCardFlow.EditedCard(cardToken,
                primary,
                expireMonth, expireYear,
                firstName, lastName,
                countryIso,
                province, city,
                postalCode,
                address));
    }

    /**
     * Makes the card primary by republishing its stored details with primary set to true. The
     * expiry strings go through Integer.parseInt, so "07" becomes 7 and a non-numeric value throws
     * NumberFormatException before anything is published.
     */
    public void submitUpdateDefaultCard(WalletItem walletItem) {
        updateCardObserver = RxUtils.getObserver(this::onUpdateCardDefaultSuccess, this::onUpdateCardDefaultError);
        accountUpdateSafeObserver = new UiSafeObserver<>(updateCardObserver, fragment);
        subscriptions.add(updateCardFlow.subscribe(accountUpdateSafeObserver));
        Card card = walletItem.getCard();
        CardHolder cardHolder = walletItem.getCardHolder();
        updateCardFlow.publish(new UpdateCardFlow.EditedCard(walletItem.getCardToken(),
                true,
                Integer.parseInt(card.getExpireMonth()), Integer.parseInt(card.getExpireYear()),
                cardHolder.getFirstName(), cardHolder.getLastName(),
                cardHolder.getCountry(),
                cardHolder.getProvince(), cardHolder.getCity(), cardHolder.getPostalCode(),
                cardHolder.getAddress()));
    }

    private void submitAddCardToCheckout(String number,
                                         String code,
                                         int expireMonth, int expireYear,
                                         String firstName, String lastName,
                                         String countryIso,
                                         String province, String city,
                                         String postalCode,
                                         String address, Lifecycle cardLifeCycle) {

        // The checkout flow emits a String token rather than a Boolean, so it has its own observer
        // and safe-observer fields.
        addCardToCheckoutObserver = RxUtils.getObserver(this::onAddCardToCheckoutSuccess, this::onAddCardToCheckoutError);
        accountAddSafeObserver = new UiSafeObserver<>(addCardToCheckoutObserver, fragment);
        subscriptions.add(addCardToCheckoutFlow.subscribe(accountAddSafeObserver));
        addCardToCheckoutFlow.publish(
                new AddCardToCheckoutFlow.NewCard(number,
                        code,
                        expireMonth, expireYear,
                        firstName, lastName,
                        countryIso,
                        province, city,
                        postalCode,
                        address,
                        cardLifeCycle));
    }

    /**
     * Delivers the token with the stored brand, saveCard and primary, then clears them so the next
     * checkout starts from defaults. If the fragment is null or being removed, nothing is
     * delivered and the stored values stay.
     */
    private void onAddCardToCheckoutSuccess(String token) {
        Log.v("CHECKOUT ADD CARD", "Success");
        if (fragment != null && !fragment.isRemoving()) {
            fragment.onSuccess(false, token, brand, saveCard, primary);
            saveCard = false;
            primary = false;
            brand = null;
        }
    }

    /**
     * Only ApiNewException errors reach the fragment; any other throwable is logged and the dialog
     * gets no notice.
     */
    private void onAddCardToCheckoutError(Throwable error) {
        Log.v("CHECKOUT ADD CARD", "Error");
        L.e(this, error);
        if (error instanceof ApiNewException) {
            fragment.onAddCardError((ApiNewException) error);
        }
    }

    /**
     * The first argument to onSuccess is false for adds and true for updates; the wallet add
     * passes no token or brand.
     */
    private void onAddCardSuccess(Boolean success) {
        if (fragment != null && !fragment.isRemoving()) {
            fragment.onSuccess(false, null, null, false, false);
        }
    }

    /**
     * As in the checkout error path, only ApiNewException is forwarded; other errors are just
     * logged.
     */
    private void onAddCardError(Throwable error) {
        L.e(this, error);
        if (error instanceof ApiNewException) {
            fragment.onAddCardError((ApiNewException) error);
        }
    }

    private void onUpdateCardSuccess(Boolean success) {
        if (fragment != null && !fragment.isRemoving()) {
            fragment.onSuccess(true, null, null, false, false);
        }
    }

    /**
     * Update failures go to a separate fragment callback from add failures.
     */
    private void onUpdateCardError(Throwable error) {
        L.e(this, error);
        if (error instanceof ApiNewException) {
            fragment.onUpdateCardErrorReceived((ApiNewException) error);
        }
    }

    private void onUpdateCardDefaultSuccess(Boolean success) {
        if (fragment != null && !fragment.isRemoving()) {
            fragment.onSuccess(true, null, null, false, false);
        }
    }

    /**
     * Unlike the other error handlers, every throwable is forwarded here, with no type check.
     */
    private void onUpdateCardDefaultError(Throwable error) {
        L.e(this, error);
        fragment.onUpdateDefaultError();
    }

    /**
     * Returns the ISO codes in cached list order, which is sorted once the spinner has loaded, or
     * an empty list if countries have not arrived yet.
     */
    public ArrayList<String> getCountriesIso() {
        ArrayList<String> listOfCountryIso = new ArrayList<>();
        if (countryList != null) {
            for (Country countryIso : countryList) {
                listOfCountryIso.add(countryIso.getCountryIso());
            }
        }
        return listOfCountryIso;
    }

    public void prepareCountrySpinner(RxSpinner countrySpinner, String selectedCountry) {
        // Observed with the fragment as lifecycle owner, so this runs on each new country list
        // while the fragment is active and the spinner is rebuilt every time.
        countriesRepository.getPojoLiveData().observe(fragment, countries -> {
            if (countries != null) {
                // Sorts the delivered list in place, using Country's natural ordering, so the
                // spinner positions and the cached countryList share that order.
                Collections.sort(countries);
                countrySpinner.setAdapter(new CountrySpinnerNewAdapter(fragment.getContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        (List<Country>) countries));
                // An explicit non-empty selectedCountry wins; a null or empty one falls back to
                // the saved country setting.
                String selectedCountryIso = selectedCountry != null && !selectedCountry.isEmpty() ? selectedCountry : countryNewAppSetting.get();
                // Matching ignores case, so "ca" selects a country stored as "CA"; with no match
                // the adapter's default selection stays.
                for (int i = 0; i < countries.size(); i++) {
                    if (countries.get(i).getCountryIso().equalsIgnoreCase(selectedCountryIso)) {
                        // skipNext is called on the spinner just before the code sets the
                        // selection itself.
                        countrySpinner.skipNext();
                        countrySpinner.setSelection(i);
                        break;
                    }
                }

                // Cached only after the adapter and selection are set, and replaced on each new
                // emission.
                countryList = (List<Country>) countries;
            }
        });
    }

    @Override
    public UiFlow<Boolean> getUiFlow() {
        // The checkout flow is never returned here; the choice depends only on whether the
        // fragment holds a wallet item.
        return fragment.getWalletItem() != null ? updateCardFlow : addCardToWalletFlow;
    }

    /**
     * Holds the injected dependencies so that one presenter can be built for each fragment
     * instance through create.
     */
    public static class Factory extends BasePresenter.Factory<CardEditDialogFragment, CardEditDialogPresenter> {

        private final AddCardToWalletFlow.Factory addCardToWalletFlowFactory;
        private final AddCardToCheckoutFlow.Factory addCardToCheckoutFlowFactory;
        private final UpdateCardFlow.Factory updateCardFlowFactory;
        private final CountriesRepository countriesRepository;
        private final CountryNewAppSetting countryNewAppSetting;

        /**
         * Dagger calls this constructor; the two base arguments go to BasePresenter.Factory, which
         * create reads back as inherited fields.
         */
        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       AddCardToWalletFlow.Factory addCardToWalletFlowFactory,
                       AddCardToCheckoutFlow.Factory addCardToCheckoutFlowFactory,
                       UpdateCardFlow.Factory updateCardFlowFactory,
                       CountriesRepository mCountriesRepository,
                       CountryNewAppSetting mCountryNewAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.addCardToWalletFlowFactory = addCardToWalletFlowFactory;
            this.addCardToCheckoutFlowFactory = addCardToCheckoutFlowFactory;
            this.updateCardFlowFactory = updateCardFlowFactory;
            countriesRepository = mCountriesRepository;
            countryNewAppSetting = mCountryNewAppSetting;
        }

        @Override
        public CardEditDialogPresenter create(CardEditDialogFragment fragment) {
            // Passes the flow factories, not flows, so each presenter creates its own flow
            // instances in its constructor.
            return new CardEditDialogPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow,
                    addCardToWalletFlowFactory, addCardToCheckoutFlowFactory, updateCardFlowFactory, countriesRepository,
                    countryNewAppSetting);
        }
    }
}
