/*
 * Looks up the tab strip, the pager and the three parts of the error view by id and assigns them
 * to the fragment's fields. unbind nulls each of the same fields. Either step works only once per
 * binding: target is dropped after unbind.
 */
package com.dranelix.android.base.ui.fragment.subcategories.legacy;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of a SubCategoriesOldFragment, and clears them in unbind.
 */
public final class SubCategoriesOldFragment_ViewBinding implements Unbinder {
  private SubCategoriesOldFragment target;

  public SubCategoriesOldFragment_ViewBinding(SubCategoriesOldFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view has the wrong type. The
    // message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tabs_view_pager_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabs_view_pager_view_pager, "field 'viewPager'", ViewPager.class);
    // The error container is kept as a plain View, so there is no type check. Its two text lines
    // are bound as TextViews below.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorViewTextTop = Utils.findRequiredViewAsType(source, R.id.view_error_text_top, "field 'errorViewTextTop'", TextView.class);
    target.errorViewTextBottom = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorViewTextBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    SubCategoriesOldFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.tabLayout = null;
    target.viewPager = null;
    target.errorView = null;
    target.errorViewTextTop = null;
    target.errorViewTextBottom = null;
  }
}
