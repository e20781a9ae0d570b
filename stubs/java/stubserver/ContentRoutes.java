/*
 * Stand-in for the shop's back end, used in tests and the start command; not the real service.
 * ContentRoutes answers the content and locale clients: CMS pages and the top menu (CoreMedia
 * servlet shapes, with product teasers and collections filled in from the catalogue), home-page
 * events (new CMS and legacy per-brand files), countries with languages, currencies and states,
 * contact details, the visitor's country, the legacy locality web API, exchange rates, remote
 * configuration (support versions, service messages, downtime, migration), the journal, help
 * sections, push-device registration, Swrve's message-centre campaigns and the analytics ping.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Cat;
import stubserver.Store.Ctx;
import stubserver.StubServer.ApiException;
import stubserver.StubServer.Req;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class ContentRoutes {
    private static final Set<String> HOME_KEYS = Set.of("homepage", "homepage-mens", "homepage-legacy");
    private static final Map<String, String> LANGUAGE_IDS = Map.of("en", "-1", "fr", "-2", "it", "-4", "ja", "-10");

    private ContentRoutes() {
    }

    static void register(StubServer s) {
        // CMS (com.fentetra.coremedia InternalCoreMediaClient; com.obrario.coremedia / sdk.coremedia)
        s.on("GET", "blueprint/servlet/contentbypage/store/([^/]+)/key/(.+)", r -> page(r, r.p(2)));
        s.on("GET", "blueprint/servlet/topmenu/store/([^/]+)", ContentRoutes::topMenu);
        s.on("GET", "coremedia/v1/([^/]+)/page/(.+)", r -> page(r, r.p(2)));
        s.on("GET", "coremedia/v1/([^/]+)/component/(.+)", r -> Json.obj("key", r.p(2), "items", page(r, r.p(2)).get("main")));
        s.on("GET", "coremedia/v1/([^/]+)/url", r -> {
            String url = r.q("url", "/");
            String key = url.replaceAll("/+$", "");
            return page(r, key.isEmpty() ? "home" : key.substring(key.lastIndexOf('/') + 1));
        });
        s.on("GET", "coremedia/v1/([^/]+)/topmenu", ContentRoutes::topMenu);

        // home-page events (com.dranelix.api.client.event)
        s.on("GET", "api/v1/(preview/)?pages/homepage/([^/]+)/([^/]+)/([^/]+)", ContentRoutes::cmsEvents);
        s.on("GET", "alfresco/nap/webAssets/NAPMobileApp/NAPevents_([A-Za-z]+)\\.json", ContentRoutes::legacyEvents);
        s.on("GET", "outnet/content/generic/scripts/common/TON-events-([A-Za-z]+)\\.json", ContentRoutes::legacyEvents);
        s.on("GET", "mrporter/content/generic/scripts/common/tab/MrP-events-([A-Za-z]+)\\.json", ContentRoutes::legacyEvents);
        s.on("GET", "alfresco/app/webAssets/MobileApp/events_([A-Za-z]+)\\.json", ContentRoutes::legacyEvents);

        // countries, states, contact details (com.obrario.country; com.dranelix.api.client.country)
        s.on("GET", "countryservice/1/([^/]+)\\.json", ContentRoutes::legacyCountries);
        s.on("GET", "contactdetails/([^/]+)/v1/contacts\\.json", r -> {
            JsonObject care = new JsonObject();
            r.store().countries.forEach((iso, c) -> care.add(iso, Json.o(c, "customerCare")));
            return Json.obj("contactDetails", Json.obj("customerCare", care));
        });
        s.on("GET", "geo/country/([^/]+)", r -> Json.obj("country", countryJson(r.store(), r.session().country, r.ctx().lang())));
        s.on("GET", "countries/states", r -> {
            JsonObject out = new JsonObject();
            r.store().countries.forEach((iso, c) -> out.add(iso, Json.obj("states", Json.o(c, "states"))));
            return Json.obj("countries", out);
        });
        s.on("GET", "countries/([^/]+)/([A-Za-z]{2})", r -> Json.obj("countries", Json.arr(r.store().countries.keySet().stream()
                .map(iso -> sdkCountryJson(r.store(), iso, r.p(2).toLowerCase())).collect(Collectors.toList()))));
        s.on("GET", "countries/([^/]+)/([A-Za-z]{2})/([A-Za-z]{2})", r -> sdkCountryJson(r.store(), known(r, r.p(3)), r.p(2).toLowerCase()));

        // legacy landing pages (com.dranelix.api.client.content ContentApiClient): the CMS pages by key
        s.on("GET", "([^/]+)/api/content/dlp\\.json", r -> {
            JsonArray items = new JsonArray();
            r.store().data.getAsJsonObject("cmsPages").entrySet().forEach(e -> items.add(dlpItem(e.getKey(), e.getValue().getAsJsonObject())));
            return Json.obj("items", items);
        });
        s.on("GET", "([^/]+)/api/content/dlp/([^/]+)\\.json", r -> {
            JsonObject page = Json.o(r.store().data.getAsJsonObject("cmsPages"), r.p(2));
            if (page.entrySet().isEmpty()) {
                throw new ApiException(404, "ERR_PAGE_NOT_FOUND", "No page " + r.p(2));
            }
            return dlpItem(r.p(2), page);
        });

        // address rules and localised country names (com.obrario.configuration.addressvalidation)
        s.on("GET", "addressvalidation/([^/]+)/countries", r -> Json.arr(r.store().countries.entrySet().stream()
                .map(e -> Json.obj("isoCode", e.getKey(), "countryNames", Json.o(e.getValue(), "names"))).collect(Collectors.toList())));
        s.on("GET", "addressvalidation/([^/]+)/fields", r -> Json.arr(r.store().countries.entrySet().stream()
                .map(e -> Json.obj("countryIso", e.getKey(), "fields", addressFields(e.getKey(), e.getValue()))).collect(Collectors.toList())));

        // legacy locality web API (Endpoint.COUNTRY_*)
        s.on("GET", "webapi/locality/channel\\.json", r -> Json.obj("channel", Json.str(r.store().countries.get(r.session().country), "channel")));
        s.on("GET", "webapi/locality/country\\.json", r -> countryJson(r.store(), r.session().country, r.ctx().lang()));
        s.on("GET", "webapi/locality/currency\\.json", r -> currency(r.store(), r.session().country));
        s.on("GET", "webapi/locality/all\\.json", ContentRoutes::localityAll);
        StubServer.Handler change = r -> {
            r.session().country = known(r, r.p(2));
            return localityAll(r);
        };
        s.on("GET", "([^/]+)/api/locality/changecountry/([A-Za-z]{2})\\.json", change);
        s.on("POST", "([^/]+)/api/locality/changecountry/([A-Za-z]{2})\\.json", change);

        // exchange rates (InternalExchangeRateClient)
        s.on("GET", "ext/api/exchangerates/currencies\\.json", r -> r.store().data.getAsJsonObject("currencyNames"));
        s.on("GET", "api/currency-service/v1/search/([A-Za-z]{3})\\.json", ContentRoutes::rates);

        // remote configuration (InternalConfigurationClient; com.obrario.configuration)
        s.on("GET", "([A-Za-z]+)/configuration\\.json", r -> {
            JsonObject config = r.store().data.getAsJsonObject("configuration").deepCopy();
            config.addProperty("brand", r.p(1));
            return config;
        });
        // URL schemes of the web shop the app opens in place (GetUrlConfigurationFactory: a list of UrlType)
        s.on("GET", "urls/([^/.]+)(?:\\.json)?", r -> Json.arr(
                Json.obj("page", "pdp", "type", "product", "regex", "^/([a-z]{2}-[a-z]{2})/shop/product/([^/]+)/(?:[^/]+/)*(\\d+)$",
                        "groups", Json.arr("routingWord", "partialSeo", "productId"), "construct", "/{routingWord}/shop/product/{partialSeo}/{productId}"),
                Json.obj("page", "plp", "type", "category", "regex", "^/([a-z]{2}-[a-z]{2})/shop/(.+)$",
                        "groups", Json.arr("routingWord", "categoryKey"), "construct", "/{routingWord}/shop/{categoryKey}"),
                Json.obj("page", "content", "type", "editorial", "regex", "^/([a-z]{2}-[a-z]{2})/content/(.+)$",
                        "groups", Json.arr("routingWord", "partialSeo"), "construct", "/{routingWord}/content/{partialSeo}")));
        s.on("POST", "analytics/([^/]+)", r -> {
            r.store().outbox.add(Json.obj("to", "analytics", "subject", r.p(1), "eventName", r.arg("eventName"),
                    "eventDetails", r.arg("eventDetails"), "sent", Store.now()));
            return null;
        });

        // journal and help (com.dranelix.api.client.journal, help)
        s.on("GET", "journal/articles", ContentRoutes::journal);
        s.on("GET", "journal/articles/(\\d+)", r -> Json.obj("body", article(r, articleById(r, r.p(1)), true)));
        s.on("GET", "journal/series/([^/]+)", r -> Json.obj("body", Json.obj("series", Json.arr(
                articles(r, a -> Json.str(a, "series").equalsIgnoreCase(r.p(1).replace('-', ' ')), false)))));
        // editorial feeds from the journal (com.dranelix.porterdigital InternalPorterDigitalClient): the landing
        // sections (newest article as the cover story, the rest in a grid) and a series' or a filter category's stories
        s.on("GET", "porter/([^/]+)/sections", r -> {
            List<JsonObject> all = r.store().data.getAsJsonArray("journal").asList().stream().map(JsonElement::getAsJsonObject)
                    .collect(Collectors.toList());
            List<JsonObject> grid = all.stream().skip(1).map(a -> porterItem(r, a)).collect(Collectors.toList());
            if (all.isEmpty()) {
                return porterFeed(r, "landing", Json.arr());
            }
            // the cover story's pieces, as the feed's product cards (a pids section)
            JsonObject shop = porterItem(r, all.get(0));
            shop.add("pids", all.get(0).get("pids"));
            return porterFeed(r, "landing", Json.arr(
                    porterSection(1, "cover", "", porterItem(r, all.get(0)), null),
                    porterSection(2, "grid", "The Journal", porterItem(r, all.get(0)), grid),
                    porterSection(3, "pids", "Shop the story", porterItem(r, all.get(0)), List.of(shop))));
        });
        s.on("GET", "porter/([^/]+)/stories/([^/]+)", r -> {
            List<JsonObject> items = r.store().data.getAsJsonArray("journal").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(a -> Json.str(a, "series").equalsIgnoreCase(r.p(2).replace('-', ' ')) || r.p(2).equals(Json.str(a, "category", "")))
                    .map(a -> porterItem(r, a))
                    .collect(Collectors.toList());
            if (items.isEmpty()) {
                throw new ApiException(404, "ERR_CATEGORY_NOT_FOUND", "No stories in " + r.p(2));
            }
            // a category's feed: each story a section of its own
            JsonArray stories = new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                stories.add(porterSection(i + 1, "stories", "", items.get(i), null));
            }
            return porterFeed(r, r.p(2), stories);
        });
        // delivery options as the help pages show them (HelpApiClient.getShippingMethods), in the country's currency
        s.on("GET", "help/([^/]+)/shipping", r -> {
            Store st = r.store();
            String cur = r.ctx().currency();
            int divisor = Store.divisor(cur);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.data.getAsJsonArray("shippingMethods")) {
                JsonObject m = e.getAsJsonObject();
                String price = String.format(java.util.Locale.ROOT, "%s %.2f", cur, st.conv(Json.num(m, "charge", 0), cur) / (double) divisor);
                JsonArray notes = Json.arr(Json.str(m, "description"));
                if (m.has("freeOver")) {
                    notes.add(String.format(java.util.Locale.ROOT, "Free on orders over %s %.2f", cur, st.conv(Json.num(m, "freeOver", 0), cur) / (double) divisor));
                }
                out.add(Json.obj("titleAndPrice", Json.str(m, "name") + " - " + price, "notes", notes));
            }
            return Json.obj("shippingMethods", out);
        });
        s.on("GET", "help/([^/]+)/([A-Za-z]{2})", r -> Json.obj("brand", r.p(1), "language", r.p(2), "sections", r.store().data.get("help")));
        s.on("GET", "help/([^/]+)/([A-Za-z]{2})/([^/]+)", r -> {
            for (JsonElement e : r.store().data.getAsJsonArray("help")) {
                if (Json.str(e.getAsJsonObject(), "id").equals(r.p(3))) {
                    return e;
                }
            }
            throw new ApiException(404, "ERR_HELP_SECTION_NOT_FOUND", "No help section " + r.p(3));
        });

        // the shop's help pages as its web views load them ({locale}/content/help/{page}, WebPageTypeMapper): the FAQ page
        // lists every help section under a link to the section's own page; contact-us gives the country's customer care
        s.on("GET", "([a-z]{2})-([a-z]{2})/content/help/([^/]+)", ContentRoutes::helpPage);

        // Swrve's content download (the com.swrve.sdk stand-in): the message-centre campaigns
        s.on("GET", "api/1/user_content", r -> Json.obj("campaigns", r.store().data.getAsJsonArray("messageCentreCampaigns")));

        // push devices (com.obrario.delivery)
        s.on("POST", "delivery/devices", r -> {
            String token = r.arg("deviceToken", "token", "registrationId");
            if (token == null) {
                throw new ApiException(400, "ERR_DEVICE_TOKEN_MISSING", "deviceToken is required");
            }
            JsonObject device = r.body().deepCopy();
            device.addProperty("deviceToken", token);
            device.addProperty("registered", Store.now());
            r.store().devices.put(token, device);
            return StubServer.Resp.of(201, device);
        });
        s.on("DELETE", "delivery/devices/([^/]+)", r -> {
            if (r.store().devices.remove(r.p(1)) == null) {
                throw new ApiException(404, "ERR_DEVICE_NOT_FOUND", "No device " + r.p(1));
            }
            return null;
        });
    }

    /** One help page of the shop's site, as HTML; a page that the help data does not hold is 404. */
    private static StubServer.Resp helpPage(Req r) {
        String locale = r.p(1) + "-" + r.p(2);
        String page = r.p(3);
        StringBuilder body = new StringBuilder();
        if (page.equals("contact-us")) {
            JsonObject care = Json.o(r.store().countries.get(known(r, r.p(2))), "customerCare");
            body.append("<h1>Contact us</h1>")
                    .append("<p><a href=\"tel:").append(esc(Json.str(care, "telephone"))).append("\">").append(esc(Json.str(care, "telephone"))).append("</a></p>")
                    .append("<p><a href=\"mailto:").append(esc(Json.str(care, "email"))).append("\">").append(esc(Json.str(care, "email"))).append("</a></p>");
        } else {
            boolean faqs = page.equals("faqs");
            if (faqs) {
                body.append("<h1>FAQs</h1>");
            }
            for (JsonElement e : r.store().data.getAsJsonArray("help")) {
                JsonObject section = e.getAsJsonObject();
                if (!faqs && !page.equals(Json.str(section, "page"))) {
                    continue;
                }
                String title = esc(Json.str(section, "title"));
                body.append(faqs ? "<h2><a href=\"/" + locale + "/content/help/" + Json.str(section, "page") + "\">" + title + "</a></h2>" : "<h1>" + title + "</h1>");
                for (JsonElement item : section.getAsJsonArray("items")) {
                    body.append("<h3>").append(esc(Json.str(item.getAsJsonObject(), "question"))).append("</h3><p>")
                            .append(esc(Json.str(item.getAsJsonObject(), "answer"))).append("</p>");
                }
            }
            if (body.length() == 0) {
                throw new ApiException(404, "ERR_PAGE_NOT_FOUND", "No help page " + page);
            }
        }
        String html = "<!DOCTYPE html><html lang=\"" + r.p(1) + "\"><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new StubServer.Resp(200, null, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String known(Req r, String iso) {
        String cc = iso.toUpperCase();
        if (!r.store().countries.containsKey(cc)) {
            throw new ApiException(404, "ERR_COUNTRY_NOT_FOUND", "Unknown country " + iso);
        }
        return cc;
    }

    // ---- CMS ----

    private static String image(Req r, String name) {
        return r.base() + "/images/cms/" + name + ".jpg";
    }

    private static JsonObject page(Req r, String key) {
        // The app asks for the home page by its CMS key (cms_homepage_key, _mens, _legacy): the "home" page.
        JsonObject src = Json.o(r.store().data.getAsJsonObject("cmsPages"), HOME_KEYS.contains(key) ? "home" : key);
        if (src.entrySet().isEmpty()) {
            throw new ApiException(404, "ERR_PAGE_NOT_FOUND", "No CMS page " + key);
        }
        JsonArray main = new JsonArray();
        Json.a(src, "main").forEach(e -> main.add(item(r, e.getAsJsonObject())));
        Ctx c = r.ctx();
        return Json.obj("title", Json.str(src, "title"), "ynapTarget", key, "lang", c.lang(), "country", c.country(),
                "layoutVariant", Json.str(src, "layoutVariant"), "main", main);
    }

    private static JsonObject item(Req r, JsonObject src) {
        Store st = r.store();
        String type = Json.str(src, "type");
        switch (type) {
            case "ynapteaser": {
                String img = image(r, Json.str(src, "image"));
                JsonObject target = target(r, Json.o(src, "target"));
                // A teaser the app does not know the layout variant of is left out: a plain promotion unless the page says.
                return Json.obj("type", type, "teaserTitle", Json.str(src, "teaserTitle"), "title", Json.str(src, "teaserTitle"),
                        "layoutVariant", Json.str(src, "layoutVariant", "teaser-native-promotion"),
                        "preTitlePlain", Json.str(src, "preTitlePlain", ""), "subTitlePlain", Json.str(src, "subTitlePlain", ""),
                        "teaserTextPlain", Json.str(src, "teaserTextPlain", ""), "imagePath", img, "imageWidth", "1200", "imageHeight", "800",
                        "href", Json.str(target, "categoryLink", Json.str(target, "pageURL", "")),
                        "pictures", Json.arr(Json.obj("type", "picture", "imageUrl", img, "width", 1200, "height", 800,
                                "alt", Json.str(src, "teaserTitle"), "title", Json.str(src, "teaserTitle"))),
                        "target", target, "tags", Json.str(src, "tags", "Platform/Android"), "promoSize", Json.str(src, "promoSize", "medium"),
                        "callToActionEnabled", Json.bool(src, "callToActionEnabled", false), "additionalCTA", new JsonArray(),
                        "nonTappableEvent", false, "openInBrowser", false, "openInBrowserMessage", "", "ynapParameter", "");
            }
            case "collection": {
                JsonArray items = new JsonArray();
                if (src.has("categories")) {
                    // A list of categories: a teaser per category, leading to it (the categories page).
                    // An entry is a category's key, or {"category": key, "layoutVariant": ...} for one laid out its own way (the sale).
                    for (JsonElement key : Json.a(src, "categories")) {
                        JsonObject entry = key.isJsonObject() ? key.getAsJsonObject() : src;
                        Cat cat = CatalogueRoutes.category(st, key.isJsonObject() ? Json.str(entry, "category") : key.getAsString());
                        items.add(Json.obj("type", "ynapteaser", "teaserTitle", cat.label, "title", cat.label,
                                "layoutVariant", Json.str(entry, "layoutVariant", "category-default"), "target", catTarget(r, cat),
                                "pictures", Json.arr(Json.obj("type", "picture", "imageUrl", image(r, "category-" + cat.identifier),
                                        "width", 1200, "height", 400, "title", cat.label))));
                    }
                    return Json.obj("type", type, "title", Json.str(src, "title"), "items", items);
                }
                if (src.has("items")) {
                    // Pieces given one by one (a consent page's rows of links and placeholders).
                    Json.a(src, "items").forEach(e -> items.add(item(r, e.getAsJsonObject())));
                    return Json.obj("type", type, "title", Json.str(src, "title"), "items", items);
                }
                collection(st, Json.str(src, "products")).forEach(p -> items.add(productTeaser(r, p)));
                return Json.obj("type", type, "title", Json.str(src, "title"), "items", items);
            }
            case "productTeaser":
                return productTeaser(r, CatalogueRoutes.product(st, Json.str(src, "partNumber")));
            case "image":
                return Json.obj("type", type, "title", Json.str(src, "title"), "imageUrl", image(r, Json.str(src, "image")),
                        "width", 1200, "height", 600);
            default:
                return Json.obj("type", type);
        }
    }

    private static List<JsonObject> collection(Store st, String spec) {
        Predicate<JsonObject> filter;
        if (spec.startsWith("designer:")) {
            filter = CatalogueRoutes.byDesigner(st, spec.substring("designer:".length()));
        } else {
            filter = CatalogueRoutes.inCategory(st, CatalogueRoutes.category(st, spec));
        }
        return st.products.values().stream().filter(filter).collect(Collectors.toList());
    }

    private static JsonObject productTeaser(Req r, JsonObject p) {
        Store st = r.store();
        Ctx c = r.ctx();
        JsonObject price = CatalogueRoutes.price(st, c, p);
        JsonObject d = st.designers.get(p.get("designer").getAsInt());
        long amount = price.get("amount").getAsLong();
        int div = Store.divisor(c.currency());
        String list = div == 1 ? String.valueOf(amount) : String.format("%d.%02d", amount / div, amount % div);
        JsonArray images = new JsonArray();
        for (String view : List.of("in", "ou", "fr")) {
            images.add(Json.obj("url", CatalogueRoutes.imageTemplate(c, Json.str(p, "pn")).replace("{view}", view).replace("{width}", "400"),
                    "view", view, "size", Json.obj("width", 400, "height", 533)));
        }
        JsonObject product = Json.obj("type", "product", "selected", false, "externalId", Json.str(p, "pn"), "name", Json.str(p, "name"),
                "currency", c.currency(), "visible", true, "listPrice", list, "designerIdentifier", Json.str(d, "identifier"),
                "designerName", Json.str(d, "label"), "images", images, "badges", CatalogueRoutes.badges(st, p));
        return Json.obj("type", "productTeaser", "title", Json.str(p, "name"), "productLink", CatalogueRoutes.seoUrl(st, p), "product", Json.arr(product));
    }

    private static JsonObject target(Req r, JsonObject t) {
        if ("page".equals(Json.str(t, "type"))) {
            // The page's address on the site: given where the page is one of the shop's own (a designer's), else its key.
            return Json.obj("type", "page", "key", Json.str(t, "key"), "pageURL", Json.str(t, "pageURL", "/" + Json.str(t, "key")), "title", Json.str(t, "title"),
                    "ynapUnclickable", "false", "callToActionEnabled", true);
        }
        return catTarget(r, CatalogueRoutes.category(r.store(), Json.str(t, "category")));
    }

    private static JsonObject catTarget(Req r, Cat cat) {
        JsonObject json = CatalogueRoutes.catJson(r.store(), r.ctx(), cat, false);
        return Json.obj("type", "augmentedCategory", "title", cat.label, "name", cat.label, "teaserTitle", cat.label,
                "categoryLink", "/shop" + Json.str(json, "urlKeyword"), "externalId", String.valueOf(cat.id), "id", String.valueOf(cat.id),
                "seoSegment", cat.identifier, "storeName", r.storeId(), "catalogName", "mainCatalog",
                "hasStock", String.valueOf(json.get("productCount").getAsInt() > 0),
                "numberOfVisibleProducts", json.get("productCount").getAsString(), "ynapUnclickable", "false", "callToActionEnabled", true);
    }

    private static JsonObject categoryMenuItem(Req r, Cat cat) {
        JsonArray items = new JsonArray();
        cat.children.forEach(ch -> items.add(categoryMenuItem(r, ch)));
        return Json.obj("type", "augmentedCategory", "title", cat.label, "target", catTarget(r, cat), "items", items);
    }

    private static JsonObject topMenu(Req r) {
        Store st = r.store();
        JsonArray items = new JsonArray();
        items.add(categoryMenuItem(r, CatalogueRoutes.special(st, "JUST_IN")));
        st.topCats.forEach(cat -> items.add(categoryMenuItem(r, cat)));
        items.add(categoryMenuItem(r, CatalogueRoutes.special(st, "MARK_DOWN")));
        for (JsonElement e : st.data.getAsJsonArray("menuPages")) {
            JsonObject p = e.getAsJsonObject();
            items.add(Json.obj("type", "page", "title", Json.str(p, "title"), "target", target(r, Json.obj("type", "page",
                    "key", Json.str(p, "key"), "title", Json.str(p, "title"))), "picture", Json.obj("type", "picture",
                    "imageUrl", image(r, "menu-" + Json.str(p, "key")), "width", 300, "height", 200)));
        }
        JsonObject home = Json.obj("type", "page", "key", "home", "pageURL", "/", "title", "Home", "ynapUnclickable", "false");
        return Json.obj("topMenu", Json.arr(Json.obj("type", "topMenu", "target", home, "items", items)));
    }

    // ---- events ----

    private static JsonArray cmsEvents(Req r) {
        Store st = r.store();
        JsonArray out = new JsonArray();
        int position = 0;
        for (JsonElement e : st.data.getAsJsonArray("cmsEvents")) {
            JsonObject ev = e.getAsJsonObject();
            String img = image(r, Json.str(ev, "image"));
            JsonObject event = Json.obj("type", Json.str(ev, "type"), "position", position++, "link", Json.str(ev, "link"),
                    "title", Json.str(ev, "title"), "subtitle", Json.str(ev, "subtitle"),
                    "images", Json.arr(Json.obj("types", Json.arr(Json.obj("device", "app", "url", img), Json.obj("device", "web", "url", img)),
                            "caption", Json.str(ev, "title"), "alt", Json.str(ev, "title"), "link", Json.str(ev, "link"))),
                    "platform", Json.arr("android", "ios"), "idiom", Json.arr("phone", "tablet"),
                    "startDate", "2024-01-01T00:00:00Z", "endDate", "2030-12-31T23:59:59Z");
            if (ev.has("designer")) {
                JsonObject d = st.designer(Json.str(ev, "designer"));
                event.add("designerPreRegDetails", Json.obj("brandUrlKey", Json.str(d, "urlKeyword"), "brandDescription", Json.str(ev, "subtitle"),
                        "logoImageUrl", image(r, "logo-" + Json.str(d, "urlKeyword")), "shareUrl", r.base() + Json.str(ev, "link"),
                        "shareCopy", Json.str(ev, "title"), "submissionUrl", r.base() + "/api/v1/preregister/" + Json.str(d, "urlKeyword"),
                        "subHeading", Json.obj("preText", "Coming soon", "postText", Json.str(d, "label"), "showLogo", true)));
            }
            out.add(event);
        }
        return out;
    }

    private static JsonObject legacyEvents(Req r) {
        JsonArray data = new JsonArray();
        int id = 1;
        for (JsonElement e : cmsEvents(r)) {
            JsonObject ev = e.getAsJsonObject();
            String img = Json.str(ev.getAsJsonArray("images").get(0).getAsJsonObject().getAsJsonArray("types").get(0).getAsJsonObject(), "url");
            data.add(Json.obj("eventId", id++, "name", Json.str(ev, "title"), "type", Json.str(ev, "type"), "listPath", Json.str(ev, "link"),
                    "platform", Json.arr("android", "ios"), "idiom", Json.arr("phone", "tablet"), "promoSize", "medium",
                    "banners", Json.obj("MAIN", Json.obj("imagePath", img, "text", Json.str(ev, "title"))),
                    "startDate_iso8601", Json.str(ev, "startDate"), "endDate_iso8601", Json.str(ev, "endDate")));
        }
        return Json.obj("region", r.p(1), "data", data);
    }

    // ---- countries ----

    static JsonObject countryJson(Store st, String iso, String lang) {
        JsonObject c = st.countries.get(iso);
        JsonObject names = Json.o(c, "names");
        JsonArray languages = new JsonArray();
        for (JsonElement l : Json.a(c, "languages")) {
            String code = l.getAsString();
            languages.add(Json.obj("iso", code, "name", Json.str(st.data.getAsJsonObject("languageNames"), code), "locale", code + "_" + iso,
                    "languageId", LANGUAGE_IDS.getOrDefault(code, "-1")));
        }
        return Json.obj("countryIso", iso, "iso", iso, "channel", Json.str(c, "channel"), "region", Json.str(c, "region"),
                "currencyIso", Json.str(c, "currency"), "currency", Json.str(c, "currency"), "currencySymbol", Json.str(c, "currencySymbol"),
                "name", Json.str(names, lang, Json.str(names, "en")), "countryNames", names, "languages", languages,
                "preferredLanguage", Json.str(c, "preferredLanguage"), "customerCarePhone", Json.str(Json.o(c, "customerCare"), "telephone"),
                "customerCareEmail", Json.str(Json.o(c, "customerCare"), "email"), "returnWindow", c.get("returnWindow"),
                "states", Json.o(c, "states"), "hasStates", !Json.o(c, "states").entrySet().isEmpty(), "cookiePolicy", !"US".equals(iso));
    }

    /** countryJson under the names of the SDK's country model (InternalCountryClient): languages keyed by language code. */
    static JsonObject sdkCountryJson(Store st, String iso, String lang) {
        JsonObject out = countryJson(st, iso, lang);
        JsonObject languages = new JsonObject();
        for (JsonElement l : out.getAsJsonArray("languages")) {
            JsonObject language = l.getAsJsonObject().deepCopy();
            language.addProperty("languageCountry", Json.str(language, "iso") + "-" + iso);
            languages.add(Json.str(language, "iso"), language);
        }
        out.add("languages", languages);
        out.addProperty("countryCode", iso);
        out.addProperty("preferredCurrency", Json.str(out, "currencyIso"));
        out.addProperty("defaultSalesCatalog", Json.str(out, "channel"));
        return out;
    }

    private static JsonObject legacyCountries(Req r) {
        JsonObject out = new JsonObject();
        r.store().countries.forEach((iso, c) -> out.add(iso, Json.obj("region", Json.str(c, "region"), "currency", Json.str(c, "currency"),
                "currencySymbol", Json.str(c, "currencySymbol"), "name", Json.o(c, "names"), "cookiePolicy", !"US".equals(iso),
                "censorContent", false, "preferredLanguage", Json.str(c, "preferredLanguage"),
                "customerCarePhone", Json.obj("en", Json.str(Json.o(c, "customerCare"), "telephone")),
                "fashionConsultantPhone", Json.obj("en", Json.str(Json.o(c, "customerCare"), "telephone")),
                "personalShopperContact", Json.obj("en", Json.str(Json.o(c, "customerCare"), "email")), "states", Json.o(c, "states"))));
        return Json.obj("countries", out);
    }

    private static JsonObject currency(Store st, String iso) {
        JsonObject c = st.countries.get(iso);
        return Json.obj("code", Json.str(c, "currency"), "symbol", Json.str(c, "currencySymbol"),
                "name", Json.str(st.data.getAsJsonObject("currencyNames"), Json.str(c, "currency")));
    }

    private static JsonObject localityAll(Req r) {
        Store st = r.store();
        String iso = r.session().country;
        return Json.obj("channel", Json.str(st.countries.get(iso), "channel"), "country", countryJson(st, iso, r.ctx().lang()),
                "currency", currency(st, iso), "countries", Json.arr(st.countries.keySet().stream()
                        .map(c -> countryJson(st, c, r.ctx().lang())).collect(Collectors.toList())));
    }

    private static JsonObject rates(Req r) {
        Store st = r.store();
        String base = r.p(1).toUpperCase();
        if (!st.data.getAsJsonObject("exchangeRates").has(base)) {
            throw new ApiException(404, "ERR_CURRENCY_NOT_FOUND", "Unknown currency " + base);
        }
        JsonObject rates = new JsonObject();
        for (Map.Entry<String, JsonElement> e : st.data.getAsJsonObject("exchangeRates").entrySet()) {
            rates.addProperty(e.getKey(), Math.round(e.getValue().getAsDouble() / st.rate(base) * 10000) / 10000.0);
        }
        return Json.obj("base", base, "date", Store.now().substring(0, 10), "rates", rates);
    }

    // ---- editorial feeds (porter) ----

    /** A journal article as a feed item: the fields of both a story and an article, its date in epoch millis. */
    private static JsonObject porterItem(Req r, JsonObject a) {
        String img = image(r, Json.str(a, "image"));
        long date = java.time.LocalDate.parse(Json.str(a, "date")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        return Json.obj("id", Json.str(a, "id"), "brand", r.p(1), "name", Json.str(a, "seo"), "headline", Json.str(a, "title"),
                "bodySell", Json.str(a, "sell"), "bodysell", Json.str(a, "sell"), "tags", Json.arr(Json.str(a, "series")),
                "metadata", Json.obj("title", Json.str(a, "title"), "description", Json.str(a, "sell"), "date", date,
                        "articleId", Json.str(a, "id"), "slug", Json.str(a, "seo"), "heroImage", img, "feature", Json.str(a, "feature"),
                        "category", Json.obj("name", Json.str(a, "series")), "franchise", Json.obj("name", Json.str(a, "series")),
                        "images", Json.arr(Json.obj("types", Json.arr(Json.obj("device", "mobile", "url", img, "width", 750, "height", 1000))))));
    }

    private static JsonObject porterSection(int position, String type, String title, JsonObject story, List<JsonObject> items) {
        return Json.obj("position", position, "sectionType", type, "sectionTitle", title, "sectionSubtitle", "", "story", story,
                "items", items == null ? null : Json.arr(items));
    }

    private static JsonObject porterFeed(Req r, String name, JsonArray sections) {
        return Json.obj("id", r.p(1) + "-" + name, "name", name, "brand", r.p(1), "date", System.currentTimeMillis(),
                "metadata", Json.obj("title", name, "description", "", "keywords", ""), "sections", sections);
    }

    // ---- journal ----

    private static JsonObject articleById(Req r, String id) {
        for (JsonElement e : r.store().data.getAsJsonArray("journal")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(404, "ERR_ARTICLE_NOT_FOUND", "No article " + id);
    }

    private static JsonObject article(Req r, JsonObject a, boolean withBody) {
        String img = image(r, Json.str(a, "image"));
        JsonObject out = Json.obj("id", a.get("id"), "issueNumber", "1", "publicationDate", Json.str(a, "date"),
                "head", Json.obj("text", Json.str(a, "title")), "sell", Json.obj("text", Json.str(a, "sell")),
                "series", Json.obj("data", Json.obj("title", Json.str(a, "series"))), "seo", Json.obj("urlKey", Json.str(a, "seo")),
                "image", Json.obj("uris", Json.obj("standard", Json.obj("full", img, "thumbnail", img.replace(".jpg", "-thumb.jpg")))));
        if (withBody) {
            out.addProperty("text", Json.str(a, "body"));
        }
        return out;
    }

    private static List<JsonObject> articles(Req r, Predicate<JsonObject> filter, boolean withBody) {
        return r.store().data.getAsJsonArray("journal").asList().stream().map(JsonElement::getAsJsonObject).filter(filter)
                .map(a -> article(r, a, withBody)).collect(Collectors.toList());
    }

    private static JsonObject journal(Req r) {
        List<JsonObject> all = articles(r, a -> true, false);
        int pageSize = Math.max(1, r.qi("pageSize", 2));
        int page = Math.max(1, r.qi("page", 1));
        List<JsonObject> slice = all.stream().skip((long) (page - 1) * pageSize).limit(pageSize).collect(Collectors.toList());
        boolean more = page * pageSize < all.size();
        return Json.obj("body", Json.obj("articles", Json.arr(slice)), "pagination", Json.obj("page", page,
                "nextNumber", more ? page + 1 : null, "prevNumber", page > 1 ? page - 1 : null));
    }

    /** A country's address rules: names and street always, a state where the country has states, a postcode in its format. */
    private static JsonArray addressFields(String iso, JsonObject country) {
        String zip = switch (iso) {
            case "GB" -> "^[A-Za-z]{1,2}[0-9][0-9A-Za-z]? ?[0-9][A-Za-z]{2}$";
            case "US" -> "^[0-9]{5}(-[0-9]{4})?$";
            default -> null;
        };
        return Json.arr(
                Json.obj("type", "PERSON_TITLE", "mandatory", false),
                Json.obj("type", "FIRST_NAME", "mandatory", true, "minLength", 1, "maxLength", 40, "regex", "^[\\p{L} '.-]+$"),
                Json.obj("type", "LAST_NAME", "mandatory", true, "minLength", 1, "maxLength", 40, "regex", "^[\\p{L} '.-]+$"),
                Json.obj("type", "ADDRESS_LINE_1", "mandatory", true, "minLength", 1, "maxLength", 60),
                Json.obj("type", "CITY", "mandatory", true, "minLength", 1, "maxLength", 40),
                Json.obj("type", "PROVINCE", "mandatory", country.has("states")),
                zip != null ? Json.obj("type", "ZIP", "mandatory", true, "regex", zip, "minLength", 5, "maxLength", 10)
                        : Json.obj("type", "ZIP", "mandatory", false, "maxLength", 10));
    }

    private static JsonObject dlpItem(String key, JsonObject page) {
        return Json.obj("pageId", key, "title", Json.str(page, "title"), "layoutVariant", Json.str(page, "layoutVariant"));
    }
}
