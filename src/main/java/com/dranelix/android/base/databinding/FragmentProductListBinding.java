/*
 * Gives typed access to the product list screen layout. This covers a chip row inside a horizontal
 * scroll view, a floating action button, speed dial views with their overlay, the product list
 * with loading and error bar wrappers, a tag counter, a tooltip and an error view. The inflate
 * overloads build the tree from that layout and pass it to bind. bind checks fifteen required
 * children in order and wraps the tooltip layout and the error view in their own bindings. It
 * throws a NullPointerException naming the first id not found. The root is exposed twice, through
 * getRoot and as rootContainer.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.speeddial.SpeedDial;
import com.dranelix.android.base.ui.view.speeddial.SpeedDialOptions;
import com.dranelix.android.base.ui.view.speeddial.SpeedDialOverlayLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductListBinding implements ViewBinding {
  /**
   * The same object as rootContainer, since both come from the view passed to bind.
   */
  private final ConstraintLayout rootView;

  public final ChipGroup activeFiltersChipGroup;

  public final HorizontalScrollView activeFiltersScrollView;

  public final FloatingActionButton fabIcon;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies the lookup.
   */
  public final View filterDivider;

  /**
   * A ConstraintLayout Barrier. It is still required here, and its absence fails bind like that of
   * any other view.
   */
  public final Barrier filterIconBarrier;

  public final RecyclerView productList;

  public final LinearLayout productListErrorBarWrapper;

  public final LinearLayout productListLoadingBarWrapper;

  /**
   * Not looked up by id: bind fills it by casting the root itself.
   */
  public final ConstraintLayout rootContainer;

  public final SpeedDial speedDialIcon;

  public final SpeedDialOptions speedDialOptions;

  public final SpeedDialOverlayLayout speedDialOverlay;

  public final TextView tagCount;

  /**
   * A separate child with its own id, kept as the raw FrameLayout. Only tooltipViewLayout is
   * wrapped in a binding.
   */
  public final FrameLayout tooltipView;

  /**
   * Holds the binding built from the tooltip layout child, not the raw view.
   */
  public final TooltipViewBinding tooltipViewLayout;

  /**
   * Holds the binding built from the error view child, not the raw view.
   */
  public final ViewErrorBinding viewError;

  private FragmentProductListBinding(ConstraintLayout rootView,
      ChipGroup activeFiltersChipGroup, HorizontalScrollView activeFiltersScrollView,
      FloatingActionButton fabIcon, View filterDivider, Barrier filterIconBarrier,
      RecyclerView productList, LinearLayout productListErrorBarWrapper,
      LinearLayout productListLoadingBarWrapper, ConstraintLayout rootContainer,
      SpeedDial speedDialIcon, SpeedDialOptions speedDialOptions,
      SpeedDialOverlayLayout speedDialOverlay, TextView tagCount, FrameLayout tooltipView,
      TooltipViewBinding tooltipViewLayout, ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.activeFiltersChipGroup = activeFiltersChipGroup;
    this.activeFiltersScrollView = activeFiltersScrollView;
    this.fabIcon = fabIcon;
    this.filterDivider = filterDivider;
    this.filterIconBarrier = filterIconBarrier;
    this.productList = productList;
    this.productListErrorBarWrapper = productListErrorBarWrapper;
    this.productListLoadingBarWrapper = productListLoadingBarWrapper;
    this.rootContainer = rootContainer;
    this.speedDialIcon = speedDialIcon;
    this.speedDialOptions = speedDialOptions;
    this.speedDialOverlay = speedDialOverlay;
    this.tagCount = tagCount;
    this.tooltipView = tooltipView;
    this.tooltipViewLayout = tooltipViewLayout;
    this.viewError = viewError;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  public static FragmentProductListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because addView is called on it.
   */
  public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root and not the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductListBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each break skips the return and goes to the error path, with id left at the
    // view that failed.
    missingId: {
      id = R.id.active_filters_chip_group;
      ChipGroup activeFiltersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersChipGroup == null) {
        break missingId;
      }

      id = R.id.active_filters_scroll_view;
      HorizontalScrollView activeFiltersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersScrollView == null) {
        break missingId;
      }

      id = R.id.fab_icon;
      FloatingActionButton fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.filterDivider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.filter_icon_barrier;
      Barrier filterIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (filterIconBarrier == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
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

      // Taken by casting the root rather than by lookup, so no id is recorded and it is never
      // reported as missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // after eight lookups have passed and before the speed dial views are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.speed_dial_icon;
      SpeedDial speedDialIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedDialIcon == null) {
        break missingId;
      }

      id = R.id.speed_dial_options;
      SpeedDialOptions speedDialOptions = ViewBindings.findChildViewById(rootView, id);
      if (speedDialOptions == null) {
        break missingId;
      }

      id = R.id.speed_dial_overlay;
      SpeedDialOverlayLayout speedDialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (speedDialOverlay == null) {
        break missingId;
      }

      id = R.id.tag_count;
      TextView tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }

      id = R.id.tooltip_view;
      FrameLayout tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }

      id = R.id.tooltip_view_layout;
      // Found as a plain View and then handed to TooltipViewBinding.bind, so the field holds that
      // binding.
      View tooltipViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipViewLayout == null) {
        break missingId;
      }
      TooltipViewBinding tooltipViewLayout_ = TooltipViewBinding.bind(tooltipViewLayout);

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      ViewErrorBinding viewError_ = ViewErrorBinding.bind(viewError);

      // Receives the root twice, once as the root and once as rootContainer, so both fields refer
      // to the same layout.
      return new FragmentProductListBinding((ConstraintLayout) rootView, activeFiltersChipGroup,
          activeFiltersScrollView, fabIcon, filterDivider, filterIconBarrier, productList,
          productListErrorBarWrapper, productListLoadingBarWrapper, rootContainer, speedDialIcon,
          speedDialOptions, speedDialOverlay, tagCount, tooltipView, tooltipViewLayout_, viewError_);
    }
    // id keeps the last value assigned before the break. For instance, a missing tag counter
    // leaves it at R.id.tag_count, and the message carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
