/*
 * Binds the viewtag_privacy_settings_policy layout, a ConstraintLayout with a policy time, an info
 * text and a title, to typed TextView fields. inflate builds the tree detached, adds it to the
 * parent on request and calls bind. bind resolves policy_time, privacy_info and privacy_title in
 * that order and stops at the first one absent. That view's resource name then goes to gba.f, and
 * bind returns null.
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

public final class ViewtagPrivacySettingsPolicyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView policyTime;

  public final TextView privacyInfo;

  public final TextView privacyTitle;

  private ViewtagPrivacySettingsPolicyBinding(ConstraintLayout rootView,
      TextView policyTime, TextView privacyInfo, TextView privacyTitle) {
    this.rootView = rootView;
    this.policyTime = policyTime;
    this.privacyInfo = privacyInfo;
    this.privacyTitle = privacyTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagPrivacySettingsPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagPrivacySettingsPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's own view. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPrivacySettingsPolicyBinding bind(View rootView) {
    // Assigned before each lookup, so a break leaves the failing ID here. For example, a missing
    // privacy_info leaves R.id.privacy_info.
    int id;
    missingId: {
      id = R.id.policy_time;
      TextView policyTime = ViewBindings.findChildViewById(rootView, id);
      if (policyTime == null) {
        break missingId;
      }

      id = R.id.privacy_info;
      TextView privacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfo == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast has no type check and throws otherwise.
      return new ViewtagPrivacySettingsPolicyBinding((ConstraintLayout) rootView, policyTime,
          privacyInfo, privacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
