/*
 * Shows the filter screen as a circle that grows out of a point passed in the launching intent,
 * and shrinks back into that point on back press. onCreate reads the point and hides the root
 * layout, then waits for layout before revealActivity runs. close plays the reverse animation and
 * finishes the activity when it ends. Both animations share revealX, revealY and rootLayout, so
 * onCreate must run before either of them. The content comes from the filter fragment returned by
 * getMainFragment.
 */
package com.dranelix.android.apps.ui.activity;

import static com.dranelix.android.apps.ui.activity.PorterFilterActivityKt.FAB_REVEAL_X;
import static com.dranelix.android.apps.ui.activity.PorterFilterActivityKt.FAB_REVEAL_Y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment;
import com.dranelix.android.apps.utils.extensions.DpExtensionsKt;
import com.dranelix.android.apps.utils.extensions.ViewExtensions;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.activity.OnBackPressedCallback;

@AndroidEntryPoint
public final class PorterFilterActivity extends Hilt_PorterFilterActivity {

    private int revealX;
    private int revealY;
    private View rootLayout;

    /**
     * Needs rootLayout already laid out, because the radius comes from its width and height;
     * onCreate defers the call with a global layout listener for that reason.
     */
    private void revealActivity() {
        // Draw circular reveal animation on filter activity
        float finalRadius = (float) (Math.max(rootLayout.getWidth(), rootLayout.getHeight()) * 1.1F);
        // The circle starts at half the fab_width dimension in pixels rather than at zero.
        int fabIntWidthDp = (int) (getResources().getDimension(R.dimen.fab_width) / 2);
        // Grows to 1.1 times the larger side, e.g. 1920 × 1.1 = 2112 px on a 1080 × 1920 layout.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(rootLayout, revealX, revealY, fabIntWidthDp, finalRadius);
        circularReveal.setDuration(getResources().getInteger(R.integer.animationSpeed));

        Interpolator mInterpolator = new AccelerateInterpolator();
        circularReveal.setInterpolator(mInterpolator);

        // make the view visible and start the animation
        rootLayout.setVisibility(View.VISIBLE);
        circularReveal.start();
    }

    public void close() {
        // Animate circular close on filter activity
        int width = rootLayout.getWidth();
        int height = rootLayout.getHeight();
        float startRadius = (float) (Math.max(width, height) * 1.1F);
        float endRadius = 0;

        Animator circularReveal = ViewAnimationUtils.createCircularReveal(rootLayout, revealX, revealY, startRadius, endRadius);
        // Uses a fixed 400 ms, while the reveal takes its duration from the animationSpeed
        // resource.
        circularReveal.setDuration(400L);

        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Keeps the layout hidden once the circle has shrunk to zero, then finishes.
                rootLayout.setVisibility(View.INVISIBLE);
                finish();
            }

        });

        // start the closing animation
        circularReveal.start();
    }

    @Override
    public AbstractBaseFragment getMainFragment() {
        return PorterFilterFragment.Companion.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations turns off the window transition, so only the circular
        // reveal animates the entry.
        overridePendingTransition(0, 0);

        rootLayout = findViewById(R.id.base_wrapper);

        // Reveals only on a fresh start with both coordinates supplied; after recreation, or
        // without the extras, the layout is simply shown.
        if (savedInstanceState == null &&
                getIntent().hasExtra(FAB_REVEAL_X) &&
                getIntent().hasExtra(FAB_REVEAL_Y)) {

            rootLayout.setVisibility(View.INVISIBLE); // reset is visibility to hidden
            revealX = getIntent().getIntExtra(FAB_REVEAL_X, 0);
            revealY = getIntent().getIntExtra(FAB_REVEAL_Y, 0);

            // Start the reveal animation once the layout has been laid out
            ViewExtensions.onGlobalLayoutListener(rootLayout, () -> revealActivity());
        } else {
            rootLayout.setVisibility(View.VISIBLE);
            // The coordinates are still read here because close uses them as the centre of the
            // shrink; missing extras read as 0.
            revealX = getIntent().getIntExtra(FAB_REVEAL_X, 0);
            revealY = getIntent().getIntExtra(FAB_REVEAL_Y, 0);
        }
        // Back presses go through close, so the activity finishes only after the shrink animation
        // ends.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
    }

    @Override
    public void onDestroy() {
        finish();
        super.onDestroy();
    }
}
