/*
 * Declares a static hook that accepts a gallery adapter and returns without acting on it.
 */
package com.dranelix.android.apps.ui.adapter.gallery.event;

import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryObservableAdapter;

public class FlavourEvent {
    public static void addStyleCouncilView(GalleryObservableAdapter internalAdapter) {}
}
