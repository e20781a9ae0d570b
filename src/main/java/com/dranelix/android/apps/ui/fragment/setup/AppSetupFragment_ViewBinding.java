/*
 * Binds four views of AppSetupFragment's layout by id: an update wrapper, an onboarding wrapper, a
 * ViewPager and its page indicator. unbind clears them again. Every lookup is required, so a
 * layout that lacks any of these ids fails while binding.
 */
package com.dranelix.android.apps.ui.fragment.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.gallery.GalleryViewPagerIndicator;

public class AppSetupFragment_ViewBinding<T extends AppSetupFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AppSetupFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The two wrappers are stored as plain View; only the pager and indicator are cast to
        // their own classes.
        target.updateWrapper = Utils.findRequiredView(source, R.id.fragment_app_setup_update, "field 'updateWrapper'");
        target.onBoardingWrapper = Utils.findRequiredView(source, R.id.fragment_app_setup_onboarding, "field 'onBoardingWrapper'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_app_setup_view_pager, "field 'viewPager'", ViewPager.class);
        target.galleryViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_app_setup_pager_indicator, "field 'galleryViewPagerIndicator'", GalleryViewPagerIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.updateWrapper = null;
        target.onBoardingWrapper = null;
        target.viewPager = null;
        target.galleryViewPagerIndicator = null;

        // Cleared last, so that the guard above rejects any later call.
        this.target = null;
    }
}
