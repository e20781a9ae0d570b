/*
 * Binds gallery Image items into page cells that hold a zoomable PhotoView, a progress bar and an
 * error view. On each bind, onBindViewHolder sizes the image wrapper from the current screen size,
 * the orientation, the fullscreen flag and the list height given by the host. It then loads the
 * cleaned image URL through ImageUtils and switches the progress and error views from the load
 * callbacks. The host calls clearZoom separately, passing the RecyclerView, to reset any zoomed
 * cells that are still attached.
 */
package com.dranelix.android.apps.ui.fragment.gallery;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.base.BaseRecyclerAdapter;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.obrario.sdk.product.model.Image;

public class GalleryItemAdapter<OF extends Fragment, P extends BasePresenter<OF>>
        extends BaseRecyclerAdapter<Image> {

    /**
     * Fraction of the screen width an image gets in landscape; portrait uses the full width.
     */
    private static final float LANDSCAPE_RATIO = 0.85f;
    private static final float RATIO = 1.3F;
    private final boolean isZoomable;
    private final boolean isFullscreen;
    /**
     * Height available to the gallery list in pixels, set at construction; zero or less sends the
     * landscape branch to the full screen size.
     */
    private int recyclerHeight;

    /**
     * Non-fullscreen variant, so in portrait the image area is square.
     */
    public GalleryItemAdapter(boolean isZoomable, int recyclerHeight) {
        this.isZoomable = isZoomable;
        this.recyclerHeight = recyclerHeight;
        isFullscreen = false;
    }

    public GalleryItemAdapter(boolean isZoomable, boolean isFullscreen, int recyclerHeight) {
        this.isZoomable = isZoomable;
        this.isFullscreen = isFullscreen;
        this.recyclerHeight = recyclerHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewtag_gallery_new_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Image image = getPojo(position);
        GalleryItemViewHolder viewHolder = (GalleryItemViewHolder) holder;
        String imageUrl = image.getUrl();
        imageUrl = ImageUtils.cleanImageUrl(imageUrl);

        int width = ViewUtils.getScreenWidth();
        int height = ViewUtils.getScreenHeight();
        // Example: a 1080x1920 portrait screen gives 1080, and a 1920x1080 landscape screen gives
        // (int)(1920*0.85) = 1632.
        int appliedWidth = height > width ? width : (int) (width * LANDSCAPE_RATIO);


        //Portrait mode: fullscreen takes the screen height, otherwise the image area is square
        if (height > width){
            viewHolder.imageWrapper.getLayoutParams().width = appliedWidth;
            viewHolder.imageWrapper.getLayoutParams().height = isFullscreen ? height : appliedWidth;

        }else {
            //Landscape... Gallery Recycler view HAS height to work with
            if (recyclerHeight > 0) {
                viewHolder.imageWrapper.getLayoutParams().height = recyclerHeight;
                // Width is narrowed only when the available height exceeds the landscape width;
                // with recyclerHeight 900 and appliedWidth 1632 the wrapper is 900 tall and keeps
                // whatever width its layout params already had.
                if(recyclerHeight > appliedWidth){
                    viewHolder.imageWrapper.getLayoutParams().width = appliedWidth;
                }


                //Landscape... Gallery Recycler view has NO height to work with
            } else {
                viewHolder.imageWrapper.getLayoutParams().height = height;
                viewHolder.imageWrapper.getLayoutParams().width = width;
            }

        }
        //If either width or height have no value yet then LayoutParams must be set to "WRAP_CONTENT"
        //If a lower value is set, the image will not get it's correct "place holder" height and as such huge blank space will appear before it's loaded.
        if(viewHolder.imageWrapper.getLayoutParams().height == 0){
            viewHolder.imageWrapper.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }


        viewHolder.image.setZoomable(isZoomable);

        // Both indicators are reset before loading, because a recycled holder may still show the
        // state of the image it held before.
        viewHolder.imageProgressBar.setVisibility(View.VISIBLE);
        viewHolder.imageErrorView.setVisibility(View.GONE);
        // The first callback shows the error view and the second hides both; either way the
        // progress bar ends hidden.
        ImageUtils.loadInto(viewHolder.image, imageUrl,
                () -> {
                    viewHolder.imageErrorView.setVisibility(View.VISIBLE);
                    viewHolder.imageProgressBar.setVisibility(View.GONE);
                },
                () -> {
                    viewHolder.imageProgressBar.setVisibility(View.GONE);
                    viewHolder.imageErrorView.setVisibility(View.GONE);
                }, false,
                false);
    }

    /**
     * Only children currently attached to the RecyclerView are visited, and each is cast to
     * GalleryItemViewHolder, so the list must hold only this adapter's cells.
     */
    public void clearZoom(RecyclerView recyclerView) {
        int totalCount = recyclerView.getChildCount();
        for (int i = 0; i < totalCount; i++) {
            View view = recyclerView.getChildAt(i);
            GalleryItemViewHolder viewHolder = (GalleryItemViewHolder) recyclerView.getChildViewHolder(view);
            PhotoView photoView = viewHolder.image;

            // Only cells whose scale differs from 1 are faded in and reset; unzoomed cells are
            // left untouched.
            if (photoView.getScale() != 1.0F) {
                ViewUtils.fadeInView(photoView);
                photoView.setScale(1.0F);
            }
        }
    }
}
