/*
 * Connects ChangeLanguageDialogFragment's annotated fields and click handlers to views in an
 * inflated layout, and undoes the link in unbind. The constructor finds each required view by id,
 * stores it in the target fragment, and attaches click listeners that call the fragment's
 * onPositiveButtonClick and onNegativeButtonClick; the two clicked views are kept so unbind can
 * detach their listeners.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class ChangeLanguageDialogFragment_ViewBinding<T extends ChangeLanguageDialogFragment> implements Unbinder {
  protected T target;

  private View view2131755413;

  private View view2131755412;

  @UiThread
  public ChangeLanguageDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, naming the field in the message, so
    // a layout without one of these views fails at bind time rather than later.
    target.listView = Utils.findRequiredViewAsType(source, R.id.dialog_change_language_listview, "field 'listView'", ListView.class);
    target.listViewBorder = Utils.findRequiredView(source, R.id.dialog_change_language_listview_border, "field 'listViewBorder'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_language_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_change_language_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_change_language_confirmation_text, "field 'confirmationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton' and method 'onPositiveButtonClick'");
    target.dialogPositiveButton = Utils.castView(view, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    view2131755413 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_neutral, "method 'onNegativeButtonClick'");
    view2131755412 = view;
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
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.listViewBorder = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogPositiveButton = null;

    // Detaching the listeners as well as dropping the fields keeps the buttons from calling back
    // into a fragment whose views are gone.
    view2131755413.setOnClickListener(null);
    view2131755413 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;

    this.target = null;
  }
}
