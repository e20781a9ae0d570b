package com.dranelix.android.apps.ui.viewtag.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;

/**
 * One row of the help lists (main categories, categories, sections): its title.
 */
public class HelpMainCategoryViewTag extends RecyclerView.ViewHolder {

    public final TextView titleTextView;

    public HelpMainCategoryViewTag(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.viewtag_help_main_title);
    }
}
