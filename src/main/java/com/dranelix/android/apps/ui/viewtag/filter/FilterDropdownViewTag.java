/*
 * Renders one Filter as a dropdown row in one of three forms and reports checkbox changes to an
 * optional selection listener. populate picks the form. An exclusive filter shows as plain text, a
 * SizeFilter without an id shows as a heading, and any other filter shows as a checkbox that
 * carries the filter in its tag. onCheckedChanged reads that tag back and forwards the new state.
 * setChecked lets callers change the box without that forwarding.
 */
package com.dranelix.android.apps.ui.viewtag.filter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SizeFilter;

import java.util.Set;

public class FilterDropdownViewTag extends PojoViewTag<Filter> implements OnCheckedChangeListener {
    private final TextView filterTitleView;
    private final TextView filterTextView;
    private final CheckBox filterCheckboxView;
    private OnFilterSelectionChangeListener selectionChangeListener;

    protected FilterDropdownViewTag(Context context) {
        super(context);
        filterTitleView = (TextView) this.getView(R.id.filter_dropdown_title);
        filterTextView = (TextView) this.getView(R.id.filter_dropdown_text);
        filterCheckboxView = (CheckBox) this.getView(R.id.filter_dropdown_checkbox);
    }

    @Override
    public void populate(final Filter filter) {
        final String filterText = FilterUtils.getText(filter, true);
        // Each branch sets the visibility of all three views, since the row can be populated again
        // with a filter of a different form.
        if (filter.getType().isExclusive) {
            this.filterCheckboxView.setVisibility(View.GONE);
            this.filterTitleView.setVisibility(View.GONE);
            this.filterTextView.setVisibility(View.VISIBLE);
            this.filterTextView.setText(filterText);
        } else if (filter instanceof SizeFilter && ((SizeFilter) filter).getId() == null) {
            this.filterCheckboxView.setVisibility(View.GONE);
            this.filterTextView.setVisibility(View.GONE);
            this.filterTitleView.setVisibility(View.VISIBLE);
            this.filterTitleView.setText(filterText);
        } else {
            this.filterTextView.setVisibility(View.GONE);
            this.filterTitleView.setVisibility(View.GONE);
            this.filterCheckboxView.setVisibility(View.VISIBLE);
            this.filterCheckboxView.setText(filterText);
            // The tag is how onCheckedChanged later finds out which filter this box belongs to.
            this.filterCheckboxView.setTag(filter);
            this.filterCheckboxView.setOnCheckedChangeListener(this);
            // Clicking anywhere on the row toggles the box, which fires onCheckedChanged just like
            // a direct tap. The other branches never remove this click listener, so it checks that
            // the checkbox is still showing before toggling.
            this.getView().setOnClickListener(view -> {
                if (FilterDropdownViewTag.this.filterCheckboxView.getVisibility() == View.VISIBLE) {
                    FilterDropdownViewTag.this.filterCheckboxView.setChecked(!FilterDropdownViewTag.this.filterCheckboxView.isChecked());
                }
            });
        }

    }

    public void setChecked(boolean checked) {
        // The listener is detached during the change so that a programmatic update, such as
        // restoring applied filters, is not reported back as a user selection change.
        this.filterCheckboxView.setOnCheckedChangeListener(null);
        this.filterCheckboxView.setChecked(checked);
        this.filterCheckboxView.setOnCheckedChangeListener(this);
    }

    public void setSelectionChangeListener(OnFilterSelectionChangeListener selectionChangeListener) {
        this.selectionChangeListener = selectionChangeListener;
    }

    protected int getLayoutId() {
        return R.layout.viewtag_filter_dropdown;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no selection listener set, checkbox changes are silently ignored.
        if (this.selectionChangeListener != null) {
            Filter filter = (Filter)buttonView.getTag();
            this.selectionChangeListener.onFilterSelectionChange(filter, isChecked);
        }

    }

    public interface OnFilterSelectionChangeListener {
        void onFilterSelectionChange(Filter filter, boolean isSelected);

        void onFilterSelectionCleared(Set<Filter> filters);
    }
}
