/*
 * Shows one promotion event as an image with up to two optional label lines. The
 * promo_list_columns integer resource picks both the layout and the requested image width: one
 * column uses the list layout, and any other count uses the card layout. For PROMO events whose
 * image is not a GIF, the URL is rebuilt on the cache host with a width rounded to hundreds and
 * capped, a fixed quality suffix and a normalised extension. Other events load their path as
 * given.
 */
package com.dranelix.android.apps.ui.viewtag.event.legacy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.event.pojo.Event;
import com.dranelix.api.client.event.pojo.PromotionType;

public class EventViewTag extends PojoViewTag<Event> {

    private static final String BASE_URL = "https://cache.shop.example/content/homepage/";
    public static final String PICTURE_WIDTH = "/w";
    public static final int MAX_WIDTH = 1500;
    public static final String PICTURE_QUALITY = "_q80.";

    private ImageView image;

    private View labelWrapper;
    private TextView labelTitle;
    private TextView labelTitle2;

    protected EventViewTag(Context context) {
        super(context);

        image = (ImageView) getView(R.id.event_item_image_view);

        labelWrapper = getView(R.id.event_item_label_wrapper);
        labelTitle = (TextView) getView(R.id.event_item_label_title);
        labelTitle2 = (TextView) getView(R.id.event_item_label_title2);
    }

    @Override
    protected int getLayoutId() {
        return context.getResources().getInteger(R.integer.promo_list_columns) == 1 ? R.layout.viewtag_event_item : R.layout.viewtag_event_item_card;
    }

    @Override
    public void populate(Event event) {
        String imageUrl = event.getImagePath();
        // Each column gets an equal share of the screen width by integer division; for example,
        // 1080 px over 2 columns asks for 540 px.
        int width = ViewUtils.getScreenWidth();
        width /= context.getResources().getInteger(R.integer.promo_list_columns);

        imageUrl = getImageSphereUrl(imageUrl, event.getType(), width);

        ImageUtils.loadInto(image, imageUrl, ImageView.ScaleType.CENTER_CROP);

        String labelTitleText = event.getLabelTitle();
        String labelTitle2Text = event.getLabelTitle2();

        if (StringUtils.isNotNullOrEmpty(labelTitleText)) {
            labelTitle.setText(labelTitleText);
            labelTitle.setVisibility(View.VISIBLE);
        } else {
            labelTitle.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNullOrEmpty(labelTitle2Text)) {
            labelTitle2.setText(labelTitle2Text);
            labelTitle2.setVisibility(View.VISIBLE);

            // The size is given in pixels because getDimension returns pixels. The first label is
            // large when a second label exists and medium when it stands alone.
            labelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, NapApplication.getInstance().getResources().getDimension(R.dimen.large_text_size));
        } else {
            labelTitle2.setVisibility(View.GONE);

            labelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, NapApplication.getInstance().getResources().getDimension(R.dimen.medium_text_size));
        }

        // The wrapper is hidden only when both labels are null or empty, so one label is enough to
        // show it.
        if (StringUtils.isNullOrEmpty(labelTitleText) && StringUtils.isNullOrEmpty(labelTitle2Text)) {
            labelWrapper.setVisibility(View.GONE);
        } else {
            labelWrapper.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    private String getImageSphereUrl(String imageUrl, PromotionType promotionType, int width) {
        if (promotionType == PromotionType.PROMO) {
            String[] splitUrl = imageUrl.split("/");
            String fileNameAndExtension = splitUrl[splitUrl.length - 1];
            String[] fileNameParts = fileNameAndExtension.split("\\.");
            String extension = fileNameParts[fileNameParts.length - 1];
            if (!"GIF".equalsIgnoreCase(extension)) {
                String newExtension = extension;
                // jpeg is shortened to jpg; any other extension keeps its original spelling and
                // case.
                if ("jpeg".equalsIgnoreCase(extension)) {
                    newExtension = "jpg";
                }

                // round the width up to the nearest multiple of 100
                int calculatedWidth = (int) (Math.ceil(width / 100.0) * 100);
                // Any rounded width above 1400 becomes 1500. For example, 1440 rounds to 1500 and
                // 2000 drops to 1500, while 1380 rounds to 1400 and stays there.
                if (calculatedWidth > MAX_WIDTH - 100) {
                    calculatedWidth = MAX_WIDTH;
                }

                imageUrl = BASE_URL + (fileNameParts[0] + PICTURE_WIDTH + calculatedWidth + PICTURE_QUALITY + newExtension);
            }
        }
        return imageUrl;
    }
}
