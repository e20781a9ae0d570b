/*
 * Binds an Event to a list item that shows its image and an optional title label. populate fills
 * the image and label views that the constructor looks up once. Which layout is used depends on an
 * integer resource that can differ by device configuration.
 */
package com.dranelix.android.apps.ui.viewtag.event;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.api.client.event.pojo.Event;

public class EventViewTag extends PojoViewTag<Event> {

    private ImageView image;
    private TextView labelTitle;

    protected EventViewTag(Context context) {
        super(context);
        image = (ImageView) getView(R.id.viewtag_event_item_image_view);
        labelTitle = (TextView) getView(R.id.viewtag_event_item_label_title);
    }

    @Override
    protected int getLayoutId() {
        // A promo_list_columns value of 1 selects the single-column row layout. Any other value,
        // such as 2, selects the card layout.
        return context.getResources().getInteger(R.integer.promo_list_columns) == 1 ? R.layout.viewtag_event_item : R.layout.viewtag_event_item_card;
    }

    @Override
    public void populate(Event event) {
        ImageUtils.loadInto(image, event.getImagePath(), ImageView.ScaleType.CENTER_CROP);
        final String labelText = event.getLabelTitle();
        // Null and empty titles both hide the label. The else branch sets VISIBLE again because an
        // earlier call may have hidden it.
        if (labelText == null || labelText.isEmpty()) {
            labelTitle.setVisibility(View.GONE);
        } else {
            labelTitle.setText(labelText);
            labelTitle.setVisibility(View.VISIBLE);
        }
    }
}
