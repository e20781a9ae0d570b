/*
 * Binds the privacy settings links layout, a ConstraintLayout root with a Flow helper and three
 * text buttons, to typed fields. Every inflate overload ends in bind, which checks flow,
 * privacy_button_one, privacy_button_three and privacy_button_two in that order. It throws a
 * NullPointerException naming the first missing id. The constructor takes the buttons in the same
 * order, three before two.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPrivacySettingsLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper, looked up by id like the buttons and likewise required.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView privacyButtonOne;

  @NonNull
  public final TextView privacyButtonThree;

  @NonNull
  public final TextView privacyButtonTwo;

  private ViewtagPrivacySettingsLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull TextView privacyButtonOne, @NonNull TextView privacyButtonThree,
      @NonNull TextView privacyButtonTwo) {
    this.rootView = rootView;
    this.flow = flow;
    this.privacyButtonOne = privacyButtonOne;
    this.privacyButtonThree = privacyButtonThree;
    this.privacyButtonTwo = privacyButtonTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPrivacySettingsLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPrivacySettingsLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by addView keeps the binding on the layout root. A true
    // attachToParent with no parent throws at addView.
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPrivacySettingsLinksBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.privacy_button_one;
      TextView privacyButtonOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonOne == null) {
        break missingId;
      }

      // Button three is checked before button two, so if both are missing the message names
      // privacy_button_three.
      id = R.id.privacy_button_three;
      TextView privacyButtonThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonThree == null) {
        break missingId;
      }

      id = R.id.privacy_button_two;
      TextView privacyButtonTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order of one, three, two. Swapping the last two would
      // still compile, since both are TextView, but would bind the wrong fields.
      return new ViewtagPrivacySettingsLinksBinding((ConstraintLayout) rootView, flow,
          privacyButtonOne, privacyButtonThree, privacyButtonTwo);
    }
    // id is whichever of the four lookups broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
