/*
 * Turns a product's list of colours into a ProductDetailsSizesInformation: one ColourInformation
 * per colour, each holding one SizeInformation per sku, plus the selected colour and sku
 * positions. get() drives the walk and calls mapSizeInformation for every colour-sku pair.
 * mapSizeInformation asks getStockBadge for the badge whose label and low-stock flag it copies.
 * The mapper keeps no state, so one instance can serve repeated calls.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.android.base.ui.base.item.ModelMapper;
import com.dranelix.core.extensions.BooleanExtensionsKt;
import com.dranelix.core.extensions.CollectionExtensions;
import com.dranelix.core.utils.FeatureToggleUtils;
import com.dranelix.android.base.utils.extensions.ProductDetailsExtensionsKt;
import com.dranelix.domain.productdetails.extensions.BadgeExtensionsKt;
import com.dranelix.android.base.utils.extensions.ColourExtensionsKt;
import com.obrario.sdk.product.model.Badge;
import com.obrario.sdk.product.model.Colour;
import com.obrario.sdk.product.model.SizeSchema;
import com.obrario.sdk.product.model.Sku;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import javax.inject.Inject;

public final class SizesInformationModelMapper implements ModelMapper {
    public static final int $stable = 0;

    /**
     * Takes no dependencies, so the injection graph can build it without any bindings.
     */
    @Inject
    public SizesInformationModelMapper() {
    }

    /**
     * Returns null when the sku spinner toggle is on or the colour is one size. Otherwise it
     * returns the first stock badge of the chosen badge list, and firstStockBadge receives that
     * list even when it is null.
     */
    private Badge getStockBadge(Colour colour, Sku sku) {
        List<Badge> colourStockBadges;

        // A null colour gives null to orFalse, which reads it as false, so only a colour known to
        // be one size suppresses the badge.
        if (FeatureToggleUtils.INSTANCE.useSkuSpinner() || BooleanExtensionsKt.orFalse(colour != null ? Boolean.valueOf(ColourExtensionsKt.isOneSize(colour)) : null)) {
            return null;
        }

        // Sku badges take precedence over the colour's badges
        if (CollectionExtensions.isNotNullOrEmpty((sku != null) ? sku.getBadges() : null)) {
            colourStockBadges = sku != null ? sku.getBadges() : null;
        } else {
            colourStockBadges = colour != null ? colour.getBadges() : null;
        }

        return BadgeExtensionsKt.firstStockBadge(colourStockBadges);
    }

    private ProductDetailsSizesInformation.SizeInformation mapSizeInformation(Colour colour, Sku sku) {
        Badge stockBadge = getStockBadge(colour, sku);

        String label = stockBadge != null ? stockBadge.getLabel() : null;

        // No badge, or a badge without a label, yields an empty string rather than null.
        String stockLabel = label != null ? label : "";
        boolean isLowStockBadge = BadgeExtensionsKt.isLowStock(stockBadge);

        // colour is dereferenced here, and sku a line below, without null checks, so callers must
        // pass non-null values. The flag comes from the sku count alone: a colour with one sku
        // gives true for that sku, and one with two skus gives false for both.
        boolean isOnlySizeWithStock = colour.getSkus().size() == 1;

        Iterable<SizeSchema> skuSelectedSchemas = sku.getSize().getSchemas();

        SizeSchema skuSelectedSchema = null;
        // Takes the first schema marked selected; if none is marked, skuSelectedSchema stays null.
        Iterator iterator = skuSelectedSchemas.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();

            if (((SizeSchema) element).getSelected()) {
                skuSelectedSchema = (SizeSchema) element;
                break;
            }
        }

        // Final sale holds if either the colour or the sku says so; a null flag counts as false.
        return new ProductDetailsSizesInformation.SizeInformation(
            stockLabel,
            -1,
            skuSelectedSchema,
            isLowStockBadge,
            isOnlySizeWithStock,
            BooleanExtensionsKt.orFalse(colour.isFinalSale()) || BooleanExtensionsKt.orFalse(sku.isFinalSale())
        );
    }

    public ProductDetailsSizesInformation get(List<Colour> availableColours) {
        Colour selectedColour = ProductDetailsExtensionsKt.getSelectedColour(availableColours);

        List<ProductDetailsSizesInformation.ColourInformation> colourInformations = null;

        // Output order mirrors input. Two colours with 3 and 1 skus give two ColourInformation
        // entries holding 3 and 1 SizeInformation, and the lone sku of the second colour gets
        // isOnlySizeWithStock true.
        if (availableColours != null) {
            Iterable<Colour> colours = availableColours;

            // collectionSizeOrDefault uses the list's size as the initial capacity and falls back
            // to 10 only for iterables that are not Collections.
            colourInformations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colours, 10));

            for (Colour colour : colours) {
                Iterable<Sku> skus = colour.getSkus();

                ArrayList<ProductDetailsSizesInformation.SizeInformation> sizeInformations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skus, 10));

                for (Sku sku : skus) {
                    sizeInformations.add(mapSizeInformation(colour, sku));
                }

                colourInformations.add(new ProductDetailsSizesInformation.ColourInformation(sizeInformations));
            }
        }

        List<ProductDetailsSizesInformation.ColourInformation> colourInformationList = colourInformations;

        boolean hasNoColours = colourInformationList == null;

        // A null colour list still yields an empty list in the result, never null.
        if (hasNoColours) {
            colourInformationList = CollectionsKt.emptyList();
        }

        // getSelectedColourPosition receives the original, possibly null availableColours rather
        // than the empty-list substitute, and getSelectedSkuPosition receives the selectedColour
        // found at the start.
        return new ProductDetailsSizesInformation(
            colourInformationList,
            ProductDetailsExtensionsKt.getSelectedColourPosition(availableColours),
            ColourExtensionsKt.getSelectedSkuPosition(selectedColour)
        );
    }
}
