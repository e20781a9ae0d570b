/*
 * Binds the environment dialog layout, whose RelativeLayout root holds a title, a progress bar and
 * a list. bind checks for the three children and builds the instance only when all are found,
 * otherwise it throws naming the absent id. The inflate overloads create the root and pass it to
 * bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class FragmentDialogEnvironmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dialogEnvironmentProgress;

  @NonNull
  public final RecyclerView dialogEnvironmentRecyclerView;

  @NonNull
  public final TextView dialogEnvironmentTitle;

  private FragmentDialogEnvironmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dialogEnvironmentProgress,
      @NonNull RecyclerView dialogEnvironmentRecyclerView,
      @NonNull TextView dialogEnvironmentTitle) {
    this.rootView = rootView;
    this.dialogEnvironmentProgress = dialogEnvironmentProgress;
    this.dialogEnvironmentRecyclerView = dialogEnvironmentRecyclerView;
    this.dialogEnvironmentTitle = dialogEnvironmentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated RelativeLayout as the view returned here; parent, when
    // present, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_environment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEnvironmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      // Checked in order progress, recycler view, title; the first one missing is the one
      // reported.
      id = R.id.dialog_environment_progress;
      ProgressBar dialogEnvironmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnvironmentProgress == null) {
        break missingId;
      }

      id = R.id.dialog_environment_recycler_view;
      RecyclerView dialogEnvironmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnvironmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_environment_title;
      TextView dialogEnvironmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnvironmentTitle == null) {
        break missingId;
      }

      // A layout root other than RelativeLayout makes this cast throw ClassCastException.
      return new FragmentDialogEnvironmentBinding((RelativeLayout) rootView,
          dialogEnvironmentProgress, dialogEnvironmentRecyclerView, dialogEnvironmentTitle);
    }
    // Turns the id into its package:id/name form, e.g. a message ending in
    // id/dialog_environment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
