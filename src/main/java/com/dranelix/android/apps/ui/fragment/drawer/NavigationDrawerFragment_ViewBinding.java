/*
 * Binds a NavigationDrawerFragment's list, app version row and three version text views from
 * source, and wires the version row for both click and long click. The row is stored on the
 * fragment and also in this binding. That way unbind can clear the fragment field first and still
 * remove both listeners from the row afterward. unbind may run once, and a second call throws.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  private NavigationDrawerFragment target;

  private View navigationDrawerAppVersionWrapperView;

  @UiThread
  public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_list_view, "field 'listView'", ListView.class);
    // No cast is applied to this view because the fragment field is assigned the plain View.
    view = Utils.findRequiredView(source, R.id.navigation_drawer_app_version_wrapper, "field 'navigationDrawerAppVersionWrapper', method 'onAppVersionButtonClick', and method 'onAppVersionButtonLongClick'");
    target.navigationDrawerAppVersionWrapper = view;
    navigationDrawerAppVersionWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppVersionButtonClick();
      }
    });
    // Long clicks are not debounced, and a true result from onAppVersionButtonLongClick consumes
    // the press so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onAppVersionButtonLongClick();
      }
    });
    target.navigationDrawerAppVersion = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_app_version_number, "field 'navigationDrawerAppVersion'", TextView.class);
    target.navigationDrawerCopyrightYear = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_app_version_copyright, "field 'navigationDrawerCopyrightYear'", TextView.class);
    target.navigationDrawerLicenseLabel = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_app_version_licenses, "field 'navigationDrawerLicenseLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.navigationDrawerAppVersionWrapper = null;
    target.navigationDrawerAppVersion = null;
    target.navigationDrawerCopyrightYear = null;
    target.navigationDrawerLicenseLabel = null;

    // Both listeners capture target, so both must be removed to stop the row from keeping the
    // fragment alive.
    navigationDrawerAppVersionWrapperView.setOnClickListener(null);
    navigationDrawerAppVersionWrapperView.setOnLongClickListener(null);
    navigationDrawerAppVersionWrapperView = null;
  }
}
