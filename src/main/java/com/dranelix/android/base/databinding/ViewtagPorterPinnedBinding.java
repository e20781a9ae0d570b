/*
 * Binds the pinned story card. inflate builds viewtag_porter_pinned, and bind resolves twelve
 * public parts: layout helpers (guideline, space), a nested bespoke binding, and the story card,
 * image, texts and play icon. The ConstraintLayout root is cast early and serves both as getRoot
 * and as constraintLayout. Lookups run in a fixed order, and the first missing id aborts
 * construction with that id named, so only a complete set of views yields a holder.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CustomRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterPinnedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the binding of the child with id bespoke_view, created in bind.
   */
  @NonNull
  public final ViewArticleBespokeBinding bespokeView;

  /**
   * The root itself rather than a child; it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Space space;

  /**
   * Plain View type; this binding does not check its concrete class.
   */
  @NonNull
  public final View storyCard;

  @NonNull
  public final TextView storyFranchise;

  @NonNull
  public final RelativeLayout storyFranchiseBespoke;

  @NonNull
  public final CustomRatioImageView storyImage;

  @NonNull
  public final TextView storyPublishedDate;

  @NonNull
  public final TextView storyReadAndShop;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final ImageView videoPlayIcon;

  private ViewtagPorterPinnedBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ViewArticleBespokeBinding bespokeView,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final Guideline guideline,
      @NonNull final Space space, @NonNull final View storyCard,
      @NonNull final TextView storyFranchise,
      @NonNull final RelativeLayout storyFranchiseBespoke,
      @NonNull final CustomRatioImageView storyImage,
      @NonNull final TextView storyPublishedDate, @NonNull final TextView storyReadAndShop,
      @NonNull final TextView storyTitle, @NonNull final ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.bespokeView = bespokeView;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.space = space;
    this.storyCard = storyCard;
    this.storyFranchise = storyFranchise;
    this.storyFranchiseBespoke = storyFranchiseBespoke;
    this.storyImage = storyImage;
    this.storyPublishedDate = storyPublishedDate;
    this.storyReadAndShop = storyReadAndShop;
    this.storyTitle = storyTitle;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterPinnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterPinnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached. attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.viewtag_porter_pinned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterPinnedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bespoke_view;
      View bespokeView = ViewBindings.findChildViewById(rootView, id);
      if (bespokeView == null) {
        break missingId;
      }
      // The child is bound right after its null check, so the nested binding never receives null.
      // Anything it throws propagates out of this bind before the remaining lookups run.
      ViewArticleBespokeBinding bespokeViewBinding = ViewArticleBespokeBinding.bind(bespokeView);

      // This root cast comes before every lookup except bespoke_view, so a wrong root type fails
      // here before guideline, space and the story views are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Guideline and Space only shape the layout, yet both are required: removing either from the
      // layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.story_card;
      View storyCard = ViewBindings.findChildViewById(rootView, id);
      if (storyCard == null) {
        break missingId;
      }

      id = R.id.story_franchise;
      TextView storyFranchise = ViewBindings.findChildViewById(rootView, id);
      if (storyFranchise == null) {
        break missingId;
      }

      id = R.id.story_franchise_bespoke;
      RelativeLayout storyFranchiseBespoke = ViewBindings.findChildViewById(rootView, id);
      if (storyFranchiseBespoke == null) {
        break missingId;
      }

      id = R.id.story_image;
      CustomRatioImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_published_date;
      TextView storyPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (storyPublishedDate == null) {
        break missingId;
      }

      id = R.id.story_read_and_shop;
      TextView storyReadAndShop = ViewBindings.findChildViewById(rootView, id);
      if (storyReadAndShop == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      // The cast here repeats the earlier one, so rootView and constraintLayout are one object.
      return new ViewtagPorterPinnedBinding((ConstraintLayout) rootView, bespokeViewBinding,
          constraintLayout, guideline, space, storyCard, storyFranchise, storyFranchiseBespoke,
          storyImage, storyPublishedDate, storyReadAndShop, storyTitle, videoPlayIcon);
    }
    // For example, a layout missing story_read_and_shop passes every earlier check and reports
    // story_read_and_shop; story_title and video_play_icon are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
