/*
 * Builds the comma-separated summary of a set of applied legacy filters for one TextView. Each
 * filter's text comes from FilterUtils.getText without counts. When that text is blank and a
 * FilterAdapter has been supplied through setFilterAdapter, the name is looked up among the
 * adapter's available filters instead. An empty set, or one where no filter yields any text, shows
 * the select-one prompt.
 */
package com.dranelix.android.apps.ui.viewtag.filter.legacy;

import android.content.Context;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.filter.legacy.FilterAdapter;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;

import java.util.Set;

public class FilterDefaultViewTag extends PojoViewTag<Set<Filter>> {

    private final TextView summary;
    /**
     * Optional; while it is null, filters that have no text of their own are skipped.
     */
    private FilterAdapter filterAdapter;

    protected FilterDefaultViewTag(final Context context) {
        super(context);
        summary = getView(R.id.filter_default_text);
    }

    @Override
    public void populate(final Set<Filter> filters) {
        if (filters.isEmpty()) {
            summary.setText(context.getString(R.string.fab_filters_select_one));
        }
        else {
            final StringBuilder filterSummaryBuilder = new StringBuilder();

            int count = 0;
            for (final Filter filter : filters) {
                String description = FilterUtils.getText(filter, false);
                if (description != null && !description.isEmpty()) {
                    appendDescription(filterSummaryBuilder, description, count);
                }
                else if (filterAdapter != null) {
                    // Falls back to the matching entry in the adapter's available filters, or to
                    // the filter's own name if no entry matches.
                    description = FilterUtils.getOriginalFilterDescription(filter, filterAdapter.getAvailableFilters());
                    appendDescription(filterSummaryBuilder, description, count);
                }

                count++;
            }

            // Shows the prompt when every filter was skipped, even though the set was not empty.
            summary.setText(filterSummaryBuilder.toString().isEmpty() ? context.getString(R.string.fab_filters_select_one) : filterSummaryBuilder.toString());
        }
    }

    private void appendDescription(StringBuilder stringBuilder, String description, int count) {
        if (description != null && !description.isEmpty()) {
            // The separator depends on what has already been written, so skipped filters never add
            // commas: texts "Red", "" with no adapter, and "Blue" give "Red, Blue".
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(description);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_filter_default;
    }

    public void setFilterAdapter(FilterAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
    }
}
