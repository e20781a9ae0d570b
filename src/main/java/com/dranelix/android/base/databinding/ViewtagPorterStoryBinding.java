/*
 * Binds the porter story layout to typed fields and splits its children into two groups. Required
 * views must exist; optional ones stay null when the bound tree lacks them. Every inflate overload
 * ends in bind, which checks the seven required ids in a fixed order and builds a nested
 * ViewArticleBespokeBinding from the bespoke child. It throws a NullPointerException naming the
 * first required id it cannot find. The root is kept as a plain View and is also exposed as
 * parent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CustomRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterStoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Built by ViewArticleBespokeBinding.bind on the view found at bespoke_view, so that binding's
   * own checks run while this one is being bound.
   */
  @NonNull
  public final ViewArticleBespokeBinding bespokeView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final View parent;

  @Nullable
  public final ImageView storyBackgroundImage;

  @Nullable
  public final TextView storyBodySell;

  @NonNull
  public final View storyCard;

  @NonNull
  public final TextView storyFranchise;

  @Nullable
  public final RelativeLayout storyFranchiseBespoke;

  @NonNull
  public final CustomRatioImageView storyImage;

  @Nullable
  public final RelativeLayout storyImageWrapper;

  @NonNull
  public final TextView storyPublishedDate;

  @Nullable
  public final TextView storyReadAndShop;

  @Nullable
  public final View storyTextWrapper;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final ImageView videoPlayIcon;

  private ViewtagPorterStoryBinding(@NonNull View rootView,
      @NonNull ViewArticleBespokeBinding bespokeView, @NonNull View parent,
      @Nullable ImageView storyBackgroundImage, @Nullable TextView storyBodySell,
      @NonNull View storyCard, @NonNull TextView storyFranchise,
      @Nullable RelativeLayout storyFranchiseBespoke, @NonNull CustomRatioImageView storyImage,
      @Nullable RelativeLayout storyImageWrapper, @NonNull TextView storyPublishedDate,
      @Nullable TextView storyReadAndShop, @Nullable View storyTextWrapper,
      @NonNull TextView storyTitle, @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.bespokeView = bespokeView;
    this.parent = parent;
    this.storyBackgroundImage = storyBackgroundImage;
    this.storyBodySell = storyBodySell;
    this.storyCard = storyCard;
    this.storyFranchise = storyFranchise;
    this.storyFranchiseBespoke = storyFranchiseBespoke;
    this.storyImage = storyImage;
    this.storyImageWrapper = storyImageWrapper;
    this.storyPublishedDate = storyPublishedDate;
    this.storyReadAndShop = storyReadAndShop;
    this.storyTextWrapper = storyTextWrapper;
    this.storyTitle = storyTitle;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the layout root. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.viewtag_porter_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterStoryBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be named in the exception;
    // the optional views may be null.
    int id;
    missingId: {
      // No cast is made, so any View type is accepted as the root here.
      View parent = rootView;

      id = R.id.bespoke_view;
      View bespokeView = ViewBindings.findChildViewById(rootView, id);
      if (bespokeView == null) {
        break missingId;
      }
      // If the nested bind finds one of its own views missing, it throws from there with its own
      // id in the message, before any later lookup here runs.
      ViewArticleBespokeBinding bespokeView1 = ViewArticleBespokeBinding.bind(bespokeView);

      // Optional lookups leave id untouched and never break out, so a missing optional view is
      // never reported and id keeps the last required value.
      ImageView storyBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.story_background_image);

      TextView storyBodySell = (TextView) ViewBindings.findChildViewById(rootView, R.id.story_body_sell);

      id = R.id.story_card;
      View storyCard = ViewBindings.findChildViewById(rootView, id);
      if (storyCard == null) {
        break missingId;
      }

      id = R.id.story_franchise;
      TextView storyFranchise = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyFranchise == null) {
        break missingId;
      }

      RelativeLayout storyFranchiseBespoke =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.story_franchise_bespoke);

      id = R.id.story_image;
      CustomRatioImageView storyImage = (CustomRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      RelativeLayout storyImageWrapper =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.story_image_wrapper);

      id = R.id.story_published_date;
      TextView storyPublishedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyPublishedDate == null) {
        break missingId;
      }

      TextView storyReadAndShop = (TextView) ViewBindings.findChildViewById(rootView, R.id.story_read_and_shop);

      View storyTextWrapper = ViewBindings.findChildViewById(rootView, R.id.story_text_wrapper);

      id = R.id.story_title;
      TextView storyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      return new ViewtagPorterStoryBinding(rootView, bespokeView1, parent, storyBackgroundImage,
          storyBodySell, storyCard, storyFranchise, storyFranchiseBespoke, storyImage,
          storyImageWrapper, storyPublishedDate, storyReadAndShop, storyTextWrapper, storyTitle,
          videoPlayIcon);
    }
    // id names the first required view not found, in the order bespoke_view, story_card,
    // story_franchise, story_image, story_published_date, story_title, video_play_icon. If
    // story_card and story_title are both absent, only story_card is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
