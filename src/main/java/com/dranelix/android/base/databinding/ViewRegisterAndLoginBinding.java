/*
 * Wraps the register-and-login layout so callers reach its views through typed, non-null fields
 * instead of repeated id lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds every required child by id, stops at the first
 * one that is absent, and otherwise builds the instance from the views it found. Instances come
 * only from bind, so any instance a caller holds has every field set. The only state is the final
 * view references; the views themselves stay mutable and belong to the tree under the root.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ErrorRadioButtonGroup;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.FormTextInputLayout;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.ui.view.ActionButton;

public final class ViewRegisterAndLoginBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; bind casts the given root to this type, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageView consentsMessageView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references, so those views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group consentsWrapper;

  @NonNull
  public final FormEditText email;

  @NonNull
  public final FormTextInputLayout emailWrapper;

  @NonNull
  public final TextView gdprError;

  @NonNull
  public final LinearLayout gdprWrapper;

  @NonNull
  public final AppCompatRadioButton guestCheckoutRadioButton;

  @NonNull
  public final RadioGroup loginOptions;

  @NonNull
  public final AppCompatRadioButton loginRadioButton;

  @NonNull
  public final AppCompatRadioButton marketingConsentAccept;

  @NonNull
  public final AppCompatRadioButton marketingConsentDecline;

  @NonNull
  public final ErrorRadioButtonGroup marketingConsentGroup;

  /**
   * A Barrier sits at the outer edge of the views it references, so views constrained to it move
   * as those views grow or shrink; it holds no user data.
   */
  @NonNull
  public final Barrier namesBarrier;

  @NonNull
  public final FormEditText password;

  @NonNull
  public final FormTextInputLayout passwordWrapper;

  @NonNull
  public final TextView promoEmailNote;

  @NonNull
  public final ActionButton registerAndLoginButton;

  @NonNull
  public final TextView registerEmailPromotionSubTitle;

  @NonNull
  public final TextView registerEmailPromotionTitle;

  @NonNull
  public final FormEditText registerName;

  @NonNull
  public final FormTextInputLayout registerNameWrapper;

  @NonNull
  public final Spinner registerPreferredLanguage;

  @NonNull
  public final AppCompatRadioButton registerRadioButton;

  @NonNull
  public final FormEditText registerSurname;

  @NonNull
  public final FormTextInputLayout registerSurnameWrapper;

  @NonNull
  public final Spinner registerTitle;

  @NonNull
  public final Group registerWrapper;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null; the constructor only stores them.
   */
  private ViewRegisterAndLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageView consentsMessageView, @NonNull Group consentsWrapper,
      @NonNull FormEditText email, @NonNull FormTextInputLayout emailWrapper,
      @NonNull TextView gdprError, @NonNull LinearLayout gdprWrapper,
      @NonNull AppCompatRadioButton guestCheckoutRadioButton, @NonNull RadioGroup loginOptions,
      @NonNull AppCompatRadioButton loginRadioButton,
      @NonNull AppCompatRadioButton marketingConsentAccept,
      @NonNull AppCompatRadioButton marketingConsentDecline,
      @NonNull ErrorRadioButtonGroup marketingConsentGroup, @NonNull Barrier namesBarrier,
      @NonNull FormEditText password, @NonNull FormTextInputLayout passwordWrapper,
      @NonNull TextView promoEmailNote, @NonNull ActionButton registerAndLoginButton,
      @NonNull TextView registerEmailPromotionSubTitle,
      @NonNull TextView registerEmailPromotionTitle, @NonNull FormEditText registerName,
      @NonNull FormTextInputLayout registerNameWrapper,
      @NonNull Spinner registerPreferredLanguage,
      @NonNull AppCompatRadioButton registerRadioButton, @NonNull FormEditText registerSurname,
      @NonNull FormTextInputLayout registerSurnameWrapper, @NonNull Spinner registerTitle,
      @NonNull Group registerWrapper) {
    this.rootView = rootView;
    this.consentsMessageView = consentsMessageView;
    this.consentsWrapper = consentsWrapper;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.gdprError = gdprError;
    this.gdprWrapper = gdprWrapper;
    this.guestCheckoutRadioButton = guestCheckoutRadioButton;
    this.loginOptions = loginOptions;
    this.loginRadioButton = loginRadioButton;
    this.marketingConsentAccept = marketingConsentAccept;
    this.marketingConsentDecline = marketingConsentDecline;
    this.marketingConsentGroup = marketingConsentGroup;
    this.namesBarrier = namesBarrier;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.promoEmailNote = promoEmailNote;
    this.registerAndLoginButton = registerAndLoginButton;
    this.registerEmailPromotionSubTitle = registerEmailPromotionSubTitle;
    this.registerEmailPromotionTitle = registerEmailPromotionTitle;
    this.registerName = registerName;
    this.registerNameWrapper = registerNameWrapper;
    this.registerPreferredLanguage = registerPreferredLanguage;
    this.registerRadioButton = registerRadioButton;
    this.registerSurname = registerSurname;
    this.registerSurnameWrapper = registerSurnameWrapper;
    this.registerTitle = registerTitle;
    this.registerWrapper = registerWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; it is the view to add to a container when the binding
    // came from the one-argument inflate.
    return rootView;
  }

  @NonNull
  public static ViewRegisterAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent; whoever adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterAndLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it, and false keeps the
    // inflater from attaching. With false the call returns the layout's own root rather than the
    // parent, which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.view_register_and_login, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation; attachToParent set to true with a null
      // parent fails on this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterAndLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labeled block to the code after it. So id always holds the first required view that was not
    // found, and the lookups after it are skipped. For example, if email is absent, the two
    // earlier lookups succeed and id becomes R.id.email, so the exception names email even if
    // password is also missing.
    missingId: {
      id = R.id.consents_message_view;
      // findViewById checks the root and then its descendants, so a repeated id resolves to the
      // first match. The assignment to the declared type throws ClassCastException if the view
      // found has a different class.
      MessageView consentsMessageView = rootView.findViewById(id);
      if (consentsMessageView == null) {
        break missingId;
      }

      id = R.id.consents_wrapper;
      Group consentsWrapper = rootView.findViewById(id);
      if (consentsWrapper == null) {
        break missingId;
      }

      id = R.id.email;
      FormEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailWrapper;
      FormTextInputLayout emailWrapper = rootView.findViewById(id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.gdpr_error;
      TextView gdprError = rootView.findViewById(id);
      if (gdprError == null) {
        break missingId;
      }

      id = R.id.gdpr_wrapper;
      LinearLayout gdprWrapper = rootView.findViewById(id);
      if (gdprWrapper == null) {
        break missingId;
      }

      id = R.id.guestCheckoutRadioButton;
      AppCompatRadioButton guestCheckoutRadioButton = rootView.findViewById(id);
      if (guestCheckoutRadioButton == null) {
        break missingId;
      }

      id = R.id.loginOptions;
      RadioGroup loginOptions = rootView.findViewById(id);
      if (loginOptions == null) {
        break missingId;
      }

      id = R.id.loginRadioButton;
      AppCompatRadioButton loginRadioButton = rootView.findViewById(id);
      if (loginRadioButton == null) {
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

      id = R.id.names_barrier;
      Barrier namesBarrier = rootView.findViewById(id);
      if (namesBarrier == null) {
        break missingId;
      }

      id = R.id.password;
      FormEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordWrapper;
      FormTextInputLayout passwordWrapper = rootView.findViewById(id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.promo_email_note;
      TextView promoEmailNote = rootView.findViewById(id);
      if (promoEmailNote == null) {
        break missingId;
      }

      id = R.id.registerAndLoginButton;
      ActionButton registerAndLoginButton = rootView.findViewById(id);
      if (registerAndLoginButton == null) {
        break missingId;
      }

      id = R.id.register_email_promotion_sub_title;
      TextView registerEmailPromotionSubTitle = rootView.findViewById(id);
      if (registerEmailPromotionSubTitle == null) {
        break missingId;
      }

      id = R.id.register_email_promotion_title;
      TextView registerEmailPromotionTitle = rootView.findViewById(id);
      if (registerEmailPromotionTitle == null) {
        break missingId;
      }

      id = R.id.registerName;
      FormEditText registerName = rootView.findViewById(id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.registerNameWrapper;
      FormTextInputLayout registerNameWrapper = rootView.findViewById(id);
      if (registerNameWrapper == null) {
        break missingId;
      }

      id = R.id.registerPreferredLanguage;
      Spinner registerPreferredLanguage = rootView.findViewById(id);
      if (registerPreferredLanguage == null) {
        break missingId;
      }

      id = R.id.registerRadioButton;
      AppCompatRadioButton registerRadioButton = rootView.findViewById(id);
      if (registerRadioButton == null) {
        break missingId;
      }

      id = R.id.registerSurname;
      FormEditText registerSurname = rootView.findViewById(id);
      if (registerSurname == null) {
        break missingId;
      }

      id = R.id.registerSurnameWrapper;
      FormTextInputLayout registerSurnameWrapper = rootView.findViewById(id);
      if (registerSurnameWrapper == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      Spinner registerTitle = rootView.findViewById(id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.registerWrapper;
      Group registerWrapper = rootView.findViewById(id);
      if (registerWrapper == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The root's cast is checked only
      // here, so a root of another type fails with ClassCastException, and only when no child is
      // missing.
      return new ViewRegisterAndLoginBinding((ConstraintLayout) rootView, consentsMessageView,
          consentsWrapper, email, emailWrapper, gdprError, gdprWrapper, guestCheckoutRadioButton,
          loginOptions, loginRadioButton, marketingConsentAccept, marketingConsentDecline,
          marketingConsentGroup, namesBarrier, password, passwordWrapper, promoEmailNote,
          registerAndLoginButton, registerEmailPromotionSubTitle, registerEmailPromotionTitle,
          registerName, registerNameWrapper, registerPreferredLanguage, registerRadioButton,
          registerSurname, registerSurnameWrapper, registerTitle, registerWrapper);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing password field yields a message ending in :id/password.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the required ids fails here when bind runs, rather than later
    // through a null field; no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
