/*
 * Binds the change-country dialog's list, border, progress bar, confirmation views and two
 * buttons. Button clicks are routed to the fragment's onPositiveButtonClick and
 * onNegativeButtonClick. Each button's View is also kept in a private field so unbind can detach
 * its listener. unbind clears the fragment fields and both listeners, and throws if called twice.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public final class ChangeCountryNewDialogFragment_ViewBinding implements Unbinder {
  private ChangeCountryNewDialogFragment target;

  /**
   * Held apart from the fragment field so unbind can still reach the view after target's fields
   * are nulled.
   */
  private View dialogPositiveButtonView;

  private View dialogNeutralButtonView;

  @UiThread
  public ChangeCountryNewDialogFragment_ViewBinding(final ChangeCountryNewDialogFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.listViewBorder = Utils.findRequiredView(source, R.id.dialog_change_country_border, "field 'listViewBorder'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_confirmation_text, "field 'confirmationTextView'", TextView.class);
    // Each button view is found once, cast into the fragment field, remembered here, then given a
    // listener. The error text names both the field and the method, so a missing view reports
    // both.
    View view;
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton' and method 'onPositiveButtonClick'");
    target.dialogPositiveButton = Utils.castView(view, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    dialogPositiveButtonView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not call
    // onPositiveButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton' and method 'onNegativeButtonClick'");
    // The view is cast to Button, so the view at this id must be a Button in this layout.
    target.dialogNeutralButton = Utils.castView(view, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton'", Button.class);
    dialogNeutralButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A neutral-button click maps to onNegativeButtonClick.
        target.onNegativeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCountryNewDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listViewBorder = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogPositiveButton = null;
    target.dialogNeutralButton = null;

    // Listeners are removed so the views, if they outlive the binding, no longer call into the
    // fragment.
    dialogPositiveButtonView.setOnClickListener(null);
    dialogPositiveButtonView = null;
    dialogNeutralButtonView.setOnClickListener(null);
    dialogNeutralButtonView = null;
  }
}
