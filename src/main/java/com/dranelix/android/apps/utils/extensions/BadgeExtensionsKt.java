/*
 * Maps product badges to colour resources and decides whether a special exclusive-price badge
 * should show. The list of sale badge keys is fetched once, when the class is first used, from
 * remote config with a string resource as its default.
 */
package com.dranelix.android.apps.utils.extensions;

import android.content.Context;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.utils.RemoteConfigUtils;
import com.dranelix.common.extensions.StringExtensions;
import com.dranelix.common.utils.ApplicationUtils;
import com.obrario.wcs.model.Badge;

import java.util.List;

import unnamed.ObjectsEquality;

public final class BadgeExtensionsKt {
   /**
    * Keys of badges drawn in the sale red colour; filled in the static block and shared by every
    * caller.
    */
   private static final List<String> BADGES_RED;

   /**
    * All three must hold: the badge is special, it is an exclusive-price badge, and the build's
    * has_exclusive_price flag is true.
    */
   public static final boolean isSpecialAndEnabled(Badge $this$isSpecialAndEnabled, Context context) {
      return com.dranelix.domain.productdetails.extensions.BadgeExtensionsKt.isSpecial($this$isSpecialAndEnabled) && com.dranelix.domain.productdetails.extensions.BadgeExtensionsKt.isExclusivePrice($this$isSpecialAndEnabled) && context.getResources().getBoolean(R.bool.has_exclusive_price);
   }

   /**
    * A null badge or key is checked as "" against the red list, case-insensitively; otherwise an
    * exact "BADGE_CRAFTSMANSHIP_CODE" key gives badge_alternative and anything else text_badge.
    */
   public static final int colour(Badge $this$colour) {
      List<String> badgesRed = BADGES_RED;
      String key = $this$colour != null ? $this$colour.getKey() : null;
      if (key == null) {
         key = "";
      }

      if (StringExtensions.containsIgnoreCase(badgesRed, key)) {
         return R.color.tab_sale_red;
      } else {
         return ObjectsEquality.equals($this$colour != null ? $this$colour.getKey() : null, "BADGE_CRAFTSMANSHIP_CODE") ? R.color.badge_alternative : R.color.text_badge;
      }
   }

   public static final List<String> getBADGES_RED() {
      return BADGES_RED;
   }

   static {
      // Runs on first use of the class, so the app context from ApplicationUtils must already be
      // available by then.
      ApplicationUtils applicationUtils = ApplicationUtils.INSTANCE;
      String defaultBadges = applicationUtils.getAppContext().getString(R.string.sale_badge_identifier_list);
      BADGES_RED = RemoteConfigUtils.getStringList("sale_badge_identifier_list", defaultBadges, ContextExtensions.isPlayServicesAvailable(applicationUtils.getAppContext()));
   }
}
