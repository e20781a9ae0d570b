/*
 * Material's BottomSheetBehavior, subclassed so that a view's sheet behaviour can be looked up as
 * this type. The no-argument constructor serves code. CoordinatorLayout uses the
 * Context/AttributeSet one when a layout names the behaviour. from accepts this class or any
 * subclass, such as CustomBottomSheetBehavior.
 */
package com.dranelix.android.apps.ui.presenter.coordinator_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet behaviour of the product list's sheet, which holds a pager of lists.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behaviour the view's CoordinatorLayout parameters hold; it must be this kind.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Checked first: a view outside a CoordinatorLayout has no behaviour to read.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        // A plain BottomSheetBehavior also fails here, as does a null behaviour.
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        // The cast to V is unchecked because the behaviour's type parameter cannot be verified at
        // run time.
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }
}
