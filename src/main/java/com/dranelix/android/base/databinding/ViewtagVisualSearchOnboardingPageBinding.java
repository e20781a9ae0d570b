/*
 * Builds a typed holder for the four child views of the viewtag_visual_search_onboarding_page
 * layout, so callers need no findViewById calls. Either inflate overload creates the view tree and
 * passes it to bind. bind looks each view up by id and builds the holder, and it can also be given
 * a tree that was inflated elsewhere. All fields are final, so a binding stays tied to the one
 * tree it was built from.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CustomRatioImageView;

public final class ViewtagVisualSearchOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView visualSearchOnboardingDescription;

  @NonNull
  public final ImageView visualSearchOnboardingIcon;

  @NonNull
  public final CustomRatioImageView visualSearchOnboardingImage;

  @NonNull
  public final TextView visualSearchOnboardingTitle;

  private ViewtagVisualSearchOnboardingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView visualSearchOnboardingDescription,
      @NonNull ImageView visualSearchOnboardingIcon,
      @NonNull CustomRatioImageView visualSearchOnboardingImage,
      @NonNull TextView visualSearchOnboardingTitle) {
    this.rootView = rootView;
    this.visualSearchOnboardingDescription = visualSearchOnboardingDescription;
    this.visualSearchOnboardingIcon = visualSearchOnboardingIcon;
    this.visualSearchOnboardingImage = visualSearchOnboardingImage;
    this.visualSearchOnboardingTitle = visualSearchOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagVisualSearchOnboardingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagVisualSearchOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent but
    // return the layout's own root, which is what bind needs. Because addView is then called on
    // parent, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_visual_search_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagVisualSearchOnboardingPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of the block,
    // id still names the view that was missing. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.visual_search_onboarding_description;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view matches.
      TextView visualSearchOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (visualSearchOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.visual_search_onboarding_icon;
      ImageView visualSearchOnboardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (visualSearchOnboardingIcon == null) {
        break missingId;
      }

      id = R.id.visual_search_onboarding_image;
      CustomRatioImageView visualSearchOnboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (visualSearchOnboardingImage == null) {
        break missingId;
      }

      id = R.id.visual_search_onboarding_title;
      TextView visualSearchOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (visualSearchOnboardingTitle == null) {
        break missingId;
      }

      return new ViewtagVisualSearchOnboardingPageBinding((ConstraintLayout) rootView,
          visualSearchOnboardingDescription, visualSearchOnboardingIcon,
          visualSearchOnboardingImage, visualSearchOnboardingTitle);
    }
    // Turns the int id into its resource name, so a missing title gives a message ending in
    // "id/visual_search_onboarding_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
