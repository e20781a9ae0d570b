/*
 * Lists the two kinds of gallery image item and offers, through its companion, a check for whether
 * a type is an image. entries caches the constants in declaration order.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base;

import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;

public enum GalleryItemType {
    OLD_IMAGE_ITEM,
    NEW_IMAGE_ITEM;

    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public final static EnumEntries getEntries() {
        return entries;
    }

    public final static class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns true only for OLD_IMAGE_ITEM or NEW_IMAGE_ITEM. Since those are the only
         * constants, any non-null type yields true and null yields false.
         */
        public final boolean isImage(GalleryItemType galleryItemType) {
            if (galleryItemType != GalleryItemType.OLD_IMAGE_ITEM && galleryItemType != GalleryItemType.NEW_IMAGE_ITEM) {
                return false;
            }
            return true;
        }

        private Companion() {
        }
    }
}
