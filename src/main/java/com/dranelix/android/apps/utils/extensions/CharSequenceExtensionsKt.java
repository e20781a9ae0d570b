/*
 * Trims whitespace from both ends of a CharSequence, judged by Character.isWhitespace, and returns
 * a subSequence of the input; empty input returns "".
 */
package com.dranelix.android.apps.utils.extensions;

public final class CharSequenceExtensionsKt {
   public static final CharSequence trimTrailingWhitespace(CharSequence text) {
      if (text.length() == 0) {
         return "";
      } else {
         int len = text.length();
         int st = 0;

         while(st < len) {
            if (!Character.isWhitespace(text.charAt(st))) {
               break;
            }

            ++st;
         }

         // The end index only moves down while it stays above the start, so "  ab " gives st 2,
         // len 4 and "ab", and all-whitespace input gives an empty subsequence.
         while(len > st) {
            if (!Character.isWhitespace(text.charAt(len - 1))) {
               break;
            }

            --len;
         }

         return text.subSequence(st, len);
      }
   }
}
