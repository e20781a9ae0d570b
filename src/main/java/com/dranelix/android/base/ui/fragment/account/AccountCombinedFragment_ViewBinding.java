/*
 * Binds four views of the AccountCombinedFragment layout to its fields: two error text views, a
 * RecyclerView and an account info text view. The constructor looks each view up by id in the
 * given source view. unbind() clears the fields so the fragment no longer holds the views.
 */
package com.dranelix.android.base.ui.fragment.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public final class AccountCombinedFragment_ViewBinding implements Unbinder {
  private AccountCombinedFragment target;

  public AccountCombinedFragment_ViewBinding(AccountCombinedFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the constructor
    // throw instead of leaving a field null.
    target.textErrorTop = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'textErrorTop'", TextView.class);
    target.textErrorBottom = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'textErrorBottom'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.account_combined_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.orderMessageTextView, "field 'accountInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCombinedFragment target = this.target;
    // target is cleared first, so a second unbind() finds null and throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textErrorTop = null;
    target.textErrorBottom = null;
    target.recyclerView = null;
    target.accountInfo = null;
  }
}
