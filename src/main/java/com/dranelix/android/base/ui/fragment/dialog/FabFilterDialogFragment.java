/*
 * Shows a filter and sort dialog near a floating button. Its content is revealed as a circle that
 * grows from the button's centre, and it shrinks back into the button before the dialog is
 * dismissed. newInstance packs the facets, the button's screen rectangle and the sort options into
 * arguments. onCreate reads them back from saved state or from those arguments, and
 * onSaveInstanceState writes them out again. onViewCreated places the window, wires both buttons
 * and hands the lists to the presenter, and onRecyclerDataReady starts the reveal. Button clicks
 * and cancel notify the listener and then run the hide animation, whose end calls dismiss(); the
 * shared isAnimating flag stops a second animation from starting while one runs.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import javax.inject.Inject;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.circularreveal.animation.ViewAnimationUtils;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.presenter.dialog.FabFilterDialogPresenter;
import com.dranelix.android.base.utils.AnalyticsNewUtils;
import com.obrario.sdk.product.model.OrderBy;
import com.obrario.sdk.product.model.facets.Facet;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FabFilterDialogFragment extends BaseDialogFragment<FabFilterDialogFragment, FabFilterDialogPresenter,
        FabFilterDialogPresenter.Factory> {

    /**
     * Bundle keys shared by newInstance, onCreate and onSaveInstanceState, so a value written
     * under one key is read back under the same key.
     */
    private static final String KEY_FAB_RECT = "fab_rect";
    private static final String KEY_FACET_LIST = "facet_list";
    private static final String KEY_DEFAULT_SORT_OPTION = "default_sort";
    private static final String KEY_ORDER_BY_LIST = "order_by_list";

    /**
     * Dim level set on the window in onStart; the dim flag itself is only switched on when the
     * show animation starts, so darkening appears together with the reveal.
     */
    private static final float BACKGROUND_DIM_AMOUNT = 0.4f;

    @Inject
    FabFilterDialogPresenter.Factory presenterFactory;

    @BindView(R.id.facet_recycler_view)
    RecyclerView facetRecyclerView;

    @BindView(R.id.view_dialog_buttons_positive)
    Button filterButton;

    @BindView(R.id.view_dialog_buttons_neutral)
    Button resetButton;

    @BindView(R.id.expanded_container)
    LinearLayout container;

    @BindView(R.id.fab_dialog_title)
    View fabTitle;

    /**
     * Screen rectangle of the floating button; animate uses it to place the expanded container, as
     * the circle's centre and for the small radius, so it must be set before animate runs.
     */
    private Rect fabRect;
    private List<Facet> facets;
    private List<OrderBy> orderBy;
    /**
     * True from the moment the animation is started until onAnimationEnd; while it is set, animate
     * and cancel do nothing, so repeated taps cannot stack animations or dismiss twice.
     */
    private boolean isAnimating = false;

    /**
     * Set by setListener or, if still null when the view is created, taken from the target
     * fragment; cleared in onDestroy.
     */
    private OnFabButtonClickedListener listener;

    public interface OnFabButtonClickedListener {

        void onFabNeutralButtonClick();

        void onFabNegativeButtonClick();

        /**
         * Receives the presenter's selected facets, the selected category key and the selected
         * sort option position, read at the moment of the click.
         */
        void onFabPositiveButtonClick(Map<String, List<String>> selectedFacets, String sortOptionKey, int sortOptionPosition);
    }

    /**
     * Injection runs in the constructor, so presenterFactory is already set when
     * getPresenterFactory is first asked for it.
     */
    public FabFilterDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is preferred over arguments so a recreated dialog keeps its data; if both
        // are null, containsKey throws, so the fragment needs arguments as set by newInstance.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();

        // Each key is optional; a missing key leaves the matching field null.
        if (bundle.containsKey(KEY_FACET_LIST)) {
            facets = (List<Facet>) bundle.getSerializable(KEY_FACET_LIST);
        }

        if (bundle.containsKey(KEY_FAB_RECT)) {
            fabRect = bundle.getParcelable(KEY_FAB_RECT);
        }

        if(bundle.containsKey(KEY_ORDER_BY_LIST)){
            orderBy = (List<OrderBy>) bundle.getSerializable(KEY_ORDER_BY_LIST);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press or an outside touch runs the hide animation instead of closing at once;
        // dismiss() happens only when that animation ends. A cancel while an animation runs is
        // ignored.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void cancel() {
                if (isAnimating) return;
                animate(getView(), false);
                if (listener != null) {
                    // Cancel reports the neutral callback, which is distinct from the negative one
                    // sent by the reset button.
                    listener.onFabNeutralButtonClick();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background leaves only the container's own drawing visible, so
            // the dialog shows no rectangular frame around the circular reveal.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The listener is dropped so this fragment holds no reference to the host after
        // destruction.
        listener = null;
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the setElevationHandling call made in onViewCreated, after the base class has
        // torn the view down.
        clearOnElevationHandling(facetRecyclerView);
    }

    public void onRecyclerDataReady() {
        final View view = getView();

        if (view != null) {
            // The view is hidden first so nothing shows before the reveal. The post defers animate
            // until after layout, when the getMeasuredHeight value that animate reads is real
            // rather than zero.
            view.setVisibility(View.INVISIBLE);

            view.post(() -> animate(getView(), true));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The casts need the lists to be Serializable implementations; a null field is stored as
        // null and read back as null by onCreate.
        outState.putSerializable(KEY_FACET_LIST, (Serializable) facets);
        outState.putParcelable(KEY_FAB_RECT, fabRect);
        outState.putSerializable(KEY_ORDER_BY_LIST, (Serializable) orderBy);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Slightly dim background
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = BACKGROUND_DIM_AMOUNT;

            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dim amount is configured but the flag is cleared here; onAnimationStart adds it only
            // when showing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Window window = getDialog().getWindow();

        if (window != null) {
            // Places the window at the bottom, on the END side for left-to-right layouts and on
            // the START side for right-to-left ones.
            int configLayoutDirection = getContext().getResources().getConfiguration().getLayoutDirection();
            boolean isRTL = configLayoutDirection == View.LAYOUT_DIRECTION_RTL;
            if (isRTL) {
                window.setGravity(Gravity.START | Gravity.BOTTOM);
            } else {
                window.setGravity(Gravity.END | Gravity.BOTTOM);
            }
        }

        // A listener given through setListener before the view exists takes priority over the
        // target fragment.
        if (listener == null) {
            final Fragment fragment = getTargetFragment();

            if (fragment != null && fragment instanceof OnFabButtonClickedListener) {
                listener = (OnFabButtonClickedListener) fragment;
            }
        }

        filterButton.setText(getString(R.string.button_filter));
        resetButton.setText(getString(R.string.button_reset));

        filterButton.setOnClickListener(v -> {
            if (listener != null) {
                // The listener is told before the hide animation starts, so it hears the result
                // even though dismissal comes only when the animation ends.
                listener.onFabPositiveButtonClick(presenter.getCurrentSelectedFacets(), presenter.getCurrentSelectedCategoryKey(), presenter.getSelectedSortOption());
            }

            animate(view, false);
        });

        resetButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFabNegativeButtonClick();
            }

            animate(view, false);
        });

        // The presenter fills the recycler view from the facets and sort options restored in
        // onCreate.
        presenter.prepareFilterList(facetRecyclerView, facets, orderBy);

        // Registers elevation handling between the list and the title view; onDestroyView clears
        // it again.
        setElevationHandling(facetRecyclerView, fabTitle);

        AnalyticsNewUtils.trackScreen(getActivity(), this);
    }

    public void setListener(OnFabButtonClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Builds the argument bundle onCreate falls back to. orderByList is cast to Serializable, so
     * it must be a serializable list such as ArrayList, and the sort option int goes under
     * KEY_DEFAULT_SORT_OPTION.
     */
    public static FabFilterDialogFragment newInstance(ArrayList<Facet> facets, int defaultSelectedSortOption, Rect fabRect, List<OrderBy> orderByList) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FACET_LIST, facets);
        bundle.putInt(KEY_DEFAULT_SORT_OPTION, defaultSelectedSortOption);
        bundle.putParcelable(KEY_FAB_RECT, fabRect);
        bundle.putSerializable(KEY_ORDER_BY_LIST, (Serializable) orderByList);

        final FabFilterDialogFragment fragment = new FabFilterDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Animate the dialog in or out.
     *
     * @param show Whether the dialog should show or hide
     */
    private void animate(final View view, boolean show) {
        // Does nothing while another animation runs or when there is no view, for example after
        // onDestroyView.
        if (!isAnimating && view != null) {
            // The container of the dialog is the part we need to scale, but we need to fill (and later dim)
            // the rest of the screen with transparency
            final View contentView = view.findViewById(R.id.expanded_container);

            // Determine the desired / final size of the container
            final int expandedWidth = (int) getResources().getDimension(R.dimen.fab_expanded_width);
            // Height comes from the last measure pass, so it is zero if this runs before layout.
            final int expandedHeight = contentView.getMeasuredHeight();
            final int expandedMarginRight = (int) getResources().getDimension(R.dimen.fab_expanded_margin_right);
            final int expandedMarginBottom = (int) getResources().getDimension(R.dimen.fab_expanded_margin_bottom);

            // Expanded bounds put the container's right and bottom edges at the button's edges
            // plus the margins. For example, fabRect (900,1700,1000,1800), width 600, height 800
            // and zero margins give endBounds (400,1000,1000,1800).
            Rect endBounds = new Rect(fabRect.right - expandedWidth + expandedMarginRight,
                    fabRect.bottom - expandedHeight + expandedMarginBottom,
                    fabRect.right + expandedMarginRight,
                    fabRect.bottom + expandedMarginBottom);

            // The center (x, y) coordinates in the dialog (container) from where the animation
            // will start.
            int endCx = fabRect.centerX() - endBounds.left;
            // Circle centre is the button centre relative to the container's top-left; in the
            // example, centre (950,1750) gives endCx 550 and endCy 750.
            int endCy = fabRect.centerY() - endBounds.top;

            // The final (when fully opened) radius of the 'scale' animation
            final int maxX = Math.max(endCx, expandedWidth - endCx);
            // maxX and maxY are the largest distances from the center to the container's edges.
            final int maxY = Math.max(endCy, expandedHeight - endCy);
            // Their hypotenuse reaches the farthest corner of the container.
            final float finalRadius = (float) Math.hypot(maxX, maxY);

            // Showing runs from half the button width (100 / 2 = 50, integer division) up to
            // finalRadius, and hiding runs the reverse, so the container grows out of and shrinks
            // back into the button's circle.
            float startRadius = (show ? fabRect.width() / 2 : finalRadius);
            float endRadius = (show ? finalRadius : fabRect.width() / 2);

            AnimatorSet animatorSet = new AnimatorSet();

            // The platform's createCircularReveal is used here; the imported ViewAnimationUtils
            // supplies only the listener class.
            Animator animator = android.view.ViewAnimationUtils.createCircularReveal(contentView, endCx, endCy, startRadius, endRadius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(getContext().getResources().getInteger(R.integer.animationSpeed));

            // The set holds this single animator, so its listener fires on the reveal's own start
            // and end.
            animatorSet.playTogether(animator);
            animatorSet.addListener(new ViewAnimationUtils.SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The flag is cleared before dismiss, so the dialog's state is consistent when
                    // it closes.
                    isAnimating = false;

                    if (!show) {
                        dismiss();
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Adding the dim flag on show makes the background darken as the reveal
                    // begins, and clearing it on hide lets it brighten while the container
                    // shrinks.
                    final Window window = getDialog().getWindow();
                    if (show && window != null) {
                        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    } else if (window != null) {
                        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }

                    // Undoes the INVISIBLE set by onRecyclerDataReady; for a hide, the view is
                    // already visible.
                    view.setVisibility(View.VISIBLE);
                }
            });

            // The flag is set before start(), so it is already true when onAnimationStart runs and
            // while the animation plays.
            isAnimating = true;

            animatorSet.start();
        }
    }
}
