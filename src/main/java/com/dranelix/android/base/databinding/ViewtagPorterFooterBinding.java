/*
 * Binds the footer layout: five social icon ImageViews under a ConstraintLayout root. inflate
 * produces viewtag_porter_footer and delegates to bind. bind finds each icon by id in a fixed
 * order and fails fast on the first one missing. The resulting holder keeps the root and the five
 * icons as final fields, so a bound footer always has all of them.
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

public final class ViewtagPorterFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final ImageView pinterestIcon;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final ImageView youtubeIcon;

  private ViewtagPorterFooterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView facebookIcon, @NonNull final ImageView instagramIcon,
      @NonNull final ImageView pinterestIcon, @NonNull final ImageView twitterIcon,
      @NonNull final ImageView youtubeIcon) {
    this.rootView = rootView;
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.pinterestIcon = pinterestIcon;
    this.twitterIcon = twitterIcon;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the view is not attached yet. The manual addView
    // below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_porter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run facebook, instagram, pinterest, twitter, then youtube. If both instagram_icon
      // and youtube_icon were absent, the error would name instagram_icon, because the block exits
      // at the first failure.
      id = R.id.facebook_icon;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.pinterest_icon;
      ImageView pinterestIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinterestIcon == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.youtube_icon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all five icons are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ViewtagPorterFooterBinding((ConstraintLayout) rootView, facebookIcon,
          instagramIcon, pinterestIcon, twitterIcon, youtubeIcon);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message names the view. An id not known to these resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
