/*
 * A stateless singleton that restyles a small event carousel item as a text tag. It hides the
 * image card, gives the title a border tinted to the title's own text colour, and caps the title
 * width at an equal share of the screen width.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.databinding.ViewtagEventCarouselContentSmallItemBinding;
import com.dranelix.android.apps.utils.extensions.ContextExtensions;

public final class EventTagItem {
    public static final int $stable = 0;
    public static final EventTagItem INSTANCE = new EventTagItem();

    private EventTagItem() {
    }

    private final void setTextViewBorder(TextView textView) {
        // The border takes the text colour at call time, so a later change to the text colour
        // leaves the border as it was.
        textView.setBackgroundResource(R.drawable.event_tag_border);
        // API 29 and later use BlendModeColorFilter, while older versions use the PorterDuff
        // overload with the same SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= 29) {
            textView.getBackground().setColorFilter(new BlendModeColorFilter(textView.getCurrentTextColor(), BlendMode.SRC_ATOP));
        } else {
            textView.getBackground().setColorFilter(textView.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public final void setupEventTagItem(ViewtagEventCarouselContentSmallItemBinding viewtagEventCarouselContentSmallItemBinding) {
        int integer = viewtagEventCarouselContentSmallItemBinding.getRoot().getContext().getResources().getInteger(R.integer.homepage_carousel_tag_visible_items);
        View view = viewtagEventCarouselContentSmallItemBinding.eventCarouselItemImageCard;
        view.setVisibility(8);
        TextView textView = viewtagEventCarouselContentSmallItemBinding.eventCarouselItemTitle;
        setTextViewBorder(textView);
        TextView textView2 = viewtagEventCarouselContentSmallItemBinding.eventCarouselItemTitle;
        Context context = viewtagEventCarouselContentSmallItemBinding.getRoot().getContext();
        // A 1080-pixel screen with homepage_carousel_tag_visible_items set to 4 caps the title at
        // 270; a value of 0 throws ArithmeticException.
        textView2.setMaxWidth(ContextExtensions.getScreenWidth(context) / integer);
    }
}
