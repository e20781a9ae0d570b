/*
 * Binds fragment_account_combined, whose FrameLayout root holds a RecyclerView. bind casts the
 * root first, so a wrong root type fails before any lookup. It then searches for
 * account_combined_recyclerview and throws with that name if it is absent. The root appears twice:
 * as rootView behind getRoot and as the public accountCombined field.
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

import com.dranelix.android.base.R;

public final class FragmentAccountCombinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final FrameLayout accountCombined;

  @NonNull
  public final RecyclerView accountCombinedRecyclerview;

  private FragmentAccountCombinedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountCombined, @NonNull RecyclerView accountCombinedRecyclerview) {
    this.rootView = rootView;
    this.accountCombined = accountCombined;
    this.accountCombinedRecyclerview = accountCombinedRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching, if asked for, is done by
    // addView afterwards.
    View root = inflater.inflate(R.layout.fragment_account_combined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCombinedBinding bind(@NonNull View rootView) {
    // The cast runs before the missing-view block, so a wrong root type raises a
    // ClassCastException before any missing-id error can occur.
    FrameLayout accountCombined = (FrameLayout) rootView;

    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.account_combined_recyclerview;
      RecyclerView accountCombinedRecyclerview = rootView.findViewById(id);
      if (accountCombinedRecyclerview == null) {
        break missingId;
      }

      return new FragmentAccountCombinedBinding((FrameLayout) rootView, accountCombined,
          accountCombinedRecyclerview);
    }
    // There is only one lookup, so id here is always account_combined_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
