/*
 * Binds the fragment_dialog_debug_user_segments layout, exposing its title, text field with its
 * wrapper, list and submit button as typed fields. The inflate overloads only produce the root
 * view and delegate to bind, which looks up all five children in a fixed order and builds the
 * instance only when every one is found. The fields are final, so a binding reflects a single view
 * tree for its whole life.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

public final class FragmentDialogDebugUserSegmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout editTextWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionButton submitButton;

  @NonNull
  public final TextView title;

  private FragmentDialogDebugUserSegmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ConstraintLayout editTextWrapper,
      @NonNull RecyclerView recyclerView, @NonNull ActionButton submitButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextWrapper = editTextWrapper;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDebugUserSegmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDebugUserSegmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than parent; attaching, if
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_dialog_debug_user_segments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDebugUserSegmentsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // one checked, e.g. edit_text is reported before title.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_wrapper;
      ConstraintLayout editTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (editTextWrapper == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views are found at this point; the root is cast to ConstraintLayout, which throws
      // if the layout root has another type.
      return new FragmentDialogDebugUserSegmentsBinding((ConstraintLayout) rootView, editText,
          editTextWrapper, recyclerView, submitButton, title);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing
    // recycler_view gives a message ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
