/*
 * Binds the pricing information card, a LinearLayout holding eight views found by id: a title, a
 * subtitle, a first section, a label and price for a second section, and an icon, label and price
 * for a third. inflate builds the layout and passes it to bind. bind first rejects a null root,
 * then looks the views up in that order and builds the binding only when all eight are found. The
 * first lookup that fails stops the rest, and its resource name goes into the thrown exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.view_pricing_information_card: the card of the pricing information.
 */
public final class ViewPricingInformationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Heading text of the card; the title and subtitle are looked up before any section.
   */
  @NonNull
  public final TextView pricingInformationCardTitle;

  @NonNull
  public final TextView pricingInformationCardSubTitle;

  /**
   * Section one is a single TextView, unlike sections two and three, which split label and price.
   */
  @NonNull
  public final TextView pricingInformationCardSectionOne;

  /**
   * The label and price of section two are separate views, and bind requires each.
   */
  @NonNull
  public final TextView pricingInformationCardSectionTwoLabel;

  @NonNull
  public final TextView pricingInformationCardSectionTwoPrice;

  /**
   * Section three adds an ImageView before its label and price; it is the only non-text child
   * bound.
   */
  @NonNull
  public final ImageView pricingInformationCardSectionThreeIcon;

  @NonNull
  public final TextView pricingInformationCardSectionThreeLabel;

  @NonNull
  public final TextView pricingInformationCardSectionThreePrice;

  private ViewPricingInformationCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pricingInformationCardTitle,
      @NonNull TextView pricingInformationCardSubTitle,
      @NonNull TextView pricingInformationCardSectionOne,
      @NonNull TextView pricingInformationCardSectionTwoLabel,
      @NonNull TextView pricingInformationCardSectionTwoPrice,
      @NonNull ImageView pricingInformationCardSectionThreeIcon,
      @NonNull TextView pricingInformationCardSectionThreeLabel,
      @NonNull TextView pricingInformationCardSectionThreePrice) {
    this.rootView = rootView;
    this.pricingInformationCardTitle = pricingInformationCardTitle;
    this.pricingInformationCardSubTitle = pricingInformationCardSubTitle;
    this.pricingInformationCardSectionOne = pricingInformationCardSectionOne;
    this.pricingInformationCardSectionTwoLabel = pricingInformationCardSectionTwoLabel;
    this.pricingInformationCardSectionTwoPrice = pricingInformationCardSectionTwoPrice;
    this.pricingInformationCardSectionThreeIcon = pricingInformationCardSectionThreeIcon;
    this.pricingInformationCardSectionThreeLabel = pricingInformationCardSectionThreeLabel;
    this.pricingInformationCardSectionThreePrice = pricingInformationCardSectionThreePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPricingInformationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPricingInformationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached, so the card root is returned rather than parent. addView runs
    // only when attachToParent is true, and then it needs a parent.
    View root = inflater.inflate(R.layout.view_pricing_information_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPricingInformationCardBinding bind(@NonNull View rootView) {
    // The null check comes before any lookup, so a null root fails with the message rootView
    // rather than a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id;
    // Each break jumps over the remaining lookups and the return, leaving id at the failed lookup.
    // For example, if both the section two price and the section three icon are missing, the price
    // is checked first, so its name is the one reported.
    missingId: {
      id = R.id.pricing_information_card_title;
      TextView pricingInformationCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCardTitle == null) {
        break missingId;
      }

      id = R.id.pricing_information_card_sub_title;
      TextView pricingInformationCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCardSubTitle == null) {
        break missingId;
      }

      id = R.id.pricing_information_card_section_one;
      TextView pricingInformationCardSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCardSectionOne == null) {
        break missingId;
      }

      id = R.id.pricing_information_card_section_two_label;
      TextView pricingInformationCardSectionTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCardSectionTwoLabel == null) {
        break missingId;
      }

      id = R.id.pricing_information_card_section_two_price;
      TextView pricingInformationCardSectionTwoPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCardSectionTwoPrice == null) {
        break missingId;
      }

      // The three section-three lookups start here; a layout without the icon fails at this point
      // even if the label and price exist.
      id = R.id.pricing_information_card_section_three_icon;
      ImageView pricingInformationCardSectionThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCardSectionThreeIcon == null) {
        break missingId;
      }

      id = R.id.pricing_information_card_section_three_label;
      TextView pricingInformationCardSectionThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCardSectionThreeLabel == null) {
        break missingId;
      }

      id = R.id.pricing_information_card_section_three_price;
      TextView pricingInformationCardSectionThreePrice = ViewBindings.findChildViewById(rootView, id);
      if (pricingInformationCardSectionThreePrice == null) {
        break missingId;
      }

      // The arguments follow the same order as the constructor's parameters and the lookups, and
      // the root cast assumes a LinearLayout.
      return new ViewPricingInformationCardBinding((LinearLayout) rootView, pricingInformationCardTitle, pricingInformationCardSubTitle, pricingInformationCardSectionOne, pricingInformationCardSectionTwoLabel, pricingInformationCardSectionTwoPrice, pricingInformationCardSectionThreeIcon, pricingInformationCardSectionThreeLabel, pricingInformationCardSectionThreePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
