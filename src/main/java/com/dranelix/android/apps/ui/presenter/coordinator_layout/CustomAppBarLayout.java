package com.dranelix.android.apps.ui.presenter.coordinator_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout that keeps track of whether it is fully expanded, fully collapsed or in between,
 * read by {@link CustomAppBarBehavior} when a list is flung.
 */
public class CustomAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State state = State.EXPANDED;

    private int lastVerticalOffset;

    /** Whether the last offset change moved the bar, that is whether it is still moving. */
    private boolean inTransition;

    public CustomAppBarLayout(Context context) {
        this(context, null);
    }

    public CustomAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        inTransition = verticalOffset != lastVerticalOffset;
        lastVerticalOffset = verticalOffset;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
    }

    public State getState() {
        return state;
    }

    public boolean isInTransition() {
        return inTransition;
    }
}
