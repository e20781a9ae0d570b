/*
 * Finds the notification switch in an inflated layout, stores it on the fragment, and clears it
 * again on unbind. A binding can be cleared only once.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public final class NotificationSettingsFragment_ViewBinding implements Unbinder {
  private NotificationSettingsFragment target;

  @UiThread
  public NotificationSettingsFragment_ViewBinding(NotificationSettingsFragment target,
      View source) {
    this.target = target;

    // The lookup is required and typed, so a missing id or a view that is not a SwitchCompat makes
    // construction fail.
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_setting_switch, "field 'notificationSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationSwitch = null;
  }
}
