/*
 * Decides whether an ArticleItem has no content at all, used to tell an empty placeholder from a
 * real article.
 */
package com.dranelix.android.apps.utils.extensions;

import com.obrario.coremedia.model.ArticleItem;

public final class ArticleItemExtensions {
   public static final boolean isPlaceholder(ArticleItem $this$isPlaceholder) {
      boolean placeholder;
      // All nine checks must hold, so any single non-empty field makes it a real article; the
      // string and list getters are dereferenced, so they must not return null here.
      if ($this$isPlaceholder.getDisplayDate() == null && $this$isPlaceholder.getDetailText().length() == 0 && $this$isPlaceholder.getDetailTextPlain().length() == 0 && $this$isPlaceholder.getPicturesAndMedia().isEmpty() && $this$isPlaceholder.getLayoutVariant().length() == 0 && $this$isPlaceholder.getRelatedContentList().isEmpty() && $this$isPlaceholder.getTags().isEmpty() && $this$isPlaceholder.getTeaserText().length() == 0 && $this$isPlaceholder.getTeaserTextPlain().length() == 0) {
         placeholder = true;
      } else {
         placeholder = false;
      }

      return placeholder;
   }
}
