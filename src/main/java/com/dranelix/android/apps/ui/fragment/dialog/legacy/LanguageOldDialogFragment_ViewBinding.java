/*
 * Connects a LanguageOldDialogFragment to its inflated layout. The constructor finds the list,
 * border, progress bar, confirmation panel, its text and the positive button, stores them in the
 * fragment, and routes clicks on the positive and neutral buttons to the fragment's handlers.
 * unbind() clears those fields and detaches both listeners, and a second call throws.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import android.support.annotation.CallSuper;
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

public class LanguageOldDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this.
   */
  private LanguageOldDialogFragment target;

  /**
   * The neutral button, held only so its listener can be removed in unbind().
   */
  private View view2131362878;

  /**
   * The positive button, held only so its listener can be removed in unbind().
   */
  private View view2131362879;

  @UiThread
  public LanguageOldDialogFragment_ViewBinding(final LanguageOldDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws here with the quoted field name, so the
    // fragment is never left partly bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_language_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.listViewBorder = Utils.findRequiredView(source, R.id.dialog_language_border, "field 'listViewBorder'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_language_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_language_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_language_confirmation_text, "field 'confirmationTextView'", TextView.class);
    // One lookup serves both the dialogPositiveButton field and the click handler.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton' and method 'onPositiveButtonClick'");
    target.dialogPositiveButton = Utils.castView(view, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    view2131362879 = view;
    // The debouncing listener ignores a rapid second tap, so submit is not triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    // Only a listener is attached here; the fragment keeps no field for the neutral button.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_neutral, "method 'onNegativeButtonClick'");
    view2131362878 = view;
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
    LanguageOldDialogFragment target = this.target;
    // Calling unbind() twice throws here instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listViewBorder = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogPositiveButton = null;

    // Detaching the listeners removes their captured reference to the fragment.
    view2131362879.setOnClickListener(null);
    view2131362879 = null;
    view2131362878.setOnClickListener(null);
    view2131362878 = null;
  }
}
