/*
 * Recycler view holder for a list row that carries a message with an icon and text. The three
 * views are looked up once in the constructor, so binding code can set them directly.
 */
package com.dranelix.android.apps.ui.viewtag.product_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;

public class ProductEipMessageViewHolder extends RecyclerView.ViewHolder {
    public View eipMessageWrapper;
    public ImageView eipMessageIcon;
    public TextView eipMessageText;

    public ProductEipMessageViewHolder(View view) {
        super(view);
        eipMessageWrapper = view.findViewById(R.id.eip_message);
        eipMessageIcon = (ImageView) view.findViewById(R.id.eip_message_icon);
        eipMessageText = (TextView) view.findViewById(R.id.eip_message_text);
    }
}
