/*
 * Gives typed access to the return-order dialog's error text, order-number field and progress bar
 * under a LinearLayout root. Callers can inflate through one of the two inflate methods or hand an
 * existing root to bind. Both routes construct the binding only after every child has been found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * Binds fragment_dialog_return_order: the order number field, its error text and a progress bar.
 */
public final class FragmentDialogReturnOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The error text is a required view like the others, so the layout must contain it even while no
   * error is shown.
   */
  @NonNull
  public final TextView returnOrderDialogError;

  @NonNull
  public final EditText returnOrderDialogOrderNumber;

  @NonNull
  public final ProgressBar returnOrderDialogProgress;

  private FragmentDialogReturnOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView returnOrderDialogError, @NonNull EditText returnOrderDialogOrderNumber,
      @NonNull ProgressBar returnOrderDialogProgress) {
    this.rootView = rootView;
    this.returnOrderDialogError = returnOrderDialogError;
    this.returnOrderDialogOrderNumber = returnOrderDialogOrderNumber;
    this.returnOrderDialogProgress = returnOrderDialogProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReturnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReturnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. root is therefore the inflated
    // LinearLayout, and parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_return_order, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReturnOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited either by returning a binding or by a break. A break leaves id
    // at the failed lookup, such as R.id.return_order_dialog_order_number when the field is
    // absent.
    missingId: {
      id = R.id.return_order_dialog_error;
      TextView returnOrderDialogError = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderDialogError == null) {
        break missingId;
      }

      id = R.id.return_order_dialog_order_number;
      EditText returnOrderDialogOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderDialogOrderNumber == null) {
        break missingId;
      }

      id = R.id.return_order_dialog_progress;
      ProgressBar returnOrderDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderDialogProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentDialogReturnOrderBinding((LinearLayout) rootView, returnOrderDialogError,
          returnOrderDialogOrderNumber, returnOrderDialogProgress);
    }
    // Only breaks reach this line, and id turns into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
