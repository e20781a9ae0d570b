/*
 * Binds the privacy settings title layout, a ConstraintLayout root with one description text view,
 * to typed fields. Both inflate overloads end in bind, which requires privacy_settings_description
 * below the root and otherwise throws a NullPointerException naming it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPrivacySettingsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacySettingsDescription;

  private ViewtagPrivacySettingsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacySettingsDescription) {
    this.rootView = rootView;
    this.privacySettingsDescription = privacySettingsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPrivacySettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPrivacySettingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards by addView, so bind always receives the layout
    // root. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPrivacySettingsTitleBinding bind(@NonNull View rootView) {
    // There is only one lookup, so any path to the throw below names privacy_settings_description.
    int id;
    missingId: {
      id = R.id.privacy_settings_description;
      TextView privacySettingsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails with ClassCastException.
      return new ViewtagPrivacySettingsTitleBinding((ConstraintLayout) rootView,
          privacySettingsDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
