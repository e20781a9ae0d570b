/*
 * Wires the five social icons of a footer row to one follow-us callback. Each icon is looked up
 * through a ViewDelegate created from its layout id and read through a private getter that casts
 * it to ImageView. bind then attaches to each icon a click listener that reports a fixed
 * SocialMedia value. The holder keeps no per-item data, so bind needs no model and can run on
 * every rebind.
 */
package com.dranelix.android.apps.ui.viewtag.porter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.extensions.ViewHolderExtensions;
import com.dranelix.android.apps.utils.SocialMedia;

import unnamed.ShareListener;
import unnamed.ViewDelegate;

public final class PorterFooterViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    /**
     * Shared by all five icons; it receives only which network was tapped, never the view.
     */
    private final ShareListener onFollowUsCallback;
    /**
     * Each delegate is built from this holder and a view id. The getters cast its value to
     * ImageView, so the layout must provide ImageViews at these ids.
     */
    private final ViewDelegate twitterIconDelegate = ViewHolderExtensions.bind(this, R.id.twitter_icon);
    private final ViewDelegate facebookIconDelegate = ViewHolderExtensions.bind(this, R.id.facebook_icon);
    private final ViewDelegate yotubeIconDelegate = ViewHolderExtensions.bind(this, R.id.youtube_icon);
    private final ViewDelegate pinterestIconDelegate = ViewHolderExtensions.bind(this, R.id.pinterest_icon);
    private final ViewDelegate instagramIconDelegate = ViewHolderExtensions.bind(this, R.id.instagram_icon);

    /**
     * Takes an already inflated footer view; the icons are looked up through the delegates, not
     * here.
     */
    public PorterFooterViewHolder(View view, ShareListener onFollowUsCallback) {
        super(view);
        this.onFollowUsCallback = onFollowUsCallback;
    }

    /**
     * Reads the delegate value on every call. The cast throws ClassCastException if the id
     * resolves to anything other than an ImageView.
     */
    private final ImageView getFacebookIcon() {
        return (ImageView) this.facebookIconDelegate.getValue();
    }

    private final ImageView getInstagramIcon() {
        return (ImageView) this.instagramIconDelegate.getValue();
    }

    private final ImageView getPinterestIcon() {
        return (ImageView) this.pinterestIconDelegate.getValue();
    }

    private final ImageView getTwitterIcon() {
        return (ImageView) this.twitterIconDelegate.getValue();
    }

    private final ImageView getYoutubeIcon() {
        return (ImageView) this.yotubeIconDelegate.getValue();
    }

    /**
     * Each call replaces the previous listener on every icon, so repeated binds do not stack
     * callbacks.
     */
    public final void bind() {
        getInstagramIcon().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PorterFooterViewHolder.bind$lambda$0(PorterFooterViewHolder.this, view);
            }
        });
        getFacebookIcon().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PorterFooterViewHolder.bind$lambda$1(PorterFooterViewHolder.this, view);
            }
        });
        getPinterestIcon().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PorterFooterViewHolder.bind$lambda$2(PorterFooterViewHolder.this, view);
            }
        });
        getYoutubeIcon().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PorterFooterViewHolder.bind$lambda$3(PorterFooterViewHolder.this, view);
            }
        });
        getTwitterIcon().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PorterFooterViewHolder.bind$lambda$4(PorterFooterViewHolder.this, view);
            }
        });
    }

    private static final void bind$lambda$0(PorterFooterViewHolder this$0, View view) {
        // The mapping is instagram_icon to INSTAGRAM, facebook_icon to FACEBOOK, pinterest_icon to
        // PINTEREST, youtube_icon to YOUTUBE and twitter_icon to TWITTER. The clicked view
        // argument is ignored.
        this$0.onFollowUsCallback.invoke(SocialMedia.INSTAGRAM);
    }

    private static final void bind$lambda$1(PorterFooterViewHolder this$0, View view) {
        this$0.onFollowUsCallback.invoke(SocialMedia.FACEBOOK);
    }

    private static final void bind$lambda$2(PorterFooterViewHolder this$0, View view) {
        this$0.onFollowUsCallback.invoke(SocialMedia.PINTEREST);
    }

    private static final void bind$lambda$3(PorterFooterViewHolder this$0, View view) {
        this$0.onFollowUsCallback.invoke(SocialMedia.YOUTUBE);
    }

    private static final void bind$lambda$4(PorterFooterViewHolder this$0, View view) {
        this$0.onFollowUsCallback.invoke(SocialMedia.TWITTER);
    }
}
