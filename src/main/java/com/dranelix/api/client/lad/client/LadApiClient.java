package com.dranelix.api.client.lad.client;

import javax.inject.Inject;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.manager.LeveledCategory.CategoryLevel;
import com.dranelix.api.client.lad.manager.LeveledCategory;
import com.dranelix.api.client.lad.manager.LeveledCategoryHelper;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.category.InternalCategories;
import com.dranelix.api.client.lad.pojo.category.InternalCategory;
import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.colour.InternalColours;
import com.dranelix.api.client.lad.pojo.designer.Designer;
import com.dranelix.api.client.lad.pojo.designer.InternalDesigners;
import com.dranelix.api.client.lad.pojo.pids.Pids;
import com.dranelix.api.client.lad.pojo.size.SizesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The client of the LAD (listings and details) catalogue API of one brand: the catalogue's
 * categories, designers, colours and sizes, and the request builders of product listings and
 * details. Every call runs through okClient, so failures arrive as ApiException.
 */
public class LadApiClient {

    private final InternalClient internalClient;
    private final SessionHandlingClient okClient;
    private final Brand brand;
    private final LadProductSummariesRequestBuilder.Factory ladProductSummariesRequestBuilderFactory;
    private final LadProductDetailsRequestBuilder.Factory ladProductDetailsRequestBuilderFactory;
    private final ImageUrlFactory imageUrlFactory;
    // The leveled category maps already worked out, by country and language.
    private final Map<String, Map<CategoryLevel, List<LeveledCategory>>> countryCachedCategoryMap = new HashMap<>();

    @Inject

    public LadApiClient(InternalClient internalClient, SessionHandlingClient okClient, Brand brand,
                        LadProductSummariesRequestBuilder.Factory ladProductSummariesRequestBuilderFactory,
                        LadProductDetailsRequestBuilder.Factory ladProductDetailsRequestBuilderFactory,
                        ImageUrlFactory imageUrlFactory) {
        this.internalClient = internalClient;
        this.okClient = okClient;
        this.brand = brand;
        this.ladProductSummariesRequestBuilderFactory = ladProductSummariesRequestBuilderFactory;
        this.ladProductDetailsRequestBuilderFactory = ladProductDetailsRequestBuilderFactory;
        this.imageUrlFactory = imageUrlFactory;
    }

    public LadProductSummariesRequestBuilder.Factory getLadProductSummariesRequestBuilderFactory() {
        return ladProductSummariesRequestBuilderFactory;
    }

    public LadProductDetailsRequestBuilder.Factory getLadProductDetailsRequestBuilderFactory() {
        return ladProductDetailsRequestBuilderFactory;
    }

    public ImageUrlFactory getImageUrlFactory() {
        return imageUrlFactory;
    }

    /** The categories of the country's catalogue; empty when the API sends none. */
    public List<Category> getCategories(String country, Language language) {
        InternalCategories internalCategories = okClient.executeCall(internalClient.getCategories(country, language.iso));
        List<Category> categories = new ArrayList<>();
        if (internalCategories != null && internalCategories.getCategories() != null) {
            for (InternalCategory internalCategory : internalCategories.getCategories()) {
                categories.add(Category.from(internalCategory));
            }
        }
        return categories;
    }

    /** The categories by their level in the tree; worked out once per country and language. */
    public Map<CategoryLevel, List<LeveledCategory>> getCategoryMap(String country, Language language, List<Category> categories) {
        return LeveledCategoryHelper.getCategoryMap(country, language, categories, countryCachedCategoryMap);
    }

    public List<Colour> getColours(Language language) {
        InternalColours colours = okClient.executeCall(internalClient.getColours(language.iso));
        return colours != null && colours.getColours() != null ? new ArrayList<>(colours.getColours()) : new ArrayList<>();
    }

    /** The designers of the country's catalogue, in a list the caller may change. */
    public List<Designer> getDesigners(String country, Language language) {
        InternalDesigners designers = okClient.executeCall(internalClient.getDesigners(country, language.iso));
        return designers != null && designers.getBrands() != null ? new ArrayList<>(designers.getBrands()) : new ArrayList<>();
    }

    public SizesResponse getSizes(String country, Language language) {
        return okClient.executeCall(internalClient.getSizes(brandPath(), country.toLowerCase(Locale.ROOT), language.iso));
    }

    /** The products of a designer that are on sale in the country. */
    public Pids getDesignerSalePids(String country, String designerId) {
        return okClient.executeCall(internalClient.getDesignerSalePids(brandPath(), country.toLowerCase(Locale.ROOT), designerId));
    }

    private String brandPath() {
        return brand.name.toLowerCase(Locale.ROOT);
    }
}
