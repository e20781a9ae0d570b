/*
 * Binds the seven view fields of the approximate-currency dialog to views in an inflated layout,
 * and clears them again. The constructor looks up each id under source and assigns the result
 * straight onto the fragment's package-visible fields. unbind nulls those fields and may run only
 * once. No click listeners are attached here; the fragment sets its own in showError.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class ChangeApproxPriceDefaultDialogFragment_ViewBinding implements Unbinder {
  private ChangeApproxPriceDefaultDialogFragment target;

  @UiThread
  public ChangeApproxPriceDefaultDialogFragment_ViewBinding(
      ChangeApproxPriceDefaultDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the id exists under source and casts it to the given
    // class. The quoted text names the field in the error raised when either check fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_approx_currency_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The border stays a plain View, so only its presence is checked, not its type.
    target.listViewBorder = Utils.findRequiredView(source, R.id.dialog_change_approx_currency_list_view_border, "field 'listViewBorder'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_approx_currency_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_change_approx_currency_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_change_approx_currency_confirmation_text, "field 'confirmationTextView'", TextView.class);
    // The neutral button is bound as a TextView, matching the type of the fragment's field.
    target.dialogNeutralButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton'", TextView.class);
    target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeApproxPriceDefaultDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which is also what marks this
    // binding as used.
    this.target = null;

    target.recyclerView = null;
    target.listViewBorder = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogNeutralButton = null;
    target.dialogPositiveButton = null;
  }
}
