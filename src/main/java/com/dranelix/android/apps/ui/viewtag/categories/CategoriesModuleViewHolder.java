/*
 * Fills a reusable list row that shows a titled header and up to four product tiles, either as a
 * recommendations module or as a category module. Each public bind method first calls
 * bindViewHolder to show as many tiles as the column count and wire their tap and long-press
 * handlers. It then sets the title and what a tap on the header or "more" control does. The
 * constructor keeps the title's original colors so a recycled holder can restore them when no
 * banner applies. Every click opens a fragment through the hosting BaseShoppingActivity and then
 * logs an analytics event.
 */
package com.dranelix.android.apps.ui.viewtag.categories;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsTabFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentFactory;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesFragment;
import com.dranelix.android.apps.ui.model.pojo.CategoryViewItem;
import com.dranelix.android.apps.ui.viewtag.product_list.ProductSummariesViewHolder;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.ceddl.objects.Product;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoriesModuleViewHolder extends RecyclerView.ViewHolder {

    public View headerWrapper;
    public ImageView headerImage;
    public TextView title;
    public View more;
    /**
     * Taken once in the constructor, before any bind changes the title color, so it holds the
     * layout's own colors for the no-banner reset.
     */
    private final ColorStateList defaultTitleColors;
    /**
     * One slot per tile view in the layout; bindViewHolder shows only the first numColumns of
     * them.
     */
    public ProductSummariesViewHolder[] pids = new ProductSummariesViewHolder[4];

    public CategoriesModuleViewHolder(View itemView) {
        super(itemView);

        headerWrapper = itemView.findViewById(R.id.viewtag_category_header);
        headerImage = (ImageView) itemView.findViewById(R.id.viewtag_category_banner);
        title = (TextView) itemView.findViewById(R.id.viewtag_module_title);
        more = itemView.findViewById(R.id.viewtag_module_more_button);
        defaultTitleColors = title.getTextColors();

        pids[0] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_one));
        pids[1] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_two));
        pids[2] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_three));
        pids[3] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_four));
    }

    /**
     * The column count comes from a resource and sale mode is always off here. The recommendation
     * type picks the title, the analytics label and the list fragment to open; every type other
     * than RECOMMENDATION_OUTFIT falls to the visual-recommendation branch.
     */
    public static void bindViewHolderRecommendation(@NonNull CategoriesModuleViewHolder viewHolder, BaseFragment parentFragment, @NonNull List<Summaries> summaries,
                                                    ProductDetailsTabFragment.RecommendationType type, ImageUrlFactory imageFactory,
                                                    @NonNull ItemIdentifier itemIdentifiers, int productId) {

        BaseShoppingActivity activity = (BaseShoppingActivity) parentFragment.getActivity();
        int numColumns = parentFragment.getResources().getInteger(R.integer.product_details_tab_columns);
        bindViewHolder(viewHolder, activity, summaries, false, imageFactory, numColumns);

        String title;
        String analyticsValue;
        ProductListFragment productListFragment;

        switch (type) {
            case RECOMMENDATION_OUTFIT:
                title = activity.getString(R.string.recommendations_outfit_title);
                analyticsValue = "recommendation outfit";
                productListFragment = ProductListFragmentFactory.newInstanceByRecommendationOutfit(productId, title, itemIdentifiers);
                break;
            default:
                title = activity.getString(R.string.recommendations_ymal_title);
                analyticsValue = "recommendation visual";
                productListFragment = ProductListFragmentFactory.newInstanceByRecommendationVisual(productId, title);
        }

        // The header handler captures this one fragment instance, created at bind time, so every
        // tap on the header opens that same instance.
        ProductListFragment finalProductListFragment = productListFragment;
        String viewTitle = title;
        // For the outfit type this gives "View more(recommendation outfit)".
        String ceddlTitle = "View more(" + analyticsValue + ")";
        viewHolder.title.setText(title);
        // Only the header gets a click listener in this method. The CEDDL event is sent only when
        // the parent is a ProductDetailsFragment, because the product data comes from that
        // fragment.
        viewHolder.headerWrapper.setOnClickListener(v -> {
            activity.newFragmentTransaction(finalProductListFragment, viewTitle, false, true);

            Map<String, Object> attributes = new HashMap<>();
            attributes.put("Value", "View more");
            attributes.put("Type", type);
            // Runs after the transaction is requested, so the event is tagged with whatever
            // fragment the activity reports as current at that point.
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - more by button selected", attributes);
            if (parentFragment instanceof ProductDetailsFragment){
                final Product ceddlData = ((ProductDetailsFragment) parentFragment).getProductCeddlData();
                AnalyticsUtils.getInstance().trackCeddlEvent(parentFragment, "more by clicked", "ecommerce", ceddlTitle, null, null, ceddlData);
            }
        });
        viewHolder.more.setVisibility(View.VISIBLE);
    }

    public static void bindViewHolderCategories(@NonNull CategoriesModuleViewHolder viewHolder, BaseFragment parentFragment, @NonNull List<Summaries> summaries,
                                      @NonNull Category category, Map<String, CategoryViewItem> categoryViewItemMap, ImageUrlFactory imageFactory, boolean isSale,
                                      int numColumns) {
        BaseShoppingActivity activity = (BaseShoppingActivity) parentFragment.getActivity();
        bindViewHolder(viewHolder, activity, summaries, isSale, imageFactory, numColumns);

        viewHolder.title.setText(category.getName());
        // The header and "more" both go through onMoreClick; the isBanner flag changes only the
        // analytics event name.
        viewHolder.headerWrapper.setOnClickListener(v -> onMoreClick(category, true, activity, isSale));
        viewHolder.more.setOnClickListener(v -> onMoreClick(category, false, activity, isSale));
        viewHolder.more.setVisibility(View.VISIBLE);

        // The lookup key is the category URL key in lowercase. With no entry, the else branch
        // below resets the header to its plain look.
        CategoryViewItem categoryViewItem = categoryViewItemMap.get(category.getUrlKey().toLowerCase());
        // The banner styling applies only when the layout has a banner image view and the category
        // has view data.
        if (viewHolder.headerImage != null && categoryViewItem != null) {
            viewHolder.headerWrapper.setBackgroundColor(
                    ContextCompat.getColor(viewHolder.headerWrapper.getContext(), R.color.category_banner_background)
            );
            viewHolder.title.setTextColor(
                    ContextCompat.getColor(viewHolder.title.getContext(), categoryViewItem.isTextBlack() ? R.color.text_dark : R.color.text_light)
            );
            String categoryImageUrl = categoryViewItem.getImageUrl();
            //insert the banner suffix before the file extension
            int insertIndex = categoryImageUrl.lastIndexOf('.');
            categoryImageUrl = categoryImageUrl.substring(0, insertIndex) + viewHolder.headerImage.getContext().getString(R.string.category_banner_append) + categoryImageUrl.substring(insertIndex);
            ImageUtils.loadInto(viewHolder.headerImage, categoryImageUrl);
        } else if (viewHolder.headerImage != null) {
            viewHolder.headerWrapper.setBackground(null);
            viewHolder.title.setTextColor(viewHolder.defaultTitleColors);
            // Clears the banner through the base ImageUtils by loading a null drawable.
            com.dranelix.android.base.utils.ImageUtils.loadInto(viewHolder.headerImage, (Drawable) null);
        }
    }

    private static void bindViewHolder(@NonNull CategoriesModuleViewHolder viewHolder, @NonNull BaseShoppingActivity activity, @NonNull List<Summaries> summaries,
                                       boolean isSale, ImageUrlFactory imageFactory, int numColumns) {
        // With numColumns 2, slots 0 and 1 become VISIBLE and slots 2 and 3 GONE.
        for (int i = 0; i < viewHolder.pids.length; i++) {
            viewHolder.pids[i].productView.setVisibility(numColumns > i ? View.VISIBLE : View.GONE);
        }

        // Indexes pids directly, so numColumns must not exceed the four slots.
        for (int i = 0; i < numColumns; i++) {
            final ProductSummariesViewHolder pid = viewHolder.pids[i];
            //in case the summaries list has a mismatched number of items
            try {
                final Summaries summary = summaries.get(i);
                ProductSummariesViewHolder.bindViewHolder(pid, summary, imageFactory);
                // A tap opens product details for this summary and passes the product id as text
                // where the other calls pass a title. It then logs a sale or shop event depending
                // on isSale.
                pid.productView.setOnClickListener(v -> {
                    int productId = summary.getProductId();
                    String brandName = summary.getBrandDesigner().getName();
                    ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(ItemIdentifier.from(productId), brandName);
                    activity.newFragmentTransaction(productDetailsFragment, Integer.toString(productId), true, true);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), isSale ?
                            "Sale page - item selected" : "Shop page - item selected");
                });
                pid.productView.setOnLongClickListener(v -> {
                    // A summary with no images passes an empty list instead of null.
                    List<String> imageUrls = summary.getImages() == null ? new ArrayList<>() : summary.getImages().getShots();
                    ImageUtils.loadSecondaryImage(pid.productView, pid.productImage, summary.getProductId(), imageUrls, imageFactory, false);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), isSale ? "Sale page - item long press" : "Shop page - item long press");
                    // Returning true marks the long press as handled, so Android does not also
                    // fire the tap handler.
                    return true;
                });
            } catch (IndexOutOfBoundsException e) {
                // Slots below numColumns were made VISIBLE in the first loop, so an unfilled slot
                // here turns INVISIBLE.
                if (pid.productView.getVisibility() == View.VISIBLE) {
                    pid.productView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Sale categories open a product list straight away; other categories open their
     * subcategories. In sale mode, the banner and "view all" log the same event, because isBanner
     * is checked only on the shop branch.
     */
    private static void onMoreClick(@NonNull Category category, boolean isBanner, @NonNull BaseShoppingActivity activity, boolean isSale) {
        if (isSale) {
            activity.newFragmentTransaction(ProductListFragmentFactory.newInstanceByCategory(category.getId(), category.getName(), isSale), category.getName(), false, true);
        } else {
            activity.newFragmentTransaction(SubCategoriesFragment.newInstance(category.getId(), category.getName(), isSale), category.getName(), false, true);
        }
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), isSale ? "Sale page - view all selected" :
                isBanner ? "Shop page - banner selected" : "Shop page - view all selected", "category", category.getName());
    }
}
