/*
 * Stand-in for the shop's back end, used in tests and the start command; not the real service.
 * CatalogueRoutes answers the catalogue clients: categories, product lists (by category, type,
 * designer, search term, part numbers) with facets, sorting and paging, product details with
 * colours, sizes and stock, size charts, designers, search suggestions, recommendations, the LAD
 * catalogue API, visual search and fit recommendations. Prices are converted to the currency of
 * the country in the request's store id (e.g. nap_US) or country parameter.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Cat;
import stubserver.Store.Ctx;
import stubserver.StubServer.ApiException;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class CatalogueRoutes {
    static final String STORE_PATH = "store/([^/]+)/";
    private static final List<String> VIEWS = List.of("in", "ou", "fr", "bk", "cu");
    /** Sort orders by number, as the app's sort options (integer keys) send them. */
    private static final List<String> SORTS = List.of("default", "new-in", "price-asc", "price-desc", "discount");

    private CatalogueRoutes() {
    }

    static void register(StubServer s) {
        // commerce catalogue (com.obrario.wcs / com.obrario.sdk)
        s.on("GET", STORE_PATH + "category/@top", r -> topCategories(r));
        s.on("GET", STORE_PATH + "category/byType/([^/]+)", r -> catJson(r.store(), r.ctx(), special(r.store(), r.p(2)), true));
        s.on("GET", STORE_PATH + "category/([^/@]+)", r -> catJson(r.store(), r.ctx(), category(r.store(), r.p(2)), true));
        s.on("GET", STORE_PATH + "productview/byCategory/(.+)", r -> {
            // A designer's list keyword (/designers/{key}, /sale/designers/{key}) lists that designer's products.
            java.util.regex.Matcher dm = java.util.regex.Pattern.compile("(sale/)?designers/([^/]+)/?$").matcher(r.p(2));
            if (dm.find()) {
                Predicate<JsonObject> designer = byDesigner(r.store(), dm.group(2));
                return productList(r, dm.group(1) == null ? designer : designer.and(p -> p.has("was")), null);
            }
            Cat cat = category(r.store(), r.p(2));
            // A path of keys (the list's category, then the one chosen in its filters) lists what is in all of them.
            Predicate<JsonObject> in = inCategory(r.store(), cat);
            for (String key : r.p(2).split("/")) {
                in = key.isEmpty() ? in : in.and(inCategory(r.store(), category(r.store(), key)));
            }
            return productList(r, in, cat);
        });
        s.on("GET", STORE_PATH + "productview/byDesigner/([^/]+)", r -> productList(r, byDesigner(r.store(), r.p(2)), null));
        s.on("GET", STORE_PATH + "productview/bySearchTerm/([^/]+)", r -> searchList(r, r.p(2)));
        s.on("GET", STORE_PATH + "productview/byPartNumbers", r -> byPartNumbers(r));
        s.on("GET", STORE_PATH + "productview/([^/]+)/sizechart", r -> sizeChart(r.store(), product(r.store(), r.p(2))));
        s.on("GET", STORE_PATH + "productview/([^/]+)", r -> details(r.store(), r.ctx(), product(r.store(), r.p(2))));
        s.on("GET", STORE_PATH + "designers", r -> designers(r));
        s.on("GET", STORE_PATH + "suggestions/combined/([^/]+)", r -> suggestions(r, r.p(2), true));
        s.on("GET", STORE_PATH + "suggestions/([^/]+)", r -> suggestions(r, r.p(2), false));
        s.on("GET", STORE_PATH + "recommendations", r -> {
            String pn = r.q("catentryId", r.q("externalId"));
            List<JsonObject> picks = pn == null ? r.store().products.values().stream().filter(p -> Json.bool(p, "justIn", false))
                    .collect(Collectors.toList()) : alsoLike(r.store(), product(r.store(), pn));
            return Json.obj("widgetId", r.q("widgetId"), "products", summaries(r, picks));
        });
        s.on("GET", STORE_PATH + "styling/wiw/([^/]+)", r -> Json.obj("products", summaries(r, wearItWith(r.store(), product(r.store(), r.p(2))))));
        s.on("GET", STORE_PATH + "styling/ymal/([^/]+)", r -> Json.obj("products", summaries(r, alsoLike(r.store(), product(r.store(), r.p(2))))));
        // marketing spots next to a product (GetESpotByNameFactory): WearItWith the products styled with it, others products like it, as SKU summaries
        s.on("GET", STORE_PATH + "espot/([^/]+)", r -> {
            JsonObject shown = product(r.store(), r.q("productId", ""));
            JsonArray products = summaries(r, "WearItWith".equalsIgnoreCase(r.p(2)) ? wearItWith(r.store(), shown) : alsoLike(r.store(), shown));
            products.forEach(p -> {
                p.getAsJsonObject().addProperty("displayable", true);
                p.getAsJsonObject().addProperty("buyable", !"OUT_OF_STOCK".equals(Json.str(p.getAsJsonObject(), "stockLevel")));
            });
            return Json.obj("name", r.p(2), "products", products);
        });

        // LAD catalogue API (Endpoint.LAD_*; com.dranelix.api.client.lad)
        s.on("GET", "([A-Za-z]+)/([A-Za-z]{2})/([A-Za-z]{2})/detail/(\\d+)", r -> lad(r, 2, () -> ladDetails(r.store(), r.ctx(), product(r.store(), r.p(4)))));
        s.on("GET", "([A-Za-z]+)/([A-Za-z]{2})/designer/(\\d+)/sale/pids", r -> lad(r, 2, () -> Json.obj("pids", Json.arr(r.store().products.values().stream()
                .filter(p -> p.has("was") && p.get("designer").getAsString().equals(r.p(3)))
                .map(p -> Integer.parseInt(Json.str(p, "pn"))).collect(Collectors.toList())))));
        s.on("GET", "([A-Za-z]+)/([A-Za-z]{2})/([A-Za-z]{2})/(\\d+)/(\\d+)/summaries", r -> lad(r, 2, () -> ladSummaries(r)));
        s.on("GET", "([A-Za-z]+)/([A-Za-z]{2})/([A-Za-z]{2})/sizes", r -> ladSizes(r.store()));
        s.on("GET", "([A-Za-z]+)/([A-Za-z]{2})/metadata", r -> lad(r, 2, () -> Json.obj("categories", ladCategories(r.store()),
                "brands", ladBrands(r.store()), "colours", ladColours(r.store()), "total", r.store().products.size())));
        s.on("GET", "categories", r -> Json.obj("categories", ladCategories(r.store())));
        s.on("GET", "colours", r -> Json.obj("colours", ladColours(r.store())));
        s.on("GET", "brands", r -> Json.obj("brands", ladBrands(r.store())));

        // search (com.dranelix.api.client.search)
        s.on("GET", "search/autosuggest", r -> autosuggest(r));
        s.on("GET", "search/pids", r -> Json.obj("pids", Json.arr(search(r.store(), r.q("phrase", r.q("q", ""))).stream()
                .map(p -> Integer.parseInt(Json.str(p, "pn"))).collect(Collectors.toList()))));

        // visual search and styling (com.obrario.retina; Endpoint VISUAL_RECOMMENDATION, HOW_TO_WEAR_IT, DESIGNER_LISTING_PAGE)
        s.on("GET", "retina/visual-search", r -> visualSearch(r));
        s.on("POST", "retina/visual-search", r -> visualSearch(r));
        s.on("GET", "recs/api/visual", r -> Json.obj("pids", pids(alsoLike(r.store(), product(r.store(), r.q("pid", ""))))));
        s.on("GET", "api/styling/products", r -> Json.obj("pid", r.q("pid"), "outfits", Json.arr(Json.obj("pids",
                pids(wearItWith(r.store(), product(r.store(), r.q("pid", ""))))))));
        s.on("GET", "api/v1/listings", r -> designerListings(r));

        // fit recommendations (com.obrario.fitanalytics FitAnalyticsApi, base URL .../fitanalytics/)
        s.on("GET", "fitanalytics/products/([^/]+)", r -> fitProduct(r));
        s.on("POST", "fitanalytics/products/([^/]+)/recommendations", r -> fitRecommendation(r));
        s.on("GET", "fitanalytics/profiles", r -> fitProfiles(r));
        s.on("POST", "fitanalytics/profiles", r -> fitSaveProfile(r, null));
        s.on("PATCH", "fitanalytics/profiles/([^/]+)", r -> fitSaveProfile(r, r.p(1)));
    }

    // ---- lookups ----

    static JsonObject product(Store st, String anyPn) {
        if (anyPn != null) {
            String pn = anyPn.contains("-") ? anyPn.substring(0, anyPn.indexOf('-')) : anyPn;
            JsonObject p = st.products.get(pn);
            if (p != null) {
                return p;
            }
        }
        throw new ApiException(404, "ERR_PRODUCT_NOT_FOUND", "No product " + anyPn);
    }

    static Cat category(Store st, String key) {
        Cat c = st.category(key);
        if (c == null) {
            throw new ApiException(404, "ERR_CATEGORY_NOT_FOUND", "No category " + key);
        }
        return c;
    }

    static Cat special(Store st, String type) {
        return st.cats.values().stream().filter(c -> type.equalsIgnoreCase(c.type)).findFirst()
                .orElseThrow(() -> new ApiException(404, "ERR_CATEGORY_NOT_FOUND", "No category of type " + type));
    }

    static Predicate<JsonObject> inCategory(Store st, Cat cat) {
        if (cat.type == null) {
            return p -> Json.a(p, "cat").contains(Json.el(cat.id));
        }
        return switch (cat.type) {
            case "JUST_IN" -> p -> Json.bool(p, "justIn", false);
            case "MARK_DOWN" -> p -> p.has("was");
            case "CUSTOM LIST" -> p -> st.data.getAsJsonArray("customList").contains(p.get("pn"));
            default -> p -> true;
        };
    }

    static Predicate<JsonObject> byDesigner(Store st, String key) {
        JsonObject d = st.designer(key);
        if (d == null) {
            throw new ApiException(404, "ERR_DESIGNER_NOT_FOUND", "No designer " + key);
        }
        return p -> p.get("designer").getAsInt() == d.get("id").getAsInt();
    }

    static List<JsonObject> search(Store st, String term) {
        String t = term.toLowerCase(Locale.ROOT).trim();
        return st.products.values().stream().filter(p -> {
            StringBuilder text = new StringBuilder(Json.str(p, "name")).append(' ').append(Json.str(st.designers.get(p.get("designer").getAsInt()), "label"));
            Json.a(p, "cat").forEach(c -> text.append(' ').append(st.cats.get(c.getAsInt()).label));
            Json.a(p, "colours").forEach(c -> text.append(' ').append(Json.str(c.getAsJsonObject(), "label")));
            String all = text.toString().toLowerCase(Locale.ROOT);
            return !t.isEmpty() && java.util.Arrays.stream(t.split("\\s+")).allMatch(all::contains);
        }).collect(Collectors.toList());
    }

    static List<JsonObject> alsoLike(Store st, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        int leaf = Json.a(p, "cat").get(1).getAsInt();
        int top = Json.a(p, "cat").get(0).getAsInt();
        st.products.values().stream().filter(o -> o != p && Json.a(o, "cat").contains(Json.el(leaf))).forEach(out::add);
        st.products.values().stream().filter(o -> o != p && !out.contains(o) && (Json.a(o, "cat").contains(Json.el(top))
                || o.get("designer").equals(p.get("designer")))).forEach(out::add);
        return out.subList(0, Math.min(6, out.size()));
    }

    static List<JsonObject> wearItWith(Store st, JsonObject p) {
        JsonArray pns = Json.a(Json.o(st.data, "wearItWith"), Json.str(p, "pn"));
        List<JsonObject> out = new ArrayList<>();
        pns.forEach(x -> out.add(st.products.get(x.getAsString())));
        return out.isEmpty() ? alsoLike(st, p).stream().filter(o -> !o.get("cat").getAsJsonArray().get(0).equals(p.get("cat").getAsJsonArray().get(0)))
                .limit(3).collect(Collectors.toList()) : out;
    }

    private static JsonArray pids(List<JsonObject> products) {
        return Json.arr(products.stream().map(p -> Integer.parseInt(Json.str(p, "pn"))).collect(Collectors.toList()));
    }

    // ---- JSON shapes (property names of com.obrario.sdk models) ----

    static String imageTemplate(Ctx c, String key) {
        return c.base() + "/images/products/" + key + "/" + key + "_{view}_{width}.jpg";
    }

    static JsonObject price(Store st, Ctx c, JsonObject p) {
        long amount = st.conv(Json.num(p, "price", 0), c.currency());
        Long was = p.has("was") ? st.conv(Json.num(p, "was", 0), c.currency()) : null;
        int discount = was == null ? 0 : (int) Math.round(100.0 - amount * 100.0 / was);
        return Json.obj("currency", c.currency(), "divisor", Store.divisor(c.currency()), "amount", amount,
                "originalAmount", was == null ? amount : was, "wasAmount", was, "discountPercent", discount);
    }

    static String stockLevel(int n) {
        return n <= 0 ? "OUT_OF_STOCK" : n <= 2 ? "LOW_STOCK" : "IN_STOCK";
    }

    static JsonArray badges(Store st, JsonObject p) {
        JsonArray b = new JsonArray();
        if (Json.bool(p, "justIn", false)) {
            b.add(Json.obj("type", "MERCHANDISING", "key", "NEW_IN", "label", "New in"));
        }
        if (p.has("was")) {
            b.add(Json.obj("type", "MERCHANDISING", "key", "SALE", "label", "Sale"));
        }
        int stock = st.stockOfProduct(p);
        if (stock <= 2) {
            b.add(Json.obj("type", "STOCK", "key", stock == 0 ? "SOLD_OUT" : "LOW_STOCK", "label", stock == 0 ? "Sold out" : "Low stock"));
        }
        return b;
    }

    static String seoUrl(Store st, JsonObject p) {
        JsonObject d = st.designers.get(p.get("designer").getAsInt());
        return "/shop/product/" + Json.str(d, "urlKeyword") + "/" + Json.str(p, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-")
                + "/" + Json.str(p, "pn");
    }

    static JsonObject summary(Store st, Ctx c, JsonObject p) {
        JsonObject d = st.designers.get(p.get("designer").getAsInt());
        JsonObject price = price(st, c, p);
        Cat top = st.cats.get(Json.a(p, "cat").get(0).getAsInt());
        Cat leaf = st.cats.get(Json.a(p, "cat").get(1).getAsInt());
        String pn = Json.str(p, "pn");
        return Json.obj("id", pn, "productId", pn, "pid", Integer.parseInt(pn), "partNumber", pn, "name", Json.str(p, "name"),
                "shortDescription", Json.str(p, "name"), "designerName", Json.str(d, "label"), "designerNameEN", Json.str(d, "label"),
                "designerId", d.get("id"), "designerIdentifier", Json.str(d, "identifier"), "designerStyleCode", Json.str(d, "identifier"),
                "imageTemplate", imageTemplate(c, pn), "imageViews", VIEWS, "price", price, "pricing", price, "badges", badges(st, p),
                "stockLevel", stockLevel(st.stockOfProduct(p)), "seo", Json.obj("seoURLKeyword", seoUrl(st, p)),
                "parentCategoryLabelEn", top.label, "childCategoryLabelEn", leaf.label, "categoryIds", Json.a(p, "cat"),
                "colourCount", Json.a(p, "colours").size(), "visible", true);
    }

    static JsonArray summaries(Req r, List<JsonObject> products) {
        Ctx c = r.ctx();
        return Json.arr(products.stream().map(p -> summary(r.store(), c, p)).collect(Collectors.toList()));
    }

    static JsonObject skuJson(Store st, Ctx c, Store.Sku s) {
        int n = st.stockOf(s.pn);
        String scheme = Json.str(s.product, "scheme");
        return Json.obj("partNumber", s.pn, "skuId", s.pn, "size", Json.obj("labelSize", s.size, "mainSize", s.size, "schema", scheme,
                        "isOne", "onesize".equals(scheme)), "displaySize", s.size, "colour", Json.str(s.colour, "label"),
                "stockLevel", stockLevel(n), "quantityAvailable", n, "buyable", n > 0, "isBuyable", n > 0, "soldOutOnline", n <= 0,
                "displayable", true, "price", price(st, c, s.product), "badges", n <= 2 ? Json.arr(Json.obj("type", "STOCK",
                        "key", n == 0 ? "SOLD_OUT" : "LOW_STOCK", "label", n == 0 ? "Sold out" : "Only " + n + " left")) : new JsonArray());
    }

    static JsonObject details(Store st, Ctx c, JsonObject p) {
        JsonObject out = summary(st, c, p);
        JsonArray colours = new JsonArray();
        for (JsonElement ce : Json.a(p, "colours")) {
            JsonObject col = ce.getAsJsonObject();
            String cpn = Json.str(p, "pn") + "-" + Json.str(col, "code");
            JsonArray skus = new JsonArray();
            st.skus.values().stream().filter(s -> s.colour == col).forEach(s -> skus.add(skuJson(st, c, s)));
            boolean buyable = st.skus.values().stream().anyMatch(s -> s.colour == col && st.stockOf(s.pn) > 0);
            colours.add(Json.obj("partNumber", cpn, "identifier", Json.str(col, "code"), "label", Json.str(col, "label"),
                    "name", Json.str(col, "label"), "hex", Json.str(col, "hex"), "imageTemplate", imageTemplate(c, cpn), "imageViews", VIEWS,
                    "price", price(st, c, p), "skus", skus, "buyable", buyable, "isBuyable", buyable, "soldOutOnline", !buyable,
                    "visible", true, "isDisplayable", true, "isOneSize", "onesize".equals(Json.str(p, "scheme")), "madeIn", Json.str(p, "madeIn"),
                    "detailsAndCare", Json.str(p, "care"), "editorialDescription", Json.str(p, "desc"),
                    "technicalDescription", Json.str(p, "desc"), "url", seoUrl(st, p), "badges", badges(st, p)));
            if (col.has("videoViews")) {
                // a colour filmed on the catwalk: its video's address template and the views filmed
                colours.get(colours.size() - 1).getAsJsonObject().addProperty("videoTemplate", c.base() + "/videos/products/" + cpn + "/" + cpn + "_{view}.mp4");
                colours.get(colours.size() - 1).getAsJsonObject().add("videoViews", col.get("videoViews"));
            }
        }
        Cat top = st.cats.get(Json.a(p, "cat").get(0).getAsInt());
        Cat leaf = st.cats.get(Json.a(p, "cat").get(1).getAsInt());
        JsonObject d = st.designers.get(p.get("designer").getAsInt());
        out.add("colours", colours);
        out.add("categories", Json.arr(catJson(st, c, top, false), catJson(st, c, leaf, false)));
        out.add("masterCategory", Json.obj("identifier", top.identifier, "label", top.label, "labelEn", top.label,
                "child", Json.obj("identifier", leaf.identifier, "label", leaf.label, "labelEn", leaf.label)));
        out.add("designer", Json.obj("id", d.get("id"), "identifier", Json.str(d, "identifier"), "label", Json.str(d, "label"),
                "urlKeyword", Json.str(d, "urlKeyword")));
        out.addProperty("editorialDescription", Json.str(p, "desc"));
        out.addProperty("detailsAndCare", Json.str(p, "care"));
        out.addProperty("sizeAndFit", "onesize".equals(Json.str(p, "scheme")) ? "One size" : "Fits true to size");
        out.addProperty("madeIn", Json.str(p, "madeIn"));
        out.addProperty("sizeScheme", Json.str(p, "scheme"));
        return out;
    }

    static JsonObject catJson(Store st, Ctx c, Cat cat, boolean deep) {
        Predicate<JsonObject> in = inCategory(st, cat);
        List<JsonObject> products = st.products.values().stream().filter(in).collect(Collectors.toList());
        JsonArray children = new JsonArray();
        if (deep) {
            cat.children.forEach(ch -> children.add(catJson(st, c, ch, true)));
        }
        return Json.obj("categoryId", String.valueOf(cat.id), "id", cat.id, "identifier", cat.identifier, "key", cat.identifier,
                "label", cat.label, "labelEn", cat.label, "name", cat.label, "type", cat.type == null ? "STANDARD" : cat.type,
                "urlKeyword", urlKeyword(st, cat), "seoSegment", cat.identifier,
                "parentId", cat.parentId, "productCount", products.size(), "count", products.size(),
                "numberOfVisibleProducts", products.size(), "hasSale", products.stream().anyMatch(p -> p.has("was")),
                "imageUrl", c.base() + "/images/categories/" + cat.identifier + ".jpg", "children", children);
    }

    /** A category's path of keys under its parent's, e.g. /bags/totes. */
    static String urlKeyword(Store st, Cat cat) {
        Cat parent = cat.parentId == null ? null : st.cats.get(cat.parentId);
        return "/" + (parent == null ? "" : parent.identifier + "/") + cat.identifier;
    }

    private static JsonObject topCategories(Req r) {
        Store st = r.store();
        Ctx c = r.ctx();
        JsonArray list = new JsonArray();
        st.topCats.forEach(cat -> list.add(catJson(st, c, cat, true)));
        st.cats.values().stream().filter(cat -> cat.type != null).forEach(cat -> list.add(catJson(st, c, cat, false)));
        return Json.obj("categories", list, "recordSetTotal", list.size());
    }

    // ---- product lists: facets, filters, sorting, paging ----

    static JsonObject productList(Req r, Predicate<JsonObject> base, Cat selected) {
        Store st = r.store();
        Ctx c = r.ctx();
        List<JsonObject> scope = st.products.values().stream().filter(base).collect(Collectors.toList());
        Map<String, String> chosen = new LinkedHashMap<>();
        for (String f : r.qa("facet")) {
            int i = f.indexOf(':');
            if (i > 0) {
                chosen.put(f.substring(0, i).toLowerCase(Locale.ROOT), f.substring(i + 1));
            }
        }
        for (String k : List.of("designer", "colour", "category")) {
            if (r.q(k) != null) {
                chosen.put(k, r.q(k));
            }
        }
        long min = Math.round(Double.parseDouble(r.q("minPrice", "0")) * Store.divisor(c.currency()));
        long max = r.q("maxPrice") == null ? Long.MAX_VALUE : Math.round(Double.parseDouble(r.q("maxPrice")) * Store.divisor(c.currency()));
        List<JsonObject> hits = scope.stream().filter(p -> {
            long amount = st.conv(Json.num(p, "price", 0), c.currency());
            JsonObject d = st.designers.get(p.get("designer").getAsInt());
            String designer = chosen.get("designer");
            String colour = chosen.get("colour");
            Cat cat = chosen.containsKey("category") ? st.category(chosen.get("category")) : null;
            return amount >= min && amount <= max
                    && (designer == null || designer.equalsIgnoreCase(Json.str(d, "identifier")) || designer.equalsIgnoreCase(Json.str(d, "label")))
                    && (colour == null || Json.a(p, "colours").toString().toLowerCase(Locale.ROOT).contains("\"" + colour.toLowerCase(Locale.ROOT) + "\""))
                    && (cat == null || inCategory(st, cat).test(p));
        }).collect(Collectors.toList());
        String orderBy = r.q("orderBy", "default");
        // The app sends a sort option's number (its key in orderBy below); names are taken too.
        orderBy = orderBy.matches("\\d") && Integer.parseInt(orderBy) < SORTS.size() ? SORTS.get(Integer.parseInt(orderBy)) : orderBy;
        Comparator<JsonObject> byPrice = Comparator.comparingLong(p -> Json.num(p, "price", 0));
        switch (orderBy) {
            case "price-asc", "PRICE_LOW_TO_HIGH" -> hits.sort(byPrice);
            case "price-desc", "PRICE_HIGH_TO_LOW" -> hits.sort(byPrice.reversed());
            case "new-in", "NEW_IN" -> hits.sort(Comparator.comparing(p -> !Json.bool(p, "justIn", false)));
            case "discount", "DISCOUNT" -> hits.sort(Comparator.comparing(p -> !p.has("was")));
            default -> {
            }
        }
        int pageSize = Math.max(1, r.qi("pageSize", 20));
        int pageNumber = Math.max(1, r.qi("pageNumber", 1));
        int from = Math.min(hits.size(), (pageNumber - 1) * pageSize);
        List<JsonObject> page = hits.subList(from, Math.min(hits.size(), from + pageSize));
        Cat sale = special(st, "MARK_DOWN");
        return Json.obj("productSummaries", summaries(r, page), "totalSize", hits.size(),
                "recordSetTotal", hits.size(), "pageNumber", pageNumber, "pageSize", pageSize,
                "totalPages", (hits.size() + pageSize - 1) / pageSize, "orderBy", orderByOptions(orderBy),
                "facets", facets(st, c, scope, chosen), "selectedCategory", selected == null ? null : catJson(st, c, selected, true),
                "toggleToSaleCategory", selected != null && selected.type == null ? catJson(st, c, sale, false) : null,
                "redirectURLKeyword", "", "redirectLandingPage", "", "forceLogin", false, "segments", new JsonArray(), "visibility", "VISIBLE");
    }

    private static JsonArray orderByOptions(String selected) {
        JsonArray a = new JsonArray();
        Map<String, String> labels = new LinkedHashMap<>();
        labels.put("default", "Recommended");
        labels.put("new-in", "New in");
        labels.put("price-asc", "Price: low to high");
        labels.put("price-desc", "Price: high to low");
        labels.put("discount", "Discount");
        labels.forEach((k, v) -> a.add(Json.obj("key", String.valueOf(SORTS.indexOf(k)), "label", v, "selected", k.equals(selected))));
        return a;
    }

    private static JsonArray facets(Store st, Ctx c, List<JsonObject> scope, Map<String, String> chosen) {
        Map<String, Integer> byCat = new LinkedHashMap<>();
        Map<String, Integer> byDesigner = new LinkedHashMap<>();
        Map<String, String> hex = new LinkedHashMap<>();
        Map<String, Integer> byColour = new LinkedHashMap<>();
        long hi = 0;
        for (JsonObject p : scope) {
            byCat.merge(st.cats.get(Json.a(p, "cat").get(1).getAsInt()).identifier, 1, Integer::sum);
            byDesigner.merge(Json.str(st.designers.get(p.get("designer").getAsInt()), "identifier"), 1, Integer::sum);
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement col : Json.a(p, "colours")) {
                String label = Json.str(col.getAsJsonObject(), "label");
                // Facet swatches carry the hex without its '#', as the filter rows add it.
                hex.put(label, Json.str(col.getAsJsonObject(), "hex").replace("#", ""));
                if (seen.add(label)) {
                    byColour.merge(label, 1, Integer::sum);
                }
            }
            long amount = st.conv(Json.num(p, "price", 0), c.currency());
            hi = Math.max(hi, amount);
        }
        JsonArray cats = new JsonArray();
        byCat.forEach((k, n) -> cats.add(Json.obj("identifier", k, "label", st.category(k).label, "count", n, "type", "CATEGORY",
                "selected", k.equals(chosen.get("category")), "categoryId", String.valueOf(st.category(k).id),
                "urlKeyword", urlKeyword(st, st.category(k)))));
        JsonArray brands = new JsonArray();
        byDesigner.forEach((k, n) -> brands.add(Json.obj("identifier", k, "label", Json.str(st.designer(k), "label"), "count", n,
                "type", "BRAND", "selected", k.equals(chosen.get("designer")))));
        JsonArray colours = new JsonArray();
        byColour.forEach((k, n) -> colours.add(Json.obj("identifier", k, "label", k, "hex", hex.get(k), "count", n, "type", "COLOUR",
                "selected", k.equalsIgnoreCase(chosen.getOrDefault("colour", "")))));
        // Prices in buckets of one step from 0, the last one open: the app's slider steps by a bucket.
        long div = Store.divisor(c.currency());
        long step = Math.max(50, (hi / div / 4 + 49) / 50 * 50);
        JsonArray prices = new JsonArray();
        for (long from = 0; !scope.isEmpty() && from * div <= hi; from += step) {
            prices.add(Json.obj("type", "PRICE", "identifier", from + "-" + (from + step), "min", Store.amount(from * div, c.currency()),
                    "max", (from + step) * div > hi ? null : Store.amount((from + step) * div, c.currency())));
        }
        return Json.arr(Json.obj("type", "CATEGORY", "identifier", "category", "label", "Category", "entries", cats),
                Json.obj("type", "BRAND", "identifier", "designer", "label", "Designer", "entries", brands),
                Json.obj("type", "COLOUR", "identifier", "colour", "label", "Colour", "entries", colours),
                Json.obj("type", "PRICE", "identifier", "price", "label", "Price", "entries", prices));
    }

    private static JsonObject searchList(Req r, String term) {
        List<JsonObject> hits = search(r.store(), term);
        JsonObject list = productList(r, hits::contains, null);
        JsonObject d = r.store().designer(term.trim());
        list.addProperty("searchTerm", term);
        if (d != null) {
            list.addProperty("redirectURLKeyword", "/designers/" + Json.str(d, "urlKeyword"));
        }
        return list;
    }

    private static JsonObject byPartNumbers(Req r) {
        Store st = r.store();
        Ctx c = r.ctx();
        JsonArray view = new JsonArray();
        Set<String> wanted = new LinkedHashSet<>();
        r.qa("pn").forEach(v -> wanted.addAll(List.of(v.split(","))));
        for (String pn : wanted) {
            JsonObject p = st.products.get(pn.contains("-") ? pn.substring(0, pn.indexOf('-')) : pn);
            if (p != null) {
                JsonObject d = st.designers.get(p.get("designer").getAsInt());
                view.add(Json.obj("price", price(st, c, p), "imagePath", imageTemplate(c, Json.str(p, "pn")), "image1", VIEWS,
                        "designer", Json.str(d, "label"), "name", Json.str(p, "name"), "Designer_ntk", Json.str(d, "identifier"),
                        "seo", Json.obj("seoURLKeyword", seoUrl(st, p)), "UniqueID", Json.str(p, "pn"), "partNumber", pn));
            }
        }
        return Json.obj("recordSetTotal", view.size(), "catalogEntryView", view);
    }

    private static JsonObject sizeChart(Store st, JsonObject p) {
        String scheme = Json.str(p, "scheme");
        JsonObject chart = Json.o(st.data.getAsJsonObject("sizeCharts"), scheme);
        JsonArray rows = new JsonArray();
        for (JsonElement size : Json.a(p, "sizes")) {
            rows.add(Json.obj("size", size.getAsString(), "values", Json.a(Json.o(chart, "rows"), size.getAsString())));
        }
        return Json.obj("partNumber", Json.str(p, "pn"), "sizeScheme", scheme, "columns", Json.a(chart, "columns"), "rows", rows,
                "measurements", Json.arr(Json.obj("label", "Fit", "value", "onesize".equals(scheme) ? "One size" : "True to size")));
    }

    private static JsonArray designers(Req r) {
        Store st = r.store();
        String catalog = r.q("catalog", "");
        JsonArray out = new JsonArray();
        for (JsonObject d : st.designers.values()) {
            int id = d.get("id").getAsInt();
            long sale = st.products.values().stream().filter(p -> p.get("designer").getAsInt() == id && p.has("was")).count();
            long full = st.products.values().stream().filter(p -> p.get("designer").getAsInt() == id && !p.has("was")).count();
            out.add(Json.obj("id", id, "identifier", Json.str(d, "identifier"), "label", Json.str(d, "label"), "badge", Json.str(d, "badge"),
                    "urlKeyword", "/designers/" + Json.str(d, "urlKeyword"), "saleUrlKeyword", "/sale/designers/" + Json.str(d, "urlKeyword"),
                    "catalog", catalog, "productCounts", Json.obj("onSale", sale, "fullPrice", full)));
        }
        return out;
    }

    private static JsonObject suggestions(Req r, String term, boolean combined) {
        Store st = r.store();
        Ctx c = r.ctx();
        String t = term.toLowerCase(Locale.ROOT);
        JsonArray designers = new JsonArray();
        st.designers.values().stream().filter(d -> Json.str(d, "label").toLowerCase(Locale.ROOT).contains(t)).forEach(d -> designers.add(
                Json.obj("type", "DESIGNER", "name", Json.str(d, "label"), "identifier", Json.str(d, "identifier"),
                        "seoURLKeyword", "/designers/" + Json.str(d, "urlKeyword"), "searchTerm", term)));
        JsonArray categories = new JsonArray();
        st.cats.values().stream().filter(cat -> cat.type == null && cat.label.toLowerCase(Locale.ROOT).contains(t)).forEach(cat -> categories.add(
                Json.obj("type", "CATEGORY", "name", cat.label, "identifier", cat.identifier, "seoURLKeyword", "/" + cat.identifier,
                        "searchTerm", term)));
        JsonArray products = new JsonArray();
        int[] pos = {0};
        search(st, term).stream().limit(5).forEach(p -> products.add(Json.obj("type", "PRODUCT", "name", Json.str(p, "name"),
                "partNumber", Json.str(p, "pn"), "identifier", Json.str(p, "pn"), "designerName",
                Json.str(st.designers.get(p.get("designer").getAsInt()), "label"), "imageTemplate", imageTemplate(c, Json.str(p, "pn")),
                "imageViews", VIEWS, "imageUrl", imageTemplate(c, Json.str(p, "pn")).replace("{view}", "in").replace("{width}", "200"),
                "seoURLKeyword", seoUrl(st, p), "shortDescription", Json.str(p, "name"), "groupPosition", pos[0]++, "searchTerm", term)));
        if (!combined) {
            JsonArray all = new JsonArray();
            all.addAll(designers);
            all.addAll(categories);
            all.addAll(products);
            return Json.obj("searchTerm", term, "suggestions", all);
        }
        return Json.obj("searchTerm", term, "designers", designers, "categories", categories, "products", products);
    }

    // ---- LAD catalogue API ----

    interface Body {
        JsonElement get();
    }

    /** LAD paths carry the country as a path segment; answer for that country. */
    private static JsonElement lad(Req r, int countryGroup, Body body) {
        String cc = r.p(countryGroup).toUpperCase();
        if (!r.store().countries.containsKey(cc)) {
            throw new ApiException(404, "ERR_COUNTRY_NOT_FOUND", "Unknown country " + cc);
        }
        r.query.put("country", List.of(cc));
        return body.get();
    }

    private static JsonObject ladSummaries(Req r) {
        Store st = r.store();
        Ctx c = r.ctx();
        int limit = Integer.parseInt(r.p(4));
        int offset = Integer.parseInt(r.p(5));
        Set<String> pids = new LinkedHashSet<>();
        r.qa("pids").forEach(v -> pids.addAll(List.of(v.split(","))));
        String cat = r.q("categoryIds", r.q("category"));
        String brand = r.q("brandIds", r.q("brand"));
        List<JsonObject> hits = st.products.values().stream()
                .filter(p -> pids.isEmpty() || pids.contains(Json.str(p, "pn")))
                .filter(p -> cat == null || Json.a(p, "cat").toString().matches(".*\\b(" + cat.replace(",", "|") + ")\\b.*"))
                .filter(p -> brand == null || List.of(brand.split(",")).contains(Json.str(p, "designer")))
                .filter(p -> r.q("q") == null || search(st, r.q("q")).contains(p))
                .filter(p -> !"true".equals(r.q("onSale")) || p.has("was"))
                .filter(p -> r.q("whatsNew") == null || Json.bool(p, "justIn", false))
                .collect(Collectors.toList());
        JsonArray out = new JsonArray();
        hits.stream().skip(offset).limit(limit).forEach(p -> {
            JsonObject d = st.designers.get(p.get("designer").getAsInt());
            JsonObject price = price(st, c, p);
            out.add(Json.obj("id", Integer.parseInt(Json.str(p, "pn")), "name", Json.str(p, "name"),
                    "brand", Json.obj("id", d.get("id"), "name", Json.str(d, "label"), "urlKey", Json.str(d, "urlKeyword")),
                    "price", Json.obj("currency", c.currency(), "divisor", Store.divisor(c.currency()), "amount", price.get("amount"),
                            "discountPercent", price.get("discountPercent"), "originalAmount", price.get("originalAmount")),
                    "images", Json.obj("shots", VIEWS, "urlTemplate", imageTemplate(c, Json.str(p, "pn"))), "badges", ladBadges(st, p),
                    "categories", Json.a(p, "cat"), "onSale", p.has("was"), "visible", true, "stockLevel", stockLevel(st.stockOfProduct(p))));
        });
        return Json.obj("summaries", out, "totalSummaries", hits.size(), "offset", offset, "limit", limit);
    }

    /** The LAD API sends badges by their key alone. */
    private static JsonArray ladBadges(Store st, JsonObject p) {
        JsonArray keys = new JsonArray();
        badges(st, p).forEach(b -> keys.add(Json.str(b.getAsJsonObject(), "key")));
        return keys;
    }

    /** A product's details in the LAD shape: the sizes of all its colours, its categories as a tree; one sold out in every size is hidden from general view. */
    private static JsonObject ladDetails(Store st, Ctx c, JsonObject p) {
        String pn = Json.str(p, "pn");
        JsonObject d = st.designers.get(p.get("designer").getAsInt());
        JsonArray skus = new JsonArray();
        st.skus.values().stream().filter(s -> s.product == p).forEach(s -> skus.add(Json.obj("skuId", s.pn, "displaySize", s.size,
                "stockLevel", stockLevel(st.stockOf(s.pn)), "measurements", new JsonArray())));
        Cat top = st.cats.get(Json.a(p, "cat").get(0).getAsInt());
        Cat leaf = st.cats.get(Json.a(p, "cat").get(1).getAsInt());
        JsonObject leafJson = Json.obj("categoryId", leaf.id, "name", leaf.label, "urlKey", leaf.identifier, "children", new JsonArray());
        return Json.obj("productId", Integer.parseInt(pn), "name", Json.str(p, "name"),
                "brand", Json.obj("id", d.get("id"), "name", Json.str(d, "label"), "urlKey", Json.str(d, "urlKeyword")),
                "price", price(st, c, p), "badges", ladBadges(st, p), "longDescription", Json.str(p, "desc"),
                "sizeFit", "onesize".equals(Json.str(p, "scheme")) ? "One size" : "Fits true to size",
                "editorsComments", Json.str(p, "desc"), "nonReturnable", false, "visible", st.stockOfProduct(p) > 0, "skus", skus,
                "images", Json.obj("shots", VIEWS, "urlTemplate", imageTemplate(c, pn)),
                "categories", Json.arr(Json.obj("categoryId", top.id, "name", top.label, "urlKey", top.identifier,
                        "children", Json.arr(leafJson))));
    }

    private static JsonObject ladSizes(Store st) {
        JsonArray schemes = new JsonArray();
        st.data.getAsJsonObject("sizeCharts").entrySet().forEach(e -> schemes.add(Json.obj("name", e.getKey(),
                "sizes", Json.arr(new ArrayList<>(e.getValue().getAsJsonObject().getAsJsonObject("rows").keySet())))));
        return Json.obj("standardSizeSchemes", schemes);
    }

    private static JsonArray ladCategories(Store st) {
        JsonArray out = new JsonArray();
        st.cats.values().stream().filter(c -> c.type == null).forEach(c -> out.add(Json.obj("id", c.id, "parentId", c.parentId,
                "name", c.label, "urlKey", c.identifier)));
        return out;
    }

    private static JsonArray ladBrands(Store st) {
        JsonArray out = new JsonArray();
        st.designers.values().forEach(d -> out.add(Json.obj("id", d.get("id"), "name", Json.str(d, "label"), "urlKey", Json.str(d, "urlKeyword"))));
        return out;
    }

    private static JsonArray ladColours(Store st) {
        Map<String, String> colours = new LinkedHashMap<>();
        st.products.values().forEach(p -> Json.a(p, "colours").forEach(c -> colours.put(Json.str(c.getAsJsonObject(), "label"),
                Json.str(c.getAsJsonObject(), "hex"))));
        JsonArray out = new JsonArray();
        int[] id = {1};
        colours.forEach((k, v) -> out.add(Json.obj("id", id[0]++, "name", k, "hex", v)));
        return out;
    }

    private static JsonObject autosuggest(Req r) {
        Store st = r.store();
        String phrase = r.q("phrase", r.q("q", ""));
        JsonObject s = suggestions(r, phrase, true);
        JsonArray dtos = new JsonArray();
        s.getAsJsonArray("designers").forEach(d -> {
            JsonObject designer = st.designer(Json.str(d.getAsJsonObject(), "identifier"));
            dtos.add(Json.obj("documentType", "designer", "documentClientType", "DESIGNER", "designerName", Json.str(designer, "label"),
                    "designerId", Json.str(designer, "id"), "caption", Json.str(designer, "label"),
                    "key", Json.str(designer, "urlKeyword"), "pageUrl", "/designers/" + Json.str(designer, "urlKeyword")));
        });
        s.getAsJsonArray("categories").forEach(cj -> {
            Cat cat = st.category(Json.str(cj.getAsJsonObject(), "identifier"));
            Cat top = cat.parentId == null ? cat : st.cats.get(cat.parentId);
            dtos.add(Json.obj("documentType", "category", "documentClientType", "CATEGORY", "caption", cat.label, "key", cat.identifier,
                    "topNavigationId", String.valueOf(top.id), "topNavigationName", top.label, "topNavigationEnglishName", top.label,
                    "pageUrl", "/" + cat.identifier));
        });
        return Json.obj("groupResultDTOs", Json.arr(Json.obj("autosuggestDTOs", dtos)));
    }

    // ---- visual search, styling, designer listing ----

    private static JsonObject visualSearch(Req r) {
        Store st = r.store();
        String image = r.arg("imageUrl", "image");
        int limit = Integer.parseInt(r.arg("limit") == null ? "10" : r.arg("limit"));
        boolean includeOos = Boolean.parseBoolean(r.arg("includeOutOfStock"));
        JsonObject seed = null;
        for (JsonObject p : st.products.values()) {
            if (image != null && image.contains("/" + Json.str(p, "pn"))) {
                seed = p;
            }
        }
        List<JsonObject> hits = seed == null ? st.products.values().stream().filter(p -> Json.bool(p, "justIn", false)).collect(Collectors.toList())
                : alsoLike(st, seed);
        hits = hits.stream().filter(p -> includeOos || st.stockOfProduct(p) > 0).limit(limit).collect(Collectors.toList());
        JsonArray results = new JsonArray();
        double score = 0.95;
        for (JsonObject p : hits) {
            results.add(Json.obj("partNumber", Json.str(p, "pn"), "score", Math.round(score * 100) / 100.0, "product", summary(st, r.ctx(), p)));
            score -= 0.05;
        }
        return Json.obj("imageUrl", image, "segment", r.arg("segment"), "results", results);
    }

    private static JsonObject designerListings(Req r) {
        Store st = r.store();
        JsonArray out = new JsonArray();
        for (JsonObject d : st.designers.values()) {
            int id = d.get("id").getAsInt();
            out.add(Json.obj("brandId", id, "name", Json.str(d, "label"), "urlKey", Json.str(d, "urlKeyword"),
                    "image", r.base() + "/images/designers/" + Json.str(d, "urlKeyword") + ".jpg",
                    "productCount", st.products.values().stream().filter(p -> p.get("designer").getAsInt() == id).count()));
        }
        String key = r.q("urlKey");
        return Json.obj("listings", key == null ? out : Json.arr(out.asList().stream()
                .filter(x -> key.equals(Json.str(x.getAsJsonObject(), "urlKey"))).collect(Collectors.toList())));
    }

    // ---- fit analytics (JSON:API) ----

    private static void fitAuth(Req r) {
        if (r.header("Authorization") == null || r.header("Authorization").isBlank()) {
            throw new ApiException(401, "ERR_UNAUTHORIZED", "Authorization header required");
        }
    }

    private static JsonObject fitProduct(Req r) {
        fitAuth(r);
        JsonObject p = product(r.store(), r.p(1));
        if ("onesize".equals(Json.str(p, "scheme"))) {
            throw new ApiException(404, "ERR_NOT_SUPPORTED", "No fit data for one-size products");
        }
        return Json.obj("data", Json.obj("id", r.p(1), "type", "products", "attributes", Json.obj("sizes", Json.a(p, "sizes"))));
    }

    private static JsonObject fitRecommendation(Req r) {
        fitAuth(r);
        Store st = r.store();
        JsonObject p = product(st, r.p(1));
        JsonObject data = Json.o(r.body(), "data");
        String profileId = Json.str(Json.o(Json.o(Json.o(data, "relationships"), "profile"), "data"), "id");
        JsonObject profile = st.fitProfiles.get(profileId);
        if (profile == null) {
            throw new ApiException(404, "ERR_PROFILE_NOT_FOUND", "No fit profile " + profileId);
        }
        JsonObject attrs = Json.o(Json.o(profile, "data"), "attributes");
        double height = Json.num(attrs, "height", 168);
        double weight = Json.num(attrs, "weight", 60);
        JsonArray sizes = Json.a(p, "sizes");
        double bmiish = weight / Math.max(1, height / 100.0 * height / 100.0);
        int idx = (int) Math.max(0, Math.min(sizes.size() - 1, Math.round((bmiish - 18) / 2.5)));
        String prefColour = Json.str(Json.a(p, "colours").get(0).getAsJsonObject(), "code");
        JsonArray included = new JsonArray();
        for (int i = 0; i < sizes.size(); i++) {
            String size = sizes.get(i).getAsString();
            int stock = st.stockOf(Store.skuPn(p, Json.a(p, "colours").get(0).getAsJsonObject(), size));
            included.add(Json.obj("id", Json.str(p, "pn") + "-" + prefColour + "-" + i, "type", "recommended-sizes",
                    "attributes", Json.obj("name", size, "score", Math.max(0, 100 - 35 * Math.abs(i - idx)),
                            "isOutOfScale", false, "isInStock", stock > 0)));
        }
        JsonObject attributes = Json.o(data, "attributes").deepCopy();
        return Json.obj("data", Json.obj("id", st.next("REC"), "type", "recommendations", "attributes", attributes,
                "relationships", Json.o(data, "relationships")), "included", included);
    }

    private static JsonObject fitProfiles(Req r) {
        fitAuth(r);
        String gender = r.q("filter[gender]");
        JsonArray out = new JsonArray();
        r.store().fitProfiles.values().stream().filter(p -> Json.str(p, "owner").equals(r.header("Authorization")))
                .map(p -> Json.o(p, "data"))
                .filter(d -> gender == null || gender.equalsIgnoreCase(Json.str(Json.o(d, "attributes"), "gender")))
                .forEach(out::add);
        return Json.obj("data", out);
    }

    private static JsonObject fitSaveProfile(Req r, String id) {
        fitAuth(r);
        Store st = r.store();
        JsonObject data = Json.o(r.body(), "data");
        JsonObject existing = id == null ? null : st.fitProfiles.get(id);
        if (id != null && existing == null) {
            throw new ApiException(404, "ERR_PROFILE_NOT_FOUND", "No fit profile " + id);
        }
        String pid = id == null ? st.next("FP") : id;
        JsonObject attrs = existing == null ? new JsonObject() : Json.o(Json.o(existing, "data"), "attributes");
        Json.o(data, "attributes").entrySet().forEach(e -> attrs.add(e.getKey(), e.getValue()));
        attrs.addProperty("isPrimary", true);
        JsonObject stored = Json.obj("owner", r.header("Authorization"), "data", Json.obj("id", pid, "type", "profiles", "attributes", attrs));
        st.fitProfiles.put(pid, stored);
        return Json.obj("data", Json.o(stored, "data"));
    }
}
