/*
 * Configures Glide for the app. The @GlideModule annotation marks this AppGlideModule for Glide to
 * pick up. It adjusts only the default decode format, turns off manifest module parsing and
 * registers no extra components.
 */
package com.dranelix.android.base.utils;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class GlideModuleUtils extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Only above API 23 (M), meaning from API 24, are images decoded as ARGB_8888 by default.
        // On M and below, Glide keeps its own default format.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from also scanning the manifest for modules, so only this annotated
        // module's settings apply.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Nothing to do.
    }
}
