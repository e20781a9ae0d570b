/*
 * Looks up the views of the product list screen layout by id and holds them as typed fields, so a
 * fragment can reach them without searching the view tree itself. Either inflate overload creates
 * the view tree from the layout resource and hands the root to bind. bind finds each required
 * child in a fixed order, binds the tooltip and error sub-layouts through their own binding
 * classes, and builds the instance. If any required view is absent, bind stops at the first one
 * and throws with that view's resource name. All fields are final and set once by the private
 * constructor.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.productlist.presentation.view.ContentListRecyclerView;
import com.dranelix.android.base.ui.view.filters.ActiveFiltersView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductListOldBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveFiltersView activeFiltersView;

  @NonNull
  public final CollapsingToolbarLayout collapsingView;

  @NonNull
  public final CoordinatorLayout description;

  @NonNull
  public final AppBarLayout descriptionAppbar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FloatingActionButton fabIcon;

  @NonNull
  public final ContentListRecyclerView productList;

  @NonNull
  public final LinearLayout productListErrorBarWrapper;

  @NonNull
  public final LinearLayout productListLoadingBarWrapper;

  @NonNull
  public final FrameLayout productListTopShadow;

  @NonNull
  public final TextView resultsCount;

  /**
   * Filled by casting the root rather than by a child search, so it exists whenever bind succeeds.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final FrameLayout tooltipView;

  /**
   * Nested binding built from the child found under tooltip_view_layout, giving typed access to
   * the views inside that subtree.
   */
  @NonNull
  public final TooltipViewBinding tooltipViewLayout;

  @NonNull
  public final ViewErrorBinding viewError;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentProductListOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveFiltersView activeFiltersView,
      @NonNull CollapsingToolbarLayout collapsingView, @NonNull CoordinatorLayout description,
      @NonNull AppBarLayout descriptionAppbar, @NonNull TextView descriptionText,
      @NonNull FloatingActionButton fabIcon, @NonNull ContentListRecyclerView productList,
      @NonNull LinearLayout productListErrorBarWrapper,
      @NonNull LinearLayout productListLoadingBarWrapper,
      @NonNull FrameLayout productListTopShadow, @NonNull TextView resultsCount,
      @NonNull ConstraintLayout rootContainer, @NonNull FrameLayout tooltipView,
      @NonNull TooltipViewBinding tooltipViewLayout, @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.activeFiltersView = activeFiltersView;
    this.collapsingView = collapsingView;
    this.description = description;
    this.descriptionAppbar = descriptionAppbar;
    this.descriptionText = descriptionText;
    this.fabIcon = fabIcon;
    this.productList = productList;
    this.productListErrorBarWrapper = productListErrorBarWrapper;
    this.productListLoadingBarWrapper = productListLoadingBarWrapper;
    this.productListTopShadow = productListTopShadow;
    this.resultsCount = resultsCount;
    this.rootContainer = rootContainer;
    this.tooltipView = tooltipView;
    this.tooltipViewLayout = tooltipViewLayout;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout parameters still apply, then adds the root
   * by hand. parent must be non-null whenever attachToParent is true, since it is dereferenced.
   */
  @NonNull
  public static FragmentProductListOldBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListOldBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found. For example, if results_count is absent, the
    // throw below reports that name and the later tooltip and error lookups never run.
    missingId: {
      id = R.id.active_filters_view;
      // findChildViewById looks among the root's descendants and returns null when none has this
      // id. The declared type is an unchecked cast, so a view of another class fails with
      // ClassCastException.
      ActiveFiltersView activeFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersView == null) {
        break missingId;
      }

      id = R.id.collapsing_view;
      CollapsingToolbarLayout collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.description;
      CoordinatorLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_appbar;
      AppBarLayout descriptionAppbar = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAppbar == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.fab_icon;
      FloatingActionButton fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.product_list;
      ContentListRecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_list_error_bar_wrapper;
      LinearLayout productListErrorBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productListErrorBarWrapper == null) {
        break missingId;
      }

      id = R.id.product_list_loading_bar_wrapper;
      LinearLayout productListLoadingBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productListLoadingBarWrapper == null) {
        break missingId;
      }

      id = R.id.product_list_top_shadow;
      FrameLayout productListTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (productListTopShadow == null) {
        break missingId;
      }

      id = R.id.results_count;
      TextView resultsCount = ViewBindings.findChildViewById(rootView, id);
      if (resultsCount == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tooltip_view;
      FrameLayout tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }

      id = R.id.tooltip_view_layout;
      View tooltipViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipViewLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the child is known to exist, so its own lookups run
      // against that subtree.
      TooltipViewBinding binding_tooltipViewLayout = TooltipViewBinding.bind(tooltipViewLayout);

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      // Reached only when all fourteen lookups succeeded; the root is passed twice, once as
      // rootView and once as rootContainer.
      return new FragmentProductListOldBinding((ConstraintLayout) rootView, activeFiltersView,
          collapsingView, description, descriptionAppbar, descriptionText, fabIcon, productList,
          productListErrorBarWrapper, productListLoadingBarWrapper, productListTopShadow,
          resultsCount, rootContainer, tooltipView, binding_tooltipViewLayout, binding_viewError);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
