/*
 * Binds the fragment_dialog_notification_settings layout: two plain border views, a ListView and a
 * title TextView under a RelativeLayout root. Inflation goes through bind, which looks the four
 * ids up in a fixed order and stops at the first that resolves to null. The NullPointerException
 * it then throws names that id via the root's resources. Once built, an instance holds only
 * non-null views.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class FragmentDialogNotificationSettingsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed only as View; findViewById is generic, so any view class in the layout satisfies this
   * assignment without a cast.
   */
  public final View dialogNotificationSettingsBorder;

  public final View dialogNotificationSettingsBorderBottom;

  public final ListView dialogNotificationSettingsListview;

  public final TextView dialogNotificationSettingsTitle;

  private FragmentDialogNotificationSettingsBinding(RelativeLayout rootView,
      View dialogNotificationSettingsBorder, View dialogNotificationSettingsBorderBottom,
      ListView dialogNotificationSettingsListview, TextView dialogNotificationSettingsTitle) {
    this.rootView = rootView;
    this.dialogNotificationSettingsBorder = dialogNotificationSettingsBorder;
    this.dialogNotificationSettingsBorderBottom = dialogNotificationSettingsBorderBottom;
    this.dialogNotificationSettingsListview = dialogNotificationSettingsListview;
    this.dialogNotificationSettingsTitle = dialogNotificationSettingsTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogNotificationSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDialogNotificationSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the return value of
    // inflate the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_dialog_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogNotificationSettingsBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block is the single exit for every missing view: each check breaks to the code
    // below it, while success returns from inside, so the throw is reached only on failure.
    missingId: {
      id = R.id.dialog_notification_settings_border;
      View dialogNotificationSettingsBorder = rootView.findViewById(id);
      if (dialogNotificationSettingsBorder == null) {
        break missingId;
      }

      id = R.id.dialog_notification_settings_border_bottom;
      View dialogNotificationSettingsBorderBottom = rootView.findViewById(id);
      if (dialogNotificationSettingsBorderBottom == null) {
        break missingId;
      }

      id = R.id.dialog_notification_settings_listview;
      ListView dialogNotificationSettingsListview = rootView.findViewById(id);
      if (dialogNotificationSettingsListview == null) {
        break missingId;
      }

      id = R.id.dialog_notification_settings_title;
      TextView dialogNotificationSettingsTitle = rootView.findViewById(id);
      if (dialogNotificationSettingsTitle == null) {
        break missingId;
      }

      return new FragmentDialogNotificationSettingsBinding((RelativeLayout) rootView,
          dialogNotificationSettingsBorder, dialogNotificationSettingsBorderBottom,
          dialogNotificationSettingsListview, dialogNotificationSettingsTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
