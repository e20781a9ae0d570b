/*
 * Binds the dynamic article tile. inflate builds viewtag_porter_dynamic_article, and bind resolves
 * the image, title, date, franchise and play icon, plus a nested bespoke sub-layout, into one
 * holder. Unlike its sibling bindings, the root is kept as a plain View and never cast, so any
 * root type is accepted. The bespoke part is exposed as its own binding object, built from the
 * child view found here.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CustomRatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterDynamicArticleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomRatioImageView articleImage;

  @NonNull
  public final ViewArticleBespokeBinding bespokeView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Typed as a plain View, so callers must cast it before using TextView methods on it.
   */
  @NonNull
  public final View franchiseTextView;

  /**
   * Null when the bound layout has no child with the linearLayout id, so callers must check it
   * before use.
   */
  @Nullable
  public final LinearLayout linearLayout;

  /**
   * The same object as the root, held under a second name; it is never looked up by id.
   */
  @NonNull
  public final View porterArticleWrapper;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView videoPlayIcon;

  private ViewtagPorterDynamicArticleBinding(@NonNull final View rootView,
      @NonNull final CustomRatioImageView articleImage,
      @NonNull final ViewArticleBespokeBinding bespokeView,
      @NonNull final TextView dateTextView, @NonNull final View franchiseTextView,
      @Nullable final LinearLayout linearLayout, @NonNull final View porterArticleWrapper,
      @NonNull final TextView titleTextView, @NonNull final ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.bespokeView = bespokeView;
    this.dateTextView = dateTextView;
    this.franchiseTextView = franchiseTextView;
    this.linearLayout = linearLayout;
    this.porterArticleWrapper = porterArticleWrapper;
    this.titleTextView = titleTextView;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterDynamicArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterDynamicArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the view is not attached here. With
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.viewtag_porter_dynamic_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterDynamicArticleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.article_image;
      CustomRatioImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.bespoke_view;
      View bespokeView = ViewBindings.findChildViewById(rootView, id);
      if (bespokeView == null) {
        break missingId;
      }
      // The raw child goes to the nested binding's bind, so the field exposes that sub-layout's
      // binding rather than the View. This step has to follow the null check above.
      ViewArticleBespokeBinding bespokeViewBinding = ViewArticleBespokeBinding.bind(bespokeView);

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.franchise_text_view;
      View franchiseTextView = ViewBindings.findChildViewById(rootView, id);
      if (franchiseTextView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      // There is no lookup or cast here: the wrapper is the root itself, so this step cannot fail
      // and leaves id as it was.
      View porterArticleWrapper = rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; linearLayout is the one argument
      // allowed to be null.
      return new ViewtagPorterDynamicArticleBinding(rootView, articleImage, bespokeViewBinding,
          dateTextView, franchiseTextView, linearLayout, porterArticleWrapper, titleTextView,
          videoPlayIcon);
    }
    // id holds the last id tried, which is the first required view found missing in check order.
    // For example, a layout lacking date_text_view reports that name even if title_text_view is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
