/*
 * Holds the four views of one gallery cell, looked up by id once when the holder is created.
 * GalleryItemAdapter uses them on every bind to size the wrapper, switch the progress and error
 * views, and load or reset the PhotoView without repeating the lookups.
 */
package com.dranelix.android.apps.ui.fragment.gallery;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.apps.R;

public class GalleryItemViewHolder extends RecyclerView.ViewHolder {

    View imageWrapper;
    ImageView imageErrorView;
    ProgressBar imageProgressBar;

    public View itemView;
    public PhotoView image;

    GalleryItemViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;
        image = itemView.findViewById(R.id.viewtag_gallery_item_image);
        imageWrapper = itemView.findViewById(R.id.viewtag_gallery_item_image_wrapper);
        imageErrorView = itemView.findViewById(R.id.viewtag_gallery_image_error_view);
        imageProgressBar = itemView.findViewById(R.id.viewtag_gallery_progress_bar);
    }
}
