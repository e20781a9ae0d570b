/*
 * Queries a category tree: finds a category by URL keyword, picks out the sale category, and
 * classifies categories by their attribute flags and visibility dates. Attribute tests are
 * delegated to AttributeExtensions; standard categories are also filtered by a fixed label
 * blacklist.
 */
package com.dranelix.android.apps.utils.extensions;

import com.dranelix.common.extensions.BooleanExtensionsKt;
import com.dranelix.domain.productdetails.extensions.AttributeExtensions;
import com.obrario.wcs.model.Attribute;
import com.obrario.wcs.model.Category;

import java.util.Date;
import java.util.List;

import unnamed.CollectionBuilders;
import unnamed.StringComparisons;
import unnamed.StringSearches;

public final class CategoryExtensions {
   /**
    * Label fragments, matched case-insensitively anywhere in a label, that stop a category from
    * counting as standard.
    */
   private static final List<String> CATEGORY_LABEL_BLACKLIST;

   /**
    * Depth-first pre-order search: each category is compared case-insensitively before its
    * children, so a parent or an earlier sibling's subtree wins over later siblings.
    */
   public static final Category findCategory(List<Category> $this$findCategory, String urlKeyword) {
      for(Category it : $this$findCategory) {
         if (StringComparisons.equals(it.getUrlKeyword(), urlKeyword, true)) {
            return it;
         }

         Category child = findCategory(it.getChildren(), urlKeyword);
         if (child != null) {
            return child;
         }
      }

      return null;
   }

   /**
    * Scans only the given list, not the children, and returns the first category isSaleCategory
    * accepts, or null.
    */
   public static final Category getSale(List<Category> $this$sale) {
      for(Category it : $this$sale) {
         if (isSaleCategory(it)) {
            return it;
         }
      }

      return null;
   }

   /**
    * Only the first attribute marked standard decides; its category is then rejected if the label
    * contains a blacklisted fragment, so "Back In Stock Shoes" gives false. A null attribute list
    * gives false.
    */
   public static final boolean isStandardCategory(Category $this$isStandardCategory) {
      List<Attribute> attributes = $this$isStandardCategory.getAttributes();
      if (attributes == null) {
         return false;
      }

      for(Attribute attribute : attributes) {
         if (AttributeExtensions.isStandardCategory(attribute)) {
            for(String it : CATEGORY_LABEL_BLACKLIST) {
               if (StringSearches.contains($this$isStandardCategory.getLabel(), it, true)) {
                  return false;
               }
            }

            return true;
         }
      }

      return false;
   }

   /**
    * True as soon as any attribute is a sale attribute; a null or empty attribute list gives
    * false. isJustIn, isEipPreview and isDesignerCategory below use the same scan with their own
    * attribute test.
    */
   public static final boolean isSaleCategory(Category $this$isSaleCategory) {
      List<Attribute> attributes = $this$isSaleCategory.getAttributes();
      boolean found = false;

      if (attributes != null) {
         for(Attribute it : attributes) {
            if (AttributeExtensions.isSaleCategory(it)) {
               found = true;
               break;
            }
         }
      }

      return BooleanExtensionsKt.orFalse(found);
   }

   public static final boolean isJustIn(Category $this$isJustIn) {
      List<Attribute> attributes = $this$isJustIn.getAttributes();
      boolean found = false;

      if (attributes != null) {
         for(Attribute it : attributes) {
            if (AttributeExtensions.isJustIn(it)) {
               found = true;
               break;
            }
         }
      }

      return BooleanExtensionsKt.orFalse(found);
   }

   public static final boolean isEipPreview(Category $this$isEipPreview) {
      List<Attribute> attributes = $this$isEipPreview.getAttributes();
      boolean found = false;

      if (attributes != null) {
         for(Attribute it : attributes) {
            if (AttributeExtensions.isEipPreview(it)) {
               found = true;
               break;
            }
         }
      }

      return BooleanExtensionsKt.orFalse(found);
   }

   public static final boolean isDesignerCategory(Category $this$isDesignerCategory) {
      List<Attribute> attributes = $this$isDesignerCategory.getAttributes();
      boolean found = false;

      if (attributes != null) {
         for(Attribute it : attributes) {
            if (AttributeExtensions.isDesignerCategory(it)) {
               found = true;
               break;
            }
         }
      }

      return BooleanExtensionsKt.orFalse(found);
   }

   /**
    * A category counts as visible unless both dates are set and the current time falls outside
    * them; missing visibility data or either date leaves it visible.
    */
   public static final boolean isVisible(Category $this$isVisible) {
      boolean visible;
      if ($this$isVisible.getVisibility() != null && $this$isVisible.getVisibility().getStartDate() != null && $this$isVisible.getVisibility().getEndDate() != null) {
         Date now = new Date();
         Date startDate = $this$isVisible.getVisibility().getStartDate();
         // The getters are read a second time here, so each value is checked again before use.
         if (startDate == null) {
            throw new NullPointerException();
         }

         Date endDate = $this$isVisible.getVisibility().getEndDate();
         if (endDate == null) {
            throw new NullPointerException();
         }

         visible = DateExtensionsKt.isBetween(now, startDate, endDate);
      } else {
         visible = true;
      }

      return visible;
   }

   static {
      // Fixed list, created once when the class loads.
      CATEGORY_LABEL_BLACKLIST = CollectionBuilders.listOf(new String[]{"upload", "All Dead Stock", "Back In Stock", "list"});
   }
}
