/*
 * Shows a small grid of related products under a product's details, drawn from one of four
 * sources: a category, a designer, or outfit or visual recommendations for the product. Each
 * static factory puts the source's ids, the display name, the sold-out flag and the enum ordinal
 * into the arguments. onRestoreState reads these back into fields, and onSaveState writes them out
 * again. Once the view exists, onViewCreated picks the presenter call by which id is non-zero and
 * wires the "more" button to a product list. Results passed to updateTab either fill the rows or
 * go to the empty-tab listener.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.android.base.ui.view.product.ProductTabItemView;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;

public class ProductDetailsTabFragment extends BaseFragment<ProductDetailsTabFragment, ProductDetailsTabPresenter, ProductDetailsTabPresenter.Factory> {

    public static final String ITEM_IDENTIFIER = "ITEM_IDENTIFIER";
    private static final String MORE_BY_TEXT = "MORE_BY_TEXT";
    private static final String TAB_TYPE = "TAB_TYPE";
    private static final String SOLD_OUT = "SOLD_OUT";

    /**
     * A response with this many summaries or fewer hides the bottom row in updateTab.
     */
    private static final int SUMMARIES_LIMIT = 3;
    /**
     * Fewer summaries than this count as an empty tab, but only when a listener is set.
     */
    private static final int MINIMUM_NUMBER_TAB_ITEMS = 2;

    /**
     * Category tab; no item identifier is stored, so itemIdentifier restores as null for this
     * type.
     */
    public static ProductDetailsTabFragment newInstanceByCategory(final int pid, final int categoryId, final String designerName,
                                                                 final boolean isSoldOut) {
        ProductDetailsTabFragment productDetailTabsFragment = new ProductDetailsTabFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", categoryId);
        bundle.putInt("PID", pid);
        bundle.putString(MORE_BY_TEXT, designerName);
        bundle.putInt(TAB_TYPE, RecommendationType.CATEGORY.ordinal());
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        productDetailTabsFragment.setArguments(bundle);

        return productDetailTabsFragment;
    }

    /**
     * Designer tab; the designer id goes under "DESIGNER_KEY", which onRestoreState reads only
     * when no category id is present.
     */
    public static ProductDetailsTabFragment newInstanceByDesigner(final int pid, final int designerId, final String designerName,
                                                                  final ItemIdentifier itemIdentifier, final boolean isSoldOut) {
        ProductDetailsTabFragment productDetailTabsFragment = new ProductDetailsTabFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("DESIGNER_KEY", designerId);
        bundle.putInt("PID", pid);
        bundle.putString(MORE_BY_TEXT, designerName);
        bundle.putInt(TAB_TYPE, RecommendationType.DESIGNER.ordinal());
        bundle.putSerializable(ITEM_IDENTIFIER, itemIdentifier);
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        productDetailTabsFragment.setArguments(bundle);

        return productDetailTabsFragment;
    }

    /**
     * Outfit tab keyed by pid; it sets neither category nor designer id, so onViewCreated reaches
     * the pid branch.
     */
    public static ProductDetailsTabFragment newInstanceByRecommendationOutfit(final int pid, final String designerName,
                                                                              final ItemIdentifier identifier, final boolean isSoldOut) {
        ProductDetailsTabFragment productDetailTabsFragment = new ProductDetailsTabFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("PID", pid);
        bundle.putString(MORE_BY_TEXT, designerName);
        bundle.putSerializable(ITEM_IDENTIFIER, identifier);
        bundle.putInt(TAB_TYPE, RecommendationType.RECOMMENDATION_OUTFIT.ordinal());
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        productDetailTabsFragment.setArguments(bundle);

        return productDetailTabsFragment;
    }

    /**
     * Visual tab keyed only by pid, with no item identifier.
     */
    public static ProductDetailsTabFragment newInstanceByRecommendationVisual(final int pid, final String designerName,
                                                                              final boolean isSoldOut) {
        ProductDetailsTabFragment productDetailTabsFragment = new ProductDetailsTabFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("PID", pid);
        bundle.putString(MORE_BY_TEXT, designerName);
        bundle.putInt(TAB_TYPE, RecommendationType.RECOMMENDATION_VISUAL.ordinal());
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        productDetailTabsFragment.setArguments(bundle);

        return productDetailTabsFragment;
    }

    @BindView(R.id.product_details_tab_top_row)
    public LinearLayout productDetailsTabTop;
    @BindView(R.id.product_details_tab_bottom_row)
    public LinearLayout productDetailsTabBottom;
    @BindView(R.id.product_details_tab_more_button)
    public TextView productDetailsTabMoreButton;
    @BindView(R.id.product_details_tab_more_wrapper)
    public View productDetailsTabMoreWrapper;

    @Inject
    ProductDetailsTabPresenter.Factory factory;

    @Inject
    ImageUrlFactory imageUrlFactory;

    private int categoryId;
    private int designerId;

    private String moreByText;
    private int pid;
    private boolean isSoldOut;
    private RecommendationType recommendationType;
    private BaseShoppingActivity activity;
    private ItemIdentifier itemIdentifier;
    /**
     * Rows that updateTab fills in order; it holds one or two entries, depending on the rows
     * resource.
     */
    private LinearLayout[] linearLayoutRows;

    private OnEmptyTabListener onEmptyTabListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_tab_content;
    }

    @Override
    protected ProductDetailsTabPresenter.Factory getPresenterFactory() {
        return factory;
    }

    @Override
    public String getTitle() {
        return moreByText;
    }

    @Override
    public ViewType getViewType() {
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fields are injected before init runs.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        activity = (BaseShoppingActivity) getActivity();

        linearLayoutRows = new LinearLayout[]{productDetailsTabTop, productDetailsTabBottom};
        // With a rows resource of 1, the bottom row is hidden and also dropped from the array, so
        // updateTab fills only the top row.
        if (getActivity().getResources().getInteger(R.integer.product_details_tab_rows) == 1) {
            removeBottomRow();
            linearLayoutRows = ArrayUtils.removeElement(linearLayoutRows, linearLayoutRows[1]);
        }

        // Priority is category id, then designer id, then pid. For example, a designer tab has a
        // category id of 0 and so takes the designer branch even though its pid is set. With all
        // three at zero, no data is requested and the more button is left unset.
        if (categoryId != 0) {
            presenter.prepareByCategory(categoryId);
            updateMoreByButton(recommendationType);
        } else if (designerId != 0) {
            presenter.prepareByDesigner(designerId, itemIdentifier);
            updateMoreByButton(recommendationType);
        } else if (pid != 0) {
            // Any type other than visual takes the outfit path here.
            if (recommendationType == RecommendationType.RECOMMENDATION_VISUAL) {
                presenter.prepareByRecommendationVisual(pid);
            } else {
                presenter.prepareByRecommendationOutfit(pid, itemIdentifier);
            }
            updateMoreByButton(recommendationType);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing activity makes a later updateTab return at its activity check instead of
        // touching the views released here.
        activity = null;
        onEmptyTabListener = null;
        linearLayoutRows = null;
        productDetailsTabMoreButton = null;
        productDetailsTabMoreWrapper = null;
        ViewUtils.unbindDrawables(getView());
        super.onDestroyView();
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);

        moreByText = bundle.getString(MORE_BY_TEXT);
        pid = bundle.getInt("PID");
        itemIdentifier = (ItemIdentifier) bundle.getSerializable(ITEM_IDENTIFIER);

        // Only one of the two ids is restored; the other keeps its field value, which is zero by
        // default.
        if (bundle.containsKey("CATEGORY_ID")) {
            categoryId = bundle.getInt("CATEGORY_ID", 0);
        } else if (bundle.containsKey("DESIGNER_KEY")) {
            designerId = bundle.getInt("DESIGNER_KEY", 0);
        }
        // The type is stored by ordinal, so reordering the enum constants changes the meaning of
        // saved arguments; a missing key gives ordinal 0, which is CATEGORY.
        recommendationType = RecommendationType.values()[bundle.getInt(TAB_TYPE, 0)];
        isSoldOut = bundle.getBoolean(SOLD_OUT, false);
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // Mirrors onRestoreState: a zero id is not written, and category wins if both are set.
        if (categoryId != 0) {
            bundle.putInt("CATEGORY_ID", categoryId);
        } else if (designerId != 0) {
            bundle.putInt("DESIGNER_KEY", designerId);
        }
        bundle.putString(MORE_BY_TEXT, moreByText);
        bundle.putInt("PID", pid);
        bundle.putInt(TAB_TYPE, recommendationType.ordinal());
        bundle.putSerializable(ITEM_IDENTIFIER, itemIdentifier);
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        super.onSaveState(bundle);
    }

    public void setOnEmptyTabListener(OnEmptyTabListener onEmptyTabListener) {
        this.onEmptyTabListener = onEmptyTabListener;
    }

    public void updateTab(final SummariesResponse summariesResponse) {
        // A null response or fewer than two summaries counts as empty only when a listener is set;
        // without a listener, a short non-null list is still drawn.
        if ((summariesResponse == null || summariesResponse.getSummaries().size() < MINIMUM_NUMBER_TAB_ITEMS) && onEmptyTabListener != null) {
            onEmptyTabListener.tabIsEmpty(this);
            return;
        }

        // Nothing to show without a response, or once the activity is gone or finishing.
        if (summariesResponse == null || activity == null || activity.isFinishing()) {
            return;
        }

        productDetailsTabMoreWrapper.setVisibility(View.VISIBLE);

        // With three or fewer summaries the bottom row is hidden, but it stays in
        // linearLayoutRows, so the loop still adds items to it.
        if (summariesResponse.getSummaries().size() <= SUMMARIES_LIMIT) {
            removeBottomRow();
        }

        // Rows are filled left to right and top to bottom from one running index. For example,
        // take three columns, two rows and five summaries, with index 1 as the current product.
        // The top row takes indexes 0, 2 and 3, the bottom row takes 4, and indexes 5 and 6 are
        // out of range and become placeholders.
        int numberOfProductsPerRow = getActivity().getResources().getInteger(R.integer.product_details_tab_columns);
        int summariesCount = 0;

        for (LinearLayout rowLayout : linearLayoutRows) {
            for (int productCount = 0; productCount < numberOfProductsPerRow; productCount++) {
                try {
                    Summaries summaries = summariesResponse.getSummaries().get(summariesCount++);
                    final int productId = summaries.getProductId();
                    final String designerName = summaries.getBrandDesigner().getName();

                    // The current product is skipped without using up a slot.
                    if (pid == productId) {
                        // Decrementing keeps this slot open, so the next summary fills it.
                        productCount--;
                        continue;
                    }

                    ProductTabItemView productTabItemView = new ProductTabItemView(getContext());
                    productTabItemView.populate(summaries, imageUrlFactory);
                    // productId and designerName are captured per item, so each click opens its
                    // own product, using its id as the transaction tag.
                    productTabItemView.setOnClickListener(view -> {
                                ProductDetailsOldFragment productDetailsFragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(productId), designerName);
                                activity.newFragmentTransaction(productDetailsFragment, Integer.toString(productId), true, true);
                            }
                    );
                    // A long click switches the item to its secondary image.
                    productTabItemView.setOnLongClickListener(view -> {
                        ImageView imageView = productTabItemView.findViewById(R.id.product_view_image);
                        // A missing image set is passed on as an empty list.
                        List<String> pictures = summaries.getImages() == null ? new ArrayList<>() : summaries.getImages().getShots();
                        ImageUtils.loadSecondaryImage(productTabItemView, imageView, summaries.getProductId(),
                                pictures, imageUrlFactory, false);
                        return true;
                    });

                    rowLayout.addView(productTabItemView);
                } catch (IndexOutOfBoundsException exception) {
                    ProductTabItemView productTabItemView = new ProductTabItemView(getContext());
                    productTabItemView.populate(null, imageUrlFactory);
                    rowLayout.addView(productTabItemView);
                }
            }
        }
    }

    private void removeBottomRow() {
        productDetailsTabBottom.setVisibility(View.GONE);
    }

    /**
     * Sets the button label and the list fragment it opens, both chosen by the recommendation
     * type.
     */
    private void updateMoreByButton(RecommendationType recommendationType) {
        String buttonLabel = "";
        ProductListOldFragment fragment = null;

        switch (recommendationType) {
            case CATEGORY:
                // The label resource is a format string filled with moreByText.
                buttonLabel = String.format(getString(R.string.product_view_all), moreByText);
                fragment = ProductListFragmentOldFactory.newInstanceByCategory(categoryId, moreByText, false);
                break;
            case DESIGNER:
                buttonLabel = String.format(getString(R.string.product_more_by), moreByText);
                fragment = ProductListFragmentOldFactory.newInstanceByDesigner(designerId, moreByText, false, itemIdentifier);
                break;
            case RECOMMENDATION_VISUAL:
                buttonLabel = getString(R.string.product_more);
                fragment = ProductListFragmentOldFactory.newInstanceByRecommendationVisual(pid, moreByText);
                break;
            case RECOMMENDATION_OUTFIT:
                buttonLabel = getString(R.string.product_more);
                fragment = ProductListFragmentOldFactory.newInstanceByRecommendationOutfit(pid, moreByText, itemIdentifier);
                break;
        }

        productDetailsTabMoreButton.setText(buttonLabel);
        // The target fragment is built once here, and the same instance is opened on every click.
        final ProductListOldFragment moreFragment = fragment;
        productDetailsTabMoreWrapper.setOnClickListener(v -> activity.newFragmentTransaction(moreFragment, moreByText, false, true));
    }

    /**
     * Selects the presenter call, the more-button label and the list that the button opens.
     */
    public enum RecommendationType {
        CATEGORY,
        DESIGNER,
        RECOMMENDATION_OUTFIT,
        RECOMMENDATION_VISUAL;
    }
}
