package com.dranelix.android.base.ui.view.pinned;

import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list adapter over plain data whose items are grouped into sections by the first letter of
 * their indexable string; the first item of each section shows the section title in its header.
 * The original data is kept apart from the filtered data it shows.
 */
public abstract class PinnedHeaderSimpleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    private List<T> originalData;
    private List<T> filteredData;
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();

    public PinnedHeaderSimpleAdapter(List<T> data) {
        originalData = new ArrayList<>(data);
        filteredData = originalData;
        buildSections();
    }

    protected abstract TextView getHeaderView(View rootView);

    protected abstract String getIndexableStringFromPojo(T pojo);

    public List<T> getOriginalData() {
        return originalData;
    }

    /** Replaces the data and shows all of it. */
    public void update(List<T> data) {
        originalData = new ArrayList<>(data);
        updateFiltered(originalData);
    }

    /** Shows the given part of the data, keeping the original. */
    public void updateFiltered(List<T> data) {
        filteredData = data;
        buildSections();
        notifyDataSetChanged();
    }

    public T getItemAt(int position) {
        return position >= 0 && position < filteredData.size() ? filteredData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    private void buildSections() {
        sections.clear();
        sectionPositions.clear();
        for (int i = 0; i < filteredData.size(); i++) {
            String index = getIndexableStringFromPojo(filteredData.get(i));
            String title = index == null || index.isEmpty() ? " " : index.substring(0, 1).toUpperCase(Locale.getDefault());
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(title)) {
                sections.add(title);
                sectionPositions.add(i);
            }
        }
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        return section >= 0 && section < sectionPositions.size() ? sectionPositions.get(section) : -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = -1;
        for (int i = 0; i < sectionPositions.size() && sectionPositions.get(i) <= position; i++) {
            section = i;
        }
        return section;
    }

    public CharSequence getSectionTitle(int sectionIndex) {
        return sections.get(sectionIndex);
    }

    /** Shows the section title on the first item of each section and hides it on the others. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView header = getHeaderView(holder.itemView);
        if (header == null) {
            return;
        }
        int section = getSectionForPosition(position);
        if (section >= 0 && getPositionForSection(section) == position) {
            header.setText(getSectionTitle(section));
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
    }
}
