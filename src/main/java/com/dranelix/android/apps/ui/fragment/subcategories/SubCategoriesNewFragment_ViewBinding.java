/*
 * Connects SubCategoriesNewFragment's annotated view fields to views found under a given root
 * view, and clears them on unbind. The constructor looks up each id in source and assigns the
 * matching field. A missing view, or one of the wrong type, throws an exception that names the
 * field from the description string. Each binding can be unbound once.
 */
package com.dranelix.android.apps.ui.fragment.subcategories;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class SubCategoriesNewFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the binding as cleared.
     */
    private SubCategoriesNewFragment target;

    @UiThread
    public SubCategoriesNewFragment_ViewBinding(SubCategoriesNewFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the view is missing
        // or has another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tabs_view_pager_tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabs_view_pager_view_pager, "field 'viewPager'", ViewPager.class);
        target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
        // These ids come from com.dranelix.R, not from the R class used for the layout's own ids.
        target.errorViewTextTop = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
        target.errorViewTextBottom = Utils.findRequiredViewAsType(source, com.dranelix.R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubCategoriesNewFragment target = this.target;
        // A second unbind fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding the views after unbinding.
        target.tabLayout = null;
        target.viewPager = null;
        target.errorView = null;
        target.errorViewTextTop = null;
        target.errorViewTextBottom = null;
    }
}
