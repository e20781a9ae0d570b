/*
 * Looks up eight views of the language dialog in an inflated view and assigns them to the
 * fragment. They are the title, the list and its border, a progress bar, a confirmation layout
 * with its text, and the positive and neutral buttons. unbind nulls every one of them, drops the
 * fragment reference, and can succeed only once per binding.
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
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public final class LanguageDialogFragment_ViewBinding implements Unbinder {
  private LanguageDialogFragment target;

  @UiThread
  public LanguageDialogFragment_ViewBinding(LanguageDialogFragment target, View source) {
    this.target = target;

    // titleView and listViewBorder use the untyped lookup, so they are kept as plain View, while
    // the other six are checked against their class. Every lookup throws, naming the quoted field,
    // if its id is missing from source.
    target.titleView = Utils.findRequiredView(source, R.id.dialog_language_title, "field 'titleView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_language_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.listViewBorder = Utils.findRequiredView(source, R.id.dialog_language_border, "field 'listViewBorder'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_language_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_language_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_language_confirmation_text, "field 'confirmationTextView'", TextView.class);
    target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    target.dialogNeutralButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton'", Button.class);
  }

  @Override
  public void unbind() {
    LanguageDialogFragment target = this.target;
    // A second unbind throws because target was already nulled; unlike the filter dialog binding,
    // this class is final and has no @CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.listViewBorder = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogPositiveButton = null;
    target.dialogNeutralButton = null;
  }
}
