/*
 * Looks up the fragment's tab strip, pager and error views in an inflated layout, stores them in
 * the fragment's fields, and clears those fields on unbind. The constructor does every lookup at
 * once, so each listed id must exist in the source view with the stated type. Unbind works once
 * per instance.
 */
package com.dranelix.android.apps.ui.fragment.subcategories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class SubCategoriesFragment_ViewBinding<T extends SubCategoriesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubCategoriesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field description goes into that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tabs_view_pager_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabs_view_pager_view_pager, "field 'viewPager'", ViewPager.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorViewTextTop = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
    target.errorViewTextBottom = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.errorView = null;
    target.errorViewTextTop = null;
    target.errorViewTextBottom = null;

    this.target = null;
  }
}
