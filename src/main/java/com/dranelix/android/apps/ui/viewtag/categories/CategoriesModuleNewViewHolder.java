/*
 * Holds the views of one category module row in a RecyclerView: a header with banner image and
 * title, a more button and four product cells. bindViewHolderCategories fills the row from a
 * Category and its product summaries. It first hands the product cells to bindViewHolder, then
 * sets the title and click handlers, and finally loads the header banner found by the category
 * label. Product taps open a details fragment through the activity, header and more taps go
 * through onMoreClick, and each path sends an analytics event.
 */
package com.dranelix.android.apps.ui.viewtag.categories;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesNewFragment;
import com.dranelix.android.base.ui.model.pojo.CategoryViewItem;
import com.dranelix.android.base.ui.viewtag.product_list.ProductSummariesViewHolder;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.obrario.sdk.product.model.Category;
import com.obrario.sdk.product.model.Image;
import com.obrario.sdk.product.model.ProductSummary;

import java.util.List;
import java.util.Map;

public class CategoriesModuleNewViewHolder extends RecyclerView.ViewHolder {

    public View headerWrapper;
    public ImageView headerImage;
    public TextView title;
    public View more;
    private final ColorStateList defaultTitleColors;
    /**
     * The array is fixed at four cells, so the colCount given to bindViewHolder must be at most 4
     * because it indexes this array directly.
     */
    public ProductSummariesViewHolder[] pids = new ProductSummariesViewHolder[4];

