/*
 * Binds NavigationDrawerFragment to its layout. Six views are looked up by ID into fields, and the
 * app-version wrapper also gets a debounced click handler and a long-click handler that forward to
 * the fragment. unbind clears the fields and both listeners, and it may run only once per binding.
 */
package com.dranelix.android.base.ui.fragment.drawer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public final class NavigationDrawerFragment_ViewBinding implements Unbinder {
	private NavigationDrawerFragment target;

	private View view1014;

	public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target,
			View source) {
		this.target = target;

		target.listView = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_list_view, "field 'listView'", ListView.class);
		// The wrapper view serves three roles: it becomes a field, it hosts both listeners, and it
		// is kept in view1014 so that unbind can detach those listeners later.
		View view;
		// The description string lists every use of this ID, so a failed lookup reports all three.
		view = Utils.findRequiredView(source, R.id.navigation_drawer_app_version_wrapper, "field 'navigationDrawerAppVersionWrapper', method 'onAppVersionButtonClick', and method 'onAppVersionButtonLongClick'");
		target.navigationDrawerAppVersionWrapper = view;
		view1014 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAppVersionButtonClick();
			}
		});
		// Long clicks are not debounced. The fragment's boolean result decides whether the press
		// is consumed, and on Android a true result stops the ordinary click from firing after the
		// long press.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View p0) {
				return target.onAppVersionButtonLongClick();
			}
		});
		target.navigationDrawerUpdateAvailable = Utils.findRequiredView(source, R.id.navigation_drawer_update_available, "field 'navigationDrawerUpdateAvailable'");
		target.navigationDrawerAppVersion = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_app_version_number, "field 'navigationDrawerAppVersion'", TextView.class);
		target.navigationDrawerCopyrightYear = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_app_version_copyright, "field 'navigationDrawerCopyrightYear'", TextView.class);
		target.navigationDrawerLicenseLabel = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_app_version_licenses, "field 'navigationDrawerLicenseLabel'", TextView.class);
	}

	@Override
	public void unbind() {
		NavigationDrawerFragment target = this.target;
		// A null target means unbind has already run, so a repeat call throws rather than passing
		// silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
		target.navigationDrawerAppVersionWrapper = null;
		target.navigationDrawerUpdateAvailable = null;
		target.navigationDrawerAppVersion = null;
		target.navigationDrawerCopyrightYear = null;
		target.navigationDrawerLicenseLabel = null;

		// Both listeners are removed because each anonymous class holds the fragment.
		view1014.setOnClickListener(null);
		view1014.setOnLongClickListener(null);
		view1014 = null;
	}
}
