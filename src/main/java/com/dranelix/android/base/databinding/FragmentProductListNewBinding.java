/*
 * Binds the product-list layout: the active-filter chips and their scroll view, a floating action
 * button, a divider, the product list, error and loading bar containers, a tag count, a tooltip
 * frame and two included layouts. inflate() builds the tree and passes the root to bind(), which
 * finds each child in a fixed order and throws on the first absent ID. The root is kept as both
 * rootView and rootContainer. The two includes are wrapped in their own bindings,
 * tooltipViewLayout and viewError.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup activeFiltersChipGroup;

  @NonNull
  public final HorizontalScrollView activeFiltersScrollView;

  @NonNull
  public final FloatingActionButton fabIcon;

  /**
   * Typed as plain View, so bind() looks it up without a cast, and a view of any type with that ID
   * is accepted.
   */
  @NonNull
  public final View filterDivider;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final LinearLayout productListErrorBarWrapper;

  @NonNull
  public final LinearLayout productListLoadingBarWrapper;

  /**
   * Same object as rootView; bind() takes it from the root by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final FrameLayout tooltipView;

  /**
   * Nested binding for the included tooltip layout; its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final TooltipViewBinding tooltipViewLayout;

  @NonNull
  public final ViewErrorBinding viewError;

  private FragmentProductListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup activeFiltersChipGroup,
      @NonNull HorizontalScrollView activeFiltersScrollView,
      @NonNull FloatingActionButton fabIcon, @NonNull View filterDivider,
      @NonNull RecyclerView productList, @NonNull LinearLayout productListErrorBarWrapper,
      @NonNull LinearLayout productListLoadingBarWrapper,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tagCount,
      @NonNull FrameLayout tooltipView, @NonNull TooltipViewBinding tooltipViewLayout,
      @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.activeFiltersChipGroup = activeFiltersChipGroup;
    this.activeFiltersScrollView = activeFiltersScrollView;
    this.fabIcon = fabIcon;
    this.filterDivider = filterDivider;
    this.productList = productList;
    this.productListErrorBarWrapper = productListErrorBarWrapper;
    this.productListLoadingBarWrapper = productListLoadingBarWrapper;
    this.rootContainer = rootContainer;
    this.tagCount = tagCount;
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
  public static FragmentProductListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added only by addView below, when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListNewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so after a break it names the first missing view among
    // the eleven searched.
    missingId: {
      id = R.id.active_filters_chip_group;
      ChipGroup activeFiltersChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersChipGroup == null) {
        break missingId;
      }

      id = R.id.active_filters_scroll_view;
      HorizontalScrollView activeFiltersScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersScrollView == null) {
        break missingId;
      }

      id = R.id.fab_icon;
      FloatingActionButton fabIcon = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      // This ID is camel-case, unlike the others, so it appears in the error message as
      // filterDivider.
      id = R.id.filterDivider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_list_error_bar_wrapper;
      LinearLayout productListErrorBarWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productListErrorBarWrapper == null) {
        break missingId;
      }

      id = R.id.product_list_loading_bar_wrapper;
      LinearLayout productListLoadingBarWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productListLoadingBarWrapper == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is taken by cast. id still holds
      // R.id.product_list_loading_bar_wrapper here, and the next step overwrites it.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tag_count;
      TextView tagCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }

      // tooltip_view and tooltip_view_layout are separate IDs: the first is a FrameLayout in this
      // layout, the second is the root of an included layout.
      id = R.id.tooltip_view;
      FrameLayout tooltipView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }

      id = R.id.tooltip_view_layout;
      View tooltipViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipViewLayout == null) {
        break missingId;
      }
      // Runs only once the include is found, so TooltipViewBinding.bind never receives null.
      TooltipViewBinding binding_tooltipViewLayout = TooltipViewBinding.bind(tooltipViewLayout);

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The error include is bound last, so a missing tooltip include is reported before any
      // problem with the error view.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      // Reached only after all eleven lookups succeed.
      return new FragmentProductListNewBinding((ConstraintLayout) rootView, activeFiltersChipGroup,
          activeFiltersScrollView, fabIcon, filterDivider, productList, productListErrorBarWrapper,
          productListLoadingBarWrapper, rootContainer, tagCount, tooltipView,
          binding_tooltipViewLayout, binding_viewError);
    }
    // Example: if the layout lacks tag_count, the first seven lookups pass, id holds
    // R.id.tag_count, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
