/*
 * Fills the view fields of a CardFormGpsFragment from its inflated layout by id, then sets them
 * back to null in unbind. The layout must already exist when the constructor runs. Unbind works
 * once per binding, and a second call throws.
 */
package com.dranelix.android.base.ui.fragment.checkout;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.ui.view.ActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of a CardFormGpsFragment, and clears them in unbind.
 */
public final class CardFormGpsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the bindings as cleared.
   */
  private CardFormGpsFragment target;

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, throws here, and the
   * quoted field name goes into that error message.
   */
  public CardFormGpsFragment_ViewBinding(CardFormGpsFragment target, View source) {
    this.target = target;

    target.cardCvvEditText = Utils.findRequiredViewAsType(source, R.id.card_form_card_cvv_edit_text, "field 'cardCvvEditText'", FormEditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.card_form_card_number_edit_text, "field 'cardNumberEditText'", FormEditText.class);
    target.cardNumberWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_card_number_wrapper, "field 'cardNumberWrapper'", TextInputLayout.class);
    target.cvvWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_cvv_wrapper, "field 'cvvWrapper'", TextInputLayout.class);
    target.expiryMonthEditText = Utils.findRequiredViewAsType(source, R.id.card_form_expiry_month_edit_text, "field 'expiryMonthEditText'", FormEditText.class);
    target.expiryMonthWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_expiry_month_wrapper, "field 'expiryMonthWrapper'", TextInputLayout.class);
    target.expiryYearEditText = Utils.findRequiredViewAsType(source, R.id.card_form_expiry_year_edit_text, "field 'expiryYearEditText'", FormEditText.class);
    target.expiryYearWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_expiry_year_wrapper, "field 'expiryYearWrapper'", TextInputLayout.class);
    // nestedScrollView and rootView are bound as plain View, so their class is not checked.
    target.nestedScrollView = Utils.findRequiredView(source, R.id.card_form_nested_scroll_view, "field 'nestedScrollView'");
    target.personNameEditText = Utils.findRequiredViewAsType(source, R.id.card_form_person_name_edit_text, "field 'personNameEditText'", FormEditText.class);
    target.personNameWrapper = Utils.findRequiredViewAsType(source, R.id.card_form_person_name_wrapper, "field 'personNameWrapper'", TextInputLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.card_form_root_view, "field 'rootView'");
    target.saveCardCheckbox = Utils.findRequiredViewAsType(source, R.id.card_form_save_card_checkbox, "field 'saveCardCheckbox'", CheckBox.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.card_form_submit_button, "field 'submitButton'", ActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.card_form_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check and the clearing work on the same value.
    CardFormGpsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later unbind throws instead of running again.
    this.target = null;

    // Nulling every field lets the views be released. The fragment must not use these fields after
    // unbind until it is bound again.
    target.cardCvvEditText = null;
    target.cardNumberEditText = null;
    target.cardNumberWrapper = null;
    target.cvvWrapper = null;
    target.expiryMonthEditText = null;
    target.expiryMonthWrapper = null;
    target.expiryYearEditText = null;
    target.expiryYearWrapper = null;
    target.nestedScrollView = null;
    target.personNameEditText = null;
    target.personNameWrapper = null;
    target.rootView = null;
    target.saveCardCheckbox = null;
    target.submitButton = null;
    target.toolbar = null;
  }
}
