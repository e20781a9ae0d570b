/*
 * Shows the second level of the navigation drawer for one category: a back bar labelled with the
 * category name and a list the presenter fills for that category. The category id and name come
 * from the newInstance arguments, or from the saved state after recreation. onSaveInstanceState
 * writes them back under the same keys. Choosing an entry opens its product list through the
 * activity and sends two analytics events. Tapping the bar or swiping right fades out the back
 * arrow.
 */
package com.dranelix.android.base.ui.fragment.drawer;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.presenter.drawer.ExpandedDrawerPresenter;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.objects.Attributes;

import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;

public class ExpandedDrawerFragment extends BaseFragment<ExpandedDrawerFragment, ExpandedDrawerPresenter, ExpandedDrawerPresenter.Factory> {

    /**
     * These keys are shared by the creation arguments and the saved state, so onCreate can read
     * either bundle the same way.
     */
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";

    /**
     * This field is null until onActivityCreated runs, and the click handlers dereference it.
     */
    private BaseShoppingActivity activity;

    private int categoryId;
    private String categoryName;

    @BindView(R.id.drawer_expanded_bar_image) public ImageView expandedDrawerBackImageView;
    @BindView(R.id.drawer_expanded_bar_text_view) public TextView expandedDrawerBackTextView;
    @BindView(R.id.drawer_expanded_list_view) public ListView expandedDrawerListView;

    @Inject ExpandedDrawerPresenter.Factory presenterFactory;

    /**
     * Storing the values through setArguments lets them survive the system recreating the
     * fragment, which constructor parameters would not.
     */
    public static ExpandedDrawerFragment newInstance(int categoryId, String category) {
        ExpandedDrawerFragment expandedDrawerFragment = new ExpandedDrawerFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, categoryId);
        bundle.putString(CATEGORY_NAME, category);
        expandedDrawerFragment.setArguments(bundle);

        return expandedDrawerFragment;
    }

    @Override
    protected ExpandedDrawerPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @OnClick(R.id.drawer_expanded_bar)
    public void onBackButtonClick() {
        // Only the arrow image fades here; this handler itself starts no navigation.
        hideBackButtonImage(expandedDrawerBackImageView);
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - second level back button selected");
    }

    /**
     * Opens the product list for the chosen category through the activity, then reports it twice.
     * The first report is a plain event carrying the category name. The second is a CEDDL event
     * whose navDetails joins this fragment's category with the chosen one.
     */
    public void onCategoryButtonClick(int categoryId, String categoryName) {
        BaseFragment fragment = ProductListFragmentOldFactory.newInstanceByCategory(categoryId, categoryName, false);
        activity.newFragmentTransaction(fragment, categoryName, false, true);

        final AnalyticsUtils analytics = AnalyticsUtils.getInstance();
        analytics.trackEvent(
                activity.getCurrentFragment(),
                "Nav Drawer - second level category button selected",
                "Category",
                categoryName);

        final Attributes attributes = new Attributes();
        // Example: with this.categoryName "Shoes" and categoryName "ANKLE BOOTS", this yields
        // "sidenav - Shoes - Ankle Boots", because capitalizeFully lowercases each word before
        // capitalizing its first letter.
        attributes.navDetails = "sidenav - " + this.categoryName + " - " + WordUtils.capitalizeFully(categoryName);

        analytics.trackCeddlEvent(activity, "side nav - click", "site navigation",
                "app", "navigate", attributes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expanded_drawer;
    }

    /**
     * This drawer page reports no view type, title or toolbar shadow preference, so callers of
     * these three methods receive null.
     */
    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return null;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenterFactory is only set by this injection, so it must run before init(), or
        // getPresenterFactory would return null.
        NapApplication.getComponent().inject(this);

        init();

        // After recreation the saved bundle is used instead of the original arguments, and both
        // hold the same two keys. A missing key gives an id of 0 and a null name.
        final Bundle args = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        categoryId = args.getInt(CATEGORY_ID);
        categoryName = args.getString(CATEGORY_NAME);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter fills the list from the id and name read in onCreate, and the bar text
        // shows the same name.
        presenter.prepareListView(expandedDrawerListView, categoryId, categoryName);
        expandedDrawerBackTextView.setText(categoryName);

        // One detector serves both the list and the arrow: scrolls keep the parent from stealing
        // the touch, and a rightward fling hides the arrow.
        final GestureDetector gestureDetector = setupNavigationGestureDetector(getRootView(), expandedDrawerBackImageView);
        attachListGestureDetector(gestureDetector, expandedDrawerListView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseShoppingActivity) getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CATEGORY_ID, categoryId);
        outState.putString(CATEGORY_NAME, categoryName);
    }

    private void attachListGestureDetector(final GestureDetector gestureDetector, ListView drawerList) {
        drawerList.setOnTouchListener((v, event) -> {
            // Every touch on the list first asks its parent not to intercept, so the enclosing
            // drawer does not take over the gesture. The event is then fed to the detector, whose
            // result decides whether it is consumed.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return gestureDetector.onTouchEvent(event);
        });
    }

    private GestureDetector setupNavigationGestureDetector(final View rootView, final View backButtonImage) {
        return new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a scroll, the parent of the root view is also told not to intercept.
                rootView.getParent().requestDisallowInterceptTouchEvent(true);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    // Flings with more than 250 pixels of vertical travel return false straight
                    // away. Example: a fling from (10, 100) to (200, 140) has 40 vertical and 190
                    // horizontal travel, and with velocityX 800 it hides the arrow. Ending at
                    // (200, 400) instead gives 300 vertical travel and returns false here.
                    if (Math.abs(e1.getY() - e2.getY()) > 250)
                        return false;

                    // left to right swipe
                    if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                        hideBackButtonImage(backButtonImage);
                    }
                } catch (Exception e) {
                    if(!ApplicationUtils.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // This returns the default fling result, false, whether or not the arrow was
                // hidden.
                return super.onFling(e1, e2, velocityX, velocityY);
            }

        });
    }

    private void hideBackButtonImage(final View animateView) {
        // The animation fades from fully opaque to transparent over 100 ms.
        final Animation animation = new AlphaAnimation(1, 0);
        // Fill-after holds the transparent end frame, and the end listener then marks the view
        // INVISIBLE, so it stays hidden after the animation is gone.
        animation.setFillAfter(true);
        animation.setDuration(100L);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateView.setVisibility(View.INVISIBLE);
            }
        });
        animateView.startAnimation(animation);
    }

}
