/*
 * Looks up the tab bar and view pager in the given view and assigns them to the fragment's fields.
 * Unbind later sets those fields and the stored target to null.
 */
package com.dranelix.android.base.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of a LandingFragment, and clears them in unbind.
 */
public final class LandingFragment_ViewBinding implements Unbinder {
  private LandingFragment target;

  public LandingFragment_ViewBinding(LandingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view with that id is missing or has another type, so
    // the layout must contain both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LandingFragment target = this.target;
    // Because the first call sets target to null, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
