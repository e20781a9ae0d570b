/*
 * Wraps an observable recycler adapter so that its items show in alphabetical sections with a
 * pinned header. The wrapped adapter creates and binds views and loads and clears data. It calls
 * back onDataLoaded, which builds a StringArrayAlphabetIndexer from one string per item and
 * refreshes the list. Section lookups, per-row headers and the pinned header's state and look all
 * read that indexer, so before the first load they fall back to -1, state 0 or a single
 * placeholder section. Once prepareScrollListener has wired the scroll callbacks, onScrolled
 * passes the first visible position to the PinnedHeaderRecyclerView so it can redraw the pinned
 * header.
 */
package com.dranelix.android.base.ui.view.pinned;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.adapter.base.ObservableAdapter;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract wrapping adapter that delegates item creation, binding and data loading to an observable adapter
 * and indexes the loaded items alphabetically into sections.
 *
 * <p/>
 * Also contains logic for pinned headers
 */
public abstract class PinnedHeaderObservableAdapter<POJO, PARENTPOJO, F extends Fragment, P extends BasePresenter<F>, UF extends UiFlow<PARENTPOJO>, BOA extends BaseObservableRecyclerAdapter<POJO, PARENTPOJO, F, P, UF>>
        extends RecyclerView.Adapter
        implements SectionIndexer, RecyclerEndlessScroll.RecyclerEndlessScrollListener, PinnedHeaderRecyclerView.PinnedHeaderAdapter,
        ObservableAdapter<PARENTPOJO>, ObservableDataLoadingListener<PARENTPOJO> {

    /**
     * The wrapped adapter that owns the item list and the view holders; it is set once, and it
     * receives this object as its data loading listener.
     */
    private final BOA observableAdapter;

    /**
     * Background color applied to the pinned header on every configurePinnedHeader call; it stays
     * 0 until the setter is called.
     */
    @ColorInt
    private int pinnedHeaderBackgroundColor;

    /**
     * Text color for the pinned header, applied with the background color; it is also 0 until set.
     */
    @ColorInt
    private int pinnedHeaderTextColor;

    /**
     * Maps positions to sections and back; it is null until the first onDataLoaded or
     * setSectionIndexer call, and each lookup below checks for null first.
     */
    private SectionIndexer sectionIndexer;

    /**
     * Returns the TextView inside a row's root view that bindSectionHeader uses as that row's
     * section header.
     */
    protected abstract TextView getHeaderView(View rootView);

    /**
     * Supplies the string that an item is sorted into a section by; it is called once per item on
     * every data load.
     */
    protected abstract String getIndexableStringFromPojo(POJO listObject);

    /**
     * When false, every row header is hidden and getPinnedHeaderState returns 0; it starts as
     * true.
     */
    private boolean mHeaderViewVisible = true;

    public PinnedHeaderObservableAdapter(BOA observableAdapter) {
        this.observableAdapter = observableAdapter;
        // Registering here makes the wrapped adapter report its loads to this object, and that is
        // what creates the section indexer.
        observableAdapter.setDataLoadingListener(this);
    }

    public void setPinnedHeaderBackgroundColor(@ColorInt int color) {
        pinnedHeaderBackgroundColor = color;
    }

    public void setPinnedHeaderTextColor(@ColorInt int textColor) {
        pinnedHeaderTextColor = textColor;
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    /**
     * Shows the section header with the section title if the item at the given position is the first
     * in its section, and makes it invisible otherwise. The optional divider is shown between items
     * and hidden for the last item of a section.
     *
     * @param sectionHeader  - The header used to divide different sections, it will be only set to visible
     *                       if the item represented in the viewholder is the first in that section
     * @param sectionDivider - Optional divider view, may be null
     */
    protected void bindSectionHeader(TextView sectionHeader, View sectionDivider, int position) {
        final int section = getSectionForPosition(position);
        // A row is the first of its section when the section's start position equals its own; e.g.
        // with sections starting at 0 and 3, positions 0 and 3 show a header and 1, 2 and 4 do
        // not.
        if (getPositionForSection(section) == position) {
            sectionHeader.setText(getSectionTitle(section));
            sectionHeader.setVisibility(View.VISIBLE);
            if (sectionDivider != null) {
                sectionDivider.setVisibility(View.INVISIBLE);
            }
        } else {
            sectionHeader.setVisibility(View.GONE);
            if (sectionDivider != null) {
                sectionDivider.setVisibility(View.VISIBLE);
            }
        }

        // This check sets the divider's final visibility and overrides the branch above: the
        // divider is gone on a section's last row (position 2 when the next section starts at 3)
        // and visible on every other row.
        if (sectionDivider != null) {
            if (getPositionForSection(section + 1) - 1 == position) {
                sectionDivider.setVisibility(View.GONE);
            } else {
                sectionDivider.setVisibility(View.VISIBLE);
            }
        }

        // Applied last so that it overrides the section check above.
        if (!mHeaderViewVisible) {
            sectionHeader.setVisibility(View.GONE);
        }
    }

    /**
     * clears out the adapter data
     */
    public void clearValues() {
        // Delegates to the wrapped adapter that owns the list; the section indexer held here is
        // not touched.
        if (observableAdapter != null) {
            observableAdapter.clearValues();
        }
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        TextView textView = (TextView) header;
        int section = getSectionForPosition(position);
        Object[] sections = getSections();

        // Text is set only when there are sections, but the colors and alpha are applied either
        // way.
        if (sections != null && sections.length != 0) {
            textView.setText(getSectionTitle(section));
        }

        textView.setBackgroundColor(pinnedHeaderBackgroundColor);
        textView.setTextColor(pinnedHeaderTextColor);

        // The alpha arrives on a 0–255 scale and View.setAlpha takes 0–1, so 255 gives fully
        // opaque and 128 gives about 0.5.
        textView.setAlpha(alpha / 255.0F);
    }

    public POJO getItem(int position) {
        // Negative and past-the-end positions both return null rather than throwing.
        if (position < 0) {
            return null;
        }

        List<POJO> itemList = getOriginalList();

        if (position < itemList.size()) {
            return itemList.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return getOriginalList() == null ? 0 : getOriginalList().size();
    }

    public List<POJO> getOriginalList() {
        return observableAdapter.getItemList();
    }

    // 0 = header gone, 1 = header visible, 2 = header pushed up by the next section
    @Override
    public int getPinnedHeaderState(int position) {
        // No indexer, no items or hidden headers all mean no pinned header.
        if (sectionIndexer == null || getItemCount() == 0 || !mHeaderViewVisible) {
            return 0;
        }
        if (position < 0) {
            return 0;
        }

        int realPosition = position;
        int section = getSectionForPosition(realPosition);
        int nextSectionPosition = getPositionForSection(section + 1);
        // A row just before the next section's start is the last row of its section, so the header
        // is pushed up. For example, with sections starting at 0 and 3, position 2 gives state 2
        // and positions 0 and 1 give state 1. When the next section's position is -1, this check
        // is skipped and the state is 1.
        if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public int getPositionForSection(int section) {
        // -1 stands for "no section position" until an indexer exists.
        if (sectionIndexer == null) {
            return -1;
        }

        int position = sectionIndexer.getPositionForSection(section);

        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionIndexer == null) {
            return -1;
        }

        return sectionIndexer.getSectionForPosition(position);
    }

    public CharSequence getSectionTitle(int section) {
        // Casts each section to StringArrayAlphabetIndexer.AlphaBetSection, the type used by the
        // indexer that onDataLoaded creates.
        return ((StringArrayAlphabetIndexer.AlphaBetSection) getSections()[section]).getName();
    }

    @Override
    public Object[] getSections() {
        if (sectionIndexer == null) {
            // A single placeholder section before any indexer exists, so callers get a non-empty
            // array.
            return new String[]{" "};
        } else {
            return sectionIndexer.getSections();
        }
    }

    @Override
    public void loadData() {
        observableAdapter.loadData();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The wrapped adapter binds the row content first, and then the section header is set on
        // top; no divider is passed, so only the header changes.
        observableAdapter.onBindViewHolder(holder, position);
        bindSectionHeader(getHeaderView(holder.itemView), null, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return observableAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDataLoaded(PARENTPOJO data) {

        // The data argument is not read; the strings come from the wrapped adapter's current list,
        // so the whole index is rebuilt on every load.
        String[] indexableStringsForPojo = generateStringsToIndex();

        StringArrayAlphabetIndexer alphabetIndexer = new StringArrayAlphabetIndexer(indexableStringsForPojo, true);
        setSectionIndexer(alphabetIndexer);
        // A full refresh so that every row rebinds against the new sections.
        notifyDataSetChanged();
    }

    private String[] generateStringsToIndex() {
        List<POJO> indexableList = getOriginalList();
        List<String> indexableStrings = new ArrayList<String>();

        // One string per item in list order, so entry i of the array matches adapter position i
        // and the indexer's positions are adapter positions; a null list yields an empty array.
        if (indexableList != null) {
            for (POJO pojo : indexableList) {
                indexableStrings.add(getIndexableStringFromPojo(pojo));
            }
        }

        return indexableStrings.toArray(new String[indexableStrings.size()]);
    }

    @Override
    public void onDataLoading() {

    }

    @Override
    public void onDataLoadingApiError(@Nullable Throwable t) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast below requires the RecyclerView passed in to be a PinnedHeaderRecyclerView; any
        // other type throws ClassCastException.
        RecyclerViewPositionHelper helper = RecyclerViewPositionHelper.createHelper(recyclerView);

        // this is the index of the very first visible item in the list.
        int firstItem = helper.findFirstVisibleItemPosition();

        // updates the pinned header for the first visible item
        ((PinnedHeaderRecyclerView) recyclerView).configureHeaderView(firstItem);
    }

    /**
     * Used to prepare the recycler view scroll listener
     */
    public void prepareScrollListener(RecyclerView recyclerView) {
        // Passes the RecyclerView, and this adapter as its RecyclerEndlessScrollListener, to a new
        // RecyclerEndlessScroll; this method keeps no reference to the listener.
        RecyclerEndlessScroll listener = new RecyclerEndlessScroll();
        listener.setListeners(recyclerView, this);
    }
}
