/*
 * Shows a one-line summary of the selected facet entries in a single TextView: populate joins the
 * labels of the selected entries with commas, and falls back to a prompt string when the list is
 * empty or no selected entry has a label.
 */
package com.dranelix.android.apps.ui.viewtag.filter;

import android.content.Context;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.obrario.sdk.product.model.facets.entries.FacetEntry;

import java.util.List;

public class FacetDefaultViewTag extends PojoViewTag<List<FacetEntry>> {

    private final TextView summary;

    protected FacetDefaultViewTag(final Context context) {
        super(context);
        summary = getView(R.id.filter_default_text);
    }

    @Override
    public void populate(final List<FacetEntry> facetEntries) {
        // An empty list goes straight to the prompt, but a non-empty list can still reach the
        // prompt at the end when nothing was appended.
        if (facetEntries.isEmpty()) {
            summary.setText(context.getString(R.string.fab_filters_select_one));
        }
        else {
            final StringBuilder stringBuilder = new StringBuilder();

            int count = 0;
            // Only selected entries with a label add to count, so the separator goes before every
            // shown label after the first.
            for (final FacetEntry entry : facetEntries) {
                if (entry.isSelected()) {
                    final String description = entry.getLabel();
                    // Example: selected "Black", unselected "Red" and selected "White" give
                    // "Black, White"; the unselected entry neither appends nor advances count.
                    appendDescription(stringBuilder, description, count);
                    if (description != null && !description.isEmpty()) {
                        count++;
                    }
                }
            }

            // The prompt also covers lists whose selected entries all have null or empty labels.
            summary.setText(stringBuilder.toString().isEmpty() ? context.getString(R.string.fab_filters_select_one) : stringBuilder.toString());
        }
    }


    /**
     * Appends nothing for a null or empty label, so such entries never leave a stray separator.
     */
    private void appendDescription(StringBuilder stringBuilder, String description, int count) {
        if (description != null && !description.isEmpty()) {
            if (count > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(description);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_filter_default;
    }
}
