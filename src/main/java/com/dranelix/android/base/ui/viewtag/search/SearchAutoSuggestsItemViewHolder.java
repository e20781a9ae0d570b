/*
 * Caches the title, subtitle, icon, image and clear views of one auto-suggest row so an adapter
 * can bind data without repeated lookups. The subtitle is private and changes only through
 * setItemSubtitle, which also decides whether it is shown.
 */
package com.dranelix.android.base.ui.viewtag.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

/**
 * Class that holds on to references to all of the views in the auto suggest row item view
 */
public class SearchAutoSuggestsItemViewHolder extends RecyclerView.ViewHolder {

    public TextView itemTitle;
    private TextView itemSubtitle;
    public ImageView itemIcon;
    public ImageView itemImage;
    public ImageView itemClear;

    public SearchAutoSuggestsItemViewHolder(View view) {
        super(view);
        itemTitle = view.findViewById(R.id.auto_suggest_item_title);
        itemSubtitle=view.findViewById(R.id.auto_suggest_item_subtitle);
        itemIcon=view.findViewById(R.id.auto_suggest_item_icon);
        itemImage=view.findViewById(R.id.auto_suggest_item_image);
        itemClear=view.findViewById(R.id.auto_suggest_item_clear);
    }

    /**
     * Resolves the string resource through the subtitle view's own context, then applies the same
     * empty check as the String overload.
     */
    public void setItemSubtitle(@StringRes int stringID){
        setItemSubtitle(itemSubtitle.getContext().getString(stringID));
    }
    public void setItemSubtitle(String text){
        // Null or empty text collapses the subtitle with GONE instead of leaving a blank line, and
        // any other text sets VISIBLE again, so a recycled row never keeps a stale hidden state.
        if(text!=null&&!text.isEmpty()) {
            itemSubtitle.setText(text);
            itemSubtitle.setVisibility(View.VISIBLE);
        }else {
            itemSubtitle.setVisibility(View.GONE);
        }
    }
}
