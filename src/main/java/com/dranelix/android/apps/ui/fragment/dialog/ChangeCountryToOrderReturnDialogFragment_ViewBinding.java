/*
 * Binds the order-return country dialog. Only progressBar, confirmationLayout and the positive
 * button become fragment fields. Both buttons get debounced click handlers that call
 * onPositiveButtonClick and onNegativeButtonClick. The neutral button is looked up only to attach
 * its listener; its View is kept privately so unbind can detach it. unbind clears the three fields
 * and both listeners, and throws if repeated.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class ChangeCountryToOrderReturnDialogFragment_ViewBinding implements Unbinder {
  private ChangeCountryToOrderReturnDialogFragment target;

  private View dialogPositiveButtonView;

  private View dialogNeutralButtonView;

  @UiThread
  public ChangeCountryToOrderReturnDialogFragment_ViewBinding(
      final ChangeCountryToOrderReturnDialogFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    View view;
    // The view is found once and used both as the fragment's dialogPositiveButton and as the
    // target of the click handler.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton' and method 'onPositiveButtonClick'");
    target.dialogPositiveButton = Utils.castView(view, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    dialogPositiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    // Only a method is bound here, so no fragment field is written and the error text names just
    // onNegativeButtonClick.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_neutral, "method 'onNegativeButtonClick'");
    dialogNeutralButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCountryToOrderReturnDialogFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.confirmationLayout = null;
    target.dialogPositiveButton = null;

    // Detaching the listeners stops the buttons from calling into the fragment after unbinding.
    dialogPositiveButtonView.setOnClickListener(null);
    dialogPositiveButtonView = null;
    dialogNeutralButtonView.setOnClickListener(null);
    dialogNeutralButtonView = null;
  }
}
