/*
 * Shows a dialog that adds a payment card, edits a saved wallet card, or only switches which card
 * is the default, and reports the result to the calling fragment. onCreateDialog reads the
 * section, wallet item and update-default flag from saved state or from the arguments. In
 * default-only mode it submits at once and shows just a progress view. Otherwise it fills the form
 * and wires the buttons in onShow. onSubmit passes every field to the presenter, and onSuccess and
 * the error methods then either close the dialog or bring the form back, notifying the listener
 * found on the target fragment.
 */
package com.dranelix.android.apps.ui.fragment.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.PaymentType;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.account.CardEditDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.RxSpinner;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.OnCheckoutAddCardListener;
import com.dranelix.android.apps.utils.OnEditResultListener;
import com.dranelix.android.base.utils.ViewUtils;
import com.obrario.wcs.wallet.model.Card;
import com.obrario.wcs.wallet.model.CardHolder;
import com.obrario.sdk.wallet.model.Lifecycle;
import com.obrario.wcs.wallet.model.WalletItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements ObservableUi<Boolean> by handing out the presenter's flow, so observers of this
 * dialog see the presenter's Boolean stream.
 */
public class CardEditDialogFragment extends BaseDialogFragment<CardEditDialogFragment, CardEditDialogPresenter, CardEditDialogPresenter.Factory>
        implements ObservableUi<Boolean> {

    /**
     * Without arguments the dialog opens as an add-card form in the WALLET section, because
     * mSection stays 0 and walletItem stays null.
     */
    public static CardEditDialogFragment newInstance() {
        return new CardEditDialogFragment();
    }

    /**
     * Goes after every group of four digits while typing, and getCardNumber strips it out again.
     */
    private static final char CREDIT_CARD_NUMBER_SEPARATOR = ' ';
    public static final int WALLET = 0;
    public static final int CHECKOUT = 1;
    /**
     * Limits getSection and setSection to WALLET or CHECKOUT in source checks only; SOURCE
     * retention leaves nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WALLET, CHECKOUT})
    private @interface section {

    }

    //Fragment tags and keys for arguments and instance state
    public static String CARD_EDIT_DIALOG_FRAGMENT_TAG = "CARD_EDIT_DIALOG_FRAGMENT_TAG";
    public static String CARD_ADD_DIALOG_FRAGMENT_TAG = "CARD_ADD_DIALOG_FRAGMENT_TAG";
    public static String WALLET_ITEM = "WALLET_ITEM";
    /**
     * onCreateDialog honours this key only when WALLET_ITEM is also present.
     */
    public static String UPDATE_DEFAULT = "UPDATE_DEFAULT";
    public static String SECTION = "SECTION";

    //Interfaces
    private OnEditResultListener onEditResultListener;
    private OnCheckoutAddCardListener onCheckoutAddCardListener;

    /**
     * Stays 0, which equals WALLET, when no SECTION key is found.
     */
    int mSection;

    /**
     * True after a restore or when editing an existing card; onShow then validates as soon as the
     * dialog appears.
     */
    private boolean applyValidation;
    /**
     * When true, the dialog shows only a progress view and submits the default-card change without
     * any form or buttons.
     */
    private boolean updateDefault;
    private WalletItem walletItem;
    /**
     * Mirrors the save-to-wallet checkbox and is passed to the presenter on submit; that checkbox
     * is visible only in CHECKOUT.
     */
    private boolean saveToWallet;

    /*
    Ui elements
     */
    @BindView(R.id.credit_card_title)
    TextView dialogTitle;

    //Divider lines
    @BindView(R.id.credit_card_border_top)
    View dialogBorderTop;
    @BindView(R.id.credit_card_border_bottom)
    View dialogBorderBottom;

    @BindView(R.id.credit_card_expiry_title)
    TextView cardExpiredTitle;

    @BindView(R.id.credit_card_progress)
    View progressView;
    @BindView(R.id.credit_card_wrapper)
    View addressScrollView;

    //Info wrapper
    @BindView(R.id.credit_card_info_wrapper)
    View cardNumberInfoWrapper;
    @BindView(R.id.credit_card_number_text_view)
    TextView cardNumberTextView;
    @BindView(R.id.credit_card_icon)
    ImageView cardIcon;
    @BindView(R.id.credit_card_expiry_year)
    FormEditText yearExpiredEditText;
    @BindView(R.id.credit_card_expiry_year_wrapper)
    TextInputLayout yearExpiredWrapper;
    @BindView(R.id.credit_card_expiry_month)
    FormEditText monthExpiredEditText;
    @BindView(R.id.credit_card_expiry_month_wrapper)
    TextInputLayout monthExpiredWrapper;

    @BindView(R.id.credit_card_number_wrapper)
    View cardNumberWrapper;

    @BindView(R.id.credit_card_number_edit_text)
    FormEditText cardNumberEditText;
    @BindView(R.id.credit_card_number_edit_text_wrapper)
    TextInputLayout cardNumberEditTextWrapper;
    @BindView(R.id.credit_card_number_icon)
    ImageView cardNumberIcon;

    @BindView(R.id.credit_card_first_name)
    FormEditText firstNameEditText;
    @BindView(R.id.credit_card_first_name_wrapper)
    TextInputLayout firstNameWrapper;
    @BindView(R.id.credit_card_last_name)
    FormEditText lastNameEditText;
    @BindView(R.id.credit_card_last_name_wrapper)
    TextInputLayout lastNameWrapper;
    @BindView(R.id.credit_card_country)
    RxSpinner countrySpinner;
    @BindView(R.id.credit_card_address)
    FormEditText addressEditText;
    @BindView(R.id.credit_card_address_wrapper)
    TextInputLayout addressWrapper;
    @BindView(R.id.credit_card_city)
    FormEditText cityEditText;
    @BindView(R.id.credit_card_city_wrapper)
    TextInputLayout cityWrapper;
    @BindView(R.id.credit_card_province)
    FormEditText stateEditText;
    @BindView(R.id.credit_card_province_wrapper)
    TextInputLayout stateWrapper;
    @BindView(R.id.credit_card_province_state_spinner)
    RxSpinner stateSpinner;
    @BindView(R.id.credit_card_zip_code)
    FormEditText zipCodeEditText;
    @BindView(R.id.credit_card_zip_code_wrapper)
    TextInputLayout zipCodeWrapper;
    @BindView(R.id.credit_card_default_card)
    CheckBox defaultCard;
    @BindView(R.id.credit_card_save_to_wallet)
    CheckBox saveToWalletCheckbox;

    /**
     * Saving to the wallet is required before a card can be made default, so unchecking also
     * clears and disables the default box.
     */
    @OnCheckedChanged(R.id.credit_card_save_to_wallet)
    public void onCheckedChanged(boolean checked) {
        this.saveToWallet = checked;
        this.defaultCard.setChecked(checked);
        this.defaultCard.setEnabled(checked);
    }

    @Inject
    CardEditDialogPresenter.Factory presenterFactory;

    @Override
    protected CardEditDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow<Boolean> getUiFlow() {
        return presenter.getUiFlow();
    }

    /**
     * Injection runs in the constructor, so presenterFactory is already set before init() and
     * before any lifecycle callback.
     */
    public CardEditDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_credit_card;
    }

    /**
     * Returning null means DialogFragment adds no separate content view; the view built in
     * onCreateDialog becomes the AlertDialog's body instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a null container because the view is placed inside the AlertDialog, not in a
        // fragment container.
        View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);
        builder.setTitle(null);

        //Flag is true when screen is rotated
        applyValidation = savedInstanceState != null;

        //Listens for form changes
        attachInputLayouts();
        // Must run after the root view exists, because it uses the bound card number field.
        setupCardNumberFormatter();

        // Restored state takes precedence over the arguments, so a recreated dialog reuses the
        // section, item and flag written in onSaveInstanceState.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            if (bundle.containsKey(SECTION)) {
                setSection(bundle.getInt(SECTION));
            }
            if (bundle.containsKey(WALLET_ITEM)) {
                walletItem = (WalletItem) bundle.getSerializable(WALLET_ITEM);
            }
            // The flag is ignored without a wallet item, because the default-card update submits
            // that item.
            if (walletItem != null && bundle.containsKey(UPDATE_DEFAULT)) {
                updateDefault = bundle.getBoolean(UPDATE_DEFAULT, false);
            }
        }

        // Default-only mode: the dialog gets no buttons and no show listener; it switches to the
        // progress view and asks the presenter to make walletItem the default.
        if (updateDefault) {
            alertDialog = builder.create();
            // alertDialog is assigned first, and because updateDefault is true, showProgress skips
            // the button handling; no buttons were added in this path.
            showProgress();

            dialogTitle.setText(getString(R.string.account_card_edit_form_update_default));
            presenter.submitUpdateDefaultCard(walletItem);
        } else { //set various fields depending on if editing existing card or adding new card.

            //Sets the currently selected country
            presenter.prepareCountrySpinner(countrySpinner,
                    walletItem != null ? walletItem.getCardHolder().getCountry() : "");

            // Editing shows the read-only last-four summary in place of the number input, so the
            // card number cannot be changed here.
            if (walletItem != null) {
                dialogTitle.setText(R.string.account_wallet_update_dialog_title);

                cardNumberInfoWrapper.setVisibility(View.VISIBLE);
                cardNumberWrapper.setVisibility(View.GONE);

                Card card = walletItem.getCard();
                CardHolder cardHolder = walletItem.getCardHolder();

                if (card != null) {
                    cardIcon.setImageResource(PaymentType.Companion.getPaymentTypeIcon(card.getType()));
                    cardNumberTextView.setText(getContext().getString(R.string.card_number, card.getLastFourDigits()));

                    monthExpiredEditText.setText(card.getExpireMonth());
                    yearExpiredEditText.setText(card.getExpireYear());
                }

                if (cardHolder != null) {
                    firstNameEditText.setText(cardHolder.getFirstName());
                    lastNameEditText.setText(cardHolder.getLastName());

                    ArrayList<String> countryList = presenter.getCountriesIso();
                    String countryIso = cardHolder.getCountry();
                    // Uses the index in the presenter's ISO list as the spinner position, so the
                    // list and the spinner must hold countries in the same order.
                    int countryPosition = countryList.indexOf(countryIso);

                    countrySpinner.setSelection(countryPosition);

                    stateEditText.setText(cardHolder.getProvince());
                    cityEditText.setText(cardHolder.getCity());
                    zipCodeEditText.setText(cardHolder.getPostalCode());
                    addressEditText.setText(cardHolder.getAddress());
                }

                //Setting default toggle
                defaultCard.setChecked(walletItem.getPrimary());

                // Pre-filled values are validated as soon as the dialog shows.
                applyValidation = true;
            } else {
                dialogTitle.setText(R.string.account_wallet_add_dialog_title);
                cardNumberInfoWrapper.setVisibility(View.GONE);
                cardNumberWrapper.setVisibility(View.VISIBLE);
            }

            //Null is set as the callback to prevent the dialog from auto dismissing when clicking the button
            builder.setPositiveButton(getString(R.string.button_submit), null);

            // Also given a null callback; its click handling is attached in onShow.
            builder.setNegativeButton(getString(R.string.button_cancel), null);
            alertDialog = builder.create();
            // Button listeners wait for onShow because AlertDialog creates its buttons only when
            // shown, and getButton returns null before then.
            alertDialog.setOnShowListener(this::onShow);
            // Opens the soft keyboard along with the dialog.
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            // Runs after the default box was set from walletItem and may override it: in CHECKOUT
            // the box is unchecked and disabled.
            formatCheckBoxes(walletItem);
        }

        // A target that implements OnEditResultListener takes precedence; the checkout listener is
        // looked up only otherwise, and onSuccess reports to whichever one is set.
        if (onEditResultListener == null && (getTargetFragment() != null) &&
                (getTargetFragment() instanceof OnEditResultListener)) {
            onEditResultListener = (OnEditResultListener) getTargetFragment();
        }
        else if (onCheckoutAddCardListener == null && (getTargetFragment() != null) &&
                (getTargetFragment() instanceof OnCheckoutAddCardListener)) {
            onCheckoutAddCardListener = (OnCheckoutAddCardListener) getTargetFragment();
        }

        return alertDialog;
    }

    /**
     * In CHECKOUT, whatever the item's lifecycle, the save-to-wallet box is shown and the default
     * box starts unchecked and disabled until onCheckedChanged enables it. In WALLET the save box
     * is hidden and the default box follows the item's primary flag; for a new card it is left as
     * it is.
     */
    private void formatCheckBoxes(WalletItem walletItem) {
        if(getSection() == CHECKOUT) {
            if(walletItem != null && walletItem.getLifecycle() == Lifecycle.TRANSIENT) {
                saveToWalletCheckbox.setVisibility(View.VISIBLE);
                defaultCard.setChecked(false);
                defaultCard.setEnabled(false);
            } else {
                saveToWalletCheckbox.setVisibility(View.VISIBLE);
                defaultCard.setChecked(false);
                defaultCard.setEnabled(false);
            }
        } else {
            saveToWalletCheckbox.setVisibility(View.GONE);

            if(walletItem != null) {
                defaultCard.setChecked(walletItem.getPrimary());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the target fragment so this fragment does not hold it after
        // destruction.
        onEditResultListener = null;
        onCheckoutAddCardListener = null;
    }

    private void onShow(DialogInterface dialogInterface) {
        // Hands every input and the submit button to the presenter; the trailing country callback
        // does nothing here.
        presenter.prepareFormEdits(cardNumberEditText,
                yearExpiredEditText,
                monthExpiredEditText,
                firstNameEditText,
                lastNameEditText,
                countrySpinner,
                addressEditText,
                cityEditText,
                stateEditText,
                stateSpinner,
                zipCodeEditText,
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE),
                countryIso -> {});

        //Triggers validation on screen rotation or when editing an existing card
        if (applyValidation) {
            validateAllFields();
        }

        // Replaces the default click handling so the dialog stays open while the request runs;
        // after submit it closes only through onSuccess or onUpdateDefaultError.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            ApplicationUtils.hideKeyboard(view, getActivity());
            onSubmit();
        });

        //on cancel tapped
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
            // Guards against a click after alertDialog has been cleared.
            if (alertDialog != null) {
                ApplicationUtils.hideKeyboard(view, getActivity());
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Links each field to its TextInputLayout and turns on error display; stateWrapper and
     * zipCodeWrapper are not linked here.
     */
    private void attachInputLayouts() {
        cardNumberEditTextWrapper.setErrorEnabled(true);
        cardNumberEditText.setWrapper(cardNumberEditTextWrapper);

        yearExpiredWrapper.setErrorEnabled(true);
        yearExpiredEditText.setWrapper(yearExpiredWrapper);

        monthExpiredWrapper.setErrorEnabled(true);
        monthExpiredEditText.setWrapper(monthExpiredWrapper);

        firstNameWrapper.setErrorEnabled(true);
        firstNameEditText.setWrapper(firstNameWrapper);

        lastNameWrapper.setErrorEnabled(true);
        lastNameEditText.setWrapper(lastNameWrapper);

        addressWrapper.setErrorEnabled(true);
        addressEditText.setWrapper(addressWrapper);

        cityWrapper.setErrorEnabled(true);
        cityEditText.setWrapper(cityWrapper);
    }

    private void setupCardNumberFormatter() {
        //Adds spaces to credit card as it's filled out.
        cardNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Pass
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pass
            }
            @Override
            public void afterTextChanged(Editable s) {
                // A separator belongs after every fourth digit, which means at lengths 5, 10 and
                // 15. Typing 5 into 1234 gives 12345: the last character is a digit and there is
                // one group, so a space goes in before it, giving 1234 5. Deleting back to "1234 "
                // leaves a trailing space at length 5, which is removed. The edit fires this
                // watcher again, but the new length is no longer a multiple of 5, so it stops.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    if (CREDIT_CARD_NUMBER_SEPARATOR == c) {
                        s.delete(s.length() - 1, s.length());
                    } else if (Character.isDigit(c)) {
                        // Caps the separators at three: adding a digit to 1234 5678 9012 3456
                        // gives four groups when split, so no space is added and longer numbers
                        // grow in the last group.
                        if (TextUtils.split(s.toString(), String.valueOf(CREDIT_CARD_NUMBER_SEPARATOR)).length <= 3) {
                            s.insert(s.length() - 1, String.valueOf(CREDIT_CARD_NUMBER_SEPARATOR));
                        }
                    }
                }
                // The icon follows the brand detected from the digits alone and is hidden for
                // UNKNOWN.
                PaymentType cardType = PaymentType.Companion.cardType(getCardNumber());
                if (cardType != PaymentType.UNKNOWN) {
                    int iconDrawable = PaymentType.Companion.getPaymentTypeIcon(cardType.getType());
                    cardNumberIcon.setVisibility(View.VISIBLE);
                    cardNumberIcon.setImageResource(iconDrawable);
                } else {
                    cardNumberIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Validates the card number field only.
     */
    private void validateAllFields() {
        cardNumberEditText.validate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // SECTION is always written; the item and the flag are written only when present, which
        // matches onCreateDialog treating missing keys as null and false.
        outState.putInt(SECTION, mSection);

        if (walletItem != null) {
            outState.putSerializable(WALLET_ITEM, walletItem);
        }

        if (updateDefault) {
            outState.putSerializable(UPDATE_DEFAULT, updateDefault);
        }

        super.onSaveInstanceState(outState);
    }

    /* Submits the form details to the presenter */
    public void onSubmit() {
        validateAllFields();
        showProgress();

        // Integer.parseInt throws NumberFormatException if the month or year field is empty or not
        // a number. The card type comes from the separator-free number and may be the type of
        // UNKNOWN.
        presenter.submitWalletItem(walletItem,
                defaultCard.isChecked(),
                getCardNumber(),
                PaymentType.Companion.cardType(getCardNumber()).getType(),
                Integer.parseInt(monthExpiredEditText.getText().toString()),
                Integer.parseInt(yearExpiredEditText.getText().toString()),
                firstNameEditText.getText().toString(),
                lastNameEditText.getText().toString(),
                (Country) countrySpinner.getSelectedItem(),
                stateEditText.getText().toString(),
                cityEditText.getText().toString(),
                zipCodeEditText.getText().toString(),
                addressEditText.getText().toString(),
                getSection(),
                saveToWallet);
    }

    @Override
    public void showProgress() {
        // Swaps the form for the progress view. The keyboard and button part is skipped in
        // default-only mode, where the dialog was built without buttons.
        onProgressStart();
        dialogBorderTop.setVisibility(View.GONE);
        dialogBorderBottom.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        addressScrollView.setVisibility(View.GONE);
        if(alertDialog != null && !updateDefault) {
            // Hides the keyboard from whichever field has focus before the buttons disappear.
            View view = alertDialog.getWindow().getCurrentFocus();
            if (view != null) {
                ApplicationUtils.hideKeyboard(view, getActivity());
            }
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        // Reverses showProgress and brings back the form; ViewUtils decides each button's final
        // visibility.
        onProgressFinish();
        dialogBorderTop.setVisibility(View.VISIBLE);
        dialogBorderBottom.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        addressScrollView.setVisibility(View.VISIBLE);
        if(alertDialog != null) {
            ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), View.VISIBLE);
            ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE), View.VISIBLE);
            ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL), View.VISIBLE);
        }
    }

    /**
     * Closes the dialog, then reports the result. An edit listener gets an update or an add
     * depending on updated. Otherwise a checkout listener gets the new card's token, brand and
     * flags. Nothing is reported if neither listener was found.
     */
    public void onSuccess(boolean updated,
                          String cardToken,
                          String brand,
                          boolean saveCard,
                          boolean primary) {
        //Closes the current edit dialog and notifies the listener
        alertDialog.dismiss();

        if (onEditResultListener != null) {
            if (updated) {
                onEditResultListener.onUpdateSuccess();
            } else {
                onEditResultListener.onAddSuccess();
            }
        } else if (onCheckoutAddCardListener != null) {
            onCheckoutAddCardListener.onAddCardSuccess(cardToken, brand, saveCard, primary);
        }
    }

    public WalletItem getWalletItem() {
        return walletItem;
    }

    /**
     * Each extra parameter maps a key naming the failed field to the message shown under that
     * field. Each unmatched key shows the generic toast, so there is one toast per unmatched
     * entry, and an empty map shows it once. hideProgress runs first so the marked fields are
     * visible.
     */
    public void onAddCardError(@NonNull ApiNewException exception) {
        hideProgress();
        HashMap<String, String> errorList = exception.getExtraParameters();
        if (errorList.size() > 0) {
            for (Map.Entry<String, String> error : errorList.entrySet()) {
                switch (error.getKey()) {
                    case "CARD_MISSING_NUMBER":
                    case "CARD_BAD_FORMAT_NUMBER":
                        cardNumberEditTextWrapper.setError(error.getValue());
                        break;
                    case "CARD_INVALID_YEAR":
                        yearExpiredWrapper.setError(error.getValue());
                        break;
                    case "CARD_INVALID_MONTH":
                        monthExpiredWrapper.setError(error.getValue());
                        break;
                    case "CARD_MISSING_FIRST_NAME":
                        firstNameWrapper.setError(error.getValue());
                        break;
                    case "CARD_MISSING_LAST_NAME":
                        lastNameWrapper.setError(error.getValue());
                        break;
                    default:
                        ViewUtils.showToast(getContext(), R.string.add_card_error_unknown, Toast.LENGTH_SHORT);
                        break;
                }
            }
        } else {
            ViewUtils.showToast(getContext(), R.string.add_card_error_unknown, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Brings the form back and shows a generic toast whatever the error type.
     */
    public void onUpdateCardErrorReceived(@NonNull ApiNewException exception) {
        hideProgress();
        exception.getErrorType();
        ViewUtils.showToast(getContext(), R.string.update_card_error_unknown, Toast.LENGTH_SHORT);
    }

    /**
     * Default-only mode has no form to return to, so on failure the dialog closes and only the
     * edit listener is told.
     */
    public void onUpdateDefaultError() {
        alertDialog.dismiss();
        if (onEditResultListener != null) {
            onEditResultListener.onUpdateError();
        }
    }

    @section
    public int getSection() {
        return mSection;
    }

    private void setSection(@section int section) {
        mSection = section;
    }

    /**
     * Removes every separator, so 1234 5678 becomes 12345678, for card type detection and for
     * submission.
     */
    private String getCardNumber() {
        return cardNumberEditText.getText().toString().replace(String.valueOf(CREDIT_CARD_NUMBER_SEPARATOR), "");
    }
}
