/*
 * Binds the delete-account dialog layout: a title inside a card, a confirmation description, and
 * two included sub-layouts for buttons and loading that are exposed as their own binding objects.
 * bind resolves the five children in declaration order, wrapping the two included ones through
 * their binding classes as it goes, and throws naming the first id it cannot find. The inflate
 * overloads only create the root view and hand it to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class FragmentDialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmationDescription;

  /**
   * Holds a nested binding rather than the view itself, so callers reach the buttons through
   * ViewDialogButtonsBinding.
   */
  @NonNull
  public final ViewDialogButtonsBinding dialogButtons;

  /**
   * Also a nested binding, built from the view with id loading.
   */
  @NonNull
  public final ViewLoadingBinding loading;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView titleWrapper;

  private FragmentDialogDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmationDescription, @NonNull ViewDialogButtonsBinding dialogButtons,
      @NonNull ViewLoadingBinding loading, @NonNull TextView title,
      @NonNull CardView titleWrapper) {
    this.rootView = rootView;
    this.confirmationDescription = confirmationDescription;
    this.dialogButtons = dialogButtons;
    this.loading = loading;
    this.title = title;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is what bind receives; parent only shapes layout
    // params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.fragment_dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeleteAccountBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.confirmation_description;
      TextView confirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescription == null) {
        break missingId;
      }

      id = R.id.dialog_buttons;
      View dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before loading, title and
      // title_wrapper are looked up.
      ViewDialogButtonsBinding binding_dialogButtons = ViewDialogButtonsBinding.bind(dialogButtons);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The raw loading view is kept only long enough to build its binding; only the binding is
      // stored.
      ViewLoadingBinding binding_loading = ViewLoadingBinding.bind(loading);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      CardView titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; both nested bindings are passed in
      // place of their raw views.
      return new FragmentDialogDeleteAccountBinding((ConstraintLayout) rootView,
          confirmationDescription, binding_dialogButtons, binding_loading, title, titleWrapper);
    }
    // Example: if title_wrapper is the first view missing, the thrown message ends in
    // id/title_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
