/*
 * Recycler view holder for a product tile in a list, with two static binders for two product
 * models: one takes a Summaries plus an ImageUrlFactory, the other takes a ProductSummary. Each
 * binder converts its input into a DisplaySummariesData and fills the same badge, designer, name,
 * price, image and special-badge views from it. Because holders are reused, the branches
 * explicitly set visibility, text and click listeners rather than relying on the layout defaults.
 * The matching private populateImageUrl overload decides how the image URL is built.
 */
package com.dranelix.android.apps.ui.viewtag.product_list;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.model.converter.SummariesDataNewConverter;
import com.dranelix.android.apps.ui.model.converter.legacy.SummariesDataOldConverter;
import com.dranelix.android.apps.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.apps.utils.BadgeUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.RemoteConfigUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.obrario.sdk.product.model.ProductSummary;

public class ProductSummariesViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup productView;
    public ImageView productImage;
    public TextView productBadge;
    public TextView productDesigner;
    public TextView productName;
    public TextView productPrice;
    public TextView productSalePrice;
    public TextView productSaleDiscount;
    public ImageButton productExclusiveIcon;

    /**
     * Finds each child view once. The root itself is cast to ViewGroup, so the row layout's root
     * must be one.
     */
    public ProductSummariesViewHolder(View view) {
        super(view);
        this.productView = (ViewGroup) view;
        this.productImage = (ImageView) view.findViewById(R.id.product_view_image);
        this.productBadge = (TextView) view.findViewById(R.id.product_view_badge);
        this.productDesigner = (TextView) view.findViewById(R.id.product_view_designer);
        this.productName = (TextView) view.findViewById(R.id.product_view_name);
        this.productPrice = (TextView) view.findViewById(R.id.product_view_price);
        this.productSalePrice = (TextView) view.findViewById(R.id.product_view_sale_price);
        this.productSaleDiscount = (TextView) view.findViewById(R.id.product_view_sale_discount);
        this.productExclusiveIcon = (ImageButton) view.findViewById(R.id.product_view_badge_button);
    }

    /**
     * Binding for the Summaries model: its converter supplies the display strings, while the image
     * and the exclusive-price check read the raw Summaries directly.
     */
    public static void bindViewHolder(final ProductSummariesViewHolder viewHolder, final Summaries summaries, final ImageUrlFactory imageFactory) {
        final DisplaySummariesData data = SummariesDataOldConverter.convert(summaries);

        String encodedBadge = data.getBadgeLabel();
        // A null or empty label hides the badge with INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        if (encodedBadge != null && !encodedBadge.isEmpty()) {
            viewHolder.productBadge.setText(encodedBadge);
            viewHolder.productBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.productBadge.setVisibility(View.INVISIBLE);
        }
        viewHolder.productDesigner.setText(data.getBrandDesigner());
        viewHolder.productName.setText(data.getName());

        // On sale, all three price views are shown: the original price struck through, the sale
        // price and the discount.
        if (data.isOnSale()) {
            viewHolder.productPrice.setText(data.getPrice());
            viewHolder.productPrice.setPaintFlags(viewHolder.productSalePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.productPrice.setVisibility(View.VISIBLE);
            viewHolder.productSalePrice.setText(data.getSalePrice());
            viewHolder.productSalePrice.setVisibility(View.VISIBLE);
            viewHolder.productSaleDiscount.setText(data.getSaleDiscount());
            viewHolder.productSaleDiscount.setVisibility(View.VISIBLE);
        } else {
            // This flag resource is chosen per configuration. When true, a non-sale price is shown
            // in the sale-price view and the price and discount texts are cleared. Otherwise the
            // price view shows it without strike-through and the sale views are removed with GONE.
            if (viewHolder.productPrice.getContext().getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                viewHolder.productPrice.setText(null);
                viewHolder.productSalePrice.setText(data.getPrice());
                viewHolder.productSalePrice.setVisibility(View.VISIBLE);
                viewHolder.productSaleDiscount.setText(null);
            } else {
                viewHolder.productPrice.setText(data.getPrice());
                // Clearing the strike-through flag matters on a reused holder whose previous
                // product was on sale.
                viewHolder.productPrice.setPaintFlags(viewHolder.productPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.productPrice.setVisibility(View.VISIBLE);
                viewHolder.productSalePrice.setVisibility(View.GONE);
                viewHolder.productSaleDiscount.setVisibility(View.GONE);
            }
        }

        populateImageUrl(imageFactory, summaries, viewHolder.productImage);
        final Context context = viewHolder.productExclusiveIcon.getContext();
        // The exclusive icon appears only when the product's badges include PP_EXCLUSIVE_PRICE and
        // the has_exclusive_price resource is true. Tapping it opens a dialog whose message fills
        // the description string with the designer, price, discount percent, designer again and
        // app name, with null prices turned into empty strings.
        if (StringUtils.containsBadgeType(summaries.getBadges(), Badge.PP_EXCLUSIVE_PRICE)
                && context.getResources().getBoolean(R.bool.has_exclusive_price)) {
            viewHolder.productExclusiveIcon.setVisibility(View.VISIBLE);
            viewHolder.productExclusiveIcon.setOnClickListener( (view) -> {
                    String message = context.getString(R.string.exclusive_price_description, data.getBrandDesigner(), StringUtils.toEmptyIfNull(data.getPrice()), StringUtils.toEmptyIfNull(data.getSaleDiscountPercent()), data.getBrandDesigner(), context.getString(R.string.app_name));
                    new AlertDialog
                            .Builder(context)
                            .setMessage(message)
                            .setPositiveButton(R.string.button_ok, (dialog, which) -> dialog.dismiss())
                            .show();
            });
        } else {
            // The listener is removed, not just the icon hidden, so a reused holder cannot open
            // the dialog for an earlier product.
            viewHolder.productExclusiveIcon.setVisibility(View.GONE);
            viewHolder.productExclusiveIcon.setOnClickListener( null );
        }
    }

    /**
     * Does nothing for a null product. Otherwise the URL comes from the factory and the product
     * id.
     */
    private static void populateImageUrl(ImageUrlFactory imageFactory, Summaries product, ImageView imageView) {
        if (product != null) {
            final String imageUrl = ImageUtils.getImageUrl(imageFactory, product.getProductId());
            ImageUtils.loadInto(imageView, imageUrl);
        }
    }

    /**
     * Binding for the ProductSummary model: the badge key drives the special-badge checks, while
     * the badge label is the visible text and the dialog title.
     */
    public static void bindViewHolder(final ProductSummariesViewHolder viewHolder, final ProductSummary summary) {
        final DisplaySummariesData data = SummariesDataNewConverter.convert(summary);
        String encodedBadge = data.getBadgeKey();
        String badge = data.getBadgeLabel();

        // Product Badge
        if (badge != null && !badge.isEmpty()) {
            viewHolder.productBadge.setText(badge);
            viewHolder.productBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.productBadge.setVisibility(View.INVISIBLE);
        }

        // Product Designer
        viewHolder.productDesigner.setText(data.getBrandDesigner());

        // Product Name
        viewHolder.productName.setText(data.getName());

        // Pricing
        if (data.isOnSale() && data.getSalePrice() != null && data.getSaleDiscount() != null) {
            viewHolder.productPrice.setText(viewHolder.productPrice.getResources().getString(R.string.product_was_price, data.getPrice()));
            viewHolder.productPrice.setVisibility(View.VISIBLE);
            viewHolder.productSalePrice.setText(data.getSalePrice());
            viewHolder.productSalePrice.setVisibility(View.VISIBLE);
            // In a right-to-left layout direction the discount text is set to the xsmall_text_size
            // dimension, which is read in pixels and applied with COMPLEX_UNIT_PX.
            if(NapApplication.getInstance().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
                viewHolder.productSaleDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, NapApplication.getInstance().getResources().getDimension(R.dimen.xsmall_text_size));
            }
            viewHolder.productSaleDiscount.setText(data.getSaleDiscount());
            viewHolder.productSaleDiscount.setVisibility(View.VISIBLE);
        } else {
            if (viewHolder.productPrice.getContext().getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                viewHolder.productPrice.setText(null);
                viewHolder.productSalePrice.setText(data.getPrice());
                viewHolder.productSalePrice.setVisibility(View.VISIBLE);
                viewHolder.productSaleDiscount.setText(null);
            } else {
                viewHolder.productPrice.setText(data.getPrice());
                viewHolder.productPrice.setVisibility(View.VISIBLE);
                viewHolder.productSalePrice.setVisibility(View.GONE);
                viewHolder.productSaleDiscount.setVisibility(View.GONE);
            }
        }

        // Image
        populateImageUrl(summary, viewHolder.productImage);

        final Context context = viewHolder.productExclusiveIcon.getContext();
        // A special badge gets a dialog message. Exclusive price uses the same description string
        // as the other binder, while pre-order fills pre_order_list with the wcs_pre_order_date
        // remote config value, falling back to pre_order_default_date.
        if (isValidSpecialBadge(encodedBadge, context)) {
            String message = "";
            if(BadgeUtils.isExclusivePrice(encodedBadge)) {
                message = context.getString(R.string.exclusive_price_description, data.getBrandDesigner(), StringUtils.toEmptyIfNull(data.getPrice()), StringUtils.toEmptyIfNull(data.getSaleDiscountPercent()), data.getBrandDesigner(), context.getString(R.string.app_name));
            } else if(BadgeUtils.isPreorder(encodedBadge)) {
                message = context.getString(R.string.pre_order_list, RemoteConfigUtils.getString("wcs_pre_order_date", context.getString(R.string.pre_order_default_date)));
            }

            // The icon is shown and given a listener only once a message has been built for it.
            if(!message.isEmpty()) {
                viewHolder.productExclusiveIcon.setVisibility(View.VISIBLE);
                // Copied into a final local because the lambda may only capture effectively final
                // variables, and message is reassigned above.
                final String finalMessage = message;
                viewHolder.productExclusiveIcon.setOnClickListener( (view) -> {
                    AlertDialog.Builder specialBadgeDialogBuilder = new AlertDialog.Builder(context)
                            .setTitle(badge)
                            .setMessage(finalMessage)
                            .setPositiveButton(R.string.button_ok, (dialog, which) -> dialog.dismiss());

                    // create and show come before the font lookups, since the title and message
                    // views are found on the shown dialog. The title uses the alertTitle id and
                    // the message uses the platform's message id.
                    AlertDialog specialBadgeDialog = specialBadgeDialogBuilder.create();
                    specialBadgeDialog.show();
                    // set custom font for the dialog

                    ViewUtils.setTextViewCustomFont((android.widget.TextView) specialBadgeDialog.findViewById(R.id.alertTitle));
                    ViewUtils.setTextViewCustomFont((android.widget.TextView) specialBadgeDialog.findViewById(android.R.id.message));
                });
                viewHolder.productExclusiveIcon.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.productExclusiveIcon.setVisibility(View.GONE);
            viewHolder.productExclusiveIcon.setOnClickListener( null );
        }
    }

    /**
     * && binds tighter than ||, so a special pre-order badge always qualifies, while an
     * exclusive-price badge also needs the has_exclusive_price resource to be true.
     */
    private static boolean isValidSpecialBadge(String badge, Context context) {
        return BadgeUtils.isSpecialBadge(badge)
                && (BadgeUtils.isPreorder(badge) || BadgeUtils.isExclusivePrice(badge) && context.getResources().getBoolean(R.bool.has_exclusive_price));

    }

    private static void populateImageUrl(ProductSummary product, ImageView imageView) {
        if (product != null) {
            // The ratio is parsed from a string resource, so a non-numeric value throws
            // NumberFormatException.
            float imageRatio = Float.parseFloat(NapApplication.getInstance().getResources().getString(R.string.product_image_ratio));
            int resId = R.dimen.product_list_image_height;
            int height = imageView.getContext().getResources().getDimensionPixelSize(resId);
            // The target width is the list image height times that ratio, truncated to an int: a
            // 300 px height with ratio 0.75 gives 225. That width is passed to getFinalImages with
            // the product's images, and the first result's URL is loaded.
            int targetWidth = (int) (height * imageRatio);

            // An empty image list skips getFinalImages and passes an empty string through
            // cleanImageUrl.
            ImageUtils.loadInto(imageView, ImageUtils.cleanImageUrl(product.getImages().isEmpty() ? "" : ImageUtils.getFinalImages(product.getImages(), targetWidth).get(0).getUrl()));
        }
    }

}
