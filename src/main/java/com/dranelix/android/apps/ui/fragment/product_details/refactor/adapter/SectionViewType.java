/*
 * Lists the kinds of section a product details list can show, with Placeholder counterparts for
 * buttons, description, gallery, price, short description and sizes.
 */
package com.dranelix.android.apps.ui.fragment.product_details.refactor.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionViewType {
   Buttons,
   Colours,
   Considered,
   Content,
   CustomerCare,
   Description,
   Divider,
   EipMessage,
   Gallery,
   GuestExpertAdvice,
   HighPriceExpertAdvice,
   Message,
   PartNumber,
   PlaceholderButtons,
   PlaceholderDescription,
   PlaceholderGallery,
   PlaceholderPrice,
   PlaceholderShortDescription,
   PlaceholderSizes,
   Price,
   RecentProducts,
   Recommendations,
   Share,
   ShortDescription,
   SizesInformation,
   SizesRecycler,
   SizesSpinner,
   Tags,
   TieredExpertAdvice,
   UnbuyableExpertAdvice,
   TierExpansionBadge;

   /**
    * Built once from values(), so getEntries returns the same list each time instead of copying
    * the array.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
