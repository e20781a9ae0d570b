/*
 * View binder for ChangeCountryDialogFragment: the constructor looks up each required view in the
 * inflated layout, assigns it to the fragment's fields with a type check, and attaches click
 * listeners that forward to onPositiveButtonClick and onNegativeButtonClick. unbind reverses this
 * by clearing the fields and listeners and dropping the target, and it can succeed only once.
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

public class ChangeCountryDialogFragment_ViewBinding<T extends ChangeCountryDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the positive button view so that unbind can remove its listener; the other view field
   * does the same for the neutral button, which has no fragment field.
   */
  private View view2131755413;

  private View view2131755412;

  @UiThread
  public ChangeCountryDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field or method in that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_listview, "field 'listView'", ListView.class);
    target.listViewBorder = Utils.findRequiredView(source, R.id.dialog_change_country_listview_border, "field 'listViewBorder'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_confirmation_text, "field 'confirmationTextView'", TextView.class);
    // The positive button is looked up once and serves both as a field and as a click source, so
    // the message names both.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton' and method 'onPositiveButtonClick'");
    target.dialogPositiveButton = Utils.castView(view, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    view2131755413 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap reaches onPositiveButtonClick once.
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
    // A second call finds target null and throws, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.listViewBorder = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogPositiveButton = null;

    // Listeners are cleared before the view references are dropped, so the buttons stop holding
    // callbacks into the fragment.
    view2131755413.setOnClickListener(null);
    view2131755413 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;

    this.target = null;
  }
}
