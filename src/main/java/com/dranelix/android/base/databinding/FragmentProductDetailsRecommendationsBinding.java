/*
 * Gives typed access to the product details recommendations layout: a header title, a list and a
 * toolbar under a LinearLayout root. The inflate overloads build the tree from that layout and
 * pass it to bind. bind looks up the three children in order and returns a binding only if all of
 * them are present. Otherwise it throws a NullPointerException naming the first id it did not
 * find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductDetailsRecommendationsBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, only after all three lookups succeed.
   */
  private final LinearLayout rootView;

  public final TextView productDetailsRecommendationsHeaderTitle;

  public final RecyclerView productDetailsRecommendationsRecyclerView;

  public final Toolbar productDetailsRecommendationsToolbar;

  private FragmentProductDetailsRecommendationsBinding(LinearLayout rootView,
      TextView productDetailsRecommendationsHeaderTitle,
      RecyclerView productDetailsRecommendationsRecyclerView,
      Toolbar productDetailsRecommendationsToolbar) {
    this.rootView = rootView;
    this.productDetailsRecommendationsHeaderTitle = productDetailsRecommendationsHeaderTitle;
    this.productDetailsRecommendationsRecyclerView = productDetailsRecommendationsRecyclerView;
    this.productDetailsRecommendationsToolbar = productDetailsRecommendationsToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root gets no layout parameters from a container and is not attached.
   */
  public static FragmentProductDetailsRecommendationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProductDetailsRecommendationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself. Attaching, when
    // asked for, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_details_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductDetailsRecommendationsBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this block and falls to the error path below, with id naming the view that
    // was absent. For example, a missing toolbar leaves id at
    // R.id.product_details_recommendations_toolbar, after the title and list checks have passed.
    missingId: {
      id = R.id.product_details_recommendations_header_title;
      TextView productDetailsRecommendationsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsRecommendationsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.product_details_recommendations_recycler_view;
      RecyclerView productDetailsRecommendationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsRecommendationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_details_recommendations_toolbar;
      Toolbar productDetailsRecommendationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsRecommendationsToolbar == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // instead of the missing-view error.
      return new FragmentProductDetailsRecommendationsBinding((LinearLayout) rootView,
          productDetailsRecommendationsHeaderTitle, productDetailsRecommendationsRecyclerView,
          productDetailsRecommendationsToolbar);
    }
    // Turns the recorded id into its full resource name, so the message states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
