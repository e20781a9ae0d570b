/*
 * Connects `AppSetupViewPagerFragment`'s view fields to views found by id in the inflated layout,
 * and clears them again on `unbind`. `AppSetupViewPagerFragment` keeps this object as its
 * `Unbinder`.
 */
package com.dranelix.android.apps.ui.fragment.setup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.BrandButton;

public class AppSetupViewPagerFragment_ViewBinding implements Unbinder {
    /**
     * Held until `unbind`; null afterwards, which marks the binding as cleared.
     */
    private AppSetupViewPagerFragment target;

    @UiThread
    public AppSetupViewPagerFragment_ViewBinding(AppSetupViewPagerFragment target, View source) {
        this.target = target;

        // `findRequiredView` throws if the id is absent, naming the field in the message; this
        // makes a layout without one of these ids fail here instead of later.
        target.page0Wrapper = Utils.findRequiredView(source, R.id.app_setup_page_0_wrapper, "field 'page0Wrapper'");
        target.page1Wrapper = Utils.findRequiredView(source, R.id.app_setup_page_1_wrapper, "field 'page1Wrapper'");
        target.page2Wrapper = Utils.findRequiredView(source, R.id.app_setup_page_2_wrapper, "field 'page2Wrapper'");
        target.page3Wrapper = Utils.findRequiredView(source, R.id.app_setup_page_3_wrapper, "field 'page3Wrapper'");
        target.page4Wrapper = Utils.findRequiredView(source, R.id.app_setup_page_4_wrapper, "field 'page4Wrapper'");
        // The `AsType` variant additionally requires the found view to be a `BrandButton`.
        target.signInButton = Utils.findRequiredViewAsType(source, R.id.app_setup_sign_in, "field 'signInButton'", BrandButton.class);
        target.registerButton = Utils.findRequiredViewAsType(source, R.id.app_setup_register, "field 'registerButton'", BrandButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppSetupViewPagerFragment target = this.target;
        // A second `unbind` call throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's references lets the detached view tree be released while the
        // fragment object lives on.
        target.page0Wrapper = null;
        target.page1Wrapper = null;
        target.page2Wrapper = null;
        target.page3Wrapper = null;
        target.page4Wrapper = null;
        target.signInButton = null;
        target.registerButton = null;
    }
}
