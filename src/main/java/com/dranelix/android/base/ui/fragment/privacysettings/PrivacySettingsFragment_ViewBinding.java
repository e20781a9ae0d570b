/*
 * Binds four views of the privacy-settings layout onto a PrivacySettingsFragment through
 * ButterKnife: a RecyclerView, an error container, its ActionButton and its message TextView.
 * unbind clears all four fields again.
 */
package com.dranelix.android.base.ui.fragment.privacysettings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class PrivacySettingsFragment_ViewBinding implements Unbinder {
  private PrivacySettingsFragment target;

  public PrivacySettingsFragment_ViewBinding(PrivacySettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, or for typed lookups if the view has
    // another class; the quoted field name is used in that error.
    target.privacySettingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_privacy_settings_recycler_view, "field 'privacySettingsRecyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'refreshButton'", ActionButton.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacySettingsFragment target = this.target;
    // Nulling this.target below makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacySettingsRecyclerView = null;
    target.errorView = null;
    target.refreshButton = null;
    target.errorTextView = null;
  }
}
