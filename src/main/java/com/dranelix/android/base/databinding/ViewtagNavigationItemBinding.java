/*
 * Binds the navigation-item layout, whose RelativeLayout root contains an icon area, name and
 * subname texts, a switch, an end icon and a flag icon with their wrappers, an indicator,
 * separator views and an extra image. bind resolves seventeen child IDs one after another, each
 * guarded by a null check, and builds the binding only when all of them are present. The first
 * absent ID in that order is reported in the exception. Both inflate overloads create the layout
 * and route through bind, so every construction path applies the same checks. The root is stored
 * twice, as rootView and as navigationWrapper.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagNavigationItemBinding implements ViewBinding {
    /**
     * Root of the layout. getRoot returns it, and it is also passed in as navigationWrapper.
     */
    private final RelativeLayout rootView;
    /**
     * This is a plain View reference, so bind does no cast for it and any view type with the
     * matching ID is accepted.
     */
    public final View navigationItemBorder;
    public final ImageView navigationItemFlagIconEnd;
    public final CardView navigationItemFlagIconEndWrapper;
    public final ImageView navigationItemIcon;
    public final ImageView navigationItemIconEnd;
    public final FrameLayout navigationItemIconEndWrapper;
    public final FrameLayout navigationItemIconWrapper;
    public final ImageView navigationItemIndicator;
    public final TextView navigationItemName;
    public final TextView navigationItemSubname;
    /**
     * Typed as the AppCompat SwitchCompat, so the view with this ID must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    public final SwitchCompat navigationItemSwitch;
    public final LinearLayout navigationItemWrapper;
    public final View navigationSeparatorBorder;
    public final View navigationSeparatorBottom;
    public final View navigationSeparatorTop;
    public final LinearLayout navigationSeparatorWrapper;
    public final ImageView navigationShopOtherImage;
    /**
     * Same object as rootView. The layout root is not a child, so it is not looked up by ID but
     * taken from the view passed to bind.
     */
    public final RelativeLayout navigationWrapper;

    /**
     * Private, so the only instances come from bind, which reaches this call only after every
     * child lookup has returned non-null.
     */
    private ViewtagNavigationItemBinding(RelativeLayout rootView, View navigationItemBorder, ImageView navigationItemFlagIconEnd, CardView navigationItemFlagIconEndWrapper, ImageView navigationItemIcon, ImageView navigationItemIconEnd, FrameLayout navigationItemIconEndWrapper, FrameLayout navigationItemIconWrapper, ImageView navigationItemIndicator, TextView navigationItemName, TextView navigationItemSubname, SwitchCompat navigationItemSwitch, LinearLayout navigationItemWrapper, View navigationSeparatorBorder, View navigationSeparatorBottom, View navigationSeparatorTop, LinearLayout navigationSeparatorWrapper, ImageView navigationShopOtherImage, RelativeLayout navigationWrapper) {
        this.rootView = rootView;
        this.navigationItemBorder = navigationItemBorder;
        this.navigationItemFlagIconEnd = navigationItemFlagIconEnd;
        this.navigationItemFlagIconEndWrapper = navigationItemFlagIconEndWrapper;
        this.navigationItemIcon = navigationItemIcon;
        this.navigationItemIconEnd = navigationItemIconEnd;
        this.navigationItemIconEndWrapper = navigationItemIconEndWrapper;
        this.navigationItemIconWrapper = navigationItemIconWrapper;
        this.navigationItemIndicator = navigationItemIndicator;
        this.navigationItemName = navigationItemName;
        this.navigationItemSubname = navigationItemSubname;
        this.navigationItemSwitch = navigationItemSwitch;
        this.navigationItemWrapper = navigationItemWrapper;
        this.navigationSeparatorBorder = navigationSeparatorBorder;
        this.navigationSeparatorBottom = navigationSeparatorBottom;
        this.navigationSeparatorTop = navigationSeparatorTop;
        this.navigationSeparatorWrapper = navigationSeparatorWrapper;
        this.navigationShopOtherImage = navigationShopOtherImage;
        this.navigationWrapper = navigationWrapper;
    }

    /**
     * Each step first records the ID in id, then looks it up and casts the result to the field's
     * type. A null result skips every later step and falls through to the throw. A view that is
     * present but of the wrong class throws ClassCastException at its cast instead.
     */
    public static ViewtagNavigationItemBinding bind(View view) {
        int id = R.id.navigation_item_border;
        // No cast is needed here because the field is a plain View.
        View itemBorder = ViewBindings.findChildViewById(view, id);
        if (itemBorder != null) {
            id = R.id.navigation_item_flag_icon_end;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.navigation_item_flag_icon_end_wrapper;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView != null) {
                    id = R.id.navigation_item_icon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.navigation_item_icon_end;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.navigation_item_icon_end_wrapper;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.navigation_item_icon_wrapper;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout2 != null) {
                                    id = R.id.navigation_item_indicator;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView4 != null) {
                                        id = R.id.navigation_item_name;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.navigation_item_subname;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView2 != null) {
                                                id = R.id.navigation_item_switch;
                                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                                                if (switchCompat != null) {
                                                    id = R.id.navigation_item_wrapper;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout != null) {
                                                        id = R.id.navigation_separator_border;
                                                        // This separator lookup and the next two keep plain
                                                        // View results, matching their field types.
                                                        View separatorBorder = ViewBindings.findChildViewById(view, id);
                                                        if (separatorBorder != null) {
                                                            id = R.id.navigation_separator_bottom;
                                                            View separatorBottom = ViewBindings.findChildViewById(view, id);
                                                            if (separatorBottom != null) {
                                                                id = R.id.navigation_separator_top;
                                                                View separatorTop = ViewBindings.findChildViewById(view, id);
                                                                if (separatorTop != null) {
                                                                    id = R.id.navigation_separator_wrapper;
                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (linearLayout2 != null) {
                                                                        id = R.id.navigation_shop_other_image;
                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (imageView5 != null) {
                                                                            // The root is cast only after all seventeen children
                                                                            // are found. The same reference fills both the
                                                                            // rootView and navigationWrapper arguments.
                                                                            RelativeLayout relativeLayout = (RelativeLayout) view;
                                                                            // Argument order matches the lookup order, which is
                                                                            // also the constructor's parameter order. The
                                                                            // numbered ImageView locals map in turn: imageView
                                                                            // is the flag icon end, imageView2 the icon,
                                                                            // imageView3 the icon end, imageView4 the indicator
                                                                            // and imageView5 the shop image.
                                                                            return new ViewtagNavigationItemBinding(relativeLayout, itemBorder, imageView, cardView, imageView2, imageView3, frameLayout, frameLayout2, imageView4, textView, textView2, switchCompat, linearLayout, separatorBorder, separatorBottom, separatorTop, linearLayout2, imageView5, relativeLayout);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to navigation_item_switch is found but navigation_item_wrapper
        // is absent, id still holds navigation_item_wrapper, and getResourceName puts that name in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Delegates with no parent and no attachment, so the returned root has no parent-derived
     * layout params.
     */
    public static ViewtagNavigationItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater use it for layout params without
     * attaching the view. Attachment happens only through the explicit addView when z is true,
     * which requires viewGroup to be non-null.
     */
    public static ViewtagNavigationItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_navigation_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
