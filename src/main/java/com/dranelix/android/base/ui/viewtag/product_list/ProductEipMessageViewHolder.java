package com.dranelix.android.base.ui.viewtag.product_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

/**
 * Class that holds on to references to all of the views in the EIP message item view
 */
public class ProductEipMessageViewHolder extends RecyclerView.ViewHolder {

    public View eipMessageWrapper;
    public ImageView eipMessageIcon;
    public TextView eipMessageText;

    /**
     * Looks up the three views once, when the holder is built, so binding needs no tree search.
     * findViewById returns null for any id missing from the inflated layout, so these fields can
     * be null.
     */
    public ProductEipMessageViewHolder(View view) {
        super(view);
        eipMessageWrapper = view.findViewById(R.id.eip_message);
        eipMessageIcon = view.findViewById(R.id.eip_message_icon);
        eipMessageText = view.findViewById(R.id.eip_message_text);
    }
}
