/*
 * Keeps an adapter's rows in one list that setValues replaces by reference, and answers lookups
 * from it. A null list counts as empty, and any lookup outside the list gives null.
 */
package com.dranelix.android.base.ui.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over cachedItemList, the RecyclerView counterpart of BaseViewTagAdapter.
 */
public abstract class BaseRecyclerAdapter<POJO> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<POJO> cachedItemList = new ArrayList<>();

    /**
     * Returns null instead of throwing: with 3 items, position 3 or -1 gives null.
     */
    public Object getItem(final int position) {
        if (cachedItemList != null && position >= 0 && cachedItemList.size() > position)
            return cachedItemList.get(position);
        return null;
    }

    @SuppressWarnings("unchecked")
    public POJO getPojo(final int position) {
        return (POJO) getItem(position);
    }

    @Override
    public int getItemCount() {
        return cachedItemList == null ? 0 : cachedItemList.size();
    }

    public List<POJO> getValues() {
        return cachedItemList;
    }

    /**
     * Stores the caller's list itself and does not notify: callers call notifyDataSetChanged.
     */
    public void setValues(final List<POJO> pojos) {
        this.cachedItemList = pojos;
    }

    public void clearValues() {
        // Swaps in a fresh list, so a list passed to setValues is left unchanged; this does not
        // notify either.
        this.cachedItemList = new ArrayList<>();
    }
}
