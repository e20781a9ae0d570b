/*
 * Shows a list of help web pages as a RecyclerView, one row per page with a resolved title and a
 * click action. The adapter inflates the viewtag_help_item row and gives each holder the same page
 * list and both listeners. On bind, the holder asks getTitleHandler for the page's StringResource,
 * resolves it against the label's context, and sets a click listener built with the row's
 * position. A click reaches onItemClick with a position, so the caller maps it back to a page.
 */
package com.dranelix.android.apps.ui.adapter.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.presenter.webview.page.WebPage;
import com.dranelix.android.base.ui.view.extensions.ViewHolderExtensions;
import com.dranelix.core.resources.StringResource;
import com.dranelix.android.apps.utils.model.StringResourceKt;

import java.util.List;

import unnamed.PositionClickListener;
import unnamed.ShareListener;
import unnamed.ViewDelegate;

public final class HelpSectionsAdapter extends RecyclerView.Adapter<HelpSectionsAdapter.HelpSectionViewHolder> {
    public final static int $stable = 8;
    private final List<WebPage.WebPageType> webPages;
    private final ShareListener onItemClick;
    private final ShareListener getTitleHandler;

    public HelpSectionsAdapter(List<? extends WebPage.WebPageType> webPages, ShareListener onItemClick, ShareListener getTitleHandler) {
        this.webPages = (List<WebPage.WebPageType>) webPages;
        this.onItemClick = onItemClick;
        this.getTitleHandler = getTitleHandler;
    }

    public int getItemCount() {
        return this.webPages.size();
    }

    /**
     * Binding is left to the holder, which reads its own reference to the page list at this
     * position.
     */
    public void onBindViewHolder(HelpSectionViewHolder holder, int position) {
        holder.bind(holder, position);
    }

    public HelpSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_help_item, parent, false);
        return new HelpSectionViewHolder(view, this.webPages, this.onItemClick, this.getTitleHandler);
    }


    public final static class HelpSectionViewHolder extends RecyclerView.ViewHolder {
        public final static int $stable = 8;
        private final List<WebPage.WebPageType> webPages;
        private final ShareListener onItemClick;
        private final ShareListener getTitleHandler;
        private final ViewDelegate labelDelegate;

        /**
         * The page list and listeners are the ones the adapter holds. The label view is reached
         * through a delegate bound to the help_item_title id.
         */
        public HelpSectionViewHolder(View itemView, List<? extends WebPage.WebPageType> webPages, ShareListener onItemClick, ShareListener getTitleHandler) {
            super(itemView);
            this.webPages = (List<WebPage.WebPageType>) webPages;
            this.onItemClick = onItemClick;
            this.getTitleHandler = getTitleHandler;
            this.labelDelegate = ViewHolderExtensions.bind(this, R.id.help_item_title);
        }

        // Called by the click listener set in bind
        public static void dispatchItemClick(HelpSectionViewHolder holder, int i, View view) {
            bind$lambda$0$0(holder, i, view);
        }

        /**
         * Forwards the given position to onItemClick; nothing else is read from the holder.
         */
        private static final void bind$lambda$0$0(HelpSectionViewHolder helpSectionViewHolder, int i, View view) {
            helpSectionViewHolder.onItemClick.invoke(i);
        }

        /**
         * The holder parameter, not this, supplies the list, the handler and the label. position
         * must lie inside webPages, or List.get throws IndexOutOfBoundsException. The handler's
         * result is cast to StringResource, so the handler must return that type for every page.
         */
        public final void bind(HelpSectionViewHolder holder, int position) {
            StringResource stringResource = (StringResource) holder.getTitleHandler.invoke(holder.webPages.get(position));
            Context context = holder.getLabel().getContext();
            String obj = StringResourceKt.toString(stringResource, context);
            holder.getLabel().setText(obj);
            // Setting the listener again on each bind stops a recycled row from keeping the
            // position of the page it showed before.
            holder.itemView.setOnClickListener(new PositionClickListener(holder, position, 2));
        }

        public final TextView getLabel() {
            return (TextView) this.labelDelegate.getValue();
        }
    }
}
