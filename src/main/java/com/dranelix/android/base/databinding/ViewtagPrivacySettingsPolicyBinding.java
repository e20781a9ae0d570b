/*
 * Binds the privacy policy section, a ConstraintLayout root with policy time, info and title text
 * views, to typed fields. Both inflate overloads finish in bind, which looks up policy_time,
 * privacy_info and privacy_title in that order below the root. It throws a NullPointerException
 * naming the first one missing.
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

public final class ViewtagPrivacySettingsPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView policyTime;

  @NonNull
  public final TextView privacyInfo;

  @NonNull
  public final TextView privacyTitle;

  /**
   * Private; instances come only from bind, after all three lookups have succeeded.
   */
  private ViewtagPrivacySettingsPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView policyTime, @NonNull TextView privacyInfo,
      @NonNull TextView privacyTitle) {
    this.rootView = rootView;
    this.policyTime = policyTime;
    this.privacyInfo = privacyInfo;
    this.privacyTitle = privacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPrivacySettingsPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPrivacySettingsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is a separate addView, so bind is handed the
    // layout root. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPrivacySettingsPolicyBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.policy_time;
      TextView policyTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyTime == null) {
        break missingId;
      }

      id = R.id.privacy_info;
      TextView privacyInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyInfo == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another type throws ClassCastException here.
      return new ViewtagPrivacySettingsPolicyBinding((ConstraintLayout) rootView, policyTime,
          privacyInfo, privacyTitle);
    }
    // If privacy_info and privacy_title are both absent, the message names privacy_info, since
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
