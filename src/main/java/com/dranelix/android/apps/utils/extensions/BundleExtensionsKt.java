/*
 * Builds Android Bundles from key/value pairs and from string maps, and declares typed getters for
 * Serializable and Parcelable extras. The getter bodies only do their work when inlined with a
 * concrete type.
 */
package com.dranelix.android.apps.utils.extensions;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import unnamed.CollectionArrays;
import unnamed.ObjectsEquality;
import unnamed.SelectedSku;

public final class BundleExtensionsKt {
   /**
    * Pairs whose second value is null are dropped, so (a, 1), (b, null) yields a Bundle holding
    * only a; each first value is cast to String, so a non-String key throws ClassCastException.
    */
   public static final Bundle bundleOfNonNull(SelectedSku... pairs) {
      Collection<SelectedSku> list = new ArrayList<>();

      for(SelectedSku pair : pairs) {
         String key = (String)pair.first;
         Object value = pair.second;
         SelectedSku nonNullPair;
         if (value != null) {
            nonNullPair = new SelectedSku(key, value);
         } else {
            nonNullPair = null;
         }

         if (nonNullPair != null) {
            list.add(nonNullPair);
         }
      }

      SelectedSku[] nonNullPairs = list.toArray(new SelectedSku[0]);
      // The filtered pairs are copied into a fresh array and passed on as the varargs to bundleOf.
      return CollectionArrays.bundleOf(Arrays.copyOf(nonNullPairs, nonNullPairs.length));
   }

   /**
    * Each entry is stored with putString in the map's iteration order; a null value is stored as a
    * null string under its key.
    */
   public static final Bundle toBundle(Map<String, String> $this$toBundle) {
      Bundle $this$toBundle$iv = new Bundle();

      for(Map.Entry<String, String> entry : $this$toBundle.entrySet()) {
         $this$toBundle$iv.putString(entry.getKey(), entry.getValue());
      }

      return $this$toBundle$iv;
   }

   // Only usable inlined with a reified type; this copy always throws.
   public static final <T extends Serializable> T serializable(Bundle $this$serializable, String key) {
      // From API 33 the key is not read at all; below it getSerializable is called and its result
      // discarded before the throw.
      if (Build.VERSION.SDK_INT >= 33) {
         ObjectsEquality.markReifiedOperation();
         throw null;
      } else {
         $this$serializable.getSerializable(key);
         ObjectsEquality.markReifiedOperation();
         throw null;
      }
   }

   // Only usable inlined with a reified type; this copy always throws.
   public static final <T extends Parcelable> T parcelable(Bundle $this$parcelable, String key) {
      if (Build.VERSION.SDK_INT >= 33) {
         ObjectsEquality.markReifiedOperation();
         throw null;
      } else {
         $this$parcelable.getParcelable(key);
         ObjectsEquality.markReifiedOperation();
         throw null;
      }
   }
}
