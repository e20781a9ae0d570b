/*
 * Connects a ChangeCountryOldDialogFragment to the views of an inflated layout. The constructor
 * looks up each required view under source, stores it in the fragment's fields, and routes clicks
 * on the positive and neutral buttons to the fragment's handlers. unbind() reverses this by
 * nulling the fragment's view fields and detaching both click listeners, and it may run only once
 * per binding.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class ChangeCountryOldDialogFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can clear it; a null value marks the binding as already released.
   */
  private ChangeCountryOldDialogFragment target;

  /**
   * The neutral button, held so that unbind() can detach its listener.
   */
  private View view2131362878;

  /**
   * The positive button, held so that unbind() can detach its listener.
   */
  private View view2131362879;

  @UiThread
  public ChangeCountryOldDialogFragment_ViewBinding(final ChangeCountryOldDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the quoted field, if the id is absent under source;
    // the AsType variants also throw if the view has the wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.listViewBorder = Utils.findRequiredView(source, R.id.dialog_change_country_border, "field 'listViewBorder'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_progress, "field 'progressBar'", ProgressBar.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_change_country_confirmation_text, "field 'confirmationTextView'", TextView.class);
    // The positive button is both a field and a click target, so it is looked up once as a plain
    // View. It is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton' and method 'onPositiveButtonClick'");
    target.dialogPositiveButton = Utils.castView(view, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    view2131362879 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // onPositiveButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    // The neutral button has no field on the fragment, only a listener, and it calls
    // onNegativeButtonClick.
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
    ChangeCountryOldDialogFragment target = this.target;
    // A second unbind() fails here instead of dereferencing listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listViewBorder = null;
    target.progressBar = null;
    target.confirmationLayout = null;
    target.confirmationTextView = null;
    target.dialogPositiveButton = null;

    // Removing the listeners drops the anonymous classes' references to target, so a view that
    // outlives the fragment does not keep it reachable.
    view2131362879.setOnClickListener(null);
    view2131362879 = null;
    view2131362878.setOnClickListener(null);
    view2131362878 = null;
  }
}
