/*
 * ListView adapter that draws each cached item through a PojoViewTag of a fixed class. getView
 * reuses or creates the tag for the recycled view, fills it with the item at that position and
 * returns its view. Subclasses or setValues swap the list reference, and the count and lookups
 * treat a null list as empty.
 */
package com.dranelix.android.base.ui.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.ui.viewtag.base.ViewTag;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewTagAdapter<POJO> extends BaseAdapter {

    protected List<POJO> cachedItemList = new ArrayList<>();
    private final Class<? extends PojoViewTag<POJO>> viewTagClass;

    protected final Context context;

    protected BaseViewTagAdapter(Context context, Class<? extends PojoViewTag<POJO>> viewTagClass) {
        this.context = context;
        this.viewTagClass = viewTagClass;
    }

    @Override
    public View getView(final int position, final View recycledView, final ViewGroup parent) {
        final PojoViewTag<POJO> viewTag = ViewTag.recycleView(context, viewTagClass, recycledView);
        final POJO pojoItem = getPojo(position);
        viewTag.populate(pojoItem);
        return viewTag.getView();
    }

    @Override
    public Object getItem(final int position) {
        if (cachedItemList != null && cachedItemList.size() > position)
            return cachedItemList.get(position);
        return null;
    }

    @SuppressWarnings("unchecked")
    public POJO getPojo(final int position) {
        return (POJO) getItem(position);
    }

    @Override
    public long getItemId(final int position) {
        final POJO pojo = getPojo(position);
        // Ids come from the item's hashCode, with 0 for a missing item, so items with equal hashes
        // share an id.
        return pojo == null ? 0 : getPojo(position).hashCode();
    }

    @Override
    public int getCount() {
        return cachedItemList == null ? 0 : cachedItemList.size();
    }

    @Override
    public boolean isEmpty() {
        return cachedItemList == null || cachedItemList.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public ArrayList<POJO> getValues() {
        // Returns the held list itself, not a copy.
        return (ArrayList<POJO>) cachedItemList;
    }

    public void setValues(final List<POJO> pojos) {
        // This only swaps the reference; views change only after notifyDataSetChanged is called.
        this.cachedItemList = pojos;
    }
}
