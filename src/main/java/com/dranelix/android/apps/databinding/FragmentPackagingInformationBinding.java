/*
 * Binds the packaging-information layout, giving typed access to a toolbar with its title, a
 * RecyclerView and two included layouts for the error and loading states. inflate creates the tree
 * from R.layout.fragment_packaging_information and passes its root to bind. bind looks the views
 * up in a fixed order and wraps the two included layouts in their own bindings. The constructor
 * then stores everything. The first id that cannot be found is reported through BindingErrors.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;

import unnamed.BindingErrors;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, which checks that every field's view exists before calling the
 * private constructor.
 */
public final class FragmentPackagingInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewErrorBinding packagingInformationErrorWrapper;

  @NonNull
  public final ViewLoadingBinding packagingInformationLoadingWrapper;

  @NonNull
  public final RecyclerView packagingInformationRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentPackagingInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewErrorBinding packagingInformationErrorWrapper,
      @NonNull ViewLoadingBinding packagingInformationLoadingWrapper,
      @NonNull RecyclerView packagingInformationRecyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.packagingInformationErrorWrapper = packagingInformationErrorWrapper;
    this.packagingInformationLoadingWrapper = packagingInformationLoadingWrapper;
    this.packagingInformationRecyclerView = packagingInformationRecyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackagingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackagingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout itself, not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_packaging_information, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackagingInformationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and a null result at any step jumps past the return to the
    // error path. Because id is updated first, it always names the failing view. If both toolbar
    // and toolbar_title are missing, toolbar is the one reported.
    missingId: {
      id = R.id.packaging_information_error_wrapper;
      View packagingInformationErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (packagingInformationErrorWrapper == null) {
        break missingId;
      }
      // The error wrapper's nested binding is built before the remaining lookups run. If a later
      // view is missing, this object is simply dropped.
      ViewErrorBinding binding_packagingInformationErrorWrapper = ViewErrorBinding.bind(packagingInformationErrorWrapper);

      id = R.id.packaging_information_loading_wrapper;
      View packagingInformationLoadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (packagingInformationLoadingWrapper == null) {
        break missingId;
      }
      ViewLoadingBinding binding_packagingInformationLoadingWrapper = ViewLoadingBinding.bind(packagingInformationLoadingWrapper);

      id = R.id.packaging_information_recycler_view;
      RecyclerView packagingInformationRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (packagingInformationRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top element must be of that type.
      return new FragmentPackagingInformationBinding((ConstraintLayout) rootView,
          binding_packagingInformationErrorWrapper, binding_packagingInformationLoadingWrapper,
          packagingInformationRecyclerView, toolbar, toolbarTitle);
    }
    // Maps the failing id to its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
