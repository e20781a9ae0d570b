/*
 * Fills a list of category rows, each with the category's title, a banner, a "more" link and a row
 * of product cards taken from that category's summaries. Rows come from an observable of
 * category/summaries pairs that loadData hands to CategoriesModuleFlow. Each delivered list is
 * added to the shared row list, then the fragment is told, the list redraws and the progress bar
 * is hidden. Subclasses choose the row layout and whether rows act as sale rows, which changes
 * where clicks navigate and which analytics labels are sent.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.flow.cards.CategoriesModuleFlow;
import com.dranelix.android.apps.ui.fragment.base.BaseCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesFragment;
import com.dranelix.android.base.ui.model.converter.SummariesDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.apps.ui.model.pojo.ProductView;
import com.dranelix.android.base.ui.viewtag.categories.CategoriesModuleViewHolder;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

public abstract class BaseCategoriesAdapter extends RecyclerView.Adapter<CategoriesModuleViewHolder> {

    /**
     * One entry per row, pairing the category with its product summaries; it stays null until the
     * first delivery, and getItemCount reports 0 while it is null.
     */
    protected List<Pair<Category, SummariesResponse>> categorySummariesResponsePairList;
    protected BaseCategoriesFragment fragment;
    protected View progressBar;
    protected ImageUrlFactory imageUrlFactory;

    private CategoriesModuleFlow categoriesModuleFlow;
    private Observer<List<Pair<Category, SummariesResponse>>> summariesResponseObserver;

    public BaseCategoriesAdapter() {
    }

    public BaseCategoriesAdapter(Observable<List<Pair<Category, SummariesResponse>>> summariesResponseObservable,
                             BaseCategoriesFragment fragment,
                             View progressBar,
                             ImageUrlFactory imageUrlFactory) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.imageUrlFactory = imageUrlFactory;
        // Built once, so every loadData call reuses it: each delivered list goes to
        // processSummariesResponse and any error goes to dataLoadError.
        this.summariesResponseObserver = RxUtils.getObserver(
                summariesResponseList -> processSummariesResponse(summariesResponseList),
                o -> dataLoadError(o));
        // Only wraps the observable; nothing is delivered to the observer until loadData
        // subscribes.
        categoriesModuleFlow = new CategoriesModuleFlow(summariesResponseObservable);
    }

    /**
     * The throwable is not passed on, so the fragment learns only that loading failed.
     */
    final void dataLoadError(Throwable t) {
        fragment.onDataLoadError();
    }

    @Override
    public int getItemCount() {
        return categorySummariesResponsePairList == null ? 0 : categorySummariesResponsePairList.size();
    }

    @Override
    public CategoriesModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new CategoriesModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoriesModuleViewHolder holder, int position) {
        // Card slots at or beyond the column count are set GONE and the rest VISIBLE, so with 2
        // columns and 4 slots, slots 0 and 1 show and 2 and 3 go. This also resets any card that
        // loadPid hid on an earlier bind of a recycled holder.
        int columns = fragment.getResources().getInteger(R.integer.product_list_columns);
        for (int i = 0; i < holder.views.length; i++) {
            int visibility = columns > i ? View.VISIBLE : View.GONE;
            holder.views[i].setVisibility(visibility);
        }
        loadPidItems(columns, position, holder);
        loadButtons(position, holder);
    }

    protected abstract int getLayoutId();

    /**
     * When rows already exist, the new pairs are appended, so 3 pairs arriving after 5 rows give
     * 8. When the list is null or empty, the delivered list object itself becomes the backing
     * list, so later appends write into that object.
     */
    protected void processSummariesResponse(List<Pair<Category, SummariesResponse>> summariesResponseList) {
        if (categorySummariesResponsePairList != null && !categorySummariesResponsePairList.isEmpty()) {
            categorySummariesResponsePairList.addAll(summariesResponseList);
        } else {
            categorySummariesResponsePairList = summariesResponseList;
        }
        fragment.onDataLoaded();
        notifyDataSetChanged();
        clearLoadingBars();
    }

    /**
     * Starts loading by passing the shared observer and the fragment to CategoriesModuleFlow;
     * results reach processSummariesResponse or dataLoadError.
     */
    public void loadData() {
        categoriesModuleFlow.subscribe(summariesResponseObserver, fragment);
    }

    protected void loadButtons(final int position, final CategoriesModuleViewHolder holder) {
        Pair<Category, SummariesResponse> categorySummariesResponsePair = categorySummariesResponsePairList.get(position);
        final Category category = categorySummariesResponsePair.first;
        holder.title.setText(category.getName());
        // The banner passes true and "more" passes false; onMoreClick uses this flag only to pick
        // the analytics label on non-sale rows.
        holder.banner.setOnClickListener(view -> onMoreClick(category, true));
        holder.more.setOnClickListener(v -> onMoreClick(category, false));
        holder.more.setVisibility(View.VISIBLE);
        // Skipped when the row's layout gives the holder no banner image.
        if(holder.bannerImage != null) {
            CategoryBannerPopulation categoryBannerPopulation = new CategoryBannerPopulator();
            categoryBannerPopulation.populate(fragment, holder.bannerImage, holder.title, category);
        }
    }

    protected void loadPidItems(int columns, int row, CategoriesModuleViewHolder holder) {
        if (columns == 0) {
            return;
        }
        for (int i = 0; i < columns; ++i) {
            loadPidItem(i, row, holder);
        }
    }

    protected abstract boolean isSale();

    /**
     * The image URL is derived from the product id alone, using the shared image URL factory.
     */
    protected void loadImage(ImageView pidImage, Summaries summaries) {
        int productId = summaries.getProductId();
        String imageUrl = ImageUtils.getImageUrl(imageUrlFactory, productId);
        ImageUtils.loadInto(fragment, pidImage, imageUrl);
    }

    /**
     * The card view and its ProductView sit at the same column index in the holder's two arrays.
     */
    private void loadPidItem(int column, int row, CategoriesModuleViewHolder holder) {
        View pidCard = holder.views[column];
        ProductView productView = holder.pids[column];
        loadPid(column, row, pidCard, productView);
    }

    /**
     * Reads the row's summary for this column. If the category has fewer summaries than there are
     * columns, get(column) throws and the catch below hides the card, so with 3 columns and 2
     * summaries the third card is hidden.
     */
    private void loadPid(int column, int row, View pidCard, ProductView productView) {
        try {
            Pair<Category, SummariesResponse> categorySummariesResponsePair = categorySummariesResponsePairList.get(row);
            SummariesResponse summaries = categorySummariesResponsePair.second;
            final Summaries summariesPosition = summaries.getSummaries().get(column);
            loadImage(productView.getProductImage(), summariesPosition);
            DisplaySummariesData displaySummariesData = SummariesDataConverter.convert(summariesPosition);

            String badge = displaySummariesData.getBadge();
            // An absent badge is made INVISIBLE rather than GONE, so its space in the card is
            // kept.
            if (badge != null && !badge.isEmpty()) {
                productView.getProductBadge().setText(badge);
                productView.getProductBadge().setVisibility(View.VISIBLE);
            } else {
                productView.getProductBadge().setVisibility(View.INVISIBLE);
            }

            productView.getProductDesigner().setText(displaySummariesData.getBrandDesigner());
            productView.getProductName().setText(displaySummariesData.getName());
            productView.getProductPrice().setText(displaySummariesData.getPrice());

            // The strikethrough flag is set or cleared on every bind because holders are recycled.
            // A card that last showed a sale item would otherwise keep the struck-through price.
            if (displaySummariesData.isOnSale()) {
                productView.getProductPrice().setPaintFlags(productView.getProductPrice().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                productView.getProductSalePrice().setText(displaySummariesData.getSalePrice());
                productView.getProductSaleDiscount().setText(displaySummariesData.getSaleDiscount());
                productView.getProductSalePrice().setVisibility(View.VISIBLE);
                productView.getProductSaleDiscount().setVisibility(View.VISIBLE);
            } else {
                productView.getProductPrice().setPaintFlags(productView.getProductPrice().getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                productView.getProductSalePrice().setVisibility(View.GONE);
                productView.getProductSaleDiscount().setVisibility(View.GONE);
            }

            // The activity is read once per bind and captured by both listeners below.
            final BaseShoppingActivity activity = (BaseShoppingActivity)fragment.getActivity();
            // Opens product details for this summary, using the product id as the transaction tag,
            // and tracks a sale or shop label depending on isSale.
            pidCard.setOnClickListener(view -> {
                int productId = summariesPosition.getProductId();
                String designer = summariesPosition.getBrandDesigner().getName();
                ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(ItemIdentifier.from(productId), designer);
                activity.newFragmentTransaction(productDetailsFragment, Integer.toString(productId), true, true);
                AnalyticsUtils.getInstance().trackEvent(
                        activity.getCurrentFragment(),
                        isSale() ? "Sale page - item selected" : "Shop page - item selected");
            });

            pidCard.setOnLongClickListener(view -> {
                ImageView productImage = (ImageView) pidCard.findViewById(R.id.product_view_image);
                // A summary without images passes an empty shot list rather than null.
                List<String> shots = summariesPosition.getImages() == null ? new ArrayList<>() : summariesPosition.getImages().getShots();
                ImageUtils.loadSecondaryImage(
                        pidCard,
                        activity,
                        productImage,
                        summariesPosition.getProductId(),
                        shots,
                        imageUrlFactory,
                        false);
                AnalyticsUtils.getInstance().trackEvent(
                        activity.getCurrentFragment(),
                        isSale() ? "Sale page - item long press" : "Shop page - item long press");
                // Returning true consumes the long press, so the click listener does not also run.
                return true;
            });

        } catch (IndexOutOfBoundsException e) {
            // INVISIBLE keeps the empty slot's space, so the remaining cards stay in their column
            // positions.
            if (pidCard.getVisibility() == View.VISIBLE) {
                pidCard.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sale rows open a product list for the category directly, while other rows open its
     * subcategories. Both use the category name as the transaction tag. Sale rows always send one
     * label; shop rows send a banner label or a "view all" label depending on clickFromCategory.
     */
    private void onMoreClick(Category category, boolean clickFromCategory) {
        final BaseShoppingActivity activity = (BaseShoppingActivity)fragment.getActivity();
        if (isSale()) {
            activity.newFragmentTransaction(ProductListFragmentFactory.newInstanceByCategory(Integer.valueOf(category.getId()), category.getName(), isSale()), category.getName(), false, true);
        } else {
            SubCategoriesFragment subCategories = SubCategoriesFragment.newInstance(category.getId(), category.getName(), isSale());
            activity.newFragmentTransaction(subCategories, category.getName(), false, true);
        }
        AnalyticsUtils.getInstance().trackEvent(
                fragment,
                isSale() ? "Sale page - view all selected" : clickFromCategory ? "Shop page - banner selected" : "Shop page - view all selected",
                "category",
                category.getName()
        );
    }

    /**
     * Called after each processed delivery; GONE removes the bar from the layout.
     */
    public void clearLoadingBars() {
        progressBar.setVisibility(View.GONE);
    }
}
