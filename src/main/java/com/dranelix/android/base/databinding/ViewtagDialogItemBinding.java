/*
 * Binds the dialog row layout. bind looks up the selection image and then the text, stops at the
 * first that is absent, and builds the binding around the LinearLayout root only when both are
 * found. The inflate overloads produce that root and delegate to bind, so both entry points share
 * one set of checks.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_dialog_item: a choice of a dialog list and the mark of the selected one.
 */
public final class ViewtagDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogItemSelected;

  @NonNull
  public final TextView dialogItemText;

  private ViewtagDialogItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogItemSelected, @NonNull TextView dialogItemText) {
    this.rootView = rootView;
    this.dialogItemSelected = dialogItemSelected;
    this.dialogItemText = dialogItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDialogItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a break it is the id of the first missing
    // view, because the later assignments are never reached. Example: if dialog_item_selected is
    // found but dialog_item_text is not, id is dialog_item_text when the exception is built.
    int id;
    missingId: {
      id = R.id.dialog_item_selected;
      ImageView dialogItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemSelected == null) {
        break missingId;
      }

      id = R.id.dialog_item_text;
      TextView dialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemText == null) {
        break missingId;
      }

      return new ViewtagDialogItemBinding((LinearLayout) rootView, dialogItemSelected, dialogItemText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
