/*
 * Shows a list of Summary items as cards in an adapter-backed list. The constructor copies the
 * given summaries into the adapter's own storage. getView inflates the card layout only when no
 * recycled view is offered. Each call, new or recycled, binds the item at that position together
 * with both click listeners.
 */
package com.dranelix.android.apps.ui.adapter.porter.stack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.viewtag.porter.PorterPidCardViewHolder;
import com.obrario.porterdigital.pojo.Summary;

import java.util.List;

import unnamed.OpenDetailsListener;
import unnamed.ShareListener;

/**
 * Keeps the [PorterPidCardViewHolder] in the tag of each item [View], so recycled views reuse it.
 */
public final class PorterPidCardsAdapter extends ArrayAdapter<Summary> {

    public static final int $stable = 8;
    @NonNull
    private final OpenDetailsListener onOpenDetailsClicked;
    @NonNull
    private final ShareListener onShareClicked;

    public PorterPidCardsAdapter(@NonNull final Context context,
                                 @NonNull final List<Summary> summaries,
                                 @NonNull final OpenDetailsListener onOpenDetailsClicked,
                                 @NonNull final ShareListener onShareClicked) {
        // Resource id 0 is passed because getView inflates its own layout. The list is not handed
        // to super, so addAll copies the summaries into the adapter's storage.
        super(context, 0);

        this.onOpenDetailsClicked = onOpenDetailsClicked;
        this.onShareClicked = onShareClicked;
        addAll(summaries);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final PorterPidCardViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.viewtag_porter_pid_item, parent, false);
            holder = new PorterPidCardViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled views were built in the branch above, so the tag holds the holder stored
            // there.
            holder = (PorterPidCardViewHolder) convertView.getTag();
        }

        // Binding runs on both paths, so a recycled card is refilled with this position's item and
        // the same two listeners.
        holder.bindView(getItem(position), onOpenDetailsClicked, onShareClicked);

        return convertView;
    }
}
