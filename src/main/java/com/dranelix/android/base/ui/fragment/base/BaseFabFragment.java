/*
 * Builds an expanded floating-action panel around a subclass's own layout. getLayoutId supplies
 * the shared frame, and onActivityCreated inflates the internal layout into a hidden placeholder.
 * After layout, the callback from getListener binds the frame's title and button views and reports
 * the summed height to the FabLayoutSizeListener. It then moves the inflated content into the
 * scroll view and sets up the title and buttons. Each click runs the overridable hook first and
 * then the optional FabButtonListener, and a cancelled collapse counts as a negative click.
 */
package com.dranelix.android.base.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;

public abstract class BaseFabFragment<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> extends BaseFragment<F, P, BF>
        implements FabFragmentTransitionDelegate.FragmentTransitionListener {

    /**
     * Assigned only inside the layout callback, so it is null until the first layout pass after
     * onActivityCreated.
     */
    protected ViewGroup containerView;
    @BindView(R.id.view_dialog_buttons_neutral)
    Button dialogNeutralButton;
    @BindView(R.id.view_dialog_buttons_positive)
    Button dialogPositiveButton;

    @BindView(R.id.view_dialog_buttons_layout)
    ViewGroup buttonLayout;

    @BindView(R.id.fab_title)
    TextView title;

    protected FabFragmentTransitionDelegate transitionDelegate;
    private Unbinder unbinder;
    private FabLayoutSizeListener fabLayoutSizeListener;

    /**
     * Both are null until setFixedContentHeight runs; the fixed height is used only when both are
     * set and the view with that id exists in the inflated layout.
     */
    private Integer fixedContentHeight;
    private Integer fixedContentId;

    /**
     * They feed both the height sum in the layout callback and setUpButtons, so a hidden button
     * also drops the button bar's height once both are off.
     */
    private boolean isNeutralButtonVisible;
    private boolean isPositiveButtonVisible;

    protected FabButtonListener listener;

    /**
     * Boxed, so null means unset; setShouldHideCategoryFilter can only make it true, and it must
     * be called before setFixedContentHeight to reduce the item count.
     */
    protected Boolean shouldHideCategoryFilter;
    protected Boolean isOnSale;

    /**
     * The overridable setButtonsVisible runs here during construction, before any subclass field
     * initializers.
     */
    protected BaseFabFragment() {
        super();
        setButtonsVisible();
    }

    @Override
    public void onTransitionStarting(boolean entering) {
    }

    @Override
    public void onFragmentExpanded() {

    }

    @Override
    public void onFragmentCollapsed(boolean cancelled, AbstractBaseFragment fragment) {
        // A collapse that was not cancelled does nothing here; only a cancelled one runs the
        // negative path.
        if (cancelled) {
            handleCancel();
        }
    }

    public interface FabButtonListener {
        void onFabNegativeButtonClick();

        void onFabNeutralButtonClick();

        void onFabPositiveButtonClick();
    }

    @LayoutRes
    protected abstract int getInternalLayoutId();

    /**
     * Called once the internal layout has been moved into the expanded container.
     */
    protected abstract void onFabInflated(View view);


    protected void onOkClick() {
    }


    protected void onCancelClick() {
    }

    protected void onResetClick() {
    }

    /**
     * Builds the callback that runs once rootView is laid out, when measured heights are
     * available; rootView, placeholder and finalEmpty are captured from onActivityCreated.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getListener(View rootView, ViewGroup placeholder, View finalEmpty) {
        return () -> {
            containerView = rootView.findViewById(R.id.expanded_container);
            // Binds the annotated title and button fields against the expanded container so they
            // can be measured below. This unbinder hides the base class's field, so onDetach
            // releases this binding while onDestroyView in the base releases its own.
            unbinder = ButterKnife.bind(this, containerView);
            if (fabLayoutSizeListener != null) {
                int heightInternalScroll;

                // The title counts only when getTitle is non-null, and the button bar only when at
                // least one button is shown. For example, a 48px title, a 56px bar and 300px of
                // content give 404.
                heightInternalScroll = (getTitle() == null ? 0 :
                        title.getMeasuredHeight()) + ((isNeutralButtonVisible || isPositiveButtonVisible) ?
                        buttonLayout.getMeasuredHeight() :
                        0);

                // With a fixed size set, the content view is forced to that height and the same
                // value is added. If the id is not found, it falls back to the measured
                // placeholder height like the unfixed case.
                if (fixedContentHeight != null && fixedContentId != null) {
                    View content = finalEmpty.findViewById(fixedContentId);
                    if (content != null) {
                        heightInternalScroll += fixedContentHeight;
                        content.getLayoutParams().height = fixedContentHeight;
                        content.requestLayout();
                    } else {
                        heightInternalScroll += finalEmpty.getMeasuredHeight();
                    }

                } else {
                    heightInternalScroll += finalEmpty.getMeasuredHeight();
                }

                fabLayoutSizeListener.onHeightAvailable(heightInternalScroll);
            }
            // Takes the placeholder's first child and detaches it before adding it to the scroll
            // view, because addView rejects a child that still has a parent.
            View view = placeholder.getChildAt(0);
            placeholder.removeAllViews();
            ViewGroup target = containerView.findViewById(R.id.fab_scroll_view);
            target.removeAllViews();
            target.addView(view);
            // Must follow the bind above, since setUpButtons writes to the bound title and button
            // fields.
            setUpButtons();
            onFabInflated(view);
        };
    }

    /**
     * The hook runs before the listener so that subclass handling is done first.
     */
    private void handleCancel() {
        onCancelClick();
        if (listener != null) {
            listener.onFabNegativeButtonClick();
        }
    }

    private void setUpButtons() {
        String title = getTitle();
        // Title visibility follows the same null check as the height sum, so the reported height
        // matches what is shown.
        if (title != null) {
            this.title.setText(title);
            this.title.setVisibility(View.VISIBLE);
        } else {
            this.title.setVisibility(View.GONE);
        }
        if (isNeutralButtonVisible) {
            // The labels are fixed as reset and filter no matter which subclass is shown.
            dialogNeutralButton.setText(getString(R.string.button_reset));
            dialogNeutralButton.setVisibility(View.VISIBLE);
            dialogNeutralButton.setOnClickListener(view -> {
                onResetClick();
                if (listener != null) {
                    listener.onFabNeutralButtonClick();
                }
            });
        } else {
            dialogNeutralButton.setVisibility(View.GONE);
        }

        if (isPositiveButtonVisible) {
            dialogPositiveButton.setText(getString(R.string.button_filter));
            dialogPositiveButton.setVisibility(View.VISIBLE);
            dialogPositiveButton.setOnClickListener(view -> {
                onOkClick();
                if (listener != null) {
                    listener.onFabPositiveButtonClick();
                }
            });
        } else {
            dialogPositiveButton.setVisibility(View.GONE);
        }
    }

    public Boolean getIsOnSale() {
        return isOnSale;
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.fragment_expanded_fab;
    }

    public Boolean getShouldHideCategoryFilter() {
        return shouldHideCategoryFilter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity is not null-checked; this relies on the fragment being attached during
        // onActivityCreated.
        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();


        // rootView is the frame inflated by the base class's onCreateView.
        ViewGroup placeholder = rootView.findViewById(R.id.placeholder);
        // INVISIBLE rather than GONE keeps the placeholder in layout, so its content is still
        // measured for the height sum.
        placeholder.setVisibility(View.INVISIBLE);
        // Inflating with a root attaches the layout and returns the root, so empty is the
        // placeholder itself, not the internal layout's view.
        View empty = layoutInflater.inflate(getInternalLayoutId(), placeholder);

        ViewUtils.autoOnGlobalLayoutListener(rootView, getListener(rootView, placeholder, empty));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the binding made in the layout callback; it is null-checked because the
        // callback may never have run.
        unBindViews();
    }

    @Override
    public void onPause() {
        // Both are dropped on pause, so a layout pass after this reports no height until
        // setFabLayoutSizeListener is called again.
        fabLayoutSizeListener = null;
        transitionDelegate = null;
        super.onPause();
    }

    @Override
    public void removeFabFragmentTransitionDelegate(FabFragmentTransitionDelegate fabContainer) {
        transitionDelegate = null;
    }

    protected void setButtonsVisible() {
        isNeutralButtonVisible = true;
        isPositiveButtonVisible = true;
    }

    public void setFabButtonListener(FabButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFabFragmentTransitionDelegate(FabFragmentTransitionDelegate fabFragmentTransitionDelegate) {
        transitionDelegate = fabFragmentTransitionDelegate;
    }

    public void setFabLayoutSizeListener(FabLayoutSizeListener fabLayoutSizeListener) {
        this.fabLayoutSizeListener = fabLayoutSizeListener;
    }

    public void setFixedContentHeight(@IdRes int id, int itemsSize, int itemHeight) {
        // The item count drops by one when the category filter is hidden, and the flag is read
        // only now. For example, 5 items at 40px give 160 when it is hidden and 200 otherwise.
        fixedContentHeight = (shouldHideCategoryFilter != null && shouldHideCategoryFilter ? itemsSize - 1 : itemsSize) * itemHeight;
        fixedContentId = id;
    }

    public void setIsOnSale(Boolean isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setShouldHideCategoryFilter() {
        this.shouldHideCategoryFilter = true;
    }

    private void unBindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    /**
     * Called from the layout callback with the summed title, button bar and content height in
     * pixels.
     */
    public interface FabLayoutSizeListener {
        void onHeightAvailable(int height);
    }
}
