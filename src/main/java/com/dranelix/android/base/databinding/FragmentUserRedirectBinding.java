/*
 * Binds the user-redirect layout, a LinearLayout root holding a message text and two parallel
 * buttons, to typed references. Each button is bound as four views: its ConstraintLayout
 * container, a CardView wrapper, the ImageView inside it, and a TextView. inflate builds
 * R.layout.fragment_user_redirect and passes it to bind. bind checks all nine ids in order and
 * either returns a complete binding or throws a NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is set once by the private constructor. The continue and remain groups mirror each
 * other field for field.
 */
public final class FragmentUserRedirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, not as a button class, so bind's cast requires the layout to put
   * this id on a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout userRedirectContinueButton;

  @NonNull
  public final ImageView userRedirectContinueButtonImage;

  /**
   * Requires the androidx CardView class. A view of another class with this id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final CardView userRedirectContinueButtonImageWrapper;

  @NonNull
  public final TextView userRedirectContinueButtonText;

  @NonNull
  public final TextView userRedirectMessageText;

  @NonNull
  public final ConstraintLayout userRedirectRemainButton;

  @NonNull
  public final ImageView userRedirectRemainButtonImage;

  @NonNull
  public final CardView userRedirectRemainButtonImageWrapper;

  @NonNull
  public final TextView userRedirectRemainButtonText;

  /**
   * Only stores references. bind has already confirmed every view exists before calling it.
   */
  private FragmentUserRedirectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout userRedirectContinueButton,
      @NonNull ImageView userRedirectContinueButtonImage,
      @NonNull CardView userRedirectContinueButtonImageWrapper,
      @NonNull TextView userRedirectContinueButtonText, @NonNull TextView userRedirectMessageText,
      @NonNull ConstraintLayout userRedirectRemainButton,
      @NonNull ImageView userRedirectRemainButtonImage,
      @NonNull CardView userRedirectRemainButtonImageWrapper,
      @NonNull TextView userRedirectRemainButtonText) {
    this.rootView = rootView;
    this.userRedirectContinueButton = userRedirectContinueButton;
    this.userRedirectContinueButtonImage = userRedirectContinueButtonImage;
    this.userRedirectContinueButtonImageWrapper = userRedirectContinueButtonImageWrapper;
    this.userRedirectContinueButtonText = userRedirectContinueButtonText;
    this.userRedirectMessageText = userRedirectMessageText;
    this.userRedirectRemainButton = userRedirectRemainButton;
    this.userRedirectRemainButtonImage = userRedirectRemainButtonImage;
    this.userRedirectRemainButtonImageWrapper = userRedirectRemainButtonImageWrapper;
    this.userRedirectRemainButtonText = userRedirectRemainButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentUserRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind expects.
    // The parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_user_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRedirectBinding bind(@NonNull View rootView) {
    int id;
    // The order is the continue group, then the message text, then the remain group. If the whole
    // continue group is present but the message text is missing, id holds
    // R.id.user_redirect_message_text at the break, and the remain group is never checked.
    missingId:
    {
      id = R.id.user_redirect_continue_button;
      ConstraintLayout userRedirectContinueButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectContinueButton == null) {
        break missingId;
      }

      id = R.id.user_redirect_continue_button_image;
      ImageView userRedirectContinueButtonImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectContinueButtonImage == null) {
        break missingId;
      }

      id = R.id.user_redirect_continue_button_image_wrapper;
      CardView userRedirectContinueButtonImageWrapper = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectContinueButtonImageWrapper == null) {
        break missingId;
      }

      id = R.id.user_redirect_continue_button_text;
      TextView userRedirectContinueButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectContinueButtonText == null) {
        break missingId;
      }

      id = R.id.user_redirect_message_text;
      TextView userRedirectMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectMessageText == null) {
        break missingId;
      }

      id = R.id.user_redirect_remain_button;
      ConstraintLayout userRedirectRemainButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectRemainButton == null) {
        break missingId;
      }

      id = R.id.user_redirect_remain_button_image;
      ImageView userRedirectRemainButtonImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectRemainButtonImage == null) {
        break missingId;
      }

      id = R.id.user_redirect_remain_button_image_wrapper;
      CardView userRedirectRemainButtonImageWrapper = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectRemainButtonImageWrapper == null) {
        break missingId;
      }

      id = R.id.user_redirect_remain_button_text;
      TextView userRedirectRemainButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userRedirectRemainButtonText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to LinearLayout here, so a
      // different root class fails at this point.
      return new FragmentUserRedirectBinding((LinearLayout) rootView, userRedirectContinueButton,
          userRedirectContinueButtonImage, userRedirectContinueButtonImageWrapper,
          userRedirectContinueButtonText, userRedirectMessageText, userRedirectRemainButton,
          userRedirectRemainButtonImage, userRedirectRemainButtonImageWrapper,
          userRedirectRemainButtonText);
    }
    // Reached only through a break. It turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates through inflate as well, and no partially
    // filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
