/*
 * The constructor looks up four views by id and assigns them to the target's fields. Each lookup
 * throws at once if the id is missing or the view has another type, and the message names the
 * field. unbind nulls the same four fields.
 */
package com.dranelix.android.base.ui.fragment.dialog.legacy;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a DeviceLanguageChangedOldDialogFragment, and clears them in unbind.
 */
public final class DeviceLanguageChangedOldDialogFragment_ViewBinding implements Unbinder {
  private DeviceLanguageChangedOldDialogFragment target;

  /**
   * source must be the inflated root that holds all four ids, so this can run only after the view
   * exists.
   */
  public DeviceLanguageChangedOldDialogFragment_ViewBinding(DeviceLanguageChangedOldDialogFragment target, View source) {
    this.target = target;

    target.mainDialogText = Utils.findRequiredViewAsType(source, R.id.dialog_change_device_language_confirmation_text, "field 'mainDialogText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_language_progress, "field 'progressBar'", ProgressBar.class);
    target.dialogPositiveButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'dialogPositiveButton'", Button.class);
    target.dialogNeutralButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'dialogNeutralButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceLanguageChangedOldDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching the fragment again.
    this.target = null;

    target.mainDialogText = null;
    target.progressBar = null;
    target.dialogPositiveButton = null;
    target.dialogNeutralButton = null;
  }
}
