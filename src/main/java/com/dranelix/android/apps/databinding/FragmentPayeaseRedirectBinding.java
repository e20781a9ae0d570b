/*
 * Binds the redirect layout, giving typed access to its toolbar and title, a NestedScrollView and
 * a RecyclerView, all under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_payease_redirect and calls bind on it. bind resolves the four views in turn
 * and stops at the first one it cannot find. There are no included layouts here, so every field is
 * a plain view.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;

import unnamed.BindingErrors;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so bind is the only path to an instance and every field refers to a
 * view that was found.
 */
public final class FragmentPayeaseRedirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView payeaseRedirectRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentPayeaseRedirectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView payeaseRedirectRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.payeaseRedirectRecyclerView = payeaseRedirectRecyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayeaseRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayeaseRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned View is the layout's own root; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_payease_redirect, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayeaseRedirectBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the missing view.
    // For example, a tree with a recycler view but no scroll_view exits with id equal to
    // R.id.scroll_view.
    missingId: {
      id = R.id.payease_redirect_recycler_view;
      RecyclerView payeaseRedirectRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (payeaseRedirectRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // This cast requires the root to be a LinearLayout.
      return new FragmentPayeaseRedirectBinding((LinearLayout) rootView, payeaseRedirectRecyclerView,
          scrollView, toolbar, toolbarTitle);
    }
    // The failing id is converted to its resource name, which goes into the error message passed
    // to BindingErrors.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
