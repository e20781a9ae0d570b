/*
 * Binds the language-selection dialog layout, exposing its title, list, progress bar, a
 * confirmation container with its text, and the included dialog buttons as a nested binding. The
 * inflate overloads produce the RelativeLayout root and delegate to bind. bind performs six
 * lookups in a fixed order, wraps the last one through ViewDialogButtonsBinding, and builds the
 * instance only when every view is found; otherwise it throws naming the first missing id. The
 * fields are final, so one binding always refers to the same view tree.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class FragmentDialogLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The container and its text are held as separate fields, each found by its own id.
   */
  @NonNull
  public final LinearLayout dialogLanguageConfirmation;

  @NonNull
  public final TextView dialogLanguageConfirmationText;

  @NonNull
  public final ProgressBar dialogLanguageProgress;

  @NonNull
  public final RecyclerView dialogLanguageRecyclerview;

  @NonNull
  public final TextView dialogLanguageTitle;

  /**
   * Nested binding for the included buttons layout, not a plain view.
   */
  @NonNull
  public final ViewDialogButtonsBinding viewDialogButtons;

  private FragmentDialogLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogLanguageConfirmation,
      @NonNull TextView dialogLanguageConfirmationText,
      @NonNull ProgressBar dialogLanguageProgress,
      @NonNull RecyclerView dialogLanguageRecyclerview, @NonNull TextView dialogLanguageTitle,
      @NonNull ViewDialogButtonsBinding viewDialogButtons) {
    this.rootView = rootView;
    this.dialogLanguageConfirmation = dialogLanguageConfirmation;
    this.dialogLanguageConfirmationText = dialogLanguageConfirmationText;
    this.dialogLanguageProgress = dialogLanguageProgress;
    this.dialogLanguageRecyclerview = dialogLanguageRecyclerview;
    this.dialogLanguageTitle = dialogLanguageTitle;
    this.viewDialogButtons = viewDialogButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the layout root instead of parent, which bind needs for
    // its RelativeLayout cast.
    View root = inflater.inflate(R.layout.fragment_dialog_language, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLanguageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      // Order matters for reporting: with both dialog_language_progress and dialog_language_title
      // missing, the message names dialog_language_progress.
      id = R.id.dialog_language_confirmation;
      LinearLayout dialogLanguageConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageConfirmation == null) {
        break missingId;
      }

      id = R.id.dialog_language_confirmation_text;
      TextView dialogLanguageConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageConfirmationText == null) {
        break missingId;
      }

      id = R.id.dialog_language_progress;
      ProgressBar dialogLanguageProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageProgress == null) {
        break missingId;
      }

      id = R.id.dialog_language_recyclerview;
      RecyclerView dialogLanguageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialog_language_title;
      TextView dialogLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageTitle == null) {
        break missingId;
      }

      // Looked up last, so the five plain views are all confirmed before the nested binding is
      // built.
      id = R.id.view_dialog_buttons;
      View viewDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogButtons == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this call.
      ViewDialogButtonsBinding binding_viewDialogButtons = ViewDialogButtonsBinding.bind(viewDialogButtons);

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentDialogLanguageBinding((RelativeLayout) rootView, dialogLanguageConfirmation,
          dialogLanguageConfirmationText, dialogLanguageProgress, dialogLanguageRecyclerview,
          dialogLanguageTitle, binding_viewDialogButtons);
    }
    // Resolves the numeric id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
