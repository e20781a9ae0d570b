/*
 * Holds typed references to the views of the view_card_add layout. These are a LinearLayout root,
 * title TextViews, FormEditText inputs each paired with a TextInputLayout wrapper, Spinners for
 * country and expiry month and year, and an ActionButton. Instances come only from the static
 * methods: inflate builds the view tree from the layout and passes it to bind, and bind looks up
 * each required id under the root and hands the results to the private constructor. A missing view
 * aborts bind with an exception, so every public field of a returned binding is non-null. All
 * fields are final, so one binding stays tied to one view tree.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.android.base.ui.view.FormEditText;

public final class ViewCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardAddAddCreditCardCountryTitle;

  @NonNull
  public final TextView cardAddCardHolderTitle;

  @NonNull
  public final LinearLayout cardAddCardHolderWrapper;

  @NonNull
  public final FormEditText cardAddCardNumber;

  /**
   * Each FormEditText field has a matching TextInputLayout field with the Wrapper suffix, found by
   * its own id; the two lookups are independent, so bind does not check that one contains the
   * other.
   */
  @NonNull
  public final TextInputLayout cardAddCardNumberWrapper;

  @NonNull
  public final Spinner cardAddCountry;

  @NonNull
  public final RelativeLayout cardAddExpiryCountryWrapper;

  @NonNull
  public final RelativeLayout cardAddExpiryDateWrapper;

  @NonNull
  public final Spinner cardAddExpiryMonth;

  @NonNull
  public final Spinner cardAddExpiryYear;

  @NonNull
  public final FormEditText cardAddHolderAddress;

  @NonNull
  public final TextInputLayout cardAddHolderAddressWrapper;

  @NonNull
  public final FormEditText cardAddHolderCity;

  @NonNull
  public final TextInputLayout cardAddHolderCityWrapper;

  @NonNull
  public final FormEditText cardAddHolderCountyProvince;

  @NonNull
  public final TextInputLayout cardAddHolderCountyProvinceWrapper;

  @NonNull
  public final FormEditText cardAddHolderFirstName;

  @NonNull
  public final TextInputLayout cardAddHolderFirstNameWrapper;

  @NonNull
  public final FormEditText cardAddHolderSurname;

  @NonNull
  public final TextInputLayout cardAddHolderSurnameWrapper;

  @NonNull
  public final TextView cardAddPaymentMethodTitle;

  @NonNull
  public final ActionButton cardAddSubmitButton;

  @NonNull
  public final LinearLayout cardAddSubmitButtonWrapper;

  /**
   * Private, so a binding can only be built by bind after every lookup has succeeded; the
   * constructor stores the references as given and checks nothing itself, relying on bind for the
   * non-null guarantee.
   */
  private ViewCardAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardAddAddCreditCardCountryTitle, @NonNull TextView cardAddCardHolderTitle,
      @NonNull LinearLayout cardAddCardHolderWrapper, @NonNull FormEditText cardAddCardNumber,
      @NonNull TextInputLayout cardAddCardNumberWrapper, @NonNull Spinner cardAddCountry,
      @NonNull RelativeLayout cardAddExpiryCountryWrapper,
      @NonNull RelativeLayout cardAddExpiryDateWrapper, @NonNull Spinner cardAddExpiryMonth,
      @NonNull Spinner cardAddExpiryYear, @NonNull FormEditText cardAddHolderAddress,
      @NonNull TextInputLayout cardAddHolderAddressWrapper,
      @NonNull FormEditText cardAddHolderCity, @NonNull TextInputLayout cardAddHolderCityWrapper,
      @NonNull FormEditText cardAddHolderCountyProvince,
      @NonNull TextInputLayout cardAddHolderCountyProvinceWrapper,
      @NonNull FormEditText cardAddHolderFirstName,
      @NonNull TextInputLayout cardAddHolderFirstNameWrapper,
      @NonNull FormEditText cardAddHolderSurname,
      @NonNull TextInputLayout cardAddHolderSurnameWrapper,
      @NonNull TextView cardAddPaymentMethodTitle, @NonNull ActionButton cardAddSubmitButton,
      @NonNull LinearLayout cardAddSubmitButtonWrapper) {
    this.rootView = rootView;
    this.cardAddAddCreditCardCountryTitle = cardAddAddCreditCardCountryTitle;
    this.cardAddCardHolderTitle = cardAddCardHolderTitle;
    this.cardAddCardHolderWrapper = cardAddCardHolderWrapper;
    this.cardAddCardNumber = cardAddCardNumber;
    this.cardAddCardNumberWrapper = cardAddCardNumberWrapper;
    this.cardAddCountry = cardAddCountry;
    this.cardAddExpiryCountryWrapper = cardAddExpiryCountryWrapper;
    this.cardAddExpiryDateWrapper = cardAddExpiryDateWrapper;
    this.cardAddExpiryMonth = cardAddExpiryMonth;
    this.cardAddExpiryYear = cardAddExpiryYear;
    this.cardAddHolderAddress = cardAddHolderAddress;
    this.cardAddHolderAddressWrapper = cardAddHolderAddressWrapper;
    this.cardAddHolderCity = cardAddHolderCity;
    this.cardAddHolderCityWrapper = cardAddHolderCityWrapper;
    this.cardAddHolderCountyProvince = cardAddHolderCountyProvince;
    this.cardAddHolderCountyProvinceWrapper = cardAddHolderCountyProvinceWrapper;
    this.cardAddHolderFirstName = cardAddHolderFirstName;
    this.cardAddHolderFirstNameWrapper = cardAddHolderFirstNameWrapper;
    this.cardAddHolderSurname = cardAddHolderSurname;
    this.cardAddHolderSurnameWrapper = cardAddHolderSurnameWrapper;
    this.cardAddPaymentMethodTitle = cardAddPaymentMethodTitle;
    this.cardAddSubmitButton = cardAddSubmitButton;
    this.cardAddSubmitButtonWrapper = cardAddSubmitButtonWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes get no parent to resolve against and the root
    // is not attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. The parent is
    // passed only so the root's layout params are built for that parent type. Attaching is done by
    // the explicit addView below, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.view_card_add, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly;
    // inflate(inflater, null, true) ends in a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent at this point, so if bind throws for a missing id
    // the root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewCardAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before calling findViewById, so a null result and break
    // leave id holding exactly that missing view's id for the error below. Reaching the end of the
    // block means all twenty-three views were found, and the method returns from inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest in this sequence is reported. findViewById searches rootView
      // itself and its descendants, and assigning to a typed local casts the result, so a view of
      // another class under a matching id fails with ClassCastException instead of the missing-id
      // error.
      id = R.id.card_add_add_credit_card_country_title;
      TextView cardAddAddCreditCardCountryTitle = rootView.findViewById(id);
      if (cardAddAddCreditCardCountryTitle == null) {
        break missingId;
      }

      id = R.id.card_add_card_holder_title;
      TextView cardAddCardHolderTitle = rootView.findViewById(id);
      if (cardAddCardHolderTitle == null) {
        break missingId;
      }

      id = R.id.card_add_card_holder_wrapper;
      LinearLayout cardAddCardHolderWrapper = rootView.findViewById(id);
      if (cardAddCardHolderWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_card_number;
      FormEditText cardAddCardNumber = rootView.findViewById(id);
      if (cardAddCardNumber == null) {
        break missingId;
      }

      id = R.id.card_add_card_number_wrapper;
      TextInputLayout cardAddCardNumberWrapper = rootView.findViewById(id);
      if (cardAddCardNumberWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_country;
      Spinner cardAddCountry = rootView.findViewById(id);
      if (cardAddCountry == null) {
        break missingId;
      }

      id = R.id.card_add_expiry_country_wrapper;
      RelativeLayout cardAddExpiryCountryWrapper = rootView.findViewById(id);
      if (cardAddExpiryCountryWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_expiry_date_wrapper;
      RelativeLayout cardAddExpiryDateWrapper = rootView.findViewById(id);
      if (cardAddExpiryDateWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_expiry_month;
      Spinner cardAddExpiryMonth = rootView.findViewById(id);
      if (cardAddExpiryMonth == null) {
        break missingId;
      }

      id = R.id.card_add_expiry_year;
      Spinner cardAddExpiryYear = rootView.findViewById(id);
      if (cardAddExpiryYear == null) {
        break missingId;
      }

      id = R.id.card_add_holder_address;
      FormEditText cardAddHolderAddress = rootView.findViewById(id);
      if (cardAddHolderAddress == null) {
        break missingId;
      }

      id = R.id.card_add_holder_address_wrapper;
      TextInputLayout cardAddHolderAddressWrapper = rootView.findViewById(id);
      if (cardAddHolderAddressWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_holder_city;
      FormEditText cardAddHolderCity = rootView.findViewById(id);
      if (cardAddHolderCity == null) {
        break missingId;
      }

      id = R.id.card_add_holder_city_wrapper;
      TextInputLayout cardAddHolderCityWrapper = rootView.findViewById(id);
      if (cardAddHolderCityWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_holder_county_province;
      FormEditText cardAddHolderCountyProvince = rootView.findViewById(id);
      if (cardAddHolderCountyProvince == null) {
        break missingId;
      }

      id = R.id.card_add_holder_county_province_wrapper;
      TextInputLayout cardAddHolderCountyProvinceWrapper = rootView.findViewById(id);
      if (cardAddHolderCountyProvinceWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_holder_first_name;
      FormEditText cardAddHolderFirstName = rootView.findViewById(id);
      if (cardAddHolderFirstName == null) {
        break missingId;
      }

      id = R.id.card_add_holder_first_name_wrapper;
      TextInputLayout cardAddHolderFirstNameWrapper = rootView.findViewById(id);
      if (cardAddHolderFirstNameWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_holder_surname;
      FormEditText cardAddHolderSurname = rootView.findViewById(id);
      if (cardAddHolderSurname == null) {
        break missingId;
      }

      id = R.id.card_add_holder_surname_wrapper;
      TextInputLayout cardAddHolderSurnameWrapper = rootView.findViewById(id);
      if (cardAddHolderSurnameWrapper == null) {
        break missingId;
      }

      id = R.id.card_add_payment_method_title;
      TextView cardAddPaymentMethodTitle = rootView.findViewById(id);
      if (cardAddPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.card_add_submit_button;
      ActionButton cardAddSubmitButton = rootView.findViewById(id);
      if (cardAddSubmitButton == null) {
        break missingId;
      }

      id = R.id.card_add_submit_button_wrapper;
      LinearLayout cardAddSubmitButtonWrapper = rootView.findViewById(id);
      if (cardAddSubmitButtonWrapper == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind accepts only a LinearLayout root even
      // though the parameter is a View; any other root type throws ClassCastException here, after
      // all child lookups have succeeded.
      return new ViewCardAddBinding((LinearLayout) rootView, cardAddAddCreditCardCountryTitle,
          cardAddCardHolderTitle, cardAddCardHolderWrapper, cardAddCardNumber, cardAddCardNumberWrapper, cardAddCountry,
          cardAddExpiryCountryWrapper, cardAddExpiryDateWrapper, cardAddExpiryMonth, cardAddExpiryYear,
          cardAddHolderAddress, cardAddHolderAddressWrapper, cardAddHolderCity, cardAddHolderCityWrapper,
          cardAddHolderCountyProvince, cardAddHolderCountyProvinceWrapper, cardAddHolderFirstName,
          cardAddHolderFirstNameWrapper, cardAddHolderSurname, cardAddHolderSurnameWrapper, cardAddPaymentMethodTitle,
          cardAddSubmitButton, cardAddSubmitButtonWrapper);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // the package:type/entry form, so a missing card_add_country gives a message ending in
    // id/card_add_country.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract: callers get either a fully
    // bound instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
