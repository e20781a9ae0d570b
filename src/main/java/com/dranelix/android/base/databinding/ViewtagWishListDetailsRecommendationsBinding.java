/*
 * Binds the viewtag_wish_list_details_recommendations layout to a RecyclerView and its title
 * TextView under a ConstraintLayout root. The inflate overloads create the tree and delegate to
 * bind. bind resolves both children by id and either returns a complete binding or throws, naming
 * the first missing view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class ViewtagWishListDetailsRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The reference to the list view. This class does nothing beyond finding it; setting up the list
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView wishlistRecommendationsRecyclerview;

  @NonNull
  public final TextView wishlistRecommendationsTitleTextview;

  private ViewtagWishListDetailsRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView wishlistRecommendationsRecyclerview,
      @NonNull TextView wishlistRecommendationsTitleTextview) {
    this.rootView = rootView;
    this.wishlistRecommendationsRecyclerview = wishlistRecommendationsRecyclerview;
    this.wishlistRecommendationsTitleTextview = wishlistRecommendationsTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ViewtagWishListDetailsRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListDetailsRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with false, so the returned view is this
    // layout's root. An explicit addView follows when attaching is requested.
    View root = inflater.inflate(R.layout.viewtag_wish_list_details_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListDetailsRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path after the block knows which view was null.
    // With both views absent, only the recycler view is reported.
    missingId: {
      id = R.id.wishlistRecommendationsRecyclerview;
      RecyclerView wishlistRecommendationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (wishlistRecommendationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.wishlistRecommendationsTitleTextview;
      TextView wishlistRecommendationsTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (wishlistRecommendationsTitleTextview == null) {
        break missingId;
      }

      return new ViewtagWishListDetailsRecommendationsBinding((ConstraintLayout) rootView,
          wishlistRecommendationsRecyclerview, wishlistRecommendationsTitleTextview);
    }
    // getResourceName renders the failed id as a readable name, such as one ending in
    // "id/wishlistRecommendationsTitleTextview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
