/*
 * Binds the fragment_dialog_relogin layout through its LinearLayout root and a single ProgressBar.
 * inflate builds the tree and calls bind, which returns a binding when the
 * fragment_register_progress id is found and throws a NullPointerException naming it otherwise.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class FragmentDialogReloginBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up by the fragment_register_progress id; R ids are shared across the app, so the same
   * constant is used in other layouts, but bind searches only this tree.
   */
  public final ProgressBar fragmentRegisterProgress;

  private FragmentDialogReloginBinding(LinearLayout rootView, ProgressBar fragmentRegisterProgress) {
    this.rootView = rootView;
    this.fragmentRegisterProgress = fragmentRegisterProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogReloginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDialogReloginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_relogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogReloginBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_register_progress;
      ProgressBar fragmentRegisterProgress = rootView.findViewById(id);
      if (fragmentRegisterProgress == null) {
        break missingId;
      }

      // With one lookup, reaching here means the progress bar exists; only the cast of the root
      // can still fail.
      return new FragmentDialogReloginBinding((LinearLayout) rootView, fragmentRegisterProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
