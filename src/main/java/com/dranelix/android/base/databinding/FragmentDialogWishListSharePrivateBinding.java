/*
 * Holds the private-share dialog's nested buttons binding, progress bar and warning text, found
 * under a LinearLayout root. Both inflate methods finish in bind. bind looks up the buttons first
 * and wraps them in their own binding, then looks up the progress bar and the warning text. The
 * object is built only if all three are present.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_dialog_wish_list_share_private: the private wish list sharing dialog: warning, progress and buttons.
 */
public final class FragmentDialogWishListSharePrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding over the included buttons layout, not a single View.
   */
  @NonNull
  public final ViewDialogButtonsBinding dialogButtons;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView warningMessage;

  private FragmentDialogWishListSharePrivateBinding(@NonNull LinearLayout rootView, @NonNull ViewDialogButtonsBinding dialogButtons, @NonNull ProgressBar loading, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.dialogButtons = dialogButtons;
    this.loading = loading;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWishListSharePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWishListSharePrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below. parent only provides layout parameters for root.
    View root = inflater.inflate(R.layout.fragment_dialog_wish_list_share_private, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWishListSharePrivateBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are checked first here. If they are missing, the message names
    // R.id.dialog_buttons and the other two views are not searched.
    missingId: {
      id = R.id.dialog_buttons;
      View dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }
      // The nested bind runs before the loading and warning lookups, so it has already run when a
      // later lookup fails.
      ViewDialogButtonsBinding binding_dialogButtons = ViewDialogButtonsBinding.bind(dialogButtons);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDialogWishListSharePrivateBinding((LinearLayout) rootView, binding_dialogButtons, loading, warningMessage);
    }
    // id still holds the failed lookup's ID, and getResourceName renders it for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
