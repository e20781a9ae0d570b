/*
 * Holds typed references to the change-language dialog's confirmation text, progress bar and
 * nested dialog-buttons binding, all under a LinearLayout root. Both inflate methods end in bind,
 * which is also the entry point for a root that is already inflated. bind finds every required
 * child before it constructs the object. Because every field is final, a binding stays tied to the
 * views it found when it was built.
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
 * View binding for R.layout.fragment_dialog_change_device_language: the offer to follow the device's new language, its progress and the dialog buttons.
 */
public final class FragmentDialogChangeDeviceLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogChangeDeviceLanguageConfirmationText;

  @NonNull
  public final ProgressBar dialogLanguageProgress;

  /**
   * Wraps the included buttons layout in its own binding, not in a raw View.
   */
  @NonNull
  public final ViewDialogButtonsBinding viewDialogButtons;

  private FragmentDialogChangeDeviceLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogChangeDeviceLanguageConfirmationText, @NonNull ProgressBar dialogLanguageProgress, @NonNull ViewDialogButtonsBinding viewDialogButtons) {
    this.rootView = rootView;
    this.dialogChangeDeviceLanguageConfirmationText = dialogChangeDeviceLanguageConfirmationText;
    this.dialogLanguageProgress = dialogLanguageProgress;
    this.viewDialogButtons = viewDialogButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChangeDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChangeDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. parent only supplies layout parameters, and
    // attaching is done by hand below, so root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_change_device_language, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChangeDeviceLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that is absent. For example, if the text is found but the progress bar is not, id ends as
    // R.id.dialog_language_progress.
    missingId: {
      id = R.id.dialog_change_device_language_confirmation_text;
      TextView dialogChangeDeviceLanguageConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeDeviceLanguageConfirmationText == null) {
        break missingId;
      }

      id = R.id.dialog_language_progress;
      ProgressBar dialogLanguageProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageProgress == null) {
        break missingId;
      }

      id = R.id.view_dialog_buttons;
      View viewDialogButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogButtonsView == null) {
        break missingId;
      }
      // The included layout is found as a plain View and handed to its own binding's bind.
      ViewDialogButtonsBinding viewDialogButtons = ViewDialogButtonsBinding.bind(viewDialogButtonsView);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDialogChangeDeviceLanguageBinding((LinearLayout) rootView, dialogChangeDeviceLanguageConfirmationText, dialogLanguageProgress, viewDialogButtons);
    }
    // getResourceName turns the integer in id into its readable resource name, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
