/*
 * Binds the dialog fragment's view fields to views in an inflated layout and clears them again, so
 * the fragment can reach its views through plain fields.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public class ChangeApproxPriceDefaultDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the binding as spent.
   */
  private ChangeApproxPriceDefaultDialogFragment target;

  @UiThread
  public ChangeApproxPriceDefaultDialogFragment_ViewBinding(
      ChangeApproxPriceDefaultDialogFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and throws IllegalStateException, with the quoted field
    // description in its message, when the view is absent or of another type. A layout missing any
    // of the seven ids fails the whole binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_approx_currency_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dialogTitle = Utils.findRequiredView(source, R.id.dialog_change_approx_currency_title_card, "field 'dialogTitle'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_approx_currency_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_change_approx_currency_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_change_approx_currency_confirmation_text, "field 'confirmationTextView'", TextView.class);
    target.dialogNeutralButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton'", TextView.class);
    target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeApproxPriceDefaultDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so later code must
    // not touch them until a new binding is made.
    target.recyclerView = null;
    target.dialogTitle = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogNeutralButton = null;
    target.dialogPositiveButton = null;
  }
}
