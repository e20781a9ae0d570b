/*
 * Binds a product card inside Porter content from a Summary: designer, short description and an
 * image built for half the screen width. Taps on the card go through a GestureHandler made on each
 * bind, and a confirmed single tap reports the product's pid and designer name to
 * OpenDetailsListener. The share icon passes the whole Summary to ShareListener. A null summary
 * changes nothing.
 */
package com.dranelix.android.apps.ui.viewtag.porter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.extensions.ViewHolderExtensions;
import com.dranelix.android.apps.utils.extensions.ContextExtensions;
import com.dranelix.android.apps.utils.extensions.ImageViewExtensions;
import com.dranelix.android.apps.utils.model.ImageFactory;
import com.obrario.porterdigital.pojo.Summary;

import unnamed.CollectionUtils;
import unnamed.GestureHandler;
import unnamed.OpenDetailsListener;
import unnamed.ShareListener;
import unnamed.ThunkFunction;
import unnamed.UnitResult;
import unnamed.ViewDelegate;

public final class PorterPidCardViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    private final ViewDelegate imageDelegate = ViewHolderExtensions.bind(this, R.id.pid_card_product_image);
    private final ViewDelegate designerDelegate = ViewHolderExtensions.bind(this, R.id.pid_card_product_designer);
    private final ViewDelegate descriptionDelegate = ViewHolderExtensions.bind(this, R.id.pid_card_product_description);
    private final ViewDelegate shareDelegate = ViewHolderExtensions.bind(this, R.id.pid_card_share_icon);

    public PorterPidCardViewHolder(View view) {
        super(view);
    }

    private final TextView getDescription() {
        return (TextView) this.descriptionDelegate.getValue();
    }

    private final TextView getDesigner() {
        return (TextView) this.designerDelegate.getValue();
    }

    private final GestureHandler getGestureHandler(final ThunkFunction onTap) {
        Context context = this.itemView.getContext();
        // Every callback except onSingleTapUp returns true, so scrolls and flings are consumed.
        // onDown must return true, or the view would stop receiving the rest of the touch
        // sequence.
        return new GestureHandler(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            // Fires only after the detector rules out a double tap, so opening the details follows
            // a plain tap after a short delay.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                onTap.invoke();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return false;
            }
        });
    }

    private final ImageView getImage() {
        return (ImageView) this.imageDelegate.getValue();
    }

    private final ImageView getShare() {
        return (ImageView) this.shareDelegate.getValue();
    }

    /**
     * ClickableViewAccessibility is suppressed because taps are handled in an OnTouchListener
     * rather than through performClick.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public final void bindView(final Summary summary, final OpenDetailsListener onClick, final ShareListener onShareClick) {
        // With a null summary, every view and listener keeps what an earlier bind set.
        if (summary != null) {
            getDesigner().setText(summary.getDesignerName());
            getDescription().setText(summary.getShortDescription());
            Context context = this.itemView.getContext();
            // The requested image width is half the screen width; for example, a 1080 pixel screen
            // asks for 540.
            int screenWidth = ContextExtensions.getScreenWidth(context) / 2;
            ImageFactory imageFactory = ImageFactory.INSTANCE;
            String imageTemplate = summary.getImageTemplate();
            // The first image view name is used, or an empty string when the list has none.
            String str = (String) CollectionUtils.firstOrNull(summary.getImageViews());
            if (str == null) {
                str = "";
            }
            ImageViewExtensions.loadInto(getImage(), imageFactory.buildUrlFromImageTemplate(imageTemplate, screenWidth, str));
            // A new GestureHandler is created on each bind, capturing this summary and onClick.
            final GestureHandler gestureHandler = getGestureHandler(() -> PorterPidCardViewHolder.bindView$lambda$1(onClick, summary));
            this.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override // android.view.View.OnTouchListener
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    boolean bindView$lambda$2;
                    // The detector's result is returned, so an event it consumes never reaches
                    // itemView's own touch handling.
                    bindView$lambda$2 = PorterPidCardViewHolder.bindView$lambda$2(gestureHandler, view, motionEvent);
                    return bindView$lambda$2;
                }
            });
            getShare().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    PorterPidCardViewHolder.bindView$lambda$3(onShareClick, summary, view);
                }
            });
        }
    }

    private static final UnitResult bindView$lambda$1(OpenDetailsListener onClick, Summary summary) {
        onClick.invoke(summary.getPid(), summary.getDesignerName());
        return UnitResult.INSTANCE;
    }

    private static final boolean bindView$lambda$2(GestureHandler gestureHandler, View view, MotionEvent motionEvent) {
        return gestureHandler.detector.onTouchEvent(motionEvent);
    }

    private static final void bindView$lambda$3(ShareListener onShareClick, Summary summary, View view) {
        onShareClick.invoke(summary);
    }
}
