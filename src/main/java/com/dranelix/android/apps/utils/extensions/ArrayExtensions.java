/*
 * Searches arrays with caller-supplied functions: the first element the predicate maps to a
 * non-null value, with a null or default fallback, and whether any matcher accepts a string. Each
 * scan runs front to back and stops at the first hit.
 */
package com.dranelix.android.apps.utils.extensions;

import unnamed.CharSequenceMatcher;
import unnamed.ShareListener;
import unnamed.ValueSupplier;

public final class ArrayExtensions {
   /**
    * On the first element whose predicate result is non-null, the predicate is called a second
    * time and that second result is kept; a null element, a null second result or no match at all
    * falls back to defaultValue.invoke().
    */
   public static final <T, R> R firstPredicateOrDefault(T[] $this$firstPredicateOrDefault, ShareListener predicate, ValueSupplier defaultValue) {
      T[] items = $this$firstPredicateOrDefault;
      int length = $this$firstPredicateOrDefault.length;
      Object result = null;

      for(int index = 0; index < length; ++index) {
         T item = items[index];
         if (predicate.invoke(item) != null) {
            // a matching null element is never mapped
            if (item != null) {
               result = predicate.invoke(item);
            }
            break;
         }
      }

      if (result == null) {
         return (R)defaultValue.invoke();
      }

      return (R)result;
   }

   /**
    * Stops at the first matcher that accepts the value; an empty matcher array gives false.
    */
   public static final boolean matches(CharSequenceMatcher[] $this$matches, CharSequence value) {
      CharSequenceMatcher[] matchers = $this$matches;
      int length = $this$matches.length;

      for(int index = 0; index < length; ++index) {
         CharSequenceMatcher it = matchers[index];
         if (it.matches(value)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Same scan as firstPredicateOrDefault, but with no match the result is null instead of a
    * supplied default.
    */
   public static final <T, R> R firstPredicateOrNull(T[] $this$firstPredicateOrNull, ShareListener predicate) {
      T[] items = $this$firstPredicateOrNull;
      int length = $this$firstPredicateOrNull.length;

      for(int index = 0; index < length; ++index) {
         T item = items[index];
         if (predicate.invoke(item) != null) {
            // a matching null element is never mapped
            return item != null ? (R)predicate.invoke(item) : null;
         }
      }

      return null;
   }
}
