/*
 * Binds the viewtag_privacy_settings_image layout, a ConstraintLayout wrapping a single image, to
 * a typed field. inflate builds the tree detached, adds it to the parent only when asked, then
 * calls bind. bind looks up privacy_settings_image. When it is absent, the resource name goes to
 * gba.f and bind returns null.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPrivacySettingsImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView privacySettingsImage;

  private ViewtagPrivacySettingsImageBinding(ConstraintLayout rootView,
      ImageView privacySettingsImage) {
    this.rootView = rootView;
    this.privacySettingsImage = privacySettingsImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagPrivacySettingsImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagPrivacySettingsImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means root is the layout's ConstraintLayout. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPrivacySettingsImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_settings_image;
      // Searches below rootView and not rootView itself, so the image must be a descendant of the
      // root.
      ImageView privacySettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsImage == null) {
        break missingId;
      }

      return new ViewtagPrivacySettingsImageBinding((ConstraintLayout) rootView,
          privacySettingsImage);
    }
    // getResourceName returns the full "package:id/privacy_settings_image" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
