/*
 * Adds alphabetical section headers on top of an inner observable recycler adapter, which holds
 * the items, creates and binds the rows, and loads the data. The constructor registers this
 * wrapper as the inner adapter's loading listener. When loading finishes, one string per item
 * comes from the subclass hook and feeds a new StringArrayAlphabetIndexer, and the whole list is
 * redrawn. Binding then shows an inline header on each section's first row. Scrolling reports the
 * first visible position to PinnedHeaderRecyclerView, which reads the pinned header state and
 * configures the header view. Until an indexer exists, section lookups return -1 and a one-entry
 * placeholder.
 */
package com.dranelix.android.apps.ui.view.pinned;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.adapter.base.ObservableAdapter;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.apps.utils.RecyclerEndlessScroll;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;
import com.dranelix.android.base.ui.view.pinned.StringArrayAlphabetIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to help us have the feature to have section letters on the set data of an adapter
 */
public abstract class PinnedHeaderObservableAdapter<POJO, PARENTPOJO, F extends Fragment, P extends BasePresenter<F>,
		UF extends UiFlow<PARENTPOJO>, BOA extends BaseObservableRecyclerAdapter<POJO, PARENTPOJO, F, P, UF>>
		extends RecyclerView.Adapter
		implements SectionIndexer, RecyclerEndlessScroll.RecyclerEndlessScrollListener, PinnedHeaderRecyclerView.PinnedHeaderAdapter,
		ObservableAdapter<PARENTPOJO>, ObservableDataLoadingListener<PARENTPOJO> {

    /**
     * Stays null until the first onDataLoaded or a setSectionIndexer call; the lookup methods at
     * the end of the class fall back to defaults while it is null.
     */
    private SectionIndexer sectionIndexer;

    /**
     * When false, bound headers are forced GONE and getPinnedHeaderState returns 0.
     */
    private boolean mHeaderViewVisible = true;

    /**
     * Owns the item list; every count and item lookup here reads through it.
     */
    private final BOA observableAdapter;

	/**
	 * Both colours stay 0 until their setters run and are reapplied on every configurePinnedHeader
	 * call.
	 */
	private int pinnedHeaderBackgroundColor;
	private int pinnedHeaderTextColor;


	/**
	 * Registering here is what makes onDataLoaded rebuild the section index after each load.
	 */
	public PinnedHeaderObservableAdapter(BOA observableAdapter) {
		this.observableAdapter = observableAdapter;
		observableAdapter.setDataLoadingListener(this);
	}


	public POJO getItem(int position) {
		// Out-of-range positions such as -1 or size() give null instead of throwing.
		if(position >= 0 && position < getOriginalList().size()) {
			return getOriginalList().get(position);
		} else {
			return null;
		}
	}

	public List<POJO> getOriginalList() {
		return observableAdapter.getItemList();
	}

    // Clear list of values
    public void clearValues() {
        if (observableAdapter != null) {
            observableAdapter.clearValues();
        }
    }


	@Override
	public int getItemCount() {
		// A null list counts as zero items.
		return getOriginalList() == null ? 0 : getOriginalList().size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it changes whenever items shift.
		return position;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return observableAdapter.onCreateViewHolder(parent, viewType);
	}


    /**
     * Populate ViewTag inside a ViewHolder
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	    observableAdapter.onBindViewHolder(holder, position);
		// Runs after the inner bind, so header visibility always reflects the section index; no
		// divider view is passed.
		bindSectionHeader(getHeaderView(holder.itemView), null, position);
    }

	protected abstract TextView getHeaderView(View itemView);


	/**
	 * Keeps list order, so index i in the array is adapter position i, which the indexer's
	 * positions rely on; a null list gives an empty array.
	 */
	private String[] generateStringsToIndex() {
		List<POJO> pojoList = getOriginalList();
		List<String> strings = new ArrayList<>();

		if(pojoList != null) {
			for(POJO pojo : pojoList) {
				strings.add(getIndexableStringFromPojo(pojo));
			}
		}

		return strings.toArray(new String[strings.size()]);
	}

	protected abstract String getIndexableStringFromPojo(POJO pojo);


	@Override
    public void loadData() {
    	observableAdapter.loadData();
    }


	@Override
	public void onDataLoading() {}

    @Override
    public void onDataLoaded(PARENTPOJO pojoList) {
	    // The argument is not read; the index is rebuilt from the inner adapter's current list.
	    String[] stringsToIndex = generateStringsToIndex();
	    setSectionIndexer(new StringArrayAlphabetIndexer(stringsToIndex, true));
	    // A full refresh is needed because any row's header visibility may change with the new
	    // index.
	    notifyDataSetChanged();
    }

    @Override
    public void onDataLoadingApiError(Throwable throwable) {}


	public void setPinnedHeaderBackgroundColor(int backgroundColor) {
		this.pinnedHeaderBackgroundColor = backgroundColor;
	}

	public void setPinnedHeaderTextColor(int headerTextColor) {
		this.pinnedHeaderTextColor = headerTextColor;
	}

	@Override
	public void configurePinnedHeader(View v, int position, final int alpha) {
		// v must be a TextView or this cast throws.
		final TextView header = (TextView) v;
		final int section = getSectionForPosition(position);

		Object[] sections = getSections();

		if((sections != null) && (sections.length != 0)) {
			CharSequence title = getSectionTitle(section);
			header.setText(title);
		}

		header.setBackgroundColor(this.pinnedHeaderBackgroundColor);
		header.setTextColor(this.pinnedHeaderTextColor);
		// Converts the 0–255 alpha to 0–1, e.g. 128 becomes about 0.5.
		header.setAlpha(alpha / 255f);
	}


	public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }


	protected void bindSectionHeader(TextView headerView, View dividerView, int position) {
        final int section = getSectionForPosition(position);

        // Shows the title only on a section's first row: with A starting at 0 and B at 3, position
        // 3 maps to section 1, whose start is 3, so it shows; position 4 hides.
        if (getPositionForSection(section) == position) {
            CharSequence title = getSectionTitle(section);
            headerView.setText(title);
            headerView.setVisibility(View.VISIBLE);
	        if(dividerView != null) {
		        dividerView.setVisibility(View.INVISIBLE);
	        }
        } else {
            headerView.setVisibility(View.GONE);
	        if(dividerView != null) {
		        dividerView.setVisibility(View.VISIBLE);
	        }
        }

	    if(dividerView != null) {
		    // Overrides the divider set above: with B starting at 3, position 2 is the last row of
		    // A (3 - 1 = 2), so its divider is GONE.
		    if (getPositionForSection(section + 1) - 1 == position) dividerView.setVisibility(View.GONE);
		    else {
			    dividerView.setVisibility(View.VISIBLE);
		    }
	    }

        // Hide the header view if header views are disabled
        if (!mHeaderViewVisible) {
            headerView.setVisibility(View.GONE);
        }
    }

    public CharSequence getSectionTitle(int section) {
        // Assumes the indexer's sections are AlphaBetSection objects.
        return ((StringArrayAlphabetIndexer.AlphaBetSection)getSections()[section]).getName();
    }


    @Override
    public int getPinnedHeaderState(int position) {
        // 0 means no pinned header, 2 means the header is pushed up, and 1 means it is shown
        // normally.
        if (sectionIndexer == null || getItemCount() == 0) {
            return 0;
        }

        if (!mHeaderViewVisible || position < 0) {
            return 0;
        }

        // The header should get pushed up if the top item shown
        // is the last item in a section for a particular letter.
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        // With the next section at 3, position 2 returns 2; -1 means there is no next section.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

	public void prepareScrollListener(RecyclerView recyclerView) {
		// The helper is not kept here; setListeners ties it to the RecyclerView.
		final RecyclerEndlessScroll recycleEndlessScroll = new RecyclerEndlessScroll();
		recycleEndlessScroll.setListeners(recyclerView, this);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		final RecyclerViewPositionHelper helper = RecyclerViewPositionHelper.createHelper(recyclerView);
		int firstVisibleItem = helper.findFirstVisibleItemPosition();
		((PinnedHeaderRecyclerView)recyclerView).configureHeaderView(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

	}

	@Override
	public int getPositionForSection(int section) {
		return (sectionIndexer == null) ? -1 : sectionIndexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return (sectionIndexer == null) ? -1 : sectionIndexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		// Placeholder of one blank entry so callers get a non-empty array before any data loads.
		return (sectionIndexer == null) ? new String[]{ " " } : sectionIndexer.getSections();
	}
}
