/*
 * Finds the CVV dialog's views in the inflated layout by resource id, casts them to their field
 * types and stores them in the fragment. unbind later nulls those fields and marks this binding as
 * used up.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.CustomTextInputLayout;
import com.dranelix.android.apps.ui.view.FormEditText;

public final class CvvDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the binding is live; unbind sets it to null.
   */
  private CvvDialogFragment target;

  @UiThread
  public CvvDialogFragment_ViewBinding(CvvDialogFragment target, View source) {
    this.target = target;

    // Each lookup needs the id in source and a view of the stated type. The quoted text names the
    // field in the error raised when that fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.checkout_cvv_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.cvvWrapper = Utils.findRequiredViewAsType(source, R.id.checkout_cvv_wrapper, "field 'cvvWrapper'", CustomTextInputLayout.class);
    target.cvvEditText = Utils.findRequiredViewAsType(source, R.id.checkout_cvv_edit_text, "field 'cvvEditText'", FormEditText.class);
    target.cardInfoTextView = Utils.findRequiredViewAsType(source, R.id.checkout_card_info, "field 'cardInfoTextView'", TextView.class);
    target.cardTypeImageView = Utils.findRequiredViewAsType(source, R.id.checkout_card_type_image, "field 'cardTypeImageView'", ImageView.class);
    // borderBottom is kept as a plain View, so no type cast is applied.
    target.borderBottom = Utils.findRequiredView(source, R.id.checkout_cvv_border_bottom, "field 'borderBottom'");
  }

  @Override
  public void unbind() {
    CvvDialogFragment target = this.target;
    // A second unbind throws instead of passing silently, so a double teardown is noticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.progressBar = null;
    target.cvvWrapper = null;
    target.cvvEditText = null;
    target.cardInfoTextView = null;
    target.cardTypeImageView = null;
    target.borderBottom = null;
  }
}
