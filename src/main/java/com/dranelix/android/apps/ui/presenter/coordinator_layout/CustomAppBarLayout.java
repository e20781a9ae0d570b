package com.dranelix.android.apps.ui.presenter.coordinator_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An app bar that tells which end it last reached (expanded or collapsed) and whether it is
 * moving between the two, and that fades as the product list's bottom sheet slides over it.
 */
public class CustomAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    public enum State {EXPANDED, COLLAPSED}

    private State state = State.EXPANDED;
    private boolean inTransition;

    public CustomAppBarLayout(Context context) {
        super(context);
        addOnOffsetChangedListener(this);
    }

    public CustomAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrolled = Math.abs(verticalOffset);
        if (scrolled == 0) {
            state = State.EXPANDED;
            inTransition = false;
        } else if (scrolled >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
            inTransition = false;
        } else {
            inTransition = true;
        }
    }

    public State getState() {
        return state;
    }

    public boolean isInTransition() {
        return inTransition;
    }

    /**
     * slideOffset is the bottom sheet's: 0 leaves the bar opaque, 1 (sheet fully over it) hides it.
     */
    public void updateAlpha(float slideOffset) {
        setAlpha(1f - Math.max(0f, Math.min(1f, slideOffset)));
    }
}
