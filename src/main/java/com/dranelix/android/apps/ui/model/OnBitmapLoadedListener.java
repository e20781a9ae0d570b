/*
 * Single callback that receives a bitmap once it has finished loading.
 */
package com.dranelix.android.apps.ui.model;

import android.graphics.Bitmap;

public interface OnBitmapLoadedListener {
    void onBitmapLoaded(Bitmap bitmap);
}
