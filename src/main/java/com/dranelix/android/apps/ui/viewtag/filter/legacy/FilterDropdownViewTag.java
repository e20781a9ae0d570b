/*
 * Renders one legacy filter as a dropdown row in one of three modes, hiding the other two views.
 * Filters of an exclusive type get plain text, a SizeFilter with no id gets a title, and any other
 * filter gets a checkbox. A checkbox change, whether it comes from the box or from a tap anywhere
 * on the row, is reported to an OnFilterSelectionChangeListener together with the filter read back
 * from the checkbox tag. setChecked lets callers restore the checked state without triggering that
 * report.
 */
package com.dranelix.android.apps.ui.viewtag.filter.legacy;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SizeFilter;

import java.util.Set;

public class FilterDropdownViewTag extends PojoViewTag<Filter> implements CompoundButton.OnCheckedChangeListener {

    private final TextView filterTitleView;
    private final TextView filterTextView;
    private final CheckBox filterCheckboxView;
    /**
     * May stay null; checkbox changes are then not reported.
     */
    private OnFilterSelectionChangeListener selectionChangeListener;

    public interface OnFilterSelectionChangeListener {
        void onFilterSelectionChange(final Filter filter, final boolean value);

        void onFilterSelectionCleared(final Set<Filter> filter);
    }

    protected FilterDropdownViewTag(final Context context) {
        super(context);
        filterTitleView = getView(R.id.filter_dropdown_title);
        filterTextView = getView(R.id.filter_dropdown_text);
        filterCheckboxView = getView(R.id.filter_dropdown_checkbox);
    }

    @Override
    public void populate(final Filter filter) {
        final String filterText = FilterUtils.getText(filter, true);

        // The exclusive check comes first, so the size-title mode applies only to filters whose
        // type is not exclusive.
        if (filter.getType().isExclusive) {
            filterCheckboxView.setVisibility(View.GONE);
            filterTitleView.setVisibility(View.GONE);
            filterTextView.setVisibility(View.VISIBLE);
            filterTextView.setText(filterText);
        }
        else if (filter instanceof SizeFilter && ((SizeFilter) filter).getId() == null) {
            filterCheckboxView.setVisibility(View.GONE);
            filterTextView.setVisibility(View.GONE);
            filterTitleView.setVisibility(View.VISIBLE);
            filterTitleView.setText(filterText);
        }
        else {
            filterTextView.setVisibility(View.GONE);
            filterTitleView.setVisibility(View.GONE);
            filterCheckboxView.setVisibility(View.VISIBLE);
            filterCheckboxView.setText(filterText);
            // The tag carries the filter to onCheckedChanged, so the row reports the filter it was
            // last populated with.
            filterCheckboxView.setTag(filter);
            filterCheckboxView.setOnCheckedChangeListener(this);
            // This row-wide click listener stays attached if the row is later repopulated in
            // another mode, so it checks visibility to avoid toggling a hidden checkbox; toggling
            // fires onCheckedChanged.
            getView().setOnClickListener(v -> {
                if (filterCheckboxView.getVisibility() == View.VISIBLE) {
                    filterCheckboxView.setChecked(!filterCheckboxView.isChecked());
                }
            });
        }
    }

    /**
     * Detaches the listener around the update so that a change made in code, such as restoring
     * applied filters, is not reported as a user selection.
     */
    public void setChecked(final boolean isChecked) {
        filterCheckboxView.setOnCheckedChangeListener(null);
        filterCheckboxView.setChecked(isChecked);
        filterCheckboxView.setOnCheckedChangeListener(this);
    }

    public void setSelectionChangeListener(final OnFilterSelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_filter_dropdown;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean value) {
        if (selectionChangeListener != null) {
            // The cast holds because populate tags the checkbox with its filter before attaching
            // this listener.
            final Filter filter = (Filter) buttonView.getTag();
            selectionChangeListener.onFilterSelectionChange(filter, value);
        }
    }
}
