/*
 * Wires a ChangeCountryToOrderReturnDialogFragment to its layout with ButterKnife. The constructor
 * stores the progress bar, the confirmation layout and the positive button in the fragment. It
 * also attaches click listeners that forward the positive and neutral buttons to the fragment's
 * handlers. unbind clears the fields and detaches both listeners, and it throws if run a second
 * time.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public class ChangeCountryToOrderReturnDialogFragment_ViewBinding implements Unbinder {
  private ChangeCountryToOrderReturnDialogFragment target;

  /**
   * These two views are kept only so that unbind can remove the listeners set on them: one for the
   * positive button and one for the neutral button.
   */
  private View view7f0a0281;

  private View view7f0a0283;

  public ChangeCountryToOrderReturnDialogFragment_ViewBinding(
      final ChangeCountryToOrderReturnDialogFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredView(source, R.id.dialog_change_country_confirmation, "field 'confirmationLayout'");
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton' and method 'onPositiveButtonClick'");
    target.dialogPositiveButton = Utils.castView(view, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    view7f0a0281 = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap reaches onPositiveButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    // The neutral button's id is mapped to onNegativeButtonClick, and no fragment field holds this
    // view.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_neutral, "method 'onNegativeButtonClick'");
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCountryToOrderReturnDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.confirmationLayout = null;
    target.dialogPositiveButton = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listener classes after unbind.
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
  }
}
