/*
 * Binds view_login, a linear layout holding an email field, a password field and a text-input
 * wrapper for each, to typed fields. Both inflate methods build the tree and pass its root to
 * bind, which can also bind a tree inflated elsewhere. bind checks four IDs in a fixed order:
 * email, email wrapper, password, password wrapper. It throws for the first one that is absent, so
 * the message never lists more than one missing view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.base.R;

public final class ViewLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView fragmentLoginEmail;

  @NonNull
  public final TextInputLayout fragmentLoginEmailWrapper;

  @NonNull
  public final EditText fragmentLoginPassword;

  @NonNull
  public final TextInputLayout fragmentLoginPasswordWrapper;

  private ViewLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView fragmentLoginEmail,
      @NonNull TextInputLayout fragmentLoginEmailWrapper,
      @NonNull EditText fragmentLoginPassword,
      @NonNull TextInputLayout fragmentLoginPasswordWrapper) {
    this.rootView = rootView;
    this.fragmentLoginEmail = fragmentLoginEmail;
    this.fragmentLoginEmailWrapper = fragmentLoginEmailWrapper;
    this.fragmentLoginPassword = fragmentLoginPassword;
    this.fragmentLoginPasswordWrapper = fragmentLoginPasswordWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true the root is added by
    // hand, and the binding still wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_login_email;
      // findViewById searches the root and its descendants at any depth, so these fields need not
      // be direct children. The generic result is cast to AutoCompleteTextView on assignment,
      // which throws ClassCastException if a view of another type carries this ID.
      AutoCompleteTextView fragmentLoginEmail = rootView.findViewById(id);
      if (fragmentLoginEmail == null) {
        break missingId;
      }

      id = R.id.fragment_login_email_wrapper;
      TextInputLayout fragmentLoginEmailWrapper = rootView.findViewById(id);
      if (fragmentLoginEmailWrapper == null) {
        break missingId;
      }

      id = R.id.fragment_login_password;
      EditText fragmentLoginPassword = rootView.findViewById(id);
      if (fragmentLoginPassword == null) {
        break missingId;
      }

      id = R.id.fragment_login_password_wrapper;
      TextInputLayout fragmentLoginPasswordWrapper = rootView.findViewById(id);
      if (fragmentLoginPasswordWrapper == null) {
        break missingId;
      }

      // All four lookups succeeded; only now is the root cast to LinearLayout. A wrong root type
      // surfaces last, after every ID check has passed.
      return new ViewLoginBinding((LinearLayout) rootView, fragmentLoginEmail,
          fragmentLoginEmailWrapper, fragmentLoginPassword, fragmentLoginPasswordWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
