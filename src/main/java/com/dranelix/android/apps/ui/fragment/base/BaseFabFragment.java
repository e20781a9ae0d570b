/*
 * Base fragment for content that expands out of a floating action button, built inside the
 * fragment_expanded_fab layout. After the activity is created, the subclass layout is inflated
 * into a hidden placeholder. Once layout has run, a listener binds the title and button views,
 * works out the total height and reports it to any FabLayoutSizeListener. It then moves the
 * content into the scroll view, sets up the title and buttons, and calls onFabInflated. Button
 * clicks run the subclass hook first and then the FabButtonListener. A collapse that reports
 * deletion is treated as a cancel.
 */
package com.dranelix.android.apps.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.fab.animation.FabFragmentTransitionDelegate;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;

public abstract class BaseFabFragment<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> extends BaseFragment<F, P, BF>
        implements FabFragmentTransitionDelegate.FragmentTransitionListener {
    /**
     * These views are bound only inside the layout listener, by ButterKnife.bind on the expanded
     * container, so they are null before that pass runs.
     */
    @BindView(R.id.fab_title)
    TextView title;
    @BindView(R.id.view_dialog_buttons_neutral)
    Button dialogNeutralButton;
    @BindView(R.id.view_dialog_buttons_positive)
    Button dialogPositiveButton;

    @BindView(R.id.view_dialog_buttons_layout)
    ViewGroup buttonLayout;

    /**
     * Stays null until setFixedContentHeight is called; the fixed-height branch in the layout
     * listener needs both this and fixedContentId to be non-null.
     */
    private Integer fixedContentHeight;
    private Integer fixedContentId;
    protected ViewGroup containerView;
    protected FabFragmentTransitionDelegate transitionDelegate;
    protected FabButtonListener listener;
    private Unbinder unbinder;
    private FabLayoutSizeListener fabLayoutSizeListener;
    /**
     * Both button flags start true because the constructor calls setVisibleButtons(true, true);
     * subclasses change them through setVisibleButtons.
     */
    private boolean isNeutralButtonVisible;
    private boolean isPositiveButtonVisible;
    /**
     * Null until setShouldHideCategoryFilter sets it to true; nothing shown here sets it back to
     * false.
     */
    protected Boolean shouldHideCategoryFilter;
    protected Boolean isOnSale;

    protected void setVisibleButtons(boolean isNeutralButtonVisible, boolean isPositiveButtonVisible) {
        this.isNeutralButtonVisible = isNeutralButtonVisible;
        this.isPositiveButtonVisible = isPositiveButtonVisible;
    }

    public void setIsOnSale(Boolean isOnSale) {
        this.isOnSale = isOnSale;
    }

    public Boolean getIsOnSale() {
        return isOnSale;
    }

    public void setShouldHideCategoryFilter() {
        this.shouldHideCategoryFilter = true;
    }

    public Boolean getShouldHideCategoryFilter() {
        return shouldHideCategoryFilter;
    }

    /**
     * Both dialog buttons are shown unless a subclass turns them off.
     */
    protected BaseFabFragment() {
        setVisibleButtons(true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expanded_fab;
    }

    @Override
    public ViewType getViewType() {
        // This fragment reports no ViewType.
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpInternalLayout(getRootView(), savedInstanceState);
    }

    @Override
    public void onPause() {
        // Clearing the size listener here means a layout pass after pausing moves the content but
        // reports no height.
        fabLayoutSizeListener = null;
        transitionDelegate = null;
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unBindViews();
    }

    /**
     * Assumes getRootView already holds the inflated fragment_expanded_fab layout, which the
     * placeholder id is looked up in.
     */
    private void setUpInternalLayout(View view, Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        final ViewGroup placeHolderView = (ViewGroup) view.findViewById(R.id.placeholder);
        // The placeholder is laid out but invisible, so the content can be measured without being
        // drawn before it is moved into the scroll view.
        placeHolderView.setVisibility(View.INVISIBLE);
        // With a non-null root, inflate attaches the layout to the placeholder and returns the
        // placeholder itself, so internalView is the placeholder holding the content.
        final View internalView = layoutInflater.inflate(getInternalLayoutId(), placeHolderView);
        // Heights are read in the listener because measured sizes are only known after a layout
        // pass.
        ViewUtils.autoOnGlobalLayoutListener(view, getListener(view, placeHolderView, internalView));
    }

    /**
     * ButterKnife {@link Unbinder#unbind()}
     */
    private void unBindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Worked example: with a 48 px title, a 56 px button row and 300 px of content, the size
     * listener receives 404. If the title is null and both buttons are hidden, it receives just
     * the content height.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getListener(View view, ViewGroup placeHolderView, View internalView) {
        return () -> {
            containerView = (ViewGroup) view.findViewById(R.id.expanded_container);
            unbinder = ButterKnife.bind(this, containerView);
            if (fabLayoutSizeListener != null) {
                int topMargins;
                // The top margin depends on getTitle, not on whether the title view is visible.
                // setUpButtons sets the title visibility only after this height is measured.
                if (getTitle() == null) {
                    topMargins = 0;
                } else {
                    topMargins = title.getMeasuredHeight();
                }

                int bottomMargins;
                if (isNeutralButtonVisible || isPositiveButtonVisible) {
                    bottomMargins = buttonLayout.getMeasuredHeight();
                } else {
                    bottomMargins = 0;
                }

                int fixedHeight;
                // If the fixed id is not found in the inflated content, the measured height is
                // used instead of the fixed value.
                if (fixedContentHeight != null && fixedContentId != null) {

                    View fixedHeightView = internalView.findViewById(fixedContentId);

                    if (fixedHeightView != null) {
                        fixedHeight = fixedContentHeight;
                        // Forces the target view to the fixed height so the layout matches the
                        // height that is reported.
                        fixedHeightView.getLayoutParams().height =  fixedHeight;
                        fixedHeightView.requestLayout();
                    } else {
                        fixedHeight = internalView.getMeasuredHeight();
                    }
                } else {
                    fixedHeight = internalView.getMeasuredHeight();
                }

                fabLayoutSizeListener.onHeightAvailable(fixedHeight + topMargins + bottomMargins);
            }
            // Child 0 is the root view of the subclass layout. It must leave the placeholder
            // before addView, because a view with a parent cannot be added to another parent.
            final View contentView = placeHolderView.getChildAt(0);
            placeHolderView.removeAllViews();

            ViewGroup scrollView = (ViewGroup) containerView.findViewById(R.id.fab_scroll_view);
            // The scroll view is cleared first so it holds only the new content.
            scrollView.removeAllViews();
            scrollView.addView(contentView);

            setUpButtons();
            // onFabInflated receives the moved content view, not the placeholder, so subclasses
            // find their views in the content's new place in the scroll view.
            onFabInflated(contentView);
        };
    }

    /**
     * Sets the neutral (reset) and positive (filter) button text from resources and shows or hides
     * each button using the visibility flags.
     */
    private void setUpButtons() {
        String fabTitle = getTitle();
        if(fabTitle != null) {
            title.setText(fabTitle);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        if(isNeutralButtonVisible) {
            dialogNeutralButton.setText(getString(R.string.button_reset));
            dialogNeutralButton.setVisibility(View.VISIBLE);
            // The subclass hook runs before the listener, so its work is done before the host
            // collapses the overlay.
            dialogNeutralButton.setOnClickListener(v -> {
                onResetClick();
                if (listener != null) {
                    listener.onFabNeutralButtonClick();
                }
            });
        } else {
            dialogNeutralButton.setVisibility(View.GONE);
        }

        if(isPositiveButtonVisible) {
            dialogPositiveButton.setText(getString(R.string.button_filter));
            dialogPositiveButton.setVisibility(View.VISIBLE);
            dialogPositiveButton.setOnClickListener(v -> {
                onOkClick();
                if (listener != null) {
                    listener.onFabPositiveButtonClick();
                }
            });
        } else {
            dialogPositiveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only called from onFragmentCollapsed when the collapse reports deletion; there is no cancel
     * button in the layout setup.
     */
    private void handleCancel() {
        onCancelClick();
        if (listener != null) {
            listener.onFabNegativeButtonClick();
        }
    }

    /**
     * To be used by the {@link Fragment} to handle when the Ok button has been clicked
     */
    protected void onOkClick() {
    }

    /**
     * To be used by the {@link Fragment} to handle when the Cancel button has been clicked
     */
    protected void onCancelClick() {
    }

    /**
     * To be used by the {@link Fragment} to handle when the Reset button has been clicked
     */
    protected void onResetClick() {
    }

    /**
     * Custom layout definition to be overlaid ontop the {@link #containerView}
     *
     * @return {@link android.view.LayoutInflater#inflate(int, ViewGroup)} for the custom view
     */
    protected abstract int getInternalLayoutId();

    /**
     * Callback following the overlaid {@link Fragment} being attached to the parent {@link Fragment}
     *
     * @param internalView is the view retrieved from {@link #getInternalLayoutId()}
     */
    protected abstract void onFabInflated(View internalView);

    /**
     * Interface to be implemented by {@link Fragment}'s to trigger callbacks once the {@link Fragment#getView()} has been
     * layed out, and a height is calculated.
     */
    public interface FabLayoutSizeListener {
        /**
         * Receives the summed title, content and button heights computed in the layout listener.
         */
        void onHeightAvailable(int height);
    }

    public void setFabLayoutSizeListener(FabLayoutSizeListener fabLayoutSizeListener) {
        this.fabLayoutSizeListener = fabLayoutSizeListener;
    }

    /**
     * Interface to be implemented by the {@link Fragment}'s for notification of the result of any interaction with the overlaid {@link Fragment}
     */
    public interface FabButtonListener {
        void onFabNeutralButtonClick();

        void onFabNegativeButtonClick();

        void onFabPositiveButtonClick();
    }

    public void setFabButtonListener(FabButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFabFragmentTransitionDelegate(FabFragmentTransitionDelegate transitionDelegate) {
        this.transitionDelegate = transitionDelegate;
    }

    @Override
    public void removeFabFragmentTransitionDelegate(FabFragmentTransitionDelegate transitionDelegate) {
        // The argument is ignored; the stored delegate is cleared whichever delegate is passed.
        this.transitionDelegate = null;
    }

    @Override
    public void onTransitionStarting(boolean isOpening) {

    }

    @Override
    public void onFragmentExpanded() {

    }

    @Override
    public void onFragmentCollapsed(boolean deleted) {
        // A plain collapse does nothing; only a collapse that reports deletion runs the cancel
        // hook and notifies onFabNegativeButtonClick.
        if (deleted) {
            handleCancel();
        }
    }

    /**
     * Worked example: 5 rows of 40 give a fixed height of 200, but if the category filter is
     * hidden one row is dropped, giving 4 × 40 = 160. The value takes effect only on the next
     * layout pass.
     */
    public void setFixedContentHeight(int contentId, int numberOfRows, int rowHeight) {
        numberOfRows -= (shouldHideCategoryFilter != null && shouldHideCategoryFilter) ? 1 : 0;
        fixedContentHeight = numberOfRows * rowHeight;
        fixedContentId = contentId;
    }
}
