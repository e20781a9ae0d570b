/*
 * Binds a LinearLayout of three buttons, extra, neutral and positive, which callers reach through
 * the public fields. inflate builds the layout and passes it to bind. bind looks up each button by
 * id in that order and builds the binding only when all three are found; otherwise it throws with
 * the name of the first missing id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.view_dialog_buttons: a dialog's extra, neutral and positive buttons.
 */
public final class ViewDialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button viewDialogButtonsExtra;

  @NonNull
  public final Button viewDialogButtonsNeutral;

  @NonNull
  public final Button viewDialogButtonsPositive;

  private ViewDialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button viewDialogButtonsExtra, @NonNull Button viewDialogButtonsNeutral, @NonNull Button viewDialogButtonsPositive) {
    this.rootView = rootView;
    this.viewDialogButtonsExtra = viewDialogButtonsExtra;
    this.viewDialogButtonsNeutral = viewDialogButtonsNeutral;
    this.viewDialogButtonsPositive = viewDialogButtonsPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out past the return and leaves id set to
    // the id just tried, so the throw below names that view. For example, if neutral and positive
    // are both absent, the message names neutral, because it is checked first.
    missingId: {
      id = R.id.view_dialog_buttons_extra;
      Button viewDialogButtonsExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogButtonsExtra == null) {
        break missingId;
      }

      id = R.id.view_dialog_buttons_neutral;
      Button viewDialogButtonsNeutral = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogButtonsNeutral == null) {
        break missingId;
      }

      id = R.id.view_dialog_buttons_positive;
      Button viewDialogButtonsPositive = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogButtonsPositive == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout, and the found buttons are passed in the same order
      // as the fields.
      return new ViewDialogButtonsBinding((LinearLayout) rootView, viewDialogButtonsExtra, viewDialogButtonsNeutral, viewDialogButtonsPositive);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
