/*
 * Binds the viewtag_porter_story layout, a story card with images, text lines and a nested bespoke
 * section, to typed fields. Both inflate overloads create the tree and delegate to bind, which
 * resolves every child in a fixed order and builds a nested ViewArticleBespokeBinding for the
 * bespoke_view subtree. Seven IDs are required, and a missing one stops binding and reports its
 * resource name through gba.f. The other six lookups may come back null and are stored as they
 * are. The root stays a plain View, so no cast limits which view type the layout's root can be.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.CustomRatioImageView;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterStoryBinding implements ViewBinding {
  private final View rootView;

  /**
   * Nested binding built from the bespoke_view child, so its own children are resolved during the
   * same bind call as this card's.
   */
  public final ViewArticleBespokeBinding bespokeView;

  /**
   * Holds the same view as rootView, because bind passes the root for both constructor arguments.
   */
  public final View parent;

  /**
   * This field and storyBodySell, storyFranchiseBespoke, storyImageWrapper, storyReadAndShop and
   * storyTextWrapper can be null, so callers must check them before use.
   */
  public final ImageView storyBackgroundImage;

  public final TextView storyBodySell;

  public final View storyCard;

  public final TextView storyFranchise;

  public final RelativeLayout storyFranchiseBespoke;

  public final CustomRatioImageView storyImage;

  public final RelativeLayout storyImageWrapper;

  public final TextView storyPublishedDate;

  public final TextView storyReadAndShop;

  public final View storyTextWrapper;

  public final TextView storyTitle;

  public final ImageView videoPlayIcon;

  private ViewtagPorterStoryBinding(View rootView,
      ViewArticleBespokeBinding bespokeView, View parent,
      ImageView storyBackgroundImage, TextView storyBodySell, View storyCard,
      TextView storyFranchise, RelativeLayout storyFranchiseBespoke,
      CustomRatioImageView storyImage, RelativeLayout storyImageWrapper,
      TextView storyPublishedDate, TextView storyReadAndShop,
      View storyTextWrapper, TextView storyTitle, ImageView videoPlayIcon) {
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
  public View getRoot() {
    return rootView;
  }

  public static ViewtagPorterStoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewtagPorterStoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own view; addView then attaches it only on
    // request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_porter_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewtagPorterStoryBinding bind(View rootView) {
    // Views looked up without a null check are optional in this layout.
    int id;
    missingId: {
      id = R.id.bespoke_view;
      // Checked first, so a missing bespoke_view stops binding before any other lookup, and the
      // error names bespoke_view.
      View bespokeView = ViewBindings.findChildViewById(rootView, id);
      if (bespokeView == null) {
        break missingId;
      }
      // Binds the nested subtree right away; whatever ViewArticleBespokeBinding.bind returns is
      // stored here without a further check.
      ViewArticleBespokeBinding bespokeView1 = ViewArticleBespokeBinding.bind(bespokeView);

      // Optional lookups never assign id, so id keeps the last required ID. This does no harm,
      // because these lines never break out of the block.
      ImageView storyBackgroundImage = ViewBindings.findChildViewById(rootView, R.id.story_background_image);

      TextView storyBodySell = ViewBindings.findChildViewById(rootView, R.id.story_body_sell);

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

      RelativeLayout storyFranchiseBespoke = ViewBindings.findChildViewById(rootView, R.id.story_franchise_bespoke);

      id = R.id.story_image;
      CustomRatioImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      RelativeLayout storyImageWrapper = ViewBindings.findChildViewById(rootView, R.id.story_image_wrapper);

      id = R.id.story_published_date;
      TextView storyPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (storyPublishedDate == null) {
        break missingId;
      }

      TextView storyReadAndShop = ViewBindings.findChildViewById(rootView, R.id.story_read_and_shop);

      View storyTextWrapper = ViewBindings.findChildViewById(rootView, R.id.story_text_wrapper);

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

      // rootView is passed twice, which fills both the rootView and parent fields with the same
      // view.
      return new ViewtagPorterStoryBinding(rootView, bespokeView1, rootView, storyBackgroundImage, storyBodySell, storyCard, storyFranchise, storyFranchiseBespoke, storyImage, storyImageWrapper, storyPublishedDate, storyReadAndShop, storyTextWrapper, storyTitle, videoPlayIcon);
    }
    // Reached only through a break. id then names the first required view found missing, in the
    // order bespoke_view, story_card, story_franchise, story_image, story_published_date,
    // story_title, video_play_icon.
    String missingId = rootView.getResources().getResourceName(id);
    gba.f("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
