/*
 * Binds the address book screen's views, which sit under a ConstraintLayout root: a floating
 * action button, a RecyclerView, a toolbar ProgressBar and an included error view. inflate creates
 * the layout and hands the root to bind. bind resolves each required ID below the root, wraps the
 * error include in its own binding, and throws a NullPointerException naming the first ID not
 * found. addressBookItems is never looked up; it is the root itself.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addressBookFab;

  /**
   * Refers to the same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout addressBookItems;

  @NonNull
  public final RecyclerView addressBookRecyclerView;

  @NonNull
  public final ProgressBar addressBookToolbarProgressBar;

  @NonNull
  public final ViewErrorBinding viewError;

  private FragmentAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addressBookFab, @NonNull ConstraintLayout addressBookItems,
      @NonNull RecyclerView addressBookRecyclerView,
      @NonNull ProgressBar addressBookToolbarProgressBar, @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.addressBookFab = addressBookFab;
    this.addressBookItems = addressBookItems;
    this.addressBookRecyclerView = addressBookRecyclerView;
    this.addressBookToolbarProgressBar = addressBookToolbarProgressBar;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view, so bind receives it rather than parent and can
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_book_fab;
      FloatingActionButton addressBookFab = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFab == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root cast to ConstraintLayout, so it cannot be
      // missing. A root of another type throws a ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout addressBookItems = (ConstraintLayout) rootView;

      id = R.id.address_book_recycler_view;
      RecyclerView addressBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressBookRecyclerView == null) {
        break missingId;
      }

      id = R.id.address_book_toolbar_progress_bar;
      ProgressBar addressBookToolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (addressBookToolbarProgressBar == null) {
        break missingId;
      }

      // view_error is the last check. It is found as a plain View and wrapped in ViewErrorBinding
      // before the constructor call.
      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      return new FragmentAddressBookBinding((ConstraintLayout) rootView, addressBookFab,
          addressBookItems, addressBookRecyclerView, addressBookToolbarProgressBar,
          binding_viewError);
    }
    // id still holds the failed lookup. For example, a layout lacking address_book_recycler_view
    // yields a message ending in id/address_book_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
