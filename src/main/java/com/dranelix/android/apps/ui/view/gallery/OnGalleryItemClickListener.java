package com.dranelix.android.apps.ui.view.gallery;

/**
 * Told which gallery item was tapped; item may be null where the adapter does not hand its items
 * out.
 */
public interface OnGalleryItemClickListener<T> {

    void onGalleryItemClick(int position, T item);
}
