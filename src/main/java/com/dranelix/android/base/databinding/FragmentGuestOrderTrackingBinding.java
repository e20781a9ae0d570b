/*
 * Gives typed access to the guest order-tracking form: the email and order-number fields, each
 * with a FormTextInputLayout wrapper, an error text and an ActionButton, all under a LinearLayout
 * root. Every instance comes from bind, either directly or through one of the inflate methods.
 * bind checks six children in a fixed order and builds the object only if all six are found. A
 * missing child causes a NullPointerException that names the first absent ID.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.FormTextInputLayout;
import com.dranelix.android.ui.view.ActionButton;

/**
 * View binding for R.layout.fragment_guest_order_tracking: the email and order number fields of guest order tracking, their wrappers, the error and the track button.
 */
public final class FragmentGuestOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom ActionButton, which comes from a different package than the form views.
   */
  @NonNull
  public final ActionButton guestOrderTrackingButton;

  @NonNull
  public final FormEditText guestOrderTrackingEmail;

  /**
   * The wrapper and its field are separate views with separate IDs, and each must exist in the
   * layout.
   */
  @NonNull
  public final FormTextInputLayout guestOrderTrackingEmailWrapper;

  @NonNull
  public final TextView guestOrderTrackingError;

  @NonNull
  public final FormEditText guestOrderTrackingNumber;

  @NonNull
  public final FormTextInputLayout guestOrderTrackingNumberWrapper;

  private FragmentGuestOrderTrackingBinding(@NonNull LinearLayout rootView, @NonNull ActionButton guestOrderTrackingButton, @NonNull FormEditText guestOrderTrackingEmail, @NonNull FormTextInputLayout guestOrderTrackingEmailWrapper, @NonNull TextView guestOrderTrackingError, @NonNull FormEditText guestOrderTrackingNumber, @NonNull FormTextInputLayout guestOrderTrackingNumberWrapper) {
    this.rootView = rootView;
    this.guestOrderTrackingButton = guestOrderTrackingButton;
    this.guestOrderTrackingEmail = guestOrderTrackingEmail;
    this.guestOrderTrackingEmailWrapper = guestOrderTrackingEmailWrapper;
    this.guestOrderTrackingError = guestOrderTrackingError;
    this.guestOrderTrackingNumber = guestOrderTrackingNumber;
    this.guestOrderTrackingNumberWrapper = guestOrderTrackingNumberWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated LinearLayout, and parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_guest_order_tracking, parent, false);
    // addView is called on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestOrderTrackingBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks is button, email, email wrapper, error, number, number wrapper. For
    // example, if the email wrapper and the number are both absent, the message names
    // guest_order_tracking_email_wrapper, because the block stops at the first failure.
    missingId: {
      id = R.id.guest_order_tracking_button;
      ActionButton guestOrderTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (guestOrderTrackingButton == null) {
        break missingId;
      }

      id = R.id.guest_order_tracking_email;
      FormEditText guestOrderTrackingEmail = ViewBindings.findChildViewById(rootView, id);
      if (guestOrderTrackingEmail == null) {
        break missingId;
      }

      id = R.id.guest_order_tracking_email_wrapper;
      FormTextInputLayout guestOrderTrackingEmailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (guestOrderTrackingEmailWrapper == null) {
        break missingId;
      }

      id = R.id.guest_order_tracking_error;
      TextView guestOrderTrackingError = ViewBindings.findChildViewById(rootView, id);
      if (guestOrderTrackingError == null) {
        break missingId;
      }

      id = R.id.guest_order_tracking_number;
      FormEditText guestOrderTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (guestOrderTrackingNumber == null) {
        break missingId;
      }

      // The last lookup. A view of another type under this ID throws ClassCastException on
      // assignment, not the missing-view error.
      id = R.id.guest_order_tracking_number_wrapper;
      FormTextInputLayout guestOrderTrackingNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (guestOrderTrackingNumberWrapper == null) {
        break missingId;
      }

      // All six views were found. The root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentGuestOrderTrackingBinding((LinearLayout) rootView, guestOrderTrackingButton, guestOrderTrackingEmail, guestOrderTrackingEmailWrapper, guestOrderTrackingError, guestOrderTrackingNumber, guestOrderTrackingNumberWrapper);
    }
    // id holds the failed lookup's ID, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