    public CategoriesModuleNewViewHolder(View itemView) {
        super(itemView);
        headerWrapper = itemView.findViewById(R.id.viewtag_category_header);
        headerImage = (ImageView) itemView.findViewById(R.id.viewtag_category_banner);
        title = (TextView) itemView.findViewById(R.id.viewtag_module_title);
        more = itemView.findViewById(R.id.viewtag_module_more_button);
        // Captured once from the layout so that a recycled row that showed a banner can get its
        // original title colours back.
        defaultTitleColors = title.getTextColors();

        pids[0] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_one));
        pids[1] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_two));
        pids[2] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_three));
        pids[3] = new ProductSummariesViewHolder(itemView.findViewById(R.id.viewtag_module_pid_four));
    }

    // -------------- Category -----------------

    public static void bindViewHolderCategories(CategoriesModuleNewViewHolder viewHolder, BaseShoppingActivity activity, List<ProductSummary> summaries, Category category, Map<String, CategoryViewItem> categoryViewItemMap, boolean isSale, int colCount) {
        // Product cells are bound first. The header work below depends only on category and the
        // map.
        bindViewHolder(viewHolder, activity, summaries, isSale, colCount);

        viewHolder.title.setText(category.getLabel());
        // Header and more taps share onMoreClick and differ only in isBanner, which only changes
        // the analytics label.
        viewHolder.headerWrapper.setOnClickListener(v -> onMoreClick(category, true, activity, isSale));
        viewHolder.more.setVisibility(View.VISIBLE);
        viewHolder.more.setOnClickListener(v -> onMoreClick(category, false, activity, isSale));

        // The map is keyed by the category's display label, so categories with equal labels get
        // the same banner entry.
        CategoryViewItem categoryViewItem = categoryViewItemMap.get(category.getLabel());

        // When the layout has no banner image, neither branch runs and the header is left
        // untouched.
        if (viewHolder.headerImage != null && categoryViewItem != null) {
            // set the borders colors before the image is loaded
            viewHolder.headerWrapper.setBackgroundColor(ContextCompat.getColor(viewHolder.headerWrapper.getContext(), R.color.image_view_background));
            // Dark text when isTextBlack is set, light text otherwise.
            viewHolder.title.setTextColor(ContextCompat.getColor(viewHolder.title.getContext(), categoryViewItem.isTextBlack() ? R.color.text_dark : R.color.text_light));

            String categoryUrlString = categoryViewItem.getImageUrl();
            // Inserts the category_banner_append string just before the last dot, so with suffix
            // S, b/banner.jpg becomes b/bannerS.jpg. The URL needs a dot, because lastIndexOf
            // returns -1 without one and substring(0, -1) throws.
            int dotPos = categoryUrlString.lastIndexOf('.');

            categoryUrlString = categoryUrlString.substring(0, dotPos)
                    + viewHolder.headerImage.getContext().getString(R.string.category_banner_append)
                    + categoryUrlString.substring(dotPos);

            ImageUtils.loadInto(viewHolder.headerImage, categoryUrlString);
        } else if (viewHolder.headerImage != null) {
            // With no banner entry, the background is cleared, the layout's title colours are
            // restored and the image is cleared, which undoes a banner left from an earlier
            // binding of this recycled row.
            viewHolder.headerWrapper.setBackground(null);
            viewHolder.title.setTextColor(viewHolder.defaultTitleColors);
            ImageUtils.loadInto(viewHolder.headerImage, (Drawable) null);
        }
    }

    private static void bindViewHolder(CategoriesModuleNewViewHolder viewHolder, BaseShoppingActivity activity, List<ProductSummary> summariesList, boolean isSale, int colCount) {
        // Cells from index colCount up become GONE. The first colCount cells become VISIBLE here
        // and may be changed to INVISIBLE below.
        for (int i = 0; i < viewHolder.pids.length; i++) {
            viewHolder.pids[i].productView.setVisibility((colCount > i) ? View.VISIBLE : View.GONE);
        }

        for (int i = 0; i < colCount; i++) {
            ProductSummariesViewHolder pid = viewHolder.pids[i];

            try {
                // Fewer summaries than colCount makes get throw, and the catch then sets that cell
                // INVISIBLE so it keeps its space. For example, colCount 3 with 2 summaries shows
                // two products and one blank slot.
                final ProductSummary summaries = summariesList.get(i);
                ProductSummariesViewHolder.bindViewHolder(pid, summaries);
                // The listeners capture this summary, so rebinding the row replaces them with
                // listeners for the new data.
                pid.productView.setOnClickListener(view -> {
                    String productId = summaries.getPartNumber();
                    String brandName = summaries.getDesignerName();
                    ProductDetailsNewFragment fragment = ProductDetailsNewFragment.newInstance(productId, brandName);
                    // The part number is used both to build the details fragment and as the second
                    // transaction argument.
                    activity.newFragmentTransaction(fragment, productId, true, true);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), isSale ? "Sale page - item selected" : "Shop page - item selected");
                });
                // A long press swaps in a secondary image chosen for the cell's current width. It
                // is skipped when the summary has no images, and returning true consumes the long
                // press.
                pid.productView.setOnLongClickListener(v -> {
                    if (summaries != null) {
                        if (summaries.getImages() != null && !summaries.getImages().isEmpty()) {
                            List<Image> finalImages = ImageUtils.getFinalImages(summaries.getImages(), pid.productImage.getWidth());
                            ImageUtils.loadSecondaryImage(pid.productView, pid.productImage, finalImages);
                        }
                    }
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), isSale ? "Sale page - item long press" : "Shop page - item long press");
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
     * Sale rows go straight to a product list built from the category's URL keyword and label.
     * Other rows open the subcategory screen for the whole Category.
     */
    private static void onMoreClick(Category category, boolean isBanner, BaseShoppingActivity activity, boolean isSale) {
        BaseFragment fragment;
        if (isSale) {
            fragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(category.getUrlKeyword(), category.getLabel(), isSale);
        } else {
            fragment = SubCategoriesNewFragment.newInstance(category, isSale);
        }
        activity.newFragmentTransaction(fragment, category.getLabel(), false, true);
        // The label is chosen by isSale first and then isBanner, so on sale rows both header and
        // more taps report view all.
        AnalyticsUtils.getInstance().trackEvent(
                fragment,
                isSale ? "Sale page - view all selected" : isBanner ? "Shop page - banner selected" : "Shop page - view all selected",
                "category", category.getLabel());
    }
}
