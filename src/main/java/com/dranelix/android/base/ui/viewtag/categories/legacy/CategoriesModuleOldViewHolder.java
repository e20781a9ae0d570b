/*
 * Binds the same row layout as the category module holder from a different product model: the four
 * product cells are filled from Summaries, with image URLs built by an ImageUrlFactory. Two entry
 * points share bindViewHolder. bindViewHolderRecommendation titles the row by recommendation type
 * and makes the header open a recommendation product list. bindViewHolderCategories titles the row
 * by category and looks up a banner. Both get the activity by casting the fragment's host activity
 * to LandingActivityActions, so the fragment must be attached to a host that implements it.
 */
package com.dranelix.android.base.ui.viewtag.categories.legacy;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment;
import com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment;
import com.dranelix.android.base.ui.model.pojo.CategoryViewItem;
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.objects.Product;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoriesModuleOldViewHolder extends RecyclerView.ViewHolder {

    public View headerWrapper;
    public ImageView headerImage;
    public TextView title;
    public View more;
    private final ColorStateList defaultTitleColors;
    /**
     * Four cells, so any colCount reaching bindViewHolder must be at most 4.
     */
    public ProductSummariesViewHolder[] pids = new ProductSummariesViewHolder[4];

    public CategoriesModuleOldViewHolder(View itemView) {
        super(itemView);
        headerWrapper = itemView.findViewById(R.id.viewtag_category_header);
        headerImage = (ImageView) itemView.findViewById(R.id.viewtag_category_banner);
        title = (TextView) itemView.findViewById(R.id.viewtag_module_title);
        more = itemView.findViewById(R.id.viewtag_module_more_button);
        // Kept so that rows recycled after showing a banner can restore their original title
        // colours.
        defaultTitleColors = title.getTextColors();

        pids[0] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_one));
        pids[1] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_two));
        pids[2] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_three));
        pids[3] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_four));
    }

    // ---------------- Recommendation -----------------

    public static void bindViewHolderRecommendation(CategoriesModuleOldViewHolder viewHolder, AbstractBaseFragment fragment, List<Summaries> summariesList, ProductDetailsTabFragment.RecommendationType recommendationType, ImageUrlFactory imageUrlFactory, ItemIdentifier identifier, int pid) {
        LandingActivityActions activity = (LandingActivityActions) fragment.getActivity();
        // Here the column count comes from a resource, not from the caller, so it can differ by
        // configuration. It must still be at most 4.
        int colCount = fragment.getResources().getInteger(R.integer.product_details_tab_columns);
        // isSale is fixed to false, so product taps and long presses report the Shop page labels.
        bindViewHolder(viewHolder, activity, summariesList, false, imageUrlFactory, colCount);

        String title = null;
        String analyticsValue = null;
        ProductListOldFragment productListFragment = null;
        // A switch on a null recommendationType throws before any title is set.
        switch (recommendationType) {
            case RECOMMENDATION_OUTFIT:
                title = activity.getContext().getString(R.string.recommendations_outfit_title);
                analyticsValue = "recommendation outfit";
                // Only the outfit list also receives identifier. The visual list gets just pid and
                // title.
                productListFragment = ProductListFragmentOldFactory.newInstanceByRecommendationOutfit(pid, title, identifier);
                break;
            // default sits before RECOMMENDATION_VISUAL, so every type other than
            // RECOMMENDATION_OUTFIT falls through to the visual branch.
            default:
            case RECOMMENDATION_VISUAL:
                title = activity.getContext().getString(R.string.recommendations_ymal_title);
                analyticsValue = "recommendation visual";
                productListFragment = ProductListFragmentOldFactory.newInstanceByRecommendationVisual(pid, title);
                break;
        }

        // Copied into effectively final locals because the switch assigns the originals, and a
        // lambda may only capture effectively final variables.
        final ProductListOldFragment finalProductListFragment = productListFragment;
        final String finalTitle = title;
        // For the outfit type this becomes View more(recommendation outfit).
        final String finalAnalyticsValue = "View more(" + analyticsValue + ")";

        viewHolder.title.setText(title);
        // In this mode only the header gets a listener. The more button is made visible at the end
        // but gets no listener in this method.
        viewHolder.headerWrapper.setOnClickListener(v -> {
            activity.newFragmentTransaction(finalProductListFragment, finalTitle, false, true);
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("Value", "View more");
            // Type holds the enum value itself, not a string.
            values.put("Type", recommendationType);
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - more by button selected", values);
            // The extra trackCeddlEvent call happens only when the row sits in a
            // ProductDetailsOldFragment, and it carries that fragment's product data.
            if (fragment instanceof ProductDetailsOldFragment) {
                Product ceddlData = ((ProductDetailsOldFragment) fragment).getProductCeddlData();
                AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "more by clicked","ecommerce",  finalAnalyticsValue, null, null, ceddlData);
            }
        });

        viewHolder.more.setVisibility(View.VISIBLE);
    }

    // -------------- Category -----------------

    public static void bindViewHolderCategories(CategoriesModuleOldViewHolder viewHolder, AbstractBaseFragment fragment, List<Summaries> summariesList, final Category category, Map<String, CategoryViewItem> categoryViewItemMap, ImageUrlFactory imageUrlFactory, boolean isSale, int colCount) {
        LandingActivityActions activity = (LandingActivityActions) fragment.getActivity();
        bindViewHolder(viewHolder, activity, summariesList, isSale, imageUrlFactory, colCount);

        // The title comes from getName, whereas the banner lookup below uses the URL key.
        viewHolder.title.setText(category.getName());
        viewHolder.headerWrapper.setOnClickListener(v -> onMoreClick(category, true, activity, isSale));
        viewHolder.more.setOnClickListener(v -> onMoreClick(category, false, activity, isSale));
        viewHolder.more.setVisibility(View.VISIBLE);

        // The lookup lower-cases the URL key, so map keys must already be lower case to match. A
        // key of Shoes finds the entry stored under shoes.
        CategoryViewItem categoryViewItem = categoryViewItemMap.get(category.getUrlKey().toLowerCase());

        // A banner entry recolours the header and title and loads the banner URL with
        // category_banner_append inserted before the last dot, so x/y.png with suffix S gives
        // x/yS.png.
        if (viewHolder.headerImage != null && categoryViewItem != null) {
            // set the borders colors before the image is loaded
            viewHolder.headerWrapper.setBackgroundColor(ContextCompat.getColor(viewHolder.headerWrapper.getContext(), R.color.image_view_background));
            viewHolder.title.setTextColor(ContextCompat.getColor(viewHolder.title.getContext(), categoryViewItem.isTextBlack() ? R.color.text_dark : R.color.text_light));

            String categoryUrlString = categoryViewItem.getImageUrl();
            // The URL needs a dot: with none, lastIndexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException.
            int dotPos = categoryUrlString.lastIndexOf('.');

            categoryUrlString = categoryUrlString.substring(0, dotPos)
                    + viewHolder.headerImage.getContext().getString(R.string.category_banner_append)
                    + categoryUrlString.substring(dotPos);

            ImageUtils.loadInto(viewHolder.headerImage, categoryUrlString);
        } else if (viewHolder.headerImage != null) {
            // No entry: the header background, title colours and image are reset so a recycled row
            // drops any earlier banner.
            viewHolder.headerWrapper.setBackground(null);
            viewHolder.title.setTextColor(viewHolder.defaultTitleColors);
            ImageUtils.loadInto(viewHolder.headerImage, (Drawable) null);
        }
    }

    private static void bindViewHolder(CategoriesModuleOldViewHolder viewHolder, LandingActivityActions activity, List<Summaries> summariesList, boolean isSale, ImageUrlFactory imageUrlFactory, int colCount) {
        // Hides cells past colCount. For example, a count of 3 shows three cells and makes the
        // fourth GONE.
        for (int i = 0; i < viewHolder.pids.length; i++) {
            viewHolder.pids[i].productView.setVisibility((colCount > i) ? View.VISIBLE : View.GONE);
        }

        for (int i = 0; i < colCount; i++) {
            ProductSummariesViewHolder pid = viewHolder.pids[i];

            try {
                // A short list throws IndexOutOfBoundsException here. The catch turns that cell
                // INVISIBLE, so it still takes its place in the row without showing a product.
                final Summaries summaries = summariesList.get(i);
                ProductSummariesViewHolder.bindViewHolder(pid, summaries, imageUrlFactory);
                pid.productView.setOnClickListener(view -> {
                    // The numeric product id is wrapped by ItemIdentifier.from for the details
                    // fragment and passed as a string in the transaction call.
                    int productId = summaries.getProductId();
                    String brandName = summaries.getBrandDesigner().getName();
                    ProductDetailsOldFragment fragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(productId), brandName);
                    activity.newFragmentTransaction(fragment, Integer.toString(productId), true, true);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), isSale ? "Sale page - item selected" : "Shop page - item selected");
                });

                pid.productView.setOnLongClickListener(v -> {
                    List<String> imageUrlList;
                    // A null images object becomes an empty list, and loadSecondaryImage is still
                    // called with the product id and URL factory.
                    if (summaries.getImages() != null) {
                        imageUrlList =  summaries.getImages().getShots();
                    } else {
                        imageUrlList = new ArrayList<>();
                    }
                    ImageUtils.loadSecondaryImage(pid.productView, pid.productImage, summaries.getProductId(), imageUrlList, imageUrlFactory, false);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), isSale ? "Sale page - item long press" : "Shop page - item long press");

                    // Returning true consumes the long press.
                    return true;
                });

            } catch (IndexOutOfBoundsException e) {
                if (pid.productView.getVisibility() == View.VISIBLE) {
                    pid.productView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Both targets are built from the numeric category id and its name. Sale rows open the product
     * list directly, and others open the subcategory screen.
     */
    private static void onMoreClick(Category category, boolean isBanner, LandingActivityActions activity, boolean isSale) {
        if (isSale) {
            activity.newFragmentTransaction(ProductListFragmentOldFactory.newInstanceByCategory(category.getId(), category.getName(), isSale), category.getName(), false, true);
        } else {
            activity.newFragmentTransaction(SubCategoriesOldFragment.newInstance(category.getId(), category.getName(), isSale), category.getName(), false, true);
        }
        // The event goes to the activity's current fragment as read after the transaction call,
        // whereas the new holder passes the fragment it just created.
        AnalyticsUtils.getInstance().trackEvent(
                activity.getCurrentFragment(),
                isSale ? "Sale page - view all selected" : isBanner ? "Shop page - banner selected" : "Shop page - view all selected",
                "category", category.getName());
    }
}
