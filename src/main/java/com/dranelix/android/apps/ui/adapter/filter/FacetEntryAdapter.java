/*
 * Backs a spinner of facet entries. The closed view is one FacetDefaultViewTag built from the
 * whole cached entry list, while each drop-down row is a FacetDropdownViewTag that reports changes
 * back to this adapter. On a change, the matching cached entry is swapped for the result of
 * setSelected at the same index. The change then goes to the optional outer listener and the views
 * are refreshed. Category selection is exclusive: picking one category marks every other category
 * entry unselected.
 */
package com.dranelix.android.apps.ui.adapter.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.base.ui.viewtag.base.ViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.FacetDefaultViewTag;
import com.dranelix.android.base.ui.viewtag.filter.FacetDropdownViewTag;
import com.obrario.sdk.product.model.facets.Facet;
import com.obrario.sdk.product.model.facets.entries.FacetEntry;

import org.jetbrains.annotations.NotNull;

public class FacetEntryAdapter extends BaseViewTagAdapter<FacetEntry> implements FacetDropdownViewTag.OnFacetSelectionChangeListener {

    private final Context context;
    private FacetDropdownViewTag.OnFacetSelectionChangeListener listener;

    public FacetEntryAdapter(Context context) {
        super(context, FacetDropdownViewTag.class);
        this.context = context;
    }

    public void update(Facet facet) {
        // The cache is replaced, not merged, so entries from an earlier facet disappear.
        cachedItemList = facet.getEntries();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FacetDefaultViewTag viewTag = ViewTag.recycleView(context, FacetDefaultViewTag.class, convertView);
        // Position is not used here; the closed view is always populated from the full list, so it
        // looks the same whichever row is current.
        viewTag.populate(cachedItemList);
        return viewTag.getView();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        FacetDropdownViewTag tag = (FacetDropdownViewTag) view.getTag();
        // Each drop-down row reports to this adapter first, so the cache is updated before the
        // outer listener hears of the change.
        tag.setListener(this);
        return view;
    }

    public void setListener(FacetDropdownViewTag.OnFacetSelectionChangeListener listener) {
        this.listener = listener;
    }

    public boolean isAnySelected() {
        for (FacetEntry o : cachedItemList) {
            if (o.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFacetSelectionChanged(FacetEntry facetEntry, boolean isSelected) {
        // The entry must be present in the cache, matched by FacetEntry equality; replacing it at
        // the same index keeps row order while storing what setSelected returns.
        int index = cachedItemList.indexOf(facetEntry);
        cachedItemList.remove(index);
        cachedItemList.add(index, facetEntry.setSelected(isSelected));

        if (listener != null) {
            listener.onFacetSelectionChanged(facetEntry, isSelected);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onCategorySelectionChanged(@NotNull FacetEntry.CategoryFacetEntry facetEntry) {
        // The index is taken before the loop, so only the category at that index ends selected.
        // For example, with categories at 0 and 2 and index 2, entry 0 is set false and entry 2
        // true. Non-category entries keep their state. An absent entry gives -1, which deselects
        // every category.
        int index = cachedItemList.indexOf(facetEntry);

        for (int i = 0; i < cachedItemList.size(); i++) {
            FacetEntry entry = cachedItemList.get(i);
            if (entry instanceof FacetEntry.CategoryFacetEntry) {
                cachedItemList.remove(i);
                cachedItemList.add(i, (entry).setSelected(i == index));
            }
        }

        if (listener != null) {
            listener.onCategorySelectionChanged(facetEntry);
        }

        notifyDataSetChanged();
    }

    public void clearSelections() {
        // Only selected entries are replaced, each at its own index, so row order and unselected
        // entries stay as they were.
        for (int i = 0; i < cachedItemList.size(); i++) {
            FacetEntry entry = cachedItemList.get(i);
            if (entry.isSelected()) {
                cachedItemList.remove(i);
                cachedItemList.add(i, (entry).setSelected(false));
            }
        }

        notifyDataSetChanged();
    }

    public int indexOf(FacetEntry facetEntry) {
        return cachedItemList.indexOf(facetEntry);
    }
}
