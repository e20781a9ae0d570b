package com.dranelix.android.base.ui.activity.base;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.dranelix.android.base.R;

/**
 * A full-screen activity with no toolbar. Its screen is the main fragment, shown in a plain
 * container, unless it builds its own layout ({@link #usesFragments()} false).
 */
public abstract class BaseFullScreenActivity extends BaseActionBarActivity {

    public boolean usesFragments() {
        return true;
    }

    /** Shows or hides the action bar, where the theme gives the screen one. */
    public void setToolbarVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (usesFragments()) {
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.activity_base_action_bar_container);
            setContentView(container);
            setUpMainFragment(savedInstanceState);
        }
    }
}
