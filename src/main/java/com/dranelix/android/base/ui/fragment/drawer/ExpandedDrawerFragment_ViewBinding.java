/*
 * Connects ExpandedDrawerFragment to its inflated layout. The constructor looks up three views by
 * ID into the fragment's fields and wires the bar's click to onBackButtonClick, and unbind
 * reverses all of it. The binding keeps both the target and the clicked view so that unbind can
 * clear them exactly once.
 */
package com.dranelix.android.base.ui.fragment.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public class ExpandedDrawerFragment_ViewBinding implements Unbinder {
	private ExpandedDrawerFragment target;

	private View viewe53;

	public ExpandedDrawerFragment_ViewBinding(final ExpandedDrawerFragment target, View source) {
		this.target = target;

		// Each required lookup throws, naming the field, if the ID is missing or the view has
		// another type, so the layout and the fields must stay in step.
		target.expandedDrawerBackImageView = Utils.findRequiredViewAsType(source, R.id.drawer_expanded_bar_image, "field 'expandedDrawerBackImageView'", ImageView.class);
		target.expandedDrawerBackTextView = Utils.findRequiredViewAsType(source, R.id.drawer_expanded_bar_text_view, "field 'expandedDrawerBackTextView'", TextView.class);
		target.expandedDrawerListView = Utils.findRequiredViewAsType(source, R.id.drawer_expanded_list_view, "field 'expandedDrawerListView'", ListView.class);
		viewe53 = Utils.findRequiredView(source, R.id.drawer_expanded_bar, "method 'onBackButtonClick'");
		// The debouncing listener collapses rapid repeated clicks, so a double tap leads to a
		// single onBackButtonClick.
		viewe53.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
		ExpandedDrawerFragment target = this.target;
		// target doubles as the "still bound" flag, so a second unbind throws instead of clearing
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.expandedDrawerBackImageView = null;
		target.expandedDrawerBackTextView = null;
		target.expandedDrawerListView = null;

		// Removing the listener drops the anonymous class, and with it the view's last reference
		// to the fragment.
		viewe53.setOnClickListener(null);
		viewe53 = null;
	}
}
