/*
 * Holds typed references to the views of the pricing information layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from that layout
 * and hands it to bind. bind finds each required child by id, wraps the card child in its own
 * binding, and builds the instance only once every lookup has succeeded. The first view not found
 * ends the search and is reported by resource name in a NullPointerException. All fields are final
 * and are set once in the private constructor, so every instance that exists has all its views in
 * place.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPricingInformationBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the given view to ConstraintLayout only after all
   * lookups succeed, so a root of another type throws ClassCastException rather than the
   * missing-view error.
   */
  private final ConstraintLayout rootView;

  public final TextView pricingInformationAdditionalInformation;

  /**
   * Holds the binding of the card sub-view rather than the raw view, so callers reach the card's
   * inner views through it.
   */
  public final ViewPricingInformationCardBinding pricingInformationCard;

  public final TextView pricingInformationDescription;

  public final TextView pricingInformationDescriptionOne;

  public final TextView pricingInformationDescriptionThree;

  public final TextView pricingInformationDescriptionTwo;

  public final TextView pricingInformationLink;

  public final TextView pricingInformationTitleOne;

  public final TextView pricingInformationTitleThree;

  public final TextView pricingInformationTitleTwo;

  public final Toolbar pricingInformationToolbar;

  public final TextView skuSelectorHeaderTitle;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private FragmentPricingInformationBinding(ConstraintLayout rootView,
      TextView pricingInformationAdditionalInformation,
      ViewPricingInformationCardBinding pricingInformationCard,
      TextView pricingInformationDescription, TextView pricingInformationDescriptionOne,
      TextView pricingInformationDescriptionThree, TextView pricingInformationDescriptionTwo,
      TextView pricingInformationLink, TextView pricingInformationTitleOne,
      TextView pricingInformationTitleThree, TextView pricingInformationTitleTwo,
      Toolbar pricingInformationToolbar, TextView skuSelectorHeaderTitle) {
    this.rootView = rootView;
    this.pricingInformationAdditionalInformation = pricingInformationAdditionalInformation;
    this.pricingInformationCard = pricingInformationCard;
    this.pricingInformationDescription = pricingInformationDescription;
    this.pricingInformationDescriptionOne = pricingInformationDescriptionOne;
    this.pricingInformationDescriptionThree = pricingInformationDescriptionThree;
    this.pricingInformationDescriptionTwo = pricingInformationDescriptionTwo;
    this.pricingInformationLink = pricingInformationLink;
    this.pricingInformationTitleOne = pricingInformationTitleOne;
    this.pricingInformationTitleThree = pricingInformationTitleThree;
    this.pricingInformationTitleTwo = pricingInformationTitleTwo;
    this.pricingInformationToolbar = pricingInformationToolbar;
    this.skuSelectorHeaderTitle = skuSelectorHeaderTitle;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  public static FragmentPricingInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  public static FragmentPricingInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent. The add is done by hand below, so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pricing_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPricingInformationBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // This is a labeled block. Every break jumps past the return to the error path, and id still
    // holds the id of the view that was not found.
    missingId: {
      id = R.id.pricing_information_additional_information;
      TextView pricingInformationAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.pricing_information_card;
      // Fetched as a plain View, because the card's inner views are resolved by
      // ViewPricingInformationCardBinding.bind on the next step.
      View pricingInformationCard = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCard == null) {
        break missingId;
      }
      ViewPricingInformationCardBinding pricingInformationCard_ = ViewPricingInformationCardBinding.bind(pricingInformationCard);

      id = R.id.pricing_information_description;
      TextView pricingInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationDescription == null) {
        break missingId;
      }

      id = R.id.pricing_information_description_one;
      TextView pricingInformationDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationDescriptionOne == null) {
        break missingId;
      }

      id = R.id.pricing_information_description_three;
      TextView pricingInformationDescriptionThree = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationDescriptionThree == null) {
        break missingId;
      }

      id = R.id.pricing_information_description_two;
      TextView pricingInformationDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.pricing_information_link;
      TextView pricingInformationLink = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationLink == null) {
        break missingId;
      }

      id = R.id.pricing_information_title_one;
      TextView pricingInformationTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationTitleOne == null) {
        break missingId;
      }

      id = R.id.pricing_information_title_three;
      TextView pricingInformationTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationTitleThree == null) {
        break missingId;
      }

      id = R.id.pricing_information_title_two;
      TextView pricingInformationTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationTitleTwo == null) {
        break missingId;
      }

      id = R.id.pricing_information_toolbar;
      Toolbar pricingInformationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationToolbar == null) {
        break missingId;
      }

      id = R.id.sku_selector_header_title;
      TextView skuSelectorHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their view. The root cast happens here, after
      // every check.
      return new FragmentPricingInformationBinding((ConstraintLayout) rootView,
          pricingInformationAdditionalInformation, pricingInformationCard_,
          pricingInformationDescription, pricingInformationDescriptionOne,
          pricingInformationDescriptionThree, pricingInformationDescriptionTwo,
          pricingInformationLink, pricingInformationTitleOne, pricingInformationTitleThree,
          pricingInformationTitleTwo, pricingInformationToolbar, skuSelectorHeaderTitle);
    }
    // getResourceName gives the full name of the recorded id. For example, if the card was absent
    // the message names package:id/pricing_information_card, in that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
