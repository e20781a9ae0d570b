/*
 * Looks up every view of the card edit dialog inside an inflated root and writes each into the
 * matching field of a CardEditDialogFragment, then wires the save-to-wallet checkbox so its
 * toggles reach target.onCheckedChanged. The constructor must run after the dialog's layout
 * exists, because every lookup is required and fails on a missing id. unbind reverses the work: it
 * nulls the same fields, detaches the checkbox listener and forgets the target, so each binding
 * can be unbound only once. The fragment's fields are the shared state: the constructor fills
 * them, the fragment reads them, and unbind clears them.
 */
package com.dranelix.android.apps.ui.fragment.account;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.RxSpinner;

public class CardEditDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null here is how unbind detects
     * a second call.
     */
    private CardEditDialogFragment target;

    /**
     * Kept only so unbind can remove the listener set on it; the other views get no listener, so
     * they need no such handle.
     */
    private View saveToWalletView;

    @UiThread
    public CardEditDialogFragment_ViewBinding(final CardEditDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class and throws IllegalStateException if
        // the view found is of another type; fields bound with plain findRequiredView, such as
        // progressView, get no type check.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.credit_card_title, "field 'dialogTitle'", TextView.class);
        target.progressView = Utils.findRequiredView(source, R.id.credit_card_progress, "field 'progressView'");
        target.addressScrollView = Utils.findRequiredView(source, R.id.credit_card_wrapper, "field 'addressScrollView'");
        target.dialogBorderTop = Utils.findRequiredView(source, R.id.credit_card_border_top, "field 'dialogBorderTop'");
        target.dialogBorderBottom = Utils.findRequiredView(source, R.id.credit_card_border_bottom, "field 'dialogBorderBottom'");
        target.cardNumberWrapper = Utils.findRequiredView(source, R.id.credit_card_number_wrapper, "field 'cardNumberWrapper'");
        target.cardNumberIcon = Utils.findRequiredViewAsType(source, R.id.credit_card_number_icon, "field 'cardNumberIcon'", ImageView.class);
        target.cardNumberEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_number_edit_text_wrapper, "field 'cardNumberEditTextWrapper'", TextInputLayout.class);
        target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_number_edit_text, "field 'cardNumberEditText'", FormEditText.class);
        target.cardNumberInfoWrapper = Utils.findRequiredView(source, R.id.credit_card_info_wrapper, "field 'cardNumberInfoWrapper'");
        target.cardIcon = Utils.findRequiredViewAsType(source, R.id.credit_card_icon, "field 'cardIcon'", ImageView.class);
        target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.credit_card_number_text_view, "field 'cardNumberTextView'", TextView.class);
        target.cardExpiredTitle = Utils.findRequiredViewAsType(source, R.id.credit_card_expiry_title, "field 'cardExpiredTitle'", TextView.class);
        target.monthExpiredWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_expiry_month_wrapper, "field 'monthExpiredWrapper'", TextInputLayout.class);
        target.monthExpiredEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_expiry_month, "field 'monthExpiredEditText'", FormEditText.class);
        target.yearExpiredWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_expiry_year_wrapper, "field 'yearExpiredWrapper'", TextInputLayout.class);
        target.yearExpiredEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_expiry_year, "field 'yearExpiredEditText'", FormEditText.class);
        target.firstNameWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_first_name_wrapper, "field 'firstNameWrapper'", TextInputLayout.class);
        target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_first_name, "field 'firstNameEditText'", FormEditText.class);
        target.lastNameWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_last_name_wrapper, "field 'lastNameWrapper'", TextInputLayout.class);
        target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_last_name, "field 'lastNameEditText'", FormEditText.class);
        target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.credit_card_country, "field 'countrySpinner'", RxSpinner.class);
        target.addressWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_address_wrapper, "field 'addressWrapper'", TextInputLayout.class);
        target.addressEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_address, "field 'addressEditText'", FormEditText.class);
        target.cityWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_city_wrapper, "field 'cityWrapper'", TextInputLayout.class);
        target.cityEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_city, "field 'cityEditText'", FormEditText.class);
        target.stateWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_province_wrapper, "field 'stateWrapper'", TextInputLayout.class);
        target.stateEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_province, "field 'stateEditText'", FormEditText.class);
        target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.credit_card_province_state_spinner, "field 'stateSpinner'", RxSpinner.class);
        target.zipCodeWrapper = Utils.findRequiredViewAsType(source, R.id.credit_card_zip_code_wrapper, "field 'zipCodeWrapper'", TextInputLayout.class);
        target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.credit_card_zip_code, "field 'zipCodeEditText'", FormEditText.class);
        // The view is looked up once and used for both the field and the listener, so the
        // description names both; a missing id fails before either is set.
        View view = Utils.findRequiredView(source, R.id.credit_card_save_to_wallet, "field 'saveToWalletCheckbox' and method 'onCheckedChanged'");
        // castView checks that the view is a CheckBox before the field is written; the untyped
        // view is the one that gets the listener below.
        target.saveToWalletCheckbox = Utils.castView(view, R.id.credit_card_save_to_wallet, "field 'saveToWalletCheckbox'", CheckBox.class);
        saveToWalletView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Only the new checked state is passed on and the CompoundButton argument is
                // dropped, so target.onCheckedChanged sees just true or false.
                target.onCheckedChanged(isChecked);
            }
        });
        // Bound as a field only; any reaction to its checked state has to come from the fragment
        // itself.
        target.defaultCard = Utils.findRequiredViewAsType(source, R.id.credit_card_default_card, "field 'defaultCard'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before any other work, so a repeated
        // call finds null and throws instead of clearing the fragment again.
        CardEditDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset to null, so the fragment keeps no references
        // to these views once unbound.
        target.dialogTitle = null;
        target.progressView = null;
        target.addressScrollView = null;
        target.dialogBorderTop = null;
        target.dialogBorderBottom = null;
        target.cardNumberWrapper = null;
        target.cardNumberIcon = null;
        target.cardNumberEditTextWrapper = null;
        target.cardNumberEditText = null;
        target.cardNumberInfoWrapper = null;
        target.cardIcon = null;
        target.cardNumberTextView = null;
        target.cardExpiredTitle = null;
        target.monthExpiredWrapper = null;
        target.monthExpiredEditText = null;
        target.yearExpiredWrapper = null;
        target.yearExpiredEditText = null;
        target.firstNameWrapper = null;
        target.firstNameEditText = null;
        target.lastNameWrapper = null;
        target.lastNameEditText = null;
        target.countrySpinner = null;
        target.addressWrapper = null;
        target.addressEditText = null;
        target.cityWrapper = null;
        target.cityEditText = null;
        target.stateWrapper = null;
        target.stateEditText = null;
        target.stateSpinner = null;
        target.zipCodeWrapper = null;
        target.zipCodeEditText = null;
        target.saveToWalletCheckbox = null;
        target.defaultCard = null;

        ((CompoundButton) saveToWalletView).setOnCheckedChangeListener(null);
        // The listener is removed before the handle is dropped; dropping the handle first would
        // leave no way to reach the checkbox and detach the listener that captures the fragment.
        saveToWalletView = null;
    }
}
