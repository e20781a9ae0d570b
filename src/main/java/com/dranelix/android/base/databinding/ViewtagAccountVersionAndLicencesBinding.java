/*
 * Wraps the viewtag_account_version_and_licences layout and exposes seven children of its root
 * ConstraintLayout: a FrameLayout, a CardView and five TextViews. inflate inflates the layout and
 * passes its root to bind, and bind may also be given a view inflated elsewhere. bind resolves the
 * children in field order and either returns a complete binding or throws with the resource name
 * of the first missing id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagAccountVersionAndLicencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a missing account_app_version_click is reported even when later children
   * are also absent.
   */
  @NonNull
  public final FrameLayout accountAppVersionClick;

  @NonNull
  public final TextView accountAppVersionLicences;

  @NonNull
  public final TextView accountAppVersionNumber;

  @NonNull
  public final TextView accountBranch;

  /**
   * The only CardView here. bind assigns the found view to a CardView variable, so a view of
   * another type under account_update_available fails with ClassCastException.
   */
  @NonNull
  public final CardView accountUpdateAvailable;

  @NonNull
  public final TextView dpmsRegistrationSubtitle;

  @NonNull
  public final TextView dpmsRegistrationTitle;

  /**
   * Private; bind is the sole caller and passes only views it has already found, which keeps every
   * public field non-null.
   */
  private ViewtagAccountVersionAndLicencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout accountAppVersionClick,
      @NonNull TextView accountAppVersionLicences,
      @NonNull TextView accountAppVersionNumber, @NonNull TextView accountBranch,
      @NonNull CardView accountUpdateAvailable,
      @NonNull TextView dpmsRegistrationSubtitle, @NonNull TextView dpmsRegistrationTitle) {
    this.rootView = rootView;
    this.accountAppVersionClick = accountAppVersionClick;
    this.accountAppVersionLicences = accountAppVersionLicences;
    this.accountAppVersionNumber = accountAppVersionNumber;
    this.accountBranch = accountBranch;
    this.accountUpdateAvailable = accountUpdateAvailable;
    this.dpmsRegistrationSubtitle = dpmsRegistrationSubtitle;
    this.dpmsRegistrationTitle = dpmsRegistrationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAccountVersionAndLicencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAccountVersionAndLicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root at this point. Attachment is deferred to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_account_version_and_licences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAccountVersionAndLicencesBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.account_app_version_click;
      FrameLayout accountAppVersionClick = ViewBindings.findChildViewById(rootView, id);
      if (accountAppVersionClick == null) {
        break missingId;
      }

      id = R.id.account_app_version_licences;
      TextView accountAppVersionLicences = ViewBindings.findChildViewById(rootView, id);
      if (accountAppVersionLicences == null) {
        break missingId;
      }

      id = R.id.account_app_version_number;
      TextView accountAppVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountAppVersionNumber == null) {
        break missingId;
      }

      id = R.id.account_branch;
      TextView accountBranch = ViewBindings.findChildViewById(rootView, id);
      if (accountBranch == null) {
        break missingId;
      }

      id = R.id.account_update_available;
      CardView accountUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (accountUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.dpms_registration_subtitle;
      TextView dpmsRegistrationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dpmsRegistrationSubtitle == null) {
        break missingId;
      }

      id = R.id.dpms_registration_title;
      TextView dpmsRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dpmsRegistrationTitle == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so the layout's top element must be a
      // ConstraintLayout for a binding to be returned.
      return new ViewtagAccountVersionAndLicencesBinding((ConstraintLayout) rootView,
          accountAppVersionClick, accountAppVersionLicences, accountAppVersionNumber, accountBranch,
          accountUpdateAvailable, dpmsRegistrationSubtitle, dpmsRegistrationTitle);
    }
    // For example, if dpms_registration_subtitle and dpms_registration_title are both missing,
    // only the subtitle id is named, because it is checked before the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
