/*
 * Binds ChangeCountryNewDialogFragment's eight view fields to views in an inflated layout and
 * releases them on unbind.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ChangeCountryCartPreview;

public final class ChangeCountryNewDialogFragment_ViewBinding implements Unbinder {
  private ChangeCountryNewDialogFragment target;

  @UiThread
  public ChangeCountryNewDialogFragment_ViewBinding(ChangeCountryNewDialogFragment target,
      View source) {
    this.target = target;

    // Lookups are by id within source. Each throws IllegalStateException naming the field when its
    // view is missing or is not of the requested class. dialogTitle and dialogButtonsWrapper use
    // findRequiredView and are kept as plain View, so only their presence is checked.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_progress, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.dialogTitle = Utils.findRequiredView(source, R.id.dialog_change_country_title_card, "field 'dialogTitle'");
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_confirmation_text, "field 'confirmationTextView'", TextView.class);
    // The view under this id must be a ChangeCountryCartPreview; any other view type fails the
    // type check.
    target.cartPreviewWrapper = Utils.findRequiredViewAsType(source, R.id.cart_preview_wrapper, "field 'cartPreviewWrapper'", ChangeCountryCartPreview.class);
    target.dialogButtonsWrapper = Utils.findRequiredView(source, R.id.dialog_buttons_wrapper, "field 'dialogButtonsWrapper'");
    target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    // Here the neutral button must be a Button, unlike the approximate-price dialog, which accepts
    // a TextView under the same id.
    target.dialogNeutralButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCountryNewDialogFragment target = this.target;
    // A target already cleared by an earlier unbind makes this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are cleared so the fragment holds no views from the discarded layout.
    target.progressBar = null;
    target.recyclerView = null;
    target.dialogTitle = null;
    target.confirmationTextView = null;
    target.cartPreviewWrapper = null;
    target.dialogButtonsWrapper = null;
    target.dialogPositiveButton = null;
    target.dialogNeutralButton = null;
  }
}
