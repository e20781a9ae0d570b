/*
 * Binds the viewtag_privacy_settings_title layout, a ConstraintLayout holding one description
 * text, to a typed field. inflate creates the tree detached, attaches it if asked, then calls
 * bind. bind needs privacy_settings_description below the root and casts the root to
 * ConstraintLayout. If the description is absent, its resource name is given to gba.f and bind
 * returns null.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPrivacySettingsTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView privacySettingsDescription;

  private ViewtagPrivacySettingsTitleBinding(ConstraintLayout rootView,
      TextView privacySettingsDescription) {
    this.rootView = rootView;
    this.privacySettingsDescription = privacySettingsDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagPrivacySettingsTitleBinding inflate(LayoutInflater inflater) {
    // With a null parent there is no container yet, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ViewtagPrivacySettingsTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPrivacySettingsTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_settings_description;
      // Looks below rootView only, so a root that carries this ID itself does not count.
      TextView privacySettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsDescription == null) {
        break missingId;
      }

      return new ViewtagPrivacySettingsTitleBinding((ConstraintLayout) rootView,
          privacySettingsDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
