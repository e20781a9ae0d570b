/*
 * Adapts a list to a grid with a pinned section header, and hands all section lookups to an
 * injected SectionIndexer. Subclasses supply the data through getOriginalList, which getItem and
 * getCount read. Each scroll asks the grid to reconfigure its header for the first visible item.
 * getPinnedHeaderState picks one of three states for the header, configurePinnedHeader fills in
 * its title, colors and alpha, and bindSectionHeader does the same for headers and dividers inside
 * rows.
 */
package com.dranelix.android.apps.ui.view.pinned;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

/**
 * Base adapter that provides custom section. It has to be used together with PinnedHeaderGridView.
 *
 * @param <T> Type of items on the list.
 */
abstract class BasePinnedHeaderGridViewAdapter<T> extends BaseAdapter implements SectionIndexer,
        AbsListView.OnScrollListener, PinnedHeaderGridView.PinnedHeaderAdapter {

    /**
     * When false, bindSectionHeader hides every row header and getPinnedHeaderState reports gone.
     */
    private boolean mHeaderViewVisible = true;
    private SectionIndexer sectionIndexer;
    private int pinnedHeaderBackgroundColor;
    private int pinnedHeaderTextColor;

    @Override
    public T getItem(int position) {

        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= getOriginalList().size()) {
            return null;
        }
        return getOriginalList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes if items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getCount() {
        return getOriginalList() == null ? 0 : getOriginalList().size();
    }

    public abstract List<T> getOriginalList();

    public void setPinnedHeaderBackgroundColor(int pinnedHeaderBackgroundColor) {
        this.pinnedHeaderBackgroundColor = pinnedHeaderBackgroundColor;
    }

    public void setPinnedHeaderTextColor(int pinnedHeaderTextColor) {
        this.pinnedHeaderTextColor = pinnedHeaderTextColor;
    }

    public CharSequence getSectionTitle(int sectionPosition) {
        // Precondition: sectionPosition must be a valid index into getSections().
        return getSections()[sectionPosition].toString();
    }

    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
        TextView header = (TextView) v;
        final int sectionPosition = getSectionForPosition(position);
        final Object[] sections = getSections();
        // With no sections the title is left as it was; colors and alpha are still applied.
        if (sections != null && sections.length != 0) {
            final CharSequence title = getSectionTitle(sectionPosition);
            header.setText(title);
        }
        header.setBackgroundColor(pinnedHeaderBackgroundColor);
        header.setTextColor(pinnedHeaderTextColor);
        // Alpha arrives on a 0 to 255 scale and views take 0 to 1, so 255 becomes 1.0 and 128
        // about 0.5.
        header.setAlpha(alpha / 255f);
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    /**
     * Bind section header for a position.
     */
    protected void bindSectionHeader(TextView headerTextView,
                                     View dividerLayout,
                                     final int position) {

        // Only the first item of a section shows the title. If section 2 starts at position 10,
        // position 10 shows its header and position 11 shows a divider instead.
        final int section = getSectionForPosition(position);
        if (getPositionForSection(section) == position) {
            CharSequence title = getSectionTitle(section);
            headerTextView.setText(title);
            headerTextView.setVisibility(View.VISIBLE);
            if (dividerLayout != null) {
                dividerLayout.setVisibility(View.GONE);
            }
        } else {
            headerTextView.setVisibility(View.GONE);
            if (dividerLayout != null) {
                dividerLayout.setVisibility(View.VISIBLE);
            }
        }

        // hide the divider for the last item in a section
        if (dividerLayout != null) {
            // If the next section starts at 15, position 14 is the last item of this section and
            // loses its divider.
            if (getPositionForSection(section + 1) - 1 == position) {
                dividerLayout.setVisibility(View.GONE);
            } else {
                dividerLayout.setVisibility(View.VISIBLE);
            }
        }

        //hide header view
        if (!mHeaderViewVisible) {
            // This runs last, so it overrides the visibility set above.
            headerTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {


        // The states are 0 for gone, 1 for visible and 2 for pushed up.
        if (sectionIndexer == null || getCount() == 0 || !mHeaderViewVisible) {
            return 0; // gone
        }

        if (position < 0) {
            return 0; // gone
        }

        // The header should get pushed up if the top item shown
        // is the last item in a section for a particular letter.
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        // A next-section position of -1 means there is no next section, so the header is never
        // pushed up.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2; // pushed up
        }

        return 1; // visible
    }


    /**
     * The view must be a PinnedHeaderGridView, or the cast throws.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ((PinnedHeaderGridView) view).configureHeaderView(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionIndexer == null ? -1 : sectionIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndexer == null ? -1 : sectionIndexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        // Without an indexer, a single blank section is reported.
        return sectionIndexer == null ? new String[]{" "} : sectionIndexer.getSections();

    }
}
