/*
 * Binds the view_product_recommendations layout: a ConstraintLayout root with a clear button
 * image, a RecyclerView and a title text. inflate builds the layout detached, adds it to parent
 * when asked, then passes the root to bind. bind looks up the three children in a fixed order and
 * either returns a binding that holds them with the root or throws, naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productRecommendationsClearButton;

  /**
   * Holds only the RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productRecommendationsRecyclerView;

  @NonNull
  public final TextView productRecommendationsTitle;

  private ViewProductRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productRecommendationsClearButton,
      @NonNull RecyclerView productRecommendationsRecyclerView,
      @NonNull TextView productRecommendationsTitle) {
    this.rootView = rootView;
    this.productRecommendationsClearButton = productRecommendationsClearButton;
    this.productRecommendationsRecyclerView = productRecommendationsRecyclerView;
    this.productRecommendationsTitle = productRecommendationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_product_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each findChildViewById call, so after a break it names the failing
    // view. For example, with the title absent but the other two present, the message names
    // product_recommendations_title.
    missingId: {
      id = R.id.product_recommendations_clear_button;
      ImageView productRecommendationsClearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationsClearButton == null) {
        break missingId;
      }

      id = R.id.product_recommendations_recycler_view;
      RecyclerView productRecommendationsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_recommendations_title;
      TextView productRecommendationsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationsTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here, after all three children have been found.
      return new ViewProductRecommendationsBinding((ConstraintLayout) rootView,
          productRecommendationsClearButton, productRecommendationsRecyclerView,
          productRecommendationsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
