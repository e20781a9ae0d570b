/*
 * Binds the grid article tile. viewtag_porter_grid_article is inflated, and bind collects the
 * image, date, franchise, title and play icon, plus the LinearLayout root exposed a second time as
 * porterArticleWrapper. Every public view field is required, so a holder exists only when every
 * lookup succeeded. Compared with the dynamic tile, franchiseTextView is typed TextView here, and
 * there is no nested binding or optional view.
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

public final class ViewtagPorterGridArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRatioImageView articleImage;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView franchiseTextView;

  /**
   * Refers to the same LinearLayout that getRoot returns; it is not found by id.
   */
  @NonNull
  public final LinearLayout porterArticleWrapper;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView videoPlayIcon;

  private ViewtagPorterGridArticleBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomRatioImageView articleImage, @NonNull final TextView dateTextView,
      @NonNull final TextView franchiseTextView, @NonNull final LinearLayout porterArticleWrapper,
      @NonNull final TextView titleTextView, @NonNull final ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.dateTextView = dateTextView;
    this.franchiseTextView = franchiseTextView;
    this.porterArticleWrapper = porterArticleWrapper;
    this.titleTextView = titleTextView;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagPorterGridArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagPorterGridArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent without attaching. attachToParent true then adds the
    // view by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewtag_porter_grid_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagPorterGridArticleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.article_image;
      CustomRatioImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.franchise_text_view;
      TextView franchiseTextView = ViewBindings.findChildViewById(rootView, id);
      if (franchiseTextView == null) {
        break missingId;
      }

      // This cast runs before the title and icon lookups, so a root that is not a LinearLayout
      // throws ClassCastException here even if title_text_view is also missing.
      LinearLayout porterArticleWrapper = (LinearLayout) rootView;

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

      // The root is cast again. Both casts yield the same object, so rootView and
      // porterArticleWrapper are identical.
      return new ViewtagPorterGridArticleBinding((LinearLayout) rootView, articleImage, dateTextView,
          franchiseTextView, porterArticleWrapper, titleTextView, videoPlayIcon);
    }
    // id still holds the failing lookup, since the wrapper step never changes it. A missing title
    // therefore reports title_text_view, not franchise_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
