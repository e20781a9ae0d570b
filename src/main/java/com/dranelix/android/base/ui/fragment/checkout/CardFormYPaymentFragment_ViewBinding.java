/*
 * Fills the view fields of a CardFormYPaymentFragment from its inflated layout by id. The fields
 * cover the card number, first and last name, expiry, two checkboxes, the saved-card views, the
 * address with city, province and zip code, and a country spinner. unbind sets every one of them
 * back to null. The layout must exist before the constructor runs. Each binding can be cleared
 * once, and a second unbind throws.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.RxSpinner;
import com.dranelix.android.ui.view.ActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of a CardFormYPaymentFragment, and clears them in unbind.
 */
public final class CardFormYPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings were already cleared.
   */
  private CardFormYPaymentFragment target;

  /**
   * Each lookup is required and type-checked. A missing id, or a view of another class, throws
   * during construction, and the quoted field name appears in the error.
   */
  public CardFormYPaymentFragment_ViewBinding(CardFormYPaymentFragment target, View source) {
    this.target = target;

    // The edit texts here are the project's FormEditText, and their wrappers are TextInputLayout.
    // The same pairing repeats for the name, expiry and address fields.
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.card_form_card_number_edit_text, "field 'cardNumberEditText'", FormEditText.class);
    target.cardNumberWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_card_number_wrapper, "field 'cardNumberWrapper'", TextInputLayout.class);
    // The holder's name is split into a first-name pair and a last-name pair.
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.card_form_first_name_edit_text, "field 'firstNameEditText'", FormEditText.class);
    target.firstNameWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_first_name_wrapper, "field 'firstNameWrapper'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.card_form_last_name_edit_text, "field 'lastNameEditText'", FormEditText.class);
    target.lastNameWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_last_name_wrapper, "field 'lastNameWrapper'", TextInputLayout.class);
    target.expiryMonthEditText = Utils.findRequiredViewAsType(source, R.id.card_form_expiry_month_edit_text, "field 'expiryMonthEditText'", FormEditText.class);
    target.expiryMonthWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_expiry_month_wrapper, "field 'expiryMonthWrapper'", TextInputLayout.class);
    target.expiryYearEditText = Utils.findRequiredViewAsType(source, R.id.card_form_expiry_year_edit_text, "field 'expiryYearEditText'", FormEditText.class);
    target.expiryYearWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_expiry_year_wrapper, "field 'expiryYearWrapper'", TextInputLayout.class);
    // Both checkboxes are bound by id on their own. This class gives them no listeners.
    target.setAsDefaultCheckbox = Utils.findRequiredViewAsType(source, R.id.card_form_set_as_default_checkbox, "field 'setAsDefaultCheckbox'", CheckBox.class);
    target.saveCardCheckbox = Utils.findRequiredViewAsType(source, R.id.card_form_save_card_checkbox, "field 'saveCardCheckbox'", CheckBox.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.card_form_submit_button, "field 'submitButton'", ActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.card_form_toolbar, "field 'toolbar'", Toolbar.class);
    // nestedScrollView and loadingView are bound as plain View, so their class is not checked.
    target.nestedScrollView = Utils.findRequiredView(source, R.id.card_form_nested_scroll_view, "field 'nestedScrollView'");
    // This wrapper is bound as a ViewGroup, so any layout class passes the check.
    target.cardFormEditCardNumberWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_edit_card_number_wrapper, "field 'cardFormEditCardNumberWrapper'", ViewGroup.class);
    // The image and last-four-digits views are bound together with the wrapper above. All three
    // must be in the layout even when they are not shown.
    target.cardFormEditCardTypeImageView = Utils.findRequiredViewAsType(source, R.id.card_form_edit_card_type_image_view, "field 'cardFormEditCardTypeImageView'", ImageView.class);
    target.lastFourDigitsTextView = Utils.findRequiredViewAsType(source, R.id.card_form_last_four_digits_text_view, "field 'lastFourDigitsTextView'", TextView.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.card_form_address_edit_text, "field 'addressEditText'", FormEditText.class);
    target.addressWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_address_wrapper, "field 'addressWrapper'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.card_form_city_edit_text, "field 'cityEditText'", FormEditText.class);
    target.cityWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_city_wrapper, "field 'cityWrapper'", TextInputLayout.class);
    target.provinceEditText = Utils.findRequiredViewAsType(source, R.id.card_form_province_edit_text, "field 'provinceEditText'", FormEditText.class);
    target.provinceWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_province_wrapper, "field 'provinceWrapper'", TextInputLayout.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.card_form_zip_code_edit_text, "field 'zipCodeEditText'", FormEditText.class);
    target.zipCodeWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_zip_code_wrapper, "field 'zipCodeWrapper'", TextInputLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.card_form_title_text_view, "field 'titleTextView'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.card_form_loading_view, "field 'loadingView'");
    // The spinner must be the project's RxSpinner; a plain Spinner at this id throws.
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.card_form_country_spinner, "field 'countrySpinner'", RxSpinner.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the check and the clearing use the same value.
    CardFormYPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields makes any repeated unbind throw.
    this.target = null;

    // Every bound field goes back to null, so the views can be released. The fragment must not use
    // these fields again until it is bound again.
    target.cardNumberEditText = null;
    target.cardNumberWrapper = null;
    target.firstNameEditText = null;
    target.firstNameWrapper = null;
    target.lastNameEditText = null;
    target.lastNameWrapper = null;
    target.expiryMonthEditText = null;
    target.expiryMonthWrapper = null;
    target.expiryYearEditText = null;
    target.expiryYearWrapper = null;
    target.setAsDefaultCheckbox = null;
    target.saveCardCheckbox = null;
    target.submitButton = null;
    target.toolbar = null;
    target.nestedScrollView = null;
    target.cardFormEditCardNumberWrapper = null;
    target.cardFormEditCardTypeImageView = null;
    target.lastFourDigitsTextView = null;
    target.addressEditText = null;
    target.addressWrapper = null;
    target.cityEditText = null;
    target.cityWrapper = null;
    target.provinceEditText = null;
    target.provinceWrapper = null;
    target.zipCodeEditText = null;
    target.zipCodeWrapper = null;
    target.titleTextView = null;
    target.loadingView = null;
    target.countrySpinner = null;
  }
}
