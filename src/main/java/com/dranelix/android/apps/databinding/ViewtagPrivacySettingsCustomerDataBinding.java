/*
 * Binds the viewtag_privacy_settings_customer_data layout, a section with a title and a
 * description, to typed TextView fields. inflate creates the tree without attaching it, adds it to
 * the parent if asked and passes it to bind. bind requires both text views, checking the
 * description before the title, and casts the root to ConstraintLayout. If a view is missing, its
 * resource name is passed to gba.f and bind returns null instead of a binding.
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

public final class ViewtagPrivacySettingsCustomerDataBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView privacySettingsSectionDescription;

  public final TextView privacySettingsSectionTitle;

  private ViewtagPrivacySettingsCustomerDataBinding(ConstraintLayout rootView,
      TextView privacySettingsSectionDescription, TextView privacySettingsSectionTitle) {
    this.rootView = rootView;
    this.privacySettingsSectionDescription = privacySettingsSectionDescription;
    this.privacySettingsSectionTitle = privacySettingsSectionTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagPrivacySettingsCustomerDataBinding inflate(LayoutInflater inflater) {
    // With a null parent, the caller must add the root to a container later, and that container
    // supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  public static ViewtagPrivacySettingsCustomerDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_customer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPrivacySettingsCustomerDataBinding bind(View rootView) {
    // Tracks the ID of the current lookup. If both views were absent, the message would name
    // privacy_settings_section_description, because that one is checked first.
    int id;
    missingId: {
      id = R.id.privacy_settings_section_description;
      TextView privacySettingsSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsSectionDescription == null) {
        break missingId;
      }

      id = R.id.privacy_settings_section_title;
      TextView privacySettingsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsSectionTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ViewtagPrivacySettingsCustomerDataBinding((ConstraintLayout) rootView,
          privacySettingsSectionDescription, privacySettingsSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
