/*
 * Binds the customer data section of the privacy settings screen, a ConstraintLayout root with a
 * title and a description text view, to typed fields. Both inflate overloads pass through bind,
 * which checks the description first and the title second. It throws a NullPointerException naming
 * the first absent id.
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

public final class ViewtagPrivacySettingsCustomerDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacySettingsSectionDescription;

  @NonNull
  public final TextView privacySettingsSectionTitle;

  /**
   * Private, so the only way in is through bind, which has already checked both views.
   */
  private ViewtagPrivacySettingsCustomerDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacySettingsSectionDescription,
      @NonNull TextView privacySettingsSectionTitle) {
    this.rootView = rootView;
    this.privacySettingsSectionDescription = privacySettingsSectionDescription;
    this.privacySettingsSectionTitle = privacySettingsSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPrivacySettingsCustomerDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPrivacySettingsCustomerDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root. The parent, if any, only
    // supplies layout params, and attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_customer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPrivacySettingsCustomerDataBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.privacy_settings_section_description;
      TextView privacySettingsSectionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsSectionDescription == null) {
        break missingId;
      }

      id = R.id.privacy_settings_section_title;
      TextView privacySettingsSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsSectionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ViewtagPrivacySettingsCustomerDataBinding((ConstraintLayout) rootView,
          privacySettingsSectionDescription, privacySettingsSectionTitle);
    }
    // With both views absent the message names privacy_settings_section_description, since that
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
