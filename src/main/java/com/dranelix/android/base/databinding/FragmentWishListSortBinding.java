/*
 * Wraps the inflated wish list sort layout and exposes its one required child, the RecyclerView
 * with ID sort_options, as a final field. Both inflate overloads end in bind, which checks that
 * the child exists before building the binding, so a returned binding never holds a null view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_wish_list_sort: the list of a wish list's sort options.
 */
public final class FragmentWishListSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sortOptions;

  private FragmentWishListSortBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sortOptions) {
    this.rootView = rootView;
    this.sortOptions = sortOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishListSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new layout root rather than the parent;
    // attaching is then done by hand below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_wish_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishListSortBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after the break, getResourceName can turn it into the
    // full resource name for the message.
    missingId: {
      id = R.id.sort_options;
      RecyclerView sortOptions = ViewBindings.findChildViewById(rootView, id);
      if (sortOptions == null) {
        break missingId;
      }

      return new FragmentWishListSortBinding((LinearLayout) rootView, sortOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
