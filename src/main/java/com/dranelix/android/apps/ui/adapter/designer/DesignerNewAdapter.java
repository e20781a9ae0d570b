/*
 * Shows Room Designer entities in a RecyclerView with pinned section headers, on top of
 * PinnedHeaderSimpleAdapter. Each row shows the designer label, with coming-soon text appended for
 * status 2. A row is enabled only for status 0 or status 3. Status 3 designers get a "*"-prefixed
 * index string. When the first item has status 3, section 0 is titled with a star instead of the
 * base title.
 */
package com.dranelix.android.apps.ui.adapter.designer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.room.entity.Designer;
import com.dranelix.android.apps.ui.view.pinned.PinnedHeaderSimpleAdapter;
import com.dranelix.android.apps.ui.viewtag.designer.DesignerViewHolder;
import com.dranelix.android.apps.utils.ViewUtils;

import java.util.Collections;
import java.util.List;

public class DesignerNewAdapter extends PinnedHeaderSimpleAdapter<Designer> {

    /**
     * Title for section 0 when the list starts with a popular designer.
     */
    private final static String POPULAR_DESIGNERS_HEADER = "\u2606";

    public DesignerNewAdapter(List<Designer> designerList) {
        super(designerList);
    }

    /**
     * Starts with an empty immutable list.
     */
    public DesignerNewAdapter() {
        super(Collections.emptyList());
    }

    @Override
    public DesignerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DesignerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_designer_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null designer skips all binding, including the base class binding.
        Designer designer = getItemAt(position);
        DesignerViewHolder designerViewHolder = (DesignerViewHolder) holder;
        if (designer != null) {
            String designerLabel = designer.getLabel();
            // Status 2: the designer is coming soon, so append the coming soon text
            if (designer.getStatus() == 2) {
                designerLabel = designerLabel + " "
                        + NapApplication.getInstance().getString(R.string.designer_coming_soon);
            }

            designerViewHolder.designerTextView.setText(designerLabel);

            View designerItemView = holder.itemView;

            // Status 0 (live) and 3 (popular) are selectable
            boolean isEnabled = (designer.getStatus() == 0
                    || designer.getStatus() == 3);

            ViewUtils.enableDisableView(designerItemView, isEnabled);
            // Base binding runs only after the text and enabled state are set.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected String getIndexableStringFromPojo(Designer pojo) {
        // For example, a status 3 designer labelled "Acme" is indexed as "*Acme", which keeps it
        // apart from the letter-based index strings.
        return pojo.getStatus() == 3 ? "*" + pojo.getLabel() : pojo.getLabel();
    }

    @Override
    protected TextView getHeaderView(View parent) {
        return (TextView) parent.findViewById(R.id.pinned_header_text);
    }

    @Override
    public CharSequence getSectionTitle(int sectionIndex) {
        // getItemAt(0) is evaluated only when the section index is 0.
        return sectionIndex == 0 && getItemAt(0).getStatus() == 3
                ? POPULAR_DESIGNERS_HEADER
                : super.getSectionTitle(sectionIndex);
    }
}
