/*
 * Shows one tab of related products on a product page, drawn from one of four sources: same
 * category, same designer, visual recommendations or an outfit. The tab is a grid of tappable item
 * views in up to two rows, plus a button that opens the full list. A static factory stores the tab
 * kind and ids in the arguments; onSaveState and onRestoreState write and read the same keys.
 * onViewCreated picks the presenter preparation call from the first non-zero id and wires the
 * button. The public updateTab then takes the fetched summaries and either fills the rows or
 * reports the tab as empty to the OnEmptyTabListener.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentFactory;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.android.apps.ui.view.product.ProductTabItemView;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.android.apps.utils.ceddl.objects.Attributes;
import com.dranelix.android.apps.utils.ceddl.objects.Item;
import com.dranelix.android.apps.utils.ceddl.objects.Product;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;

public class ProductDetailsTabFragment extends BaseFragment<ProductDetailsTabFragment, ProductDetailsTabPresenter,
        ProductDetailsTabPresenter.Factory> {

    /**
     * When the list has this many summaries or fewer, updateTab hides the bottom row, so with
     * three items only the top row stays visible.
     */
    private static final int SUMMARIES_LIMIT = 3;
    private static final int MINIMUM_NUMBER_TAB_ITEMS = 2;
    /**
     * These are bundle keys shared by the factory methods, onSaveState and onRestoreState. The
     * literal keys "CATEGORY_ID", "DESIGNER_KEY" and "PID" used beside them must stay spelled the
     * same in all three places.
     */
    public static final String MORE_BY_TEXT = "MORE_BY_TEXT";
    public static final String ITEM_IDENTIFIER = "ITEM_IDENTIFIER";
    public static final String TAB_TYPE = "TAB_TYPE";
    public static final String SOLD_OUT = "SOLD_OUT";

    private ItemIdentifier itemIdentifier;
    /**
     * categoryId, designerId and pid use zero to mean unset. onViewCreated and onSaveState choose
     * the tab source from the first non-zero one, in that order.
     */
    private int categoryId;
    private int pid;
    private int designerId;
    private String moreByText;
    /**
     * This listener is told when updateTab gets null or fewer than two summaries. It is cleared in
     * onDestroyView, so an empty result arriving after that is not reported.
     */
    private OnEmptyTabListener onEmptyTabListener;
    private boolean isSoldOut;
    /**
     * These are the rows updateTab fills in order: top and bottom, or only top when the layout
     * resource asks for one row.
     */
    private LinearLayout[] linearLayoutRows;
    /**
     * The host activity is captured in onViewCreated and cleared in onDestroyView. updateTab
     * returns early while it is null, which keeps late responses away from released views.
     */
    private BaseShoppingActivity activity;

    /**
     * Row and button views are bound by ButterKnife from R.layout.fragment_product_tab_content.
     */
    @BindView(R.id.product_details_tab_top_row)
    public LinearLayout productDetailsTabTop;

    @BindView(R.id.product_details_tab_bottom_row)
    public LinearLayout productDetailsTabBottom;

    @BindView(R.id.product_details_tab_more_button)
    public TextView productDetailsTabMoreButton;

    @BindView(R.id.product_details_tab_more_wrapper)
    public View productDetailsTabMoreWrapper;

    /**
     * This is the source of the tab's items. Its ordinal is stored under TAB_TYPE, so reordering
     * the constants changes how saved bundles are read back.
     */
    public enum RecommendationType {
        CATEGORY,
        DESIGNER,
        RECOMMENDATION_OUTFIT,
        RECOMMENDATION_VISUAL
    }

    @Inject
    ProductDetailsTabPresenter.Factory factory;

    @Inject
    ImageUrlFactory imageUrlFactory;


    /**
     * Set in onRestoreState from TAB_TYPE; it falls back to CATEGORY, ordinal 0, when the key is
     * absent.
     */
    private RecommendationType recommendationType;

    /**
     * Builds a category tab. No ItemIdentifier is stored, so onRestoreState reads null for it.
     */
    public static ProductDetailsTabFragment newInstanceByCategory(int pid, int categoryId,
                                                                  String moreByText, boolean isSoldOut) {

        ProductDetailsTabFragment productDetailsTabFragment = new ProductDetailsTabFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("CATEGORY_ID", categoryId);
        bundle.putInt("PID", pid);
        bundle.putString(MORE_BY_TEXT, moreByText);
        bundle.putInt(TAB_TYPE, RecommendationType.CATEGORY.ordinal());
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        productDetailsTabFragment.setArguments(bundle);

        return productDetailsTabFragment;
    }

    /**
     * Builds a designer tab. The ItemIdentifier is passed on to the presenter and to the designer
     * list opened by the button.
     */
    public static ProductDetailsTabFragment newInstanceByDesigner(int pid, int designerId, String moreByText,
                                                                  ItemIdentifier itemIdentifier, boolean isSoldOut) {

        ProductDetailsTabFragment productListFragment = new ProductDetailsTabFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("DESIGNER_KEY", designerId);
        bundle.putInt("PID", pid);
        bundle.putString(MORE_BY_TEXT, moreByText);
        bundle.putInt(TAB_TYPE, RecommendationType.DESIGNER.ordinal());
        bundle.putSerializable(ITEM_IDENTIFIER, itemIdentifier);
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        productListFragment.setArguments(bundle);

        return productListFragment;
    }

    /**
     * Builds a visual-recommendation tab keyed only by pid. With no category or designer id,
     * onViewCreated reaches the pid branch.
     */
    public static ProductDetailsTabFragment newInstanceByRecommendationVisual(int pid, String moreByText, boolean isSoldOut) {
        ProductDetailsTabFragment productListFragment = new ProductDetailsTabFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("PID", pid);
        bundle.putString(MORE_BY_TEXT, moreByText);
        bundle.putInt(TAB_TYPE, RecommendationType.RECOMMENDATION_VISUAL.ordinal());
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        productListFragment.setArguments(bundle);

        return productListFragment;
    }

    /**
     * Builds an outfit tab keyed by pid. The ItemIdentifier goes to the presenter and to the
     * outfit list opened by the button.
     */
    public static ProductDetailsTabFragment newInstanceByRecommendationOutfit(int pid, String moreByText, ItemIdentifier itemIdentifier, boolean isSoldOut) {
        ProductDetailsTabFragment productListFragment = new ProductDetailsTabFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("PID", pid);
        bundle.putString(MORE_BY_TEXT, moreByText);
        bundle.putSerializable(ITEM_IDENTIFIER, itemIdentifier);
        bundle.putInt(TAB_TYPE, RecommendationType.RECOMMENDATION_OUTFIT.ordinal());
        bundle.putBoolean(SOLD_OUT, isSoldOut);

        productListFragment.setArguments(bundle);

        return productListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills factory and imageUrlFactory through the application component before init() runs.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    protected ProductDetailsTabPresenter.Factory getPresenterFactory() {
        return factory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_tab_content;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        // This is the caller-supplied moreByText, the same text that is formatted into the button
        // label.
        return moreByText;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return null;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Keys mirror the factory methods. A category id is checked before a designer id, and a
        // missing TAB_TYPE falls back to ordinal 0, which is CATEGORY.
        moreByText = savedInstanceState.getString(ProductDetailsTabFragment.MORE_BY_TEXT);
        pid = savedInstanceState.getInt("PID");
        itemIdentifier = (ItemIdentifier) savedInstanceState.getSerializable(ITEM_IDENTIFIER);
        if (savedInstanceState.containsKey("CATEGORY_ID")) {
            categoryId = savedInstanceState.getInt("CATEGORY_ID", 0);
        } else if (savedInstanceState.containsKey("DESIGNER_KEY")) {
            designerId = savedInstanceState.getInt("DESIGNER_KEY", 0);
        }
        recommendationType = RecommendationType.values()[savedInstanceState.getInt(TAB_TYPE, 0)];
        isSoldOut = savedInstanceState.getBoolean(SOLD_OUT, false);
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Only one id is written, category before designer, so a restored fragment takes the same
        // branch in onViewCreated.
        if (categoryId != 0) {
            outState.putInt("CATEGORY_ID", categoryId);
        } else if (designerId != 0) {
            outState.putInt("DESIGNER_KEY", designerId);
        }
        outState.putString(ProductDetailsTabFragment.MORE_BY_TEXT, moreByText);
        outState.putInt("PID", pid);
        // recommendationType must already be set here, because ordinal() is called on it directly.
        outState.putInt(TAB_TYPE, recommendationType.ordinal());
        outState.putSerializable(ITEM_IDENTIFIER, itemIdentifier);
        outState.putBoolean(SOLD_OUT, isSoldOut);
        super.onSaveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = (BaseShoppingActivity) getActivity();

        // Top comes first, so updateTab fills the top row before the bottom one.
        linearLayoutRows = new LinearLayout[]{productDetailsTabTop, productDetailsTabBottom};

        // With a one-row layout, the bottom row is hidden and also dropped from the array, so
        // updateTab adds views only to the top row. removeElement returns a new one-element array.
        int numberOfRows = getActivity().getResources().getInteger(R.integer.product_details_tab_rows);
        if (numberOfRows == 1) {
            removeBottomRow();
            //remove second element
            linearLayoutRows = ArrayUtils.removeElement(linearLayoutRows, linearLayoutRows[1]);
        }

        // Branch order matches onSaveState. With all three ids at zero, no data is requested and
        // the button gets neither label nor click listener.
        if (categoryId != 0) {
            presenter.prepareByCategory(categoryId);
            updateMoreByButton(recommendationType);
        } else if (designerId != 0) {
            presenter.prepareByDesigner(designerId, itemIdentifier);
            updateMoreByButton(recommendationType);
        } else if (pid != 0) {
            // Any pid-only tab that is not visual is handled as an outfit tab.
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
        // With activity null, a later updateTab returns at its activity check instead of touching
        // released views.
        activity = null;
        onEmptyTabListener = null;
        linearLayoutRows = null;
        productDetailsTabMoreButton = null;
        productDetailsTabMoreWrapper = null;

        ViewUtils.unbindDrawables(getRootView());

        super.onDestroyView();
    }

    private void removeBottomRow() {
        productDetailsTabBottom.setVisibility(View.GONE);
    }

    public void updateTab(SummariesResponse summariesResponse) {
        // Null or fewer than two summaries count as empty only when a listener is set. Without a
        // listener, a null response returns on the next check, while a single item still gets
        // drawn.
        if ((summariesResponse == null || summariesResponse.getSummaries().size() < 2) && onEmptyTabListener != null) {
            onEmptyTabListener.tabIsEmpty(this);
            return;
        }

        if (summariesResponse == null) return;

        if (activity == null || activity.isFinishing()) return;

        // The wrapper, which carries the button's click listener, becomes visible only once there
        // is content.
        productDetailsTabMoreWrapper.setVisibility(View.VISIBLE);

        // In the two-row layout the hidden bottom row stays in linearLayoutRows and still receives
        // item views; they just take no space.
        if (summariesResponse.getSummaries().size() <= SUMMARIES_LIMIT) {
            removeBottomRow();
        }

        // count walks the summaries list apart from the grid position, so skipping the current
        // product shifts later items left. Example with 3 columns, 2 rows, 5 summaries and the
        // current pid at index 1: the top row gets indices 0, 2 and 3, and the bottom row gets 4,
        // then two placeholders once get(5) throws.
        int numberOfColumns = getActivity().getResources().getInteger(R.integer.product_details_tab_columns);

        int count = 0;
        int numOfRows = 0;
        for (LinearLayout linearLayoutRow : linearLayoutRows) {
            numOfRows++;
            for (int j = 0; j < numberOfColumns; j++) {
                try {
                    // Reading past the end of the list throws IndexOutOfBoundsException. The catch
                    // below adds an empty placeholder, so each row ends up with numberOfColumns
                    // views.
                    Summaries summaries = summariesResponse.getSummaries().get(count);
                    int productId = summaries.getProductId();
                    String designer = summaries.getBrandDesigner().getName();
                    if (pid == productId) {
                        //if the summaries content is the current product, try again on the next item from the response list
                        count++;
                        //decrement j so the next item fills this same column
                        j--;
                        continue;
                    }
                    ProductTabItemView itemView = new ProductTabItemView(getContext());
                    itemView.populate(summaries, imageUrlFactory);

                    // Adding final variables to be passed into lambda expressions
                    final int rowPosition = numOfRows;
                    // Positions are 1-based: numOfRows is incremented before the columns loop, and
                    // the column is j + 1, so the first cell is row 1, column 1.
                    final int colPosition = j + 1;

                    // A tap opens the tapped product's details, using its product id as the
                    // transaction tag. It then logs the grid position and a CEDDL upsell event
                    // whose title depends on the tab kind; visual tabs append " sold out" when the
                    // current product is sold out.
                    itemView.setOnClickListener((view) -> {
                        ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(ItemIdentifier.from(productId), designer);
                        activity.newFragmentTransaction(productDetailsFragment, Integer.toString(productId), true, true);
                        Map<String, Object> attributes = new HashMap<>();
                        attributes.put("PID", productId);
                        attributes.put("Row", rowPosition);
                        attributes.put("Column", colPosition);
                        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - more by item selected", attributes);
                        String eventTitle = null;
                        if (recommendationType == RecommendationType.RECOMMENDATION_OUTFIT) {
                            eventTitle = "upsell - wear it with";
                        } else if (recommendationType == RecommendationType.RECOMMENDATION_VISUAL) {
                            eventTitle = "upsell - ymal";
                            if (isSoldOut)
                                eventTitle += " sold out";
                        } else if (recommendationType == RecommendationType.CATEGORY) {
                            eventTitle = "upsell - more in this category - to pdp";
                        } else if (recommendationType == RecommendationType.DESIGNER) {
                            eventTitle = "upsell - more by this designer - to pdp";
                        }
                        if (eventTitle != null) {
                            Attributes ceddlAttributes = new Attributes();
                            ceddlAttributes.position = String.valueOf(rowPosition);
                            Item item = new Item();
                            item.productInfo.productID = String.valueOf(productId);
                            AnalyticsUtils.getInstance().trackCeddlEvent(activity.getCurrentFragment(), eventTitle, "upselling", "product page", "go to product page", ceddlAttributes);
                        }
                    });

                    // A long press swaps in a secondary image and consumes the event. An empty
                    // shot list is passed when the summary has no images.
                    itemView.setOnLongClickListener((v) -> {
                        ImageView imageView = (ImageView) itemView.findViewById(R.id.product_view_image);
                        List specificShots = summaries.getImages() == null ? new ArrayList<>() : summaries.getImages().getShots();
                        ImageUtils.loadSecondaryImage(itemView, imageView, summaries.getProductId(), specificShots, imageUrlFactory, false);
                        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - more by item long press");
                        return true;
                    });

                    linearLayoutRow.addView(itemView);
                    count++;
                } catch (IndexOutOfBoundsException ex) {
                    // The placeholder is populated with null, and count still advances so later
                    // columns keep throwing and get placeholders too.
                    ProductTabItemView itemView = new ProductTabItemView(getContext());
                    itemView.populate(null, imageUrlFactory);
                    linearLayoutRow.addView(itemView);
                    count++;
                }
            }
        }
    }

    /**
     * Sets the button label and builds the target list fragment once, up front. The click listener
     * captures that fragment and the label, while moreByText is read from the field at click time.
     */
    private void updateMoreByButton(RecommendationType recommendationType) {
        String buttonTitle = "";
        String analyticsValue = "";
        ProductListFragment listFragment = null;

        switch (recommendationType) {
            case CATEGORY:
                // product_view_all and product_more_by are format strings filled with moreByText.
                // Both recommendation kinds use the fixed product_more label.
                buttonTitle = String.format(getString(R.string.product_view_all), moreByText);
                analyticsValue = "View all " + moreByText;
                listFragment = ProductListFragmentFactory.newInstanceByCategory(categoryId, moreByText, false);
                break;
            case DESIGNER:
                buttonTitle = String.format(getString(R.string.product_more_by), moreByText);
                analyticsValue = "More by " + moreByText;
                listFragment = ProductListFragmentFactory.newInstanceByDesigner(designerId, moreByText, false, itemIdentifier);
                break;
            case RECOMMENDATION_VISUAL:
                buttonTitle = getString(R.string.product_more);
                analyticsValue = "View more (recommendations)";
                listFragment = ProductListFragmentFactory.newInstanceByRecommendationVisual(pid, moreByText);
                break;
            case RECOMMENDATION_OUTFIT:
                buttonTitle = getString(R.string.product_more);
                analyticsValue = "View more (wear it with)";
                listFragment = ProductListFragmentFactory.newInstanceByRecommendationOutfit(pid, moreByText, itemIdentifier);
                break;
        }

        ProductListFragment finalListFragment = listFragment;

        String finalButtonTitle = buttonTitle;
        String finalAnalyticsValue = analyticsValue;

        productDetailsTabMoreButton.setText(buttonTitle);

        // The listener is set on the wrapper, which stays hidden until updateTab shows it.
        // moreByText is passed as the transaction tag.
        productDetailsTabMoreWrapper.setOnClickListener((v) -> {
            activity.newFragmentTransaction(finalListFragment, moreByText, false, true);

            Map<String, Object> dimensions = new HashMap<>();
            dimensions.put("Value", finalButtonTitle);
            dimensions.put("Type", recommendationType);

            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - more by button selected", dimensions);
            viewMoreClicked(finalAnalyticsValue, recommendationType);
        });
    }

    public void setOnEmptyTabListener(OnEmptyTabListener onEmptyTabListener) {
        this.onEmptyTabListener = onEmptyTabListener;
    }

    private void viewMoreClicked(String moreByTitle, RecommendationType eventRecommendationType) {
        // CEDDL events go out only when the parent is a ProductDetailsFragment, whose product data
        // is attached to them. Designer and category tabs also send a second upsell event with a
        // kind-specific title.
        if (getParentFragment() instanceof ProductDetailsFragment) {
            Product product = ((ProductDetailsFragment) getParentFragment()).getProductCeddlData();
            AnalyticsUtils.getInstance().trackCeddlEvent(this, "more by clicked", "ecommerce", moreByTitle, null, null, product);

            if (eventRecommendationType.equals(RecommendationType.DESIGNER) ||
                    eventRecommendationType.equals(RecommendationType.CATEGORY)) {

                String eventTitle = null;

                if (eventRecommendationType.equals(RecommendationType.DESIGNER)) {
                    eventTitle = "upsell - more by this designer - to dlp";
                } else if (eventRecommendationType.equals(RecommendationType.CATEGORY)) {
                    eventTitle = "upsell - similar products - to plp";
                }

                AnalyticsUtils.getInstance().trackCeddlEvent(this, eventTitle, "upselling", "product page", "navigate", product);
            }
        }
    }
}
