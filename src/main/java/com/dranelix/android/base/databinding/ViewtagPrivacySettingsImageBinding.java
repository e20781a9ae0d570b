/*
 * Binds the privacy settings image layout, a ConstraintLayout root holding one ImageView, to typed
 * fields. Inflation always ends in bind, which requires privacy_settings_image below the root and
 * otherwise throws a NullPointerException naming that id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPrivacySettingsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView privacySettingsImage;

  private ViewtagPrivacySettingsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView privacySettingsImage) {
    this.rootView = rootView;
    this.privacySettingsImage = privacySettingsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPrivacySettingsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPrivacySettingsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached later by addView, so bind always sees this layout's root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPrivacySettingsImageBinding bind(@NonNull View rootView) {
    // With a single lookup, reaching the throw below always means privacy_settings_image was not
    // found.
    int id;
    missingId: {
      id = R.id.privacy_settings_image;
      ImageView privacySettingsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewtagPrivacySettingsImageBinding((ConstraintLayout) rootView,
          privacySettingsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
