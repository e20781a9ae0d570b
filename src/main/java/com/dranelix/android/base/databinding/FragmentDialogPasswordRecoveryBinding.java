/*
 * Exposes the password-recovery dialog's form container, confirmation text, email field with its
 * TextInputLayout wrapper, and progress bar, all under a FrameLayout root. Inflating and binding
 * are separate steps joined by the inflate methods, which always finish by calling bind. bind
 * checks five children in declaration order and builds the object only when all of them are
 * present. Otherwise it throws with the first absent ID.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for R.layout.fragment_dialog_password_recovery: the email field of the password recovery, its confirmation and its progress.
 */
public final class FragmentDialogPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout child that is separate from the FrameLayout root. Code that needs this form
   * container uses this field, not getRoot.
   */
  @NonNull
  public final LinearLayout dialogPasswordRecovery;

  @NonNull
  public final TextView dialogPasswordRecoveryConfirmation;

  @NonNull
  public final EditText dialogPasswordRecoveryEmail;

  /**
   * The email EditText and its wrapper are found by separate IDs, so each must carry its own ID in
   * the layout.
   */
  @NonNull
  public final TextInputLayout dialogPasswordRecoveryEmailWrapper;

  @NonNull
  public final ProgressBar dialogPasswordRecoveryProgress;

  private FragmentDialogPasswordRecoveryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dialogPasswordRecovery, @NonNull TextView dialogPasswordRecoveryConfirmation, @NonNull EditText dialogPasswordRecoveryEmail, @NonNull TextInputLayout dialogPasswordRecoveryEmailWrapper, @NonNull ProgressBar dialogPasswordRecoveryProgress) {
    this.rootView = rootView;
    this.dialogPasswordRecovery = dialogPasswordRecovery;
    this.dialogPasswordRecoveryConfirmation = dialogPasswordRecoveryConfirmation;
    this.dialogPasswordRecoveryEmail = dialogPasswordRecoveryEmail;
    this.dialogPasswordRecoveryEmailWrapper = dialogPasswordRecoveryEmailWrapper;
    this.dialogPasswordRecoveryProgress = dialogPasswordRecoveryProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated layout. parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_password_recovery, parent, false);
    // Attaching is done manually here, and it needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPasswordRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in this order: container, confirmation, email, wrapper, progress. For
    // example, if only the wrapper is absent, the first three succeed and id ends as
    // R.id.dialog_password_recovery_email_wrapper.
    missingId: {
      id = R.id.dialog_password_recovery;
      LinearLayout dialogPasswordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRecovery == null) {
        break missingId;
      }

      id = R.id.dialog_password_recovery_confirmation;
      TextView dialogPasswordRecoveryConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRecoveryConfirmation == null) {
        break missingId;
      }

      id = R.id.dialog_password_recovery_email;
      EditText dialogPasswordRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRecoveryEmail == null) {
        break missingId;
      }

      // A view under this ID that is not a TextInputLayout causes a ClassCastException on
      // assignment, not the missing-view error.
      id = R.id.dialog_password_recovery_email_wrapper;
      TextInputLayout dialogPasswordRecoveryEmailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRecoveryEmailWrapper == null) {
        break missingId;
      }

      id = R.id.dialog_password_recovery_progress;
      ProgressBar dialogPasswordRecoveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordRecoveryProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentDialogPasswordRecoveryBinding((FrameLayout) rootView, dialogPasswordRecovery, dialogPasswordRecoveryConfirmation, dialogPasswordRecoveryEmail, dialogPasswordRecoveryEmailWrapper, dialogPasswordRecoveryProgress);
    }
    // getResourceName renders the failed id as a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
