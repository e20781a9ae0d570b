/*
 * Wraps the registration layout, whose top element is a LinearLayout, so callers work with typed
 * references to its name, email, password, title, language and marketing-consent views. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up all
 * eighteen required children by id in a fixed order and throws, naming the first one that is
 * missing. Only a successful bind creates an instance, so every field is non-null for the
 * instance's lifetime.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ErrorRadioButtonGroup;

public final class ViewRegisterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a layout with another top element
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever element carries anchor_view is accepted with no type check
   * beyond View.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final TextView gdprError;

  @NonNull
  public final AppCompatRadioButton marketingConsentAccept;

  @NonNull
  public final AppCompatRadioButton marketingConsentDecline;

  @NonNull
  public final ErrorRadioButtonGroup marketingConsentGroup;

  @NonNull
  public final TextView marketingConsentInfo;

  /**
   * Typed as AutoCompleteTextView, so the view with register_email must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView registerEmail;

  @NonNull
  public final TextInputLayout registerEmailWrapper;

  @NonNull
  public final EditText registerName;

  @NonNull
  public final TextInputLayout registerNameWrapper;

  @NonNull
  public final RelativeLayout registerNamesWrapper;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final TextInputLayout registerPasswordWrapper;

  @NonNull
  public final Spinner registerPreferredLanguage;

  @NonNull
  public final EditText registerSurname;

  @NonNull
  public final TextInputLayout registerSurnameWrapper;

  @NonNull
  public final Spinner registerTitle;

  @NonNull
  public final TextView viewAll;

  /**
   * Private; bind is the only caller, and it passes the arguments only after every lookup has
   * returned a view.
   */
  private ViewRegisterBinding(@NonNull LinearLayout rootView, @NonNull View anchorView,
      @NonNull TextView gdprError, @NonNull AppCompatRadioButton marketingConsentAccept,
      @NonNull AppCompatRadioButton marketingConsentDecline,
      @NonNull ErrorRadioButtonGroup marketingConsentGroup, @NonNull TextView marketingConsentInfo,
      @NonNull AutoCompleteTextView registerEmail,
      @NonNull TextInputLayout registerEmailWrapper, @NonNull EditText registerName,
      @NonNull TextInputLayout registerNameWrapper,
      @NonNull RelativeLayout registerNamesWrapper, @NonNull EditText registerPassword,
      @NonNull TextInputLayout registerPasswordWrapper,
      @NonNull Spinner registerPreferredLanguage, @NonNull EditText registerSurname,
      @NonNull TextInputLayout registerSurnameWrapper, @NonNull Spinner registerTitle,
      @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.gdprError = gdprError;
    this.marketingConsentAccept = marketingConsentAccept;
    this.marketingConsentDecline = marketingConsentDecline;
    this.marketingConsentGroup = marketingConsentGroup;
    this.marketingConsentInfo = marketingConsentInfo;
    this.registerEmail = registerEmail;
    this.registerEmailWrapper = registerEmailWrapper;
    this.registerName = registerName;
    this.registerNameWrapper = registerNameWrapper;
    this.registerNamesWrapper = registerNamesWrapper;
    this.registerPassword = registerPassword;
    this.registerPasswordWrapper = registerPasswordWrapper;
    this.registerPreferredLanguage = registerPreferredLanguage;
    this.registerSurname = registerSurname;
    this.registerSurnameWrapper = registerSurnameWrapper;
    this.registerTitle = registerTitle;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot to a
    // container and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching layout params. false keeps it
    // from attaching and makes the call return the layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.view_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is added before bind
      // runs, so a failed bind still leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes the id it is about to search into id and breaks here on a null result.
    // Control then falls through to the throw with id naming the first absent view, and later ids
    // are never searched. For example, if anchor_view and view_all are both absent, only
    // anchor_view is reported.
    missingId: {
      id = R.id.anchor_view;
      View anchorView = rootView.findViewById(id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.gdpr_error;
      TextView gdprError = rootView.findViewById(id);
      if (gdprError == null) {
        break missingId;
      }

      id = R.id.marketing_consent_accept;
      AppCompatRadioButton marketingConsentAccept = rootView.findViewById(id);
      if (marketingConsentAccept == null) {
        break missingId;
      }

      id = R.id.marketing_consent_decline;
      AppCompatRadioButton marketingConsentDecline = rootView.findViewById(id);
      if (marketingConsentDecline == null) {
        break missingId;
      }

      id = R.id.marketing_consent_group;
      ErrorRadioButtonGroup marketingConsentGroup = rootView.findViewById(id);
      if (marketingConsentGroup == null) {
        break missingId;
      }

      id = R.id.marketing_consent_info;
      TextView marketingConsentInfo = rootView.findViewById(id);
      if (marketingConsentInfo == null) {
        break missingId;
      }

      id = R.id.register_email;
      AutoCompleteTextView registerEmail = rootView.findViewById(id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_email_wrapper;
      TextInputLayout registerEmailWrapper = rootView.findViewById(id);
      if (registerEmailWrapper == null) {
        break missingId;
      }

      id = R.id.register_name;
      EditText registerName = rootView.findViewById(id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_name_wrapper;
      TextInputLayout registerNameWrapper = rootView.findViewById(id);
      if (registerNameWrapper == null) {
        break missingId;
      }

      id = R.id.register_names_wrapper;
      RelativeLayout registerNamesWrapper = rootView.findViewById(id);
      if (registerNamesWrapper == null) {
        break missingId;
      }

      id = R.id.register_password;
      EditText registerPassword = rootView.findViewById(id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_password_wrapper;
      TextInputLayout registerPasswordWrapper = rootView.findViewById(id);
      if (registerPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.register_preferred_language;
      Spinner registerPreferredLanguage = rootView.findViewById(id);
      if (registerPreferredLanguage == null) {
        break missingId;
      }

      id = R.id.register_surname;
      EditText registerSurname = rootView.findViewById(id);
      if (registerSurname == null) {
        break missingId;
      }

      id = R.id.register_surname_wrapper;
      TextInputLayout registerSurnameWrapper = rootView.findViewById(id);
      if (registerSurnameWrapper == null) {
        break missingId;
      }

      id = R.id.register_title;
      Spinner registerTitle = rootView.findViewById(id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned a view. The root's LinearLayout cast is
      // checked only at this point, so a wrong root type combined with a missing child reports the
      // missing child first.
      return new ViewRegisterBinding((LinearLayout) rootView, anchorView, gdprError,
          marketingConsentAccept, marketingConsentDecline, marketingConsentGroup,
          marketingConsentInfo, registerEmail, registerEmailWrapper, registerName,
          registerNameWrapper, registerNamesWrapper, registerPassword, registerPasswordWrapper,
          registerPreferredLanguage, registerSurname, registerSurnameWrapper, registerTitle,
          viewAll);
    }
    // Converts the id into its full resource name, one ending in :id/register_password for
    // example, so the message names the view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
