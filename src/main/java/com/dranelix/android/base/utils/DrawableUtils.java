/*
 * Static helpers for drawables: one loads an animated vector resource in a way that depends on the
 * Android version, the other sets a view's background but skips a null view.
 */
package com.dranelix.android.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public class DrawableUtils {

    public static Drawable getAnimatedDrawableCompat(Context context, int id) {
        // From API 24 (N) the framework drawable loader is used; on older versions
        // AnimatedVectorDrawableCompat parses the resource instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return AnimatedVectorDrawableCompat.create(context, id);
        }
    }

    public static void setBackground(View view, Drawable drawable) {
        // A null view is quietly ignored. A null drawable is still passed on, which clears the
        // background.
        if (view == null) {
            return;
        }

        view.setBackground(drawable);
    }

}
