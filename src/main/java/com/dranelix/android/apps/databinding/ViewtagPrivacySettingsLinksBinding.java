/*
 * Binds the viewtag_privacy_settings_links layout, a ConstraintLayout with a Flow helper and three
 * link text views, to typed fields. inflate creates the tree detached, adds it to the parent if
 * asked, and hands it to bind. bind requires all four views, checking flow, privacyButtonOne,
 * privacyButtonThree and privacyButtonTwo in that order, and casts the root to ConstraintLayout.
 * The first absent view's resource name is passed to gba.f, and bind returns null.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPrivacySettingsLinksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper: it arranges the views it references rather than drawing
   * content of its own.
   */
  public final Flow flow;

  public final TextView privacyButtonOne;

  public final TextView privacyButtonThree;

  public final TextView privacyButtonTwo;

  private ViewtagPrivacySettingsLinksBinding(ConstraintLayout rootView, Flow flow,
      TextView privacyButtonOne, TextView privacyButtonThree,
      TextView privacyButtonTwo) {
    this.rootView = rootView;
    this.flow = flow;
    this.privacyButtonOne = privacyButtonOne;
    this.privacyButtonThree = privacyButtonThree;
    this.privacyButtonTwo = privacyButtonTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewtagPrivacySettingsLinksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagPrivacySettingsLinksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_privacy_settings_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPrivacySettingsLinksBinding bind(View rootView) {
    int id;
    // The lookup order decides what a failure reports. With both privacy_button_three and
    // privacy_button_two missing, id stops at R.id.privacy_button_three.
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.privacy_button_one;
      TextView privacyButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonOne == null) {
        break missingId;
      }

      id = R.id.privacy_button_three;
      TextView privacyButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonThree == null) {
        break missingId;
      }

      id = R.id.privacy_button_two;
      TextView privacyButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonTwo == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws here even after all four
      // children were found.
      return new ViewtagPrivacySettingsLinksBinding((ConstraintLayout) rootView, flow,
          privacyButtonOne, privacyButtonThree, privacyButtonTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
