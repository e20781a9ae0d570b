/*
 * Shows a filter-and-sort panel that grows out of a floating button by a circular reveal, then
 * shrinks back into it before the dialog dismisses. The facet list, the order-by list and the
 * button's bounds come in through arguments. onCreate restores them from saved state or arguments,
 * and onSaveInstanceState stores them again. onViewCreated wires the two buttons and asks the
 * presenter to fill the recycler. onRecyclerDataReady, when called, starts the expanding
 * animation. Filter, reset and cancel each notify the listener and run the collapse, which ends in
 * dismiss; isAnimating prevents overlapping runs.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.circularreveal.animation.ViewAnimationUtils.SimpleAnimationListener;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.FabFilterDialogPresenter;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.obrario.sdk.product.model.OrderBy;
import com.obrario.sdk.product.model.facets.Facet;

import io.codetail.animation.ViewAnimationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FabFilterDialogFragment extends BaseDialogFragment<FabFilterDialogFragment, FabFilterDialogPresenter, FabFilterDialogPresenter.Factory> {
    /**
     * Applied to the window in onStart, but it only shows once FLAG_DIM_BEHIND is added at the
     * start of expansion.
     */
    private static final float BACKGROUND_DIM_AMOUNT = .4f;
    private static final String KEY_FACET_LIST = "facet_list";
    private static final String KEY_DEFAULT_SORT_OPTION = "default_sort";
    private static final String KEY_FAB_RECT = "fab_rect";
    private static final String KEY_ORDER_BY_LIST = "order_by_list";
    /**
     * Filled by the component injection in the constructor and handed to the base class through
     * getPresenterFactory.
     */
    @Inject
    FabFilterDialogPresenter.Factory presenterFactory;
    @BindView(R.id.expanded_container)
    LinearLayout container;
    @BindView(R.id.facet_recycler_view)
    RecyclerView facetRecyclerView;
    @BindView(R.id.view_dialog_buttons_positive)
    Button filterButton;
    @BindView(R.id.view_dialog_buttons_neutral)
    Button resetButton;
    private List<Facet> facets;
    private List<OrderBy> orderBy;
    /**
     * animate reads this without a null check, so it must arrive through the arguments or saved
     * state.
     */
    private Rect fabRect;
    /**
     * Comes from setListener or, if still null at view creation, from a target fragment that
     * implements the interface. It is cleared in onDestroy.
     */
    private OnFabButtonClickedListener listener;
    /**
     * True from just before an animator starts until its end callback. While true, both animate
     * and cancel return at once.
     */
    private boolean isAnimating = false;

    public FabFilterDialogFragment() {
        // Injection runs in the constructor, so presenterFactory is set before any lifecycle
        // callback.
        NapApplication.getComponent().inject(this);
        init();
    }

    /**
     * orderByList is cast to Serializable, so it must be a serializable list such as ArrayList, or
     * the cast throws ClassCastException.
     */
    public static FabFilterDialogFragment newInstance(ArrayList<Facet> facetList, int defaultOption, Rect fabRect, List<OrderBy> orderByList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FACET_LIST, facetList);
        bundle.putInt(KEY_DEFAULT_SORT_OPTION, defaultOption);
        bundle.putParcelable(KEY_FAB_RECT, fabRect);
        bundle.putSerializable(KEY_ORDER_BY_LIST, (Serializable)orderByList);
        FabFilterDialogFragment filterDialogFragment = new FabFilterDialogFragment();
        filterDialogFragment.setArguments(bundle);
        return filterDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styled on every start. The background is transparent and the dim amount is set, but
        // FLAG_DIM_BEHIND is cleared, so nothing is dimmed until the expand animation adds the
        // flag.
        Window window = getDialog().getWindow();
        if(window!= null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = BACKGROUND_DIM_AMOUNT;
            window.setAttributes(windowParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    protected FabFilterDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fab_dialog_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window background is made transparent before the base class inflates the layout,
            // so the window draws no background of its own around the panel.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onRecyclerDataReady() {
        View view = getView();
        if (view != null) {
            // The view is hidden, then expansion is posted to run after the pending layout pass.
            // By then the container has the measured height that animate needs. The view is
            // fetched again inside the post, and animate returns if it is gone.
            view.setVisibility(View.INVISIBLE);
            view.post(() -> animate(getView(), true));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps go through cancel. This override replaces the immediate
        // close with the collapse animation, whose end dismisses, and reports the close to the
        // listener as the neutral action. A cancel during an animation is ignored.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void cancel() {
                if (isAnimating) return;
                animate(getView(), false);
                if (listener != null) {
                    listener.onFabNeutralButtonClick();
                }
            }
        };
    }

    private void animate(View view, boolean expand) {
        if (isAnimating || view == null) return;
        View mContainerView = view.findViewById(R.id.expanded_container);
        // The panel's width is a dimension resource, but its height is the container's measured
        // height, so the view must already have been laid out.
        final int width = (int)getResources().getDimension(R.dimen.fab_expanded_width);
        final int height = mContainerView.getMeasuredHeight();
        final int marginRight = (int)getResources().getDimension(R.dimen.fab_expanded_margin_right);
        final int marginBottom = (int)getResources().getDimension(R.dimen.fab_expanded_margin_bottom);
        // Bounds the panel so its bottom-right corner sits at the button's bottom-right corner,
        // shifted by the two margins.
        final Rect rect = new Rect(fabRect.right - width + marginRight,
                fabRect.bottom - height + marginBottom,
                fabRect.right + marginRight,
                fabRect.bottom + marginBottom);

        // Reveal centre is the button's centre relative to the panel. Example: button
        // (900,1700,1000,1800), width 600, height 800, both margins 20. Then the panel's left is
        // 420 and its top is 1020, so cx is 530 and cy is 730. xDif is 530, yDif is 730 and their
        // hypot is about 902, so expansion grows the radius from 50 to about 902.
        int cx = fabRect.centerX() - rect.left;
        int cy = fabRect.centerY() - rect.top;
        // xDif and yDif are the largest distances from the centre to the panel's edges.
        int xDif = Math.max(cx, width - cx);
        int yDif = Math.max(cy, height - cy);

        // Collapse swaps the two radii. fabRect.width() / 2 is integer division, so a
        // 101-pixel-wide button gives 50.
        float start = expand? fabRect.width() / 2 : (float) Math.hypot(xDif,yDif);
        float end = expand? (float) Math.hypot(xDif,yDif) : fabRect.width() / 2;
        final AnimatorSet animatorSet = new AnimatorSet();
        Animator reveal = ViewAnimationUtils.createCircularReveal(mContainerView, cx, cy, start, end);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        // Duration is read from an integer resource, in milliseconds as Animator expects.
        reveal.setDuration(getContext().getResources().getInteger(R.integer.animationSpeed));
        animatorSet.playTogether(reveal);

        animatorSet.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Dimming is added when expansion starts and removed when collapse starts. Making
                // the view visible undoes the INVISIBLE set in onRecyclerDataReady.
                Window window = getDialog().getWindow();
                if (expand && window != null) {
                    getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else if (window != null) {
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before dismiss so the guard no longer blocks. Only a collapse dismisses
                // the dialog.
                isAnimating = false;
                if (!expand) {
                    dismiss();
                }
            }
        });
        // Set before start, so taps or cancels that arrive during the run are ignored.
        isAnimating = true;
        animatorSet.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments. With neither, bundle is null and containsKey
        // throws, so the fragment needs arguments from newInstance. An absent key leaves its field
        // null.
        Bundle bundle = savedInstanceState == null? getArguments(): savedInstanceState;
        if (bundle.containsKey(KEY_FACET_LIST)) {
            // Unchecked casts; the element types are only checked when the lists are used.
            facets = (List<Facet>)bundle.getSerializable(KEY_FACET_LIST);
        }
        if (bundle.containsKey(KEY_FAB_RECT)) {
            fabRect = bundle.getParcelable(KEY_FAB_RECT);
        }
        if (bundle.containsKey(KEY_ORDER_BY_LIST)) {
            orderBy = (List<OrderBy>)bundle.getSerializable(KEY_ORDER_BY_LIST);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys as the arguments, so onCreate reads them back after
        // recreation. The lists are cast to Serializable.
        outState.putSerializable(KEY_FACET_LIST, (Serializable)facets);
        outState.putParcelable(KEY_FAB_RECT, fabRect);
        outState.putSerializable(KEY_ORDER_BY_LIST, (Serializable)orderBy);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Window gravity is picked by layout direction, keeping the dialog at the bottom in
            // both cases.
            if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                window.setGravity(Gravity.START | Gravity.BOTTOM);
            } else {
                window.setGravity(Gravity.END | Gravity.BOTTOM);
            }
        }
        // A listener from setListener takes priority. The target fragment is used only if it
        // implements the interface.
        if (listener == null) {
            Fragment fragment = getTargetFragment();
            if (fragment != null && fragment instanceof OnFabButtonClickedListener) {
                listener = (OnFabButtonClickedListener)fragment;
            }
        }
        filterButton.setText(getString(R.string.button_filter));
        resetButton.setText(getString(R.string.button_reset));
        // Reports the presenter's current facets, category key and sort option, then collapses.
        // The dialog closes only when the collapse ends. During a running animation the listener
        // is still called, but animate does nothing.
        filterButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFabPositiveButtonClick(presenter.getCurrentSelectedFacets(), presenter.getCurrentSelectedCategoryKey(), presenter.getSelectedSortOption());
            }
            animate(view, false);
        });
        // Reset notifies the listener's negative callback, then collapses just as filter does.
        resetButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFabNegativeButtonClick();
            }

            animate(view, false);
        });

        // The presenter fills the recycler with the restored facets and sort options.
        presenter.prepareFilterList(facetRecyclerView, facets, orderBy);
        AnalyticsUtilsNew.trackScreen(getActivity(), this);
    }

    /**
     * This dialog has no progress indicator, so both progress calls do nothing.
     */
    @Override public void showProgress() {}

    @Override public void hideProgress() {}

    @Override
    public void onDestroy() {
        // Drops the listener reference and lets the presenter release its resources before the
        // base class finishes destruction.
        listener = null;
        presenter.onDestroy();
        super.onDestroy();
    }

    public void setListener(OnFabButtonClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Positive gets the selected facets as a map from key to chosen values, plus the category key
     * and sort option. Negative fires on reset, and neutral fires on cancel.
     */
    public interface OnFabButtonClickedListener {
        void onFabPositiveButtonClick(Map<String, List<String>> selectedFacets, String categoryId, int selectedSortOption);
        void onFabNegativeButtonClick();
        void onFabNeutralButtonClick();
    }
}
