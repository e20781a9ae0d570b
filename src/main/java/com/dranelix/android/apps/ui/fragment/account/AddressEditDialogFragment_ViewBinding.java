/*
 * Binds the views of an address edit dialog's layout to the fields of an
 * AddressEditDialogFragment, and routes check changes on the save-to-address-book checkbox to the
 * fragment's onCheckedChanged. The constructor looks up each view by its resource id under the
 * given source view and stores it in the target. A missing id or a wrong view type makes the
 * lookup throw, naming the field. unbind reverses all of this: it nulls every bound field and
 * detaches the checkbox listener. It works only once per binding; a second call finds the target
 * already cleared and throws.
 */
package com.dranelix.android.apps.ui.fragment.account;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.RxSpinner;

public class AddressEditDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private AddressEditDialogFragment target;

  /**
   * Held apart from the target's checkbox field so unbind can still reach the view and remove its
   * listener after the target's fields are nulled.
   */
  private View saveToAddressBookCheckBoxView;

  @UiThread
  public AddressEditDialogFragment_ViewBinding(final AddressEditDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds the view under source and checks its class. A layout
    // that drops or retypes a view therefore fails here, at bind time, instead of later with a
    // null or a cast error.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'dialogTitle'", TextView.class);
    // The progress view, scroll view and borders are bound as plain View because no subtype is
    // requested.
    target.progressView = Utils.findRequiredView(source, R.id.address_progress, "field 'progressView'");
    target.addressScrollView = Utils.findRequiredView(source, R.id.address_wrapper, "field 'addressScrollView'");
    target.dialogBorderTop = Utils.findRequiredView(source, R.id.address_border_top, "field 'dialogBorderTop'");
    target.dialogBorderBottom = Utils.findRequiredView(source, R.id.address_border_bottom, "field 'dialogBorderBottom'");
    target.personTitleSpinner = Utils.findRequiredViewAsType(source, R.id.address_account_title, "field 'personTitleSpinner'", Spinner.class);
    target.firstNameWrapper = Utils.findRequiredViewAsType(source, R.id.address_first_name_wrapper, "field 'firstNameWrapper'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.address_first_name, "field 'firstNameEditText'", FormEditText.class);
    target.lastNameWrapper = Utils.findRequiredViewAsType(source, R.id.address_last_name_wrapper, "field 'lastNameWrapper'", TextInputLayout.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.address_last_name, "field 'lastNameEditText'", FormEditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.address_country, "field 'countrySpinner'", RxSpinner.class);
    target.addressFirstLineWrapper = Utils.findRequiredViewAsType(source, R.id.address_line_one_wrapper, "field 'addressFirstLineWrapper'", TextInputLayout.class);
    target.addressFirstLineEditText = Utils.findRequiredViewAsType(source, R.id.address_line_one, "field 'addressFirstLineEditText'", FormEditText.class);
    target.addressSecondLineWrapper = Utils.findRequiredViewAsType(source, R.id.address_line_two_wrapper, "field 'addressSecondLineWrapper'", TextInputLayout.class);
    target.addressSecondLineEditText = Utils.findRequiredViewAsType(source, R.id.address_line_two_address, "field 'addressSecondLineEditText'", FormEditText.class);
    target.cityWrapper = Utils.findRequiredViewAsType(source, R.id.address_city_wrapper, "field 'cityWrapper'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'cityEditText'", FormEditText.class);
    target.stateWrapper = Utils.findRequiredViewAsType(source, R.id.address_state_wrapper, "field 'stateWrapper'", TextInputLayout.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.address_state, "field 'stateEditText'", FormEditText.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.address_state_spinner, "field 'stateSpinner'", RxSpinner.class);
    target.zipCodeWrapper = Utils.findRequiredViewAsType(source, R.id.address_zip_code_wrapper, "field 'zipCodeWrapper'", TextInputLayout.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.address_zip_code, "field 'zipCodeEditText'", FormEditText.class);
    target.phoneWrapper = Utils.findRequiredViewAsType(source, R.id.address_phone_wrapper, "field 'phoneWrapper'", TextInputLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'phoneEditText'", FormEditText.class);
    // The checkbox is fetched as a plain View first so one reference can be cast for the field,
    // stored for unbind and given the listener. The description names both the field and the
    // method, so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.address_transient, "field 'saveToAddressBookCheckBox' and method 'onCheckedChanged'");
    target.saveToAddressBookCheckBox = Utils.castView(view, R.id.address_transient, "field 'saveToAddressBookCheckBox'", CheckBox.class);
    saveToAddressBookCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on. The button argument is dropped because this
        // listener is attached to a single view.
        target.onCheckedChanged(p1);
      }
    });
    target.defaultShippingAddress = Utils.findRequiredViewAsType(source, R.id.address_default_shipping, "field 'defaultShippingAddress'", CheckBox.class);
    target.defaultBillingAddress = Utils.findRequiredViewAsType(source, R.id.address_default_billing, "field 'defaultBillingAddress'", CheckBox.class);
  }

  /**
   * Marked CallSuper, so any subclass override must call this method for these fields to be
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is reset, so the fields below can still be nulled
    // through it.
    AddressEditDialogFragment target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the view tree, so the views can be freed
    // while the fragment object itself lives on.
    target.dialogTitle = null;
    target.progressView = null;
    target.addressScrollView = null;
    target.dialogBorderTop = null;
    target.dialogBorderBottom = null;
    target.personTitleSpinner = null;
    target.firstNameWrapper = null;
    target.firstNameEditText = null;
    target.lastNameWrapper = null;
    target.lastNameEditText = null;
    target.countrySpinner = null;
    target.addressFirstLineWrapper = null;
    target.addressFirstLineEditText = null;
    target.addressSecondLineWrapper = null;
    target.addressSecondLineEditText = null;
    target.cityWrapper = null;
    target.cityEditText = null;
    target.stateWrapper = null;
    target.stateEditText = null;
    target.stateSpinner = null;
    target.zipCodeWrapper = null;
    target.zipCodeEditText = null;
    target.phoneWrapper = null;
    target.phoneEditText = null;
    target.saveToAddressBookCheckBox = null;
    target.defaultShippingAddress = null;
    target.defaultBillingAddress = null;

    ((CompoundButton) saveToAddressBookCheckBoxView).setOnCheckedChangeListener(null);
    // The listener was removed just above, so the old checkbox no longer calls back into the
    // fragment. Clearing this reference releases the last view the binding holds.
    saveToAddressBookCheckBoxView = null;
  }
}
