/*
 * Gives the app a single static entry point to Glide. Each method forwards to the Glide method of
 * the same name. The with overloads cast the returned request manager to GlideRequests, and each
 * cast holds only when Glide's request manager for that scope is a GlideRequests; otherwise it
 * throws ClassCastException.
 */
package com.dranelix.android.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

@SuppressWarnings("all")
public final class GlideApp {

    /**
     * Private constructor stops instantiation, so all access goes through the static methods.
     */
    private GlideApp() {
    } // utility class

    /** @see Glide#getPhotoCacheDir(Context) */
    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /** @see Glide#getPhotoCacheDir(Context, String) */
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /** @see Glide#get(Context) */
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /** @see Glide#tearDown() */
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    /** @see Glide#init(Glide) */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        // Kept for the deprecated Glide.init(Glide) overload and marked deprecated itself. New
        // code should use the Context and GlideBuilder form below.
        Glide.init(glide);
    }

    /** @see Glide#init(Context, GlideBuilder) */
    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /** @see Glide#with(FragmentActivity) */
    public static GlideRequests with(FragmentActivity activity) {
        // The overload chosen sets Glide's lifecycle binding. An activity, fragment or view ties
        // requests to that component, while a plain Context may fall back to the application-wide
        // scope.
        return (GlideRequests) Glide.with(activity);
    }

    /** @see Glide#with(android.app.Fragment) */
    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        // Accepts the framework Fragment type, which is deprecated on the Android side, so this
        // overload is deprecated too.
        return (GlideRequests) Glide.with(fragment);
    }

    /** @see Glide#with(Fragment) */
    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /** @see Glide#with(Activity) */
    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /** @see Glide#with(Context) */
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /** @see Glide#with(View) */
    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
