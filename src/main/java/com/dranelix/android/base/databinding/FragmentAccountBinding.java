/*
 * Gives typed access to the account layout's single list view, so callers never look it up by id
 * themselves. Both inflate overloads end in bind, and a caller that already has the inflated root
 * can call bind directly. bind checks that the list exists and wraps it with the root in an
 * instance whose fields are fixed after construction.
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

/**
 * View binding for R.layout.fragment_account: the account screen's list.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, so the layout's top element
   * must have that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountRecyclerView;

  private FragmentAccountBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView accountRecyclerView) {
    this.rootView = rootView;
    this.accountRecyclerView = accountRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take effect only once the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent only supplies layout params, and attaching is left to
    // the addView call below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the view that was not found.
    // The code after the block turns that id into the exception message.
    missingId: {
      id = R.id.account_recycler_view;
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      return new FragmentAccountBinding((FrameLayout) rootView, accountRecyclerView);
    }
    // getResourceName gives the full name in the form package:id/account_recycler_view, which
    // tells the reader exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
