/*
 * View binding for the view_action_button layout, holding typed references to its action button
 * views and its error and loading views. The inflate overloads inflate the layout and then call
 * bind, which looks up each required child by id and fails fast if any is absent. The root view
 * itself doubles as the actionButtonWrapper field, so both fields point to the same
 * ConstraintLayout.
 */
package com.obrario.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obrario.tracking.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonWrapper;

  @NonNull
  public final ImageView buttonExtension;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final TextView buttonSubLabel;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Group errorView;

  @NonNull
  public final View errorWrapper;

  @NonNull
  public final ImageView loadingBar;

  /**
   * Private so that instances only come from bind, which guarantees that no field is null.
   */
  private ViewActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonWrapper, @NonNull ImageView buttonExtension,
      @NonNull ImageView buttonIcon, @NonNull TextView buttonLabel,
      @NonNull View buttonSeparator, @NonNull TextView buttonSubLabel,
      @NonNull ImageView completedIcon, @NonNull ImageView errorIcon, @NonNull TextView errorText,
      @NonNull Group errorView, @NonNull View errorWrapper, @NonNull ImageView loadingBar) {
    this.rootView = rootView;
    this.actionButtonWrapper = actionButtonWrapper;
    this.buttonExtension = buttonExtension;
    this.buttonIcon = buttonIcon;
    this.buttonLabel = buttonLabel;
    this.buttonSeparator = buttonSeparator;
    this.buttonSubLabel = buttonSubLabel;
    this.completedIcon = completedIcon;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.errorView = errorView;
    this.errorWrapper = errorWrapper;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment is done by addView below. The parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so lookups search only the inflated root's own subtree.
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is the wrapper itself, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException instead of reaching the missing-view error.
      ConstraintLayout actionButtonWrapper = (ConstraintLayout) rootView;

      // The id is set before each lookup, so after a break it still holds the id that failed; for
      // example, a missing errorText leaves id equal to R.id.errorText.
      id = R.id.buttonExtension;
      ImageView buttonExtension = ViewBindings.findChildViewById(rootView, id);
      if (buttonExtension == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonLabel;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.buttonSeparator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.buttonSubLabel;
      TextView buttonSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubLabel == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The Group is looked up like any other child, so a layout without it fails the same way.
      Group errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errorWrapper;
      View errorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (errorWrapper == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ImageView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Reaching this point means all eleven child lookups found a view.
      return new ViewActionButtonBinding((ConstraintLayout) rootView, actionButtonWrapper,
          buttonExtension, buttonIcon, buttonLabel, buttonSeparator, buttonSubLabel, completedIcon,
          errorIcon, errorText, errorView, errorWrapper, loadingBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not an IllegalStateException, so
    // callers catching errors from bind must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
