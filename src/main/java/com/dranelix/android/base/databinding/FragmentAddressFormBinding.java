/*
 * Binds the address form layout: a list view plus an included loading layout that is wrapped in
 * its own binding. The inflate overloads inflate the layout unattached, add it to the parent only
 * on request, and hand the root to bind. bind looks the views up in a fixed order and throws on
 * the first one that is missing, so a returned instance always has every field set.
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

public final class FragmentAddressFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addressFormRecyclerView;

  /**
   * Wraps the included loading layout. Views inside it are reached through this binding's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentAddressFormBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addressFormRecyclerView, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.addressFormRecyclerView = addressFormRecyclerView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, because attachment is done by addView. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_form_recycler_view;
      RecyclerView addressFormRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressFormRecyclerView == null) {
        break missingId;
      }

      // Reached only after the list was found. Updating id first makes a break here report
      // view_loading, not the list.
      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Binding the include can throw on its own when a view inside the loading layout is missing,
      // before this class is constructed.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      return new FragmentAddressFormBinding((FrameLayout) rootView, addressFormRecyclerView,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
