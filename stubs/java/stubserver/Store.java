/*
 * Stand-in for the shop's back end, used in tests and the start command; not the real service.
 * Store loads /stubserver/catalogue.json and keeps the stub server's in-memory state: products (the seed's,
 * each also in the seed's editions) and stock, categories, designers, accounts (addresses, cards, orders, wish lists, subscriptions,
 * consents), sessions, bags, placed orders, captchas, vaulted cards and an outbox of the e-mails
 * the real shop would send. It also does the money arithmetic (GBP seed prices converted with the
 * seed exchange rates) that every priced answer uses.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
    /** Who a request is for: its base URL (for image links), country, currency and language. */
    record Ctx(String base, String country, String currency, String lang) {
    }

    static final class Cat {
        int id;
        String identifier;
        String label;
        String type;
        Integer parentId;
        final List<Cat> children = new ArrayList<>();
    }

    static final class Sku {
        String pn;
        JsonObject product;
        JsonObject colour;
        String size;
        int sizeIndex;
    }

    static final class Line {
        String id;
        String sku;
        int quantity;
        String reservationId;
    }

    static final class Bag {
        String orderId;
        final List<Line> lines = new ArrayList<>();
        final List<String> promos = new ArrayList<>();
        final List<JsonObject> removed = new ArrayList<>();
        String shippingMethodId;
        JsonObject shippingAddress;
        JsonObject billingAddress;
        JsonObject payment;
        String email;
        boolean gift;
        String giftLabel;
        String giftMessage;
        String packagingOption;
        Boolean signatureRequired;
    }

    static final class WishList {
        long id;
        String name;
        boolean primary;
        boolean isPublic;
        final List<JsonObject> items = new ArrayList<>();
    }

    static final class Order {
        String orderId;
        String userId;
        String sessionToken;
        String placedDate;
        String status;
        String currency;
        String shippingMethodId;
        JsonObject shippingAddress;
        JsonObject billingAddress;
        JsonObject payment;
        final List<JsonObject> lines = new ArrayList<>();
        final List<String> promos = new ArrayList<>();
        final List<JsonObject> returns = new ArrayList<>();
        long productTotal;
        long discount;
        long shipping;
    }

    static final class Account {
        String userId;
        String email;
        String password;
        String title;
        String firstName;
        String lastName;
        String gender;
        String country;
        String phone;
        String mobilePhone;
        String dateOfBirth;
        String preferredLanguage;
        String registrationDateTime;
        String resetToken;
        boolean fastUser;
        int failedLogins;
        Bag bag;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<WishList> wishLists = new ArrayList<>();
        final List<String> alertsSeen = new ArrayList<>();
        final Map<String, Boolean> subscriptions = new LinkedHashMap<>();
        final List<String> designerPreferences = new ArrayList<>();
        JsonArray credits = new JsonArray();
        JsonArray reservations = new JsonArray();
    }

    static final class Session {
        String token;
        /** The id the session is listed and ended under (the token itself is never shown). */
        final String id = UUID.randomUUID().toString();
        final String created = now();
        String userAgent = "";
        Account user;
        Bag guestBag;
        String country = "GB";
    }

    final JsonObject data;
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, Sku> skus = new LinkedHashMap<>();
    final Map<String, Integer> stock = new HashMap<>();
    final Map<Integer, Cat> cats = new LinkedHashMap<>();
    final List<Cat> topCats = new ArrayList<>();
    final Map<Integer, JsonObject> designers = new LinkedHashMap<>();
    final Map<String, JsonObject> countries = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Map<String, Boolean>> guestSubscriptions = new HashMap<>();
    final Map<String, Map<String, JsonObject>> consents = new HashMap<>();
    final Map<String, JsonObject> vault = new HashMap<>();
    final Map<Integer, String> captchas = new HashMap<>();
    /** A pending captcha's challenge token → its id; and the verified tokens not yet spent on a request. */
    final Map<String, Integer> captchaChallenges = new HashMap<>();
    final java.util.Set<String> naptchaTokens = new java.util.HashSet<>();
    final Map<String, JsonObject> fitProfiles = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();
    private long seq = 9_000_000L;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("/stubserver/catalogue.json is not on the class path");
            }
            Store s = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            s.index();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void index() {
        for (JsonElement d : data.getAsJsonArray("designers")) {
            designers.put(d.getAsJsonObject().get("id").getAsInt(), d.getAsJsonObject());
        }
        for (JsonElement c : data.getAsJsonArray("categories")) {
            topCats.add(indexCat(c.getAsJsonObject(), null));
        }
        for (JsonElement c : data.getAsJsonArray("specialCategories")) {
            Cat cat = indexCat(c.getAsJsonObject(), null);
            cat.type = Json.str(c.getAsJsonObject(), "type");
        }
        for (JsonElement c : data.getAsJsonArray("countries")) {
            countries.put(Json.str(c.getAsJsonObject(), "iso"), c.getAsJsonObject());
        }
        List<JsonObject> all = new ArrayList<>();
        data.getAsJsonArray("products").forEach(e -> all.add(e.getAsJsonObject()));
        all.addAll(editions(all));
        for (JsonObject p : all) {
            products.put(Json.str(p, "pn"), p);
            JsonArray sizes = p.getAsJsonArray("sizes");
            for (JsonElement ce : p.getAsJsonArray("colours")) {
                JsonObject c = ce.getAsJsonObject();
                for (int i = 0; i < sizes.size(); i++) {
                    Sku s = new Sku();
                    s.product = p;
                    s.colour = c;
                    s.size = sizes.get(i).getAsString();
                    s.sizeIndex = i;
                    s.pn = skuPn(p, c, s.size);
                    skus.put(s.pn, s);
                    stock.put(s.pn, c.getAsJsonArray("stock").get(i).getAsInt());
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            seedAccount(e.getAsJsonObject());
        }
    }

    /**
     * Every seed product also comes in each of the seed's editions, after the seed products: part number the seed's plus the
     * edition's place (1, 2, ...; the seed's part numbers step by 100), name led by the edition's label, prices (and the was
     * price) scaled by its price factor to whole pounds; designer, categories, colours, sizes and stock as the seed's.
     */
    private List<JsonObject> editions(List<JsonObject> seeds) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray editions = Json.a(data, "editions");
        for (int i = 0; i < editions.size(); i++) {
            JsonObject edition = editions.get(i).getAsJsonObject();
            double factor = edition.get("priceFactor").getAsDouble();
            for (JsonObject seed : seeds) {
                JsonObject p = seed.deepCopy();
                String name = Json.str(seed, "name");
                p.addProperty("pn", String.valueOf(Long.parseLong(Json.str(seed, "pn")) + i + 1));
                p.addProperty("name", Json.str(edition, "label") + " " + Character.toLowerCase(name.charAt(0)) + name.substring(1));
                for (String price : List.of("price", "was")) {
                    if (seed.has(price)) {
                        p.addProperty(price, Math.round(Json.num(seed, price, 0) * factor / 100) * 100);
                    }
                }
                out.add(p);
            }
        }
        return out;
    }

    private Cat indexCat(JsonObject o, Integer parentId) {
        Cat c = new Cat();
        c.id = o.get("id").getAsInt();
        c.identifier = Json.str(o, "identifier");
        c.label = Json.str(o, "label");
        c.parentId = parentId;
        cats.put(c.id, c);
        for (JsonElement ch : Json.a(o, "children")) {
            c.children.add(indexCat(ch.getAsJsonObject(), c.id));
        }
        return c;
    }

    private void seedAccount(JsonObject a) {
        Account acc = new Account();
        acc.userId = Json.str(a, "userId");
        acc.email = Json.str(a, "email");
        acc.password = Json.str(a, "password");
        acc.title = Json.str(a, "title");
        acc.firstName = Json.str(a, "firstName");
        acc.lastName = Json.str(a, "lastName");
        acc.gender = Json.str(a, "gender");
        acc.country = Json.str(a, "country");
        acc.phone = Json.str(a, "phone");
        acc.preferredLanguage = Json.str(a, "preferredLanguage");
        acc.registrationDateTime = Json.str(a, "registrationDateTime");
        a.getAsJsonArray("addresses").forEach(x -> acc.addresses.add(x.getAsJsonObject().deepCopy()));
        a.getAsJsonArray("cards").forEach(x -> acc.cards.add(x.getAsJsonObject().deepCopy()));
        Json.o(a, "subscriptions").entrySet().forEach(x -> acc.subscriptions.put(x.getKey(), x.getValue().getAsBoolean()));
        acc.credits = a.getAsJsonArray("credits").deepCopy();
        acc.reservations = a.getAsJsonArray("reservations").deepCopy();
        WishList primary = newWishList(acc, "Wish list", true);
        for (JsonElement sku : a.getAsJsonArray("wishlist")) {
            primary.items.add(wishItem(sku.getAsString()));
        }
        Map<String, JsonObject> given = new LinkedHashMap<>();
        Json.o(a, "consents").entrySet().forEach(x -> given.put(x.getKey(), consent(x.getKey(), x.getValue().getAsBoolean(),
                acc.registrationDateTime)));
        consents.put(acc.email.toLowerCase(), given);
        accounts.put(acc.email.toLowerCase(), acc);
        for (JsonElement oe : a.getAsJsonArray("orders")) {
            JsonObject o = oe.getAsJsonObject();
            Order order = new Order();
            order.orderId = Json.str(o, "orderId");
            order.userId = acc.userId;
            order.placedDate = Json.str(o, "placedDate");
            order.status = Json.str(o, "status");
            order.currency = Json.str(o, "currency");
            order.shippingMethodId = Json.str(o, "shippingMethodId");
            order.shippingAddress = address(acc, Json.str(o, "addressId"));
            order.billingAddress = order.shippingAddress;
            order.payment = cardSummary(acc.cards.get(0));
            for (JsonElement le : o.getAsJsonArray("items")) {
                JsonObject l = le.getAsJsonObject();
                order.lines.add(Json.obj("orderItemId", next("OI"), "sku", Json.str(l, "sku"), "quantity", Json.num(l, "quantity", 1),
                        "unitPrice", Json.num(l, "price", 0), "returnedQuantity", 0));
                order.productTotal += Json.num(l, "price", 0) * Json.num(l, "quantity", 1);
            }
            order.shipping = shippingCharge(order.shippingMethodId, order.productTotal, order.currency);
            orders.put(order.orderId, order);
        }
    }

    static String skuPn(JsonObject product, JsonObject colour, String size) {
        return Json.str(product, "pn") + "-" + Json.str(colour, "code") + "-" + size.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
    }

    synchronized String next(String prefix) {
        return prefix + (++seq);
    }

    long nextNumber() {
        return ++seq;
    }

    static String now() {
        return Instant.now().toString();
    }

    Session newSession(Account user) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.user = user;
        if (user != null && user.country != null) {
            s.country = user.country;
        }
        sessions.put(s.token, s);
        return s;
    }

    /** The bag of the session: the account's bag when signed in, otherwise the guest bag. */
    Bag bag(Session s) {
        if (s.user != null) {
            if (s.user.bag == null) {
                s.user.bag = newBag();
            }
            return s.user.bag;
        }
        if (s.guestBag == null) {
            s.guestBag = newBag();
        }
        return s.guestBag;
    }

    Bag newBag() {
        Bag b = new Bag();
        b.orderId = String.valueOf(nextNumber());
        return b;
    }

    Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase());
    }

    Account accountById(String userId) {
        return accounts.values().stream().filter(a -> a.userId.equals(userId)).findFirst().orElse(null);
    }

    WishList newWishList(Account acc, String name, boolean primary) {
        WishList w = new WishList();
        w.id = nextNumber();
        w.name = name;
        w.primary = primary;
        acc.wishLists.add(w);
        return w;
    }

    JsonObject wishItem(String sku) {
        return Json.obj("itemId", next("WI"), "sku", sku, "dateAdded", now());
    }

    JsonObject address(Account acc, String id) {
        return acc.addresses.stream().filter(a -> id != null && id.equals(Json.str(a, "id"))).findFirst().orElse(null);
    }

    JsonObject card(Account acc, String walletItemIdOrToken) {
        return acc.cards.stream().filter(c -> walletItemIdOrToken != null && (walletItemIdOrToken.equals(Json.str(c, "walletItemId"))
                || walletItemIdOrToken.equals(Json.str(c, "cardToken")))).findFirst().orElse(null);
    }

    static JsonObject cardSummary(JsonObject card) {
        return Json.obj("method", "CREDIT_CARD", "walletItemId", Json.str(card, "walletItemId"), "cardToken", Json.str(card, "cardToken"),
                "cardType", Json.str(card, "type"), "lastFourDigits", Json.str(card, "lastFourDigits"),
                "expiryMonth", Json.str(card, "expireMonth"), "expiryYear", Json.str(card, "expireYear"));
    }

    JsonObject consent(String field, boolean granted, String when) {
        JsonObject f = Json.o(data.getAsJsonObject("gdprSchema"), field);
        return Json.obj("isConsentGranted", granted, "lastConsentModified", when, "docVersion", Json.str(f, "currentDocVersion"),
                "docDate", Json.str(f, "currentDocDate"));
    }

    JsonObject mail(String to, String subject, Object... kv) {
        JsonObject m = Json.obj(kv);
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("sent", now());
        outbox.add(m);
        return m;
    }

    // ---- money: seed prices are GBP pence; other currencies are converted with the seed rates ----

    double rate(String currency) {
        JsonObject rates = data.getAsJsonObject("exchangeRates");
        return rates.has(currency) ? rates.get(currency).getAsDouble() : 1.0;
    }

    static int divisor(String currency) {
        return "JPY".equals(currency) ? 1 : 100;
    }

    /** GBP pence converted to the minor units of currency. */
    long conv(long pence, String currency) {
        return Math.round(pence * rate(currency) * divisor(currency) / 100.0);
    }

    static JsonObject amount(long minor, String currency) {
        return Json.obj("currency", currency, "divisor", divisor(currency), "amount", minor);
    }

    long shippingCharge(String methodId, long productTotalMinor, String currency) {
        for (JsonElement e : data.getAsJsonArray("shippingMethods")) {
            JsonObject m = e.getAsJsonObject();
            if (Json.str(m, "id").equals(methodId)) {
                long freeOver = Json.num(m, "freeOver", Long.MAX_VALUE);
                boolean free = freeOver != Long.MAX_VALUE && productTotalMinor >= conv(freeOver, currency);
                return free ? 0 : conv(Json.num(m, "charge", 0), currency);
            }
        }
        return 0;
    }

    JsonObject shippingMethod(String id) {
        for (JsonElement e : data.getAsJsonArray("shippingMethods")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject promotion(String code) {
        for (JsonElement e : data.getAsJsonArray("promotions")) {
            if (Json.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code == null ? "" : code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    int stockOf(String sku) {
        return stock.getOrDefault(sku, 0);
    }

    int stockOfProduct(JsonObject product) {
        int total = 0;
        for (Sku s : skus.values()) {
            if (s.product == product) {
                total += stockOf(s.pn);
            }
        }
        return total;
    }

    Cat category(String keyOrId) {
        if (keyOrId == null) {
            return null;
        }
        String k = keyOrId.replaceAll("^/+|/+$", "");
        k = k.contains("/") ? k.substring(k.lastIndexOf('/') + 1) : k;
        for (Cat c : cats.values()) {
            if (c.identifier.equalsIgnoreCase(k) || String.valueOf(c.id).equals(k) || (c.type != null && c.type.equalsIgnoreCase(k))) {
                return c;
            }
        }
        return null;
    }

    JsonObject designer(String keyOrId) {
        for (JsonObject d : designers.values()) {
            if (keyOrId != null && (keyOrId.equalsIgnoreCase(Json.str(d, "identifier")) || keyOrId.equalsIgnoreCase(Json.str(d, "urlKeyword"))
                    || keyOrId.equals(Json.str(d, "id")) || keyOrId.equalsIgnoreCase(Json.str(d, "label")))) {
                return d;
            }
        }
        return null;
    }
}
