/*
 * Wraps the fragment_dialog_debug_ubertoken layout so callers reach its text field and its nested
 * dialog-buttons binding through typed fields instead of id lookups. Both inflate overloads end in
 * bind, which resolves the two children once and throws if either is absent, so every instance
 * holds a complete set of references.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class FragmentDialogDebugUbertokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDialogButtonsBinding ubertokenButtons;

  @NonNull
  public final EditText ubertokenEditText;

  /**
   * Private, so bind is the only way to build an instance and every field has passed its null
   * check.
   */
  private FragmentDialogDebugUbertokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDialogButtonsBinding ubertokenButtons,
      @NonNull EditText ubertokenEditText) {
    this.rootView = rootView;
    this.ubertokenButtons = ubertokenButtons;
    this.ubertokenEditText = ubertokenEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDebugUbertokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDebugUbertokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root view, since attach true
    // would return parent instead; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_debug_ubertoken, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null because
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDebugUbertokenBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.ubertoken_buttons;
      View ubertokenButtons = ViewBindings.findChildViewById(rootView, id);
      if (ubertokenButtons == null) {
        break missingId;
      }
      // The found view is wrapped by ViewDialogButtonsBinding.bind, so this class exposes that
      // nested binding rather than the raw view.
      ViewDialogButtonsBinding binding_ubertokenButtons = ViewDialogButtonsBinding.bind(ubertokenButtons);

      id = R.id.ubertoken_edit_text;
      EditText ubertokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (ubertokenEditText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDialogDebugUbertokenBinding((ConstraintLayout) rootView,
          binding_ubertokenButtons, ubertokenEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
