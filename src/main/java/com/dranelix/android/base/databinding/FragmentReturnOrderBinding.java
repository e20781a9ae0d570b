/*
 * Binds the return order screen: a FrameLayout with two RecyclerViews, a confirm ActionButton and
 * included error and loading views. inflate creates the tree, and bind finds the five children by
 * id in a fixed order, wrapping the two includes in their own bindings. The first missing id ends
 * bind with a NullPointerException naming that id, so a built instance has every field set.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * Gives typed access to the return order layout's views; instances are made only through inflate
 * or bind.
 */
public final class FragmentReturnOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from return_order_bank_recycler_view, separate from the list held in
   * returnOrderRecyclerView; the two need distinct ids for bind to tell them apart.
   */
  @NonNull
  public final RecyclerView returnOrderBankRecyclerView;

  @NonNull
  public final ActionButton returnOrderConfirmButton;

  @NonNull
  public final RecyclerView returnOrderRecyclerView;

  @NonNull
  public final ViewErrorBinding viewError;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentReturnOrderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView returnOrderBankRecyclerView, @NonNull ActionButton returnOrderConfirmButton,
      @NonNull RecyclerView returnOrderRecyclerView, @NonNull ViewErrorBinding viewError,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.returnOrderBankRecyclerView = returnOrderBankRecyclerView;
    this.returnOrderConfirmButton = returnOrderConfirmButton;
    this.returnOrderRecyclerView = returnOrderRecyclerView;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment follows explicitly and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_return_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break leaves id naming the missing view; if
    // return_order_confirm_button is absent, the bank list has already been found and the later
    // three ids are never tried.
    missingId: {
      id = R.id.return_order_bank_recycler_view;
      RecyclerView returnOrderBankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderBankRecyclerView == null) {
        break missingId;
      }

      id = R.id.return_order_confirm_button;
      // The generic lookup is cast to ActionButton at this assignment, so a view of another type
      // throws ClassCastException.
      ActionButton returnOrderConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderConfirmButton == null) {
        break missingId;
      }

      id = R.id.return_order_recycler_view;
      RecyclerView returnOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      return new FragmentReturnOrderBinding((FrameLayout) rootView, returnOrderBankRecyclerView,
          returnOrderConfirmButton, returnOrderRecyclerView, binding_viewError, binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
