/*
 * A base RecyclerView adapter whose list has sectioned, pinned headers, and which subclasses
 * extend with their own item list. All section lookups go to an optional SectionIndexer set
 * through setSectionIndexer. Without one, positions and sections come back as -1 and there is a
 * single blank section. PinnedHeaderRecyclerView queries getPinnedHeaderState and
 * configurePinnedHeader. Scroll events reach onScrolled once prepareScrollListener has linked this
 * adapter to a RecyclerEndlessScroll, and that method asks the list to reposition its header for
 * the first visible item.
 */
package com.dranelix.android.apps.ui.view.pinned;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.viewtag.designer.DesignerViewHolder;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;

import java.util.List;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;

abstract class BasePinnedHeaderRecyclerViewAdapter<T> extends RecyclerView.Adapter implements SectionIndexer, RecyclerEndlessScroll.RecyclerEndlessScrollListener, PinnedHeaderRecyclerView.PinnedHeaderAdapter {

    private boolean mHeaderViewVisible = true;
    private int pinnedHeaderTextColor;
    private int pinnedHeaderBackgroundColor;
    private SectionIndexer sectionIndexer;
    private RecyclerEndlessScroll recycleEndlessScroll;

    /**
     * Returns null for a negative position or one at or past the end of the list, instead of
     * throwing.
     */
    public T getItem(int position) {
        T item = null;
        if (position >= 0) {
            List<T> originalList = getOriginalList();
            if (position < originalList.size()) {
                item = originalList.get(position);
            }
        }
        return item;
    }

    public abstract List<T> getOriginalList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same designer item layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_designer_item, parent, false);
        return new DesignerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return getOriginalList() == null ? 0 : getOriginalList().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change whenever items shift.
        return position;
    }

    public void setPinnedHeaderBackgroundColor(int backgroundColor) {
        pinnedHeaderBackgroundColor = backgroundColor;
    }

    public void setPinnedHeaderTextColor(int headerTextColor) {
        pinnedHeaderTextColor = headerTextColor;
    }

    public CharSequence getSectionTitle(int sectionIndex) {
        return getSections()[sectionIndex].toString();
    }

    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
        TextView header = (TextView) v;

        int sectionIndex = getSectionForPosition(position);
        Object[] sections = getSections();
        // With no sections the header keeps whatever text it already had; only the colours and
        // alpha are refreshed.
        if (sections != null && sections.length != 0) {
            CharSequence title = getSectionTitle(sectionIndex);
            header.setText(title);
        }
        header.setBackgroundColor(pinnedHeaderBackgroundColor);
        header.setTextColor(pinnedHeaderTextColor);
        // Alpha arrives on a 0 to 255 scale and is mapped to the view's 0 to 1 range; for example,
        // 128 becomes about 0.5.
        header.setAlpha(alpha / 255f);
    }

    public void setSectionIndexer(SectionIndexer indexer) {
        sectionIndexer = indexer;
    }

    protected void bindSectionHeader(TextView headerView, View dividerView, int position) {
        int sectionIndex = getSectionForPosition(position);
        // The header is shown only on the first item of its section, and the divider is hidden
        // there.
        if (getPositionForSection(sectionIndex) == position) {
            CharSequence title = getSectionTitle(sectionIndex);
            headerView.setText(title);
            headerView.setVisibility(View.VISIBLE);
            if (dividerView != null) {
                dividerView.setVisibility(View.GONE);
            }
        } else {
            headerView.setVisibility(View.GONE);
            if (dividerView != null) {
                dividerView.setVisibility(View.VISIBLE);
            }
        }

        // hide the divider for the last item in a section
        if (dividerView != null) {
            // This check replaces the divider visibility set above. If the next section starts at
            // 10, position 9 is the section's last item and its divider is hidden.
            if (getPositionForSection(sectionIndex + 1) - 1 == position) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }

        // When headers are turned off, this overrides the header visibility chosen above.
        if (!mHeaderViewVisible) {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 when there is no indexer, the list is empty, headers are turned off or the
        // position is negative. Returns 2 on the last item before the next section; for example,
        // if the next section starts at 5, position 4 gives 2. Otherwise it returns 1.
        int state = 0;
        if (sectionIndexer == null || getItemCount() == 0) {
            return 0;
        }

        if (mHeaderViewVisible) {
            if (position < 0) {
                return 0;
            }

            int section = getSectionForPosition(position);
            int nextSectionPosition = getPositionForSection(section + 1);
            // the last item of a section pushes the pinned header up
            if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
                return 2;
            }
            state = 1;
        }
        return state;
    }

    public void prepareScrollListener(RecyclerView recyclerView) {
        // A new RecyclerEndlessScroll is made on each call and given the list along with this
        // adapter as its listener.
        recycleEndlessScroll = new RecyclerEndlessScroll();
        recycleEndlessScroll.setListeners(recyclerView, this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The recyclerView must be a PinnedHeaderRecyclerView, or the cast below throws.
        RecyclerViewPositionHelper helper = RecyclerViewPositionHelper.createHelper(recyclerView);
        ((PinnedHeaderRecyclerView) recyclerView).configureHeaderView(helper.findFirstVisibleItemPosition());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Implements this method in case you want to add functionalities when the
        // scroll state change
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
        // The single blank entry lets getSectionTitle(0) still return text when no indexer is set.
        return sectionIndexer == null ? new String[]{" "} : sectionIndexer.getSections();
    }
}
