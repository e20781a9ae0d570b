/*
 * Looks up the CVV dialog's card details, CVV field and progress bar in the inflated layout when
 * constructed, and sets those same seven fields back to null on unbind.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CustomTextInputLayout;
import com.dranelix.android.base.ui.view.FormEditText;

/**
 * Binds the views of a CvvDialogFragment, and clears them in unbind.
 */
public final class CvvDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound. unbind clears it before the views, so a repeated
   * unbind throws.
   */
  private CvvDialogFragment target;

  public CvvDialogFragment_ViewBinding(CvvDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.cvvWrapper = Utils.findRequiredViewAsType(source, R.id.cvv_wrapper, "field 'cvvWrapper'", CustomTextInputLayout.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumberTextView'", TextView.class);
    target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.card_hollder_name, "field 'cardNameTextView'", TextView.class);
    target.cardExpiryTextView = Utils.findRequiredViewAsType(source, R.id.card_expiry_date, "field 'cardExpiryTextView'", TextView.class);
    target.cardTypeImageView = Utils.findRequiredViewAsType(source, R.id.card_type_icon, "field 'cardTypeImageView'", ImageView.class);
    target.cvvEditText = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvvEditText'", FormEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CvvDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the fragment keeps no references to them once
    // unbound.
    target.cvvWrapper = null;
    target.cardNumberTextView = null;
    target.cardNameTextView = null;
    target.cardExpiryTextView = null;
    target.cardTypeImageView = null;
    target.cvvEditText = null;
    target.progressBar = null;
  }
}
