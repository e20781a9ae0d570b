/*
 * The constructor finds six views in the source view and writes them straight into the fragment's
 * fields, so those fields must be visible from this package. unbind writes null into the same six
 * fields and drops the target, so the fragment no longer holds the views once they are gone.
 */
package com.dranelix.android.base.ui.fragment.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * Binds the views of a ReservationsFragment, and clears them in unbind.
 */
public final class ReservationsFragment_ViewBinding implements Unbinder {
  private ReservationsFragment target;

  public ReservationsFragment_ViewBinding(ReservationsFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, and the quoted field name is used
    // in that exception's message.
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorTextTop = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorTextTop'", TextView.class);
    target.errorTextBottom = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorTextBottom'", TextView.class);
    target.errorButtonBottom = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'errorButtonBottom'", ActionButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reservations_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReservationsFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.errorView = null;
    target.errorTextTop = null;
    target.errorTextBottom = null;
    target.errorButtonBottom = null;
    target.recyclerView = null;
  }
}
