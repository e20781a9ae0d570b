/*
 * Gives typed access to the debug page-override dialog's text field, list, submit button and title
 * under a LinearLayout root. Creation always passes through bind. bind checks the four children in
 * the order edit text, recycler view, submit button, title, and throws on the first one it cannot
 * find. The class itself holds no data beyond these view references.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_dialog_debug_override_cm_page: the page key to preview, the list of known pages and the button that saves the key.
 */
public final class FragmentDialogDebugOverrideCmPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView title;

  private FragmentDialogDebugOverrideCmPageBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull RecyclerView recyclerView, @NonNull Button submitButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDebugOverrideCmPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDebugOverrideCmPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach. parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_debug_override_cm_page, parent, false);
    // addView dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDebugOverrideCmPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If both submit_button and title are missing, only
    // submit_button is named, because the block stops at the first failure.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // findChildViewById searches under rootView, so a view with the ID title elsewhere in the
      // window does not satisfy this lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentDialogDebugOverrideCmPageBinding((LinearLayout) rootView, editText, recyclerView, submitButton, title);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
