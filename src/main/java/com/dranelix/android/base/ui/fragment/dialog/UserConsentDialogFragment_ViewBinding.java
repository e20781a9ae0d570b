/*
 * Binds a UserConsentDialogFragment's positive and neutral buttons by id and clears them on
 * unbind. Both views must exist and be Buttons, or binding throws IllegalStateException.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public final class UserConsentDialogFragment_ViewBinding implements Unbinder {
  private UserConsentDialogFragment target;

  @UiThread
  public UserConsentDialogFragment_ViewBinding(UserConsentDialogFragment target, View source) {
    this.target = target;

    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'positiveButton'", Button.class);
    target.neutralButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'neutralButton'", Button.class);
  }

  @Override
  public void unbind() {
    UserConsentDialogFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor, so a new binding here must also be cleared here.
    target.positiveButton = null;
    target.neutralButton = null;
  }
}
