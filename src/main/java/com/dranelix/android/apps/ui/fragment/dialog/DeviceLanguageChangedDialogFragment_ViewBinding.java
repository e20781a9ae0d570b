/*
 * Binds the language-change dialog's progress bar, its two dialog buttons and its confirmation
 * text to the fragment's fields, by resource id. unbind releases them.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

/**
 * Left non-final, with unbind marked CallSuper, so a subclass can bind more views and must call
 * this unbind to clear these four.
 */
public class DeviceLanguageChangedDialogFragment_ViewBinding implements Unbinder {
  private DeviceLanguageChangedDialogFragment target;

  @UiThread
  public DeviceLanguageChangedDialogFragment_ViewBinding(DeviceLanguageChangedDialogFragment target, View source) {
    this.target = target;

    // Lookups fail when an id is missing from source or the view has a different type. The quoted
    // field name appears in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_language_progress, "field 'progressBar'", ProgressBar.class);
    target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    target.dialogNeutralButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton'", Button.class);
    target.mainDialogText = Utils.findRequiredViewAsType(source, R.id.dialog_change_device_language_confirmation_text, "field 'mainDialogText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLanguageChangedDialogFragment target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these keeps the fragment from holding views after they are destroyed.
    target.progressBar = null;
    target.dialogPositiveButton = null;
    target.dialogNeutralButton = null;
    target.mainDialogText = null;
  }
}
