/*
 * Binds the views of a LanguageOldDialogFragment from an inflated layout and attaches its button
 * clicks, then undoes both on unbind. The constructor looks up each required view by id and
 * assigns it to the fragment's field, failing if a view is missing or has the wrong type. The
 * positive and neutral buttons get debouncing click listeners that call onPositiveButtonClick and
 * onNegativeButtonClick. Both button views are kept so unbind can remove their listeners, and
 * unbind may run only once.
 */
package com.dranelix.android.base.ui.fragment.dialog.legacy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public class LanguageOldDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LanguageOldDialogFragment target;

  /**
   * Positive button view, kept so unbind can remove its click listener.
   */
  private View view7f0b03a0;

  /**
   * Neutral button view, kept so unbind can remove its click listener.
   */
  private View view7f0b038a;

  public LanguageOldDialogFragment_ViewBinding(final LanguageOldDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted field name only appears in the exception thrown when the id is absent or the view
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_language_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_language_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_language_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_language_confirmation_text, "field 'confirmationTextView'", TextView.class);
    // The positive button is looked up once as a plain View, cast for the field, and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton' and method 'onPositiveButtonClick'");
    target.dialogPositiveButton = Utils.castView(view, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    view7f0b03a0 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onPositiveButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    // The neutral button has no field on the fragment; it is looked up only to attach the negative
    // click handler.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_neutral, "method 'onNegativeButtonClick'");
    view7f0b038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageOldDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogPositiveButton = null;

    // Removing the listeners ensures the button views no longer reach the fragment through the
    // anonymous listener classes.
    view7f0b03a0.setOnClickListener(null);
    view7f0b03a0 = null;
    view7f0b038a.setOnClickListener(null);
    view7f0b038a = null;
  }
}
