/*
 * Stand-in for the shop's back end, used in tests and the start command; not the real service.
 * BagRoutes answers the bag and checkout clients: the session's bag (add, change quantity,
 * remove, count, preview, recalculation against stock), promotion codes (one valid code in the
 * seed data, any other refused), shipping methods and shipping info, payment methods and payment
 * instructions, the checkout profile, and checkout itself, which asks the stubserver.Billing
 * stand-in to authorise the payment and only then places the order and empties the bag.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Bag;
import stubserver.Store.Ctx;
import stubserver.Store.Line;
import stubserver.StubServer.ApiException;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BagRoutes {
    private static final String CART_PATH = CatalogueRoutes.STORE_PATH + "cart/@self";

    private BagRoutes() {
    }

    record Totals(long products, long discount, long shipping, long savings, int quantity) {
        long grand() {
            return products - discount + shipping;
        }
    }

    static void register(StubServer s) {
        s.on("GET", CART_PATH, r -> bagJson(r, bag(r)));
        s.on("GET", CART_PATH + "/count", r -> {
            int n = bag(r).lines.stream().mapToInt(l -> l.quantity).sum();
            return Json.obj("count", n, "orderQuantity", n, "orderId", bag(r).orderId);
        });
        s.on("GET", CART_PATH + "/preview", r -> preview(r));
        s.on("POST", CART_PATH + "/items", r -> {
            add(r, bag(r), items(r));
            return bagJson(r, bag(r));
        });
        s.on("PUT", CART_PATH + "/items", r -> update(r));
        s.on("DELETE", CART_PATH + "/items/([^/]+)", r -> {
            Bag b = bag(r);
            if (!b.lines.removeIf(l -> l.id.equals(r.p(2)) || l.sku.equals(r.p(2)))) {
                throw new ApiException(404, "ERR_ITEM_NOT_FOUND", "Nothing in the bag matches " + r.p(2));
            }
            return bagJson(r, b);
        });
        s.on("POST", CART_PATH + "/promotion", r -> applyPromotion(r));
        s.on("DELETE", CART_PATH + "/promotion/([^/]+)", r -> {
            Bag b = bag(r);
            if (!b.promos.removeIf(p -> p.equalsIgnoreCase(r.p(2)))) {
                throw new ApiException(404, "ERR_PROMOTION_NOT_APPLIED", "Code " + r.p(2) + " is not applied to this bag");
            }
            return bagJson(r, b);
        });
        s.on("POST", CART_PATH + "/calculate", r -> calculate(r));
        s.on("GET", CART_PATH + "/shipping_methods", r -> shippingMethods(r));
        s.on("GET", CART_PATH + "/shipping_info", r -> {
            Bag b = bag(r);
            return Json.obj("shippingAddress", b.shippingAddress, "billingAddress", b.billingAddress, "shippingMethodId", b.shippingMethodId,
                    "email", b.email, "shippingMethods", shippingMethods(r).get("shippingMethods"));
        });
        s.on("PUT", CART_PATH + "/shipping_info", r -> shippingInfo(r));
        s.on("GET", CART_PATH + "/payment_methods", r -> paymentMethods(r));
        s.on("POST", CART_PATH + "/payment_instruction", r -> paymentInstruction(r));
        s.on("PUT", CART_PATH + "/payment_instruction(?:/([^/]+))?", r -> paymentInstruction(r));
        s.on("DELETE", CART_PATH + "/payment_instruction(?:/([^/]+))?", r -> {
            bag(r).payment = null;
            return bagJson(r, bag(r));
        });
        s.on("POST", CART_PATH + "/checkout_profile", r -> checkoutProfile(r));
        s.on("POST", CART_PATH + "/checkout", r -> checkout(r));

        // legacy basket (Endpoint.BAG_ADD / BAG_GET / BAG_REMOVE)
        s.on("GET", "([^/]+)/api/basket/view\\.json", r -> bagJson(r, bag(r)));
        StubServer.Handler addSku = r -> {
            add(r, bag(r), List.<String[]>of(new String[] {r.p(2), "1", null}));
            return bagJson(r, bag(r));
        };
        s.on("GET", "([^/]+)/api/basket/addsku/([^/]+)\\.json", addSku);
        s.on("POST", "([^/]+)/api/basket/addsku/([^/]+)\\.json", addSku);
        StubServer.Handler removeSku = r -> {
            bag(r).lines.removeIf(l -> l.sku.equals(r.p(2)));
            return bagJson(r, bag(r));
        };
        s.on("GET", "([^/]+)/api/basket/removesku/([^/]+)\\.json", removeSku);
        s.on("POST", "([^/]+)/api/basket/removesku/([^/]+)\\.json", removeSku);
        // legacy basket sync (com.dranelix.api.client.bag InternalClient): the bag as BasketSync; POST applies
        // {transactionList:[{action ADD/REMOVE, sku}]} in order, each answered with its own result
        s.on("GET", "([^/]+)/api/basket/sync\\.json", r -> basketSync(r, new JsonArray()));
        s.on("POST", "([^/]+)/api/basket/sync\\.json", r -> {
            JsonArray results = new JsonArray();
            JsonObject body = r.body();
            JsonArray sent = body.has("transactionList") ? body.getAsJsonArray("transactionList") : new JsonArray();
            for (JsonElement e : sent) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                String sku = Json.str(t, "sku");
                String result;
                if ("REMOVE".equals(Json.str(t, "action"))) {
                    result = bag(r).lines.removeIf(l -> l.sku.equals(sku)) ? "PRODUCT_REMOVED" : "FAILED";
                } else {
                    try {
                        add(r, bag(r), List.<String[]>of(new String[] {sku, "1", null}));
                        result = "PRODUCT_ADDED";
                    } catch (ApiException refused) {
                        result = "FAILED";
                    }
                }
                t.addProperty("result", result);
                results.add(t);
            }
            return basketSync(r, results);
        });
    }

    /** The legacy BasketSync shape: {basketItemList:[{sku, quantity, displaySize, summaries}], transactionList}. */
    private static JsonObject basketSync(Req r, JsonArray transactions) {
        Store st = r.store();
        String cur = r.ctx().currency();
        JsonArray items = new JsonArray();
        for (Line l : bag(r).lines) {
            Store.Sku s = st.skus.get(l.sku);
            JsonObject p = s.product;
            JsonObject d = st.designers.get(p.get("designer").getAsInt());
            items.add(Json.obj("sku", l.sku, "quantity", l.quantity, "displaySize", s.size, "voucher", false,
                    "summaries", Json.obj("productId", Integer.parseInt(Json.str(p, "pn")), "name", Json.str(p, "name"),
                            "brandDesigner", Json.obj("brandDesignerId", d.get("id"), "name", Json.str(d, "label")),
                            "price", Json.obj("currency", cur, "divisor", Store.divisor(cur), "amount", st.conv(Json.num(p, "price", 0), cur)),
                            "onSale", p.has("was"), "visible", true)));
        }
        return Json.obj("basketItemList", items, "transactionList", transactions);
    }

    static Bag bag(Req r) {
        return r.store().bag(r.session());
    }

    /** (sku, quantity, reservationId) triples from {items:[...]}, a bare array or one item. */
    private static List<String[]> items(Req r) {
        JsonObject body = r.body();
        List<String[]> out = new ArrayList<>();
        JsonArray list = body.has("items") ? body.getAsJsonArray("items") : body.has("orderItem") ? body.getAsJsonArray("orderItem")
                : Json.arr(body);
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            out.add(new String[] {Json.first(o, "partNumber", "sku", "orderItemId"), Json.first(o, "quantity"), Json.first(o, "reservationId")});
        }
        return out;
    }

    static void add(Req r, Bag b, List<String[]> items) {
        Store st = r.store();
        if (items.isEmpty()) {
            throw new ApiException(400, "ERR_PARAMETER_NOT_FOUND", "No items given");
        }
        for (String[] it : items) {
            if (it[0] == null || !st.skus.containsKey(it[0])) {
                throw new ApiException(404, "ERR_ITEM_NOT_FOUND", "No product size " + it[0], "errorParameters", Json.arr(it[0]));
            }
            int qty = it[1] == null ? 1 : Integer.parseInt(it[1]);
            Line line = b.lines.stream().filter(l -> l.sku.equals(it[0])).findFirst().orElse(null);
            int wanted = qty + (line == null ? 0 : line.quantity);
            if (qty < 1 || wanted > st.stockOf(it[0])) {
                throw new ApiException(400, "ERR_ITEM_OUT_OF_STOCK", "Only " + st.stockOf(it[0]) + " of " + it[0] + " available",
                        "errorParameters", Json.arr(it[0], String.valueOf(st.stockOf(it[0]))));
            }
            if (it[2] != null) {
                Store.Account a = r.user();
                boolean reserved = a.reservations.asList().stream().anyMatch(x -> it[2].equals(Json.str(x.getAsJsonObject(), "reservationId")));
                if (!reserved) {
                    throw new ApiException(404, "ERR_RESERVATION_NOT_FOUND", "No reservation " + it[2]);
                }
            }
            if (line == null) {
                line = new Line();
                line.id = st.next("OI");
                line.sku = it[0];
                b.lines.add(line);
            }
            line.quantity = wanted;
            line.reservationId = it[2] != null ? it[2] : line.reservationId;
        }
    }

    private static JsonObject update(Req r) {
        Store st = r.store();
        Bag b = bag(r);
        for (JsonElement e : Json.a(r.body(), "items").isEmpty() ? Json.arr(r.body()) : Json.a(r.body(), "items")) {
            JsonObject o = e.getAsJsonObject();
            String key = Json.first(o, "orderItemId", "partNumber", "sku");
            int qty = (int) Json.num(o, "quantity", -1);
            Line line = b.lines.stream().filter(l -> l.id.equals(key) || l.sku.equals(key)).findFirst()
                    .orElseThrow(() -> new ApiException(404, "ERR_ITEM_NOT_FOUND", "Nothing in the bag matches " + key));
            if (qty < 0) {
                throw new ApiException(400, "ERR_PARAMETER_NOT_FOUND", "quantity is required");
            } else if (qty == 0) {
                b.lines.remove(line);
            } else if (qty > st.stockOf(line.sku)) {
                throw new ApiException(400, "ERR_ITEM_OUT_OF_STOCK", "Only " + st.stockOf(line.sku) + " of " + line.sku + " available",
                        "errorParameters", Json.arr(line.sku, String.valueOf(st.stockOf(line.sku))));
            } else {
                line.quantity = qty;
            }
        }
        return bagJson(r, b);
    }

    private static JsonObject applyPromotion(Req r) {
        Bag b = bag(r);
        String code = r.arg("promoCode", "couponCode", "code");
        // a code is taken only with a solved captcha's token, each token once
        if (!r.store().naptchaTokens.remove(String.valueOf(r.arg("naptchaToken")))) {
            throw new ApiException(400, "ERR_MISSING_NAPTCHA_TOKEN", "Solve the captcha to use a code");
        }
        JsonObject promo = r.store().promotion(code);
        if (promo == null) {
            throw new ApiException(404, "ERR_PROMOTION_CODE_INVALID", "The code " + code + " is not valid", "errorParameters", Json.arr(code));
        }
        if (b.lines.isEmpty()) {
            throw new ApiException(400, "ERR_BAG_EMPTY", "Add something to the bag before using a code");
        }
        String canonical = Json.str(promo, "code");
        if (!b.promos.contains(canonical)) {
            b.promos.add(canonical);
        }
        return bagJson(r, b);
    }

    private static JsonObject calculate(Req r) {
        Store st = r.store();
        Bag b = bag(r);
        b.removed.clear();
        for (Line l : new ArrayList<>(b.lines)) {
            int available = st.stockOf(l.sku);
            if (available < l.quantity) {
                b.removed.add(Json.obj("partNumber", l.sku, "quantity", l.quantity - available, "reason", "OUT_OF_STOCK"));
                if (available == 0) {
                    b.lines.remove(l);
                } else {
                    l.quantity = available;
                }
            }
        }
        return bagJson(r, b);
    }

    static Totals totals(Store st, Bag b, String currency) {
        long products = 0;
        long savings = 0;
        int qty = 0;
        for (Line l : b.lines) {
            Store.Sku s = st.skus.get(l.sku);
            long unit = st.conv(Json.num(s.product, "price", 0), currency);
            products += unit * l.quantity;
            qty += l.quantity;
            if (s.product.has("was")) {
                savings += (st.conv(Json.num(s.product, "was", 0), currency) - unit) * l.quantity;
            }
        }
        long discount = 0;
        for (String code : b.promos) {
            discount += products * Json.num(st.promotion(code), "percentOff", 0) / 100;
        }
        long shipping = b.shippingMethodId == null || b.lines.isEmpty() ? 0 : st.shippingCharge(b.shippingMethodId, products, currency);
        return new Totals(products, discount, shipping, savings + discount, qty);
    }

    static JsonObject bagJson(Req r, Bag b) {
        Store st = r.store();
        Ctx c = r.ctx();
        String cur = c.currency();
        JsonArray items = new JsonArray();
        // Each line carries the bag's shipping address and the methods it can ship by, where the checkout reads them.
        JsonArray methods = new JsonArray();
        long productTotal = totals(st, b, cur).products();
        for (JsonElement e : st.data.getAsJsonArray("shippingMethods")) {
            methods.add(methodJson(st, e.getAsJsonObject(), productTotal, cur, Json.str(e.getAsJsonObject(), "id").equals(b.shippingMethodId)));
        }
        for (Line l : b.lines) {
            Store.Sku s = st.skus.get(l.sku);
            JsonObject p = s.product;
            long unit = st.conv(Json.num(p, "price", 0), cur);
            int stock = st.stockOf(l.sku);
            // A line's product details hold its own colour and size only, as the bag's rows read them.
            JsonObject details = CatalogueRoutes.details(st, c, p);
            JsonArray own = new JsonArray();
            for (JsonElement ce : details.getAsJsonArray("colours")) {
                JsonArray skus = new JsonArray();
                ce.getAsJsonObject().getAsJsonArray("skus").forEach(k -> { if (l.sku.equals(Json.str(k.getAsJsonObject(), "partNumber"))) skus.add(k); });
                if (skus.size() > 0) { ce.getAsJsonObject().add("skus", skus); own.add(ce); }
            }
            details.add("colours", own);
            items.add(Json.obj("orderItemId", l.id, "partNumber", l.sku, "productId", Json.str(p, "pn"), "name", Json.str(p, "name"),
                    "designerName", Json.str(st.designers.get(p.get("designer").getAsInt()), "label"), "colour", Json.str(s.colour, "label"),
                    "size", s.size, "displaySize", s.size, "quantity", l.quantity, "stockLevel", CatalogueRoutes.stockLevel(stock),
                    "quantityAvailable", stock, "imageTemplate", CatalogueRoutes.imageTemplate(c, Json.str(p, "pn")),
                    "imageViews", Json.arr("in", "ou", "fr"), "unitPrice", Store.amount(unit, cur), "orderItemPrice", Store.amount(unit * l.quantity, cur),
                    "wasPrice", p.has("was") ? Store.amount(st.conv(Json.num(p, "was", 0), cur), cur) : null,
                    "reservationId", l.reservationId, "shippingMethodId", b.shippingMethodId, "isGift", b.gift,
                    "signatureRequired", b.signatureRequired, "shippingAddress", b.shippingAddress, "shippingMethods", methods,
                    "packagingOptions", Json.arr(Json.obj("type", "BASIC", "charge", Store.amount(0, cur)),
                            Json.obj("type", "SIGNATURE", "charge", Store.amount(st.conv(2000, cur), cur))),
                    "productDetails", details));
        }
        Totals t = totals(st, b, cur);
        JsonArray promos = new JsonArray();
        for (String code : b.promos) {
            JsonObject promo = st.promotion(code);
            promos.add(Json.obj("code", code, "description", Json.str(promo, "description"),
                    "amount", Store.amount(-t.products() * Json.num(promo, "percentOff", 0) / 100, cur)));
        }
        JsonArray messages = new JsonArray();
        b.lines.stream().filter(l -> st.stockOf(l.sku) < l.quantity).forEach(l -> messages.add(Json.obj("type", "ERROR", "severity", "ERROR",
                "code", "ITEM_OUT_OF_STOCK", "partNumber", l.sku, "message", "Not enough stock for " + l.sku)));
        JsonObject method = b.shippingMethodId == null ? null : st.shippingMethod(b.shippingMethodId);
        boolean ready = !b.lines.isEmpty() && b.shippingAddress != null && method != null && b.payment != null && messages.isEmpty();
        JsonArray payment = new JsonArray();
        if (b.payment != null) {
            JsonObject pi = b.payment.deepCopy();
            pi.add("amount", Store.amount(t.grand(), cur));
            pi.add("id", pi.get("paymentInstructionId"));
            pi.add("paymentMethod", pi.get("method"));
            pi.add("apiToken", pi.get("cardToken"));
            pi.add("billingAddress", b.billingAddress);
            // A card payment carries the card as the app's WalletItem (creditCardDetails), saved or only vaulted.
            String token = Json.str(pi, "cardToken");
            JsonObject card = r.session().user == null ? null : st.card(r.session().user, token);
            card = card == null && token != null ? st.vault.get(token) : card;
            if (card != null && card.has("expireYear")) {
                pi.add("creditCardDetails", AccountRoutes.walletItem(card));
            }
            payment.add(pi);
        }
        return Json.obj("orderId", b.orderId, "orderItems", items, "orderQuantity", t.quantity(), "totalUniqueItems", b.lines.size(),
                "hasItems", !b.lines.isEmpty(), "currency", cur, "totalProductsPrice", Store.amount(t.products(), cur),
                "totalAdjustment", Store.amount(-t.discount(), cur), "totalShippingCharge", Store.amount(t.shipping(), cur),
                "totalSalesTax", Store.amount(0, cur), "taxType", "DDP_INCLUDED", "grandTotal", Store.amount(t.grand(), cur),
                "totalSavings", Store.amount(t.savings(), cur), "promotionCodes", Json.arr(b.promos), "promotion", promos,
                "shippingAddress", b.shippingAddress, "billingAddress", b.billingAddress, "shippingMethodId", b.shippingMethodId,
                "shippingMethod", method == null ? null : methodJson(st, method, t.products(), cur, true),
                "paymentInstruction", payment, "paymentRequired", t.grand() > 0, "readyToOrder", ready,
                "removedItems", Json.arr(b.removed), "orderMessages", messages, "guestEmailAddress", b.email,
                "userStatus", r.session().user == null ? "GUEST" : "REGISTERED", "someItemsHazardous", false, "allItemsHazardous", false,
                "dduAcceptance", false, "isGift", b.gift, "giftLabel", b.giftLabel, "giftMessage", b.giftMessage,
                "packagingOptionType", b.packagingOption,
                "addresses", r.session().user == null ? new JsonArray() : Json.arr(r.session().user.addresses),
                "paymentInformation", paymentInformation(st), "savedCardPayments", savedCards(r));
    }

    /** The number pattern of each card brand, by which the card form tells a typed number's brand. */
    private static final Map<String, String> CARD_NUMBER_PATTERNS = Map.of(
            "VISA", "^4[0-9]{12}(?:[0-9]{3})?$",
            "MASTERCARD", "^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$",
            "AMERICANEXPRESS", "^3[47][0-9]{13}$");

    /** The ways to pay the store offers, as the payment methods screen reads them from the bag. */
    private static JsonArray paymentInformation(Store st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("paymentMethods")) {
            JsonArray types = new JsonArray();
            JsonObject m = e.getAsJsonObject();
            if (m.has("cardTypes")) {
                m.getAsJsonArray("cardTypes").forEach(t -> types.add(Json.obj("type", t.getAsString(),
                        "typeRegex", CARD_NUMBER_PATTERNS.get(t.getAsString().toUpperCase()))));
            }
            out.add(Json.obj("paymentMethod", Json.str(m, "method"), "description", Json.str(m, "label"), "cardTypes", types));
        }
        return out;
    }

    /** The signed-in user's saved cards (their wallet), none for a guest. */
    private static JsonObject savedCards(Req r) {
        JsonArray items = new JsonArray();
        Store.Account a = r.session().user;
        if (a != null) {
            a.cards.forEach(card -> items.add(AccountRoutes.walletItem(card)));
        }
        return Json.obj("items", items);
    }

    /** The bag split into lines still in stock (availableItems) and lines that are not (unavailableItems), as the app's BagPreview reads it. */
    private static JsonObject preview(Req r) {
        Bag b = bag(r);
        JsonObject full = bagJson(r, b);
        JsonArray items = new JsonArray();
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (JsonElement e : full.getAsJsonArray("orderItems")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject line = Json.obj("partNumber", Json.str(i, "partNumber"), "name", Json.str(i, "name"), "designerName", Json.str(i, "designerName"),
                    "imageTemplate", Json.str(i, "imageTemplate"), "quantity", i.get("quantity"), "orderItemPrice", i.get("orderItemPrice"));
            items.add(line);
            (r.store().stockOf(Json.str(i, "partNumber")) >= i.get("quantity").getAsInt() ? available : unavailable).add(line);
        }
        return Json.obj("orderId", b.orderId, "fields", r.q("fields"), "orderQuantity", full.get("orderQuantity"), "items", items,
                "availableItems", available, "unavailableItems", unavailable, "grandTotal", full.get("grandTotal"));
    }

    static JsonObject methodJson(Store st, JsonObject m, long productTotal, String cur, boolean selected) {
        return Json.obj("id", Json.str(m, "id"), "shippingMethodId", Json.str(m, "id"), "type", Json.str(m, "id"), "name", Json.str(m, "name"),
                "description", Json.str(m, "description"), "charge", Store.amount(st.shippingCharge(Json.str(m, "id"), productTotal, cur), cur),
                "deliveryDays", Json.num(m, "days", 0), "available", true, "selected", selected, "availableOptions", new JsonObject());
    }

    private static JsonObject shippingMethods(Req r) {
        Store st = r.store();
        Bag b = bag(r);
        String cur = r.ctx().currency();
        long products = totals(st, b, cur).products();
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("shippingMethods")) {
            out.add(methodJson(st, e.getAsJsonObject(), products, cur, Json.str(e.getAsJsonObject(), "id").equals(b.shippingMethodId)));
        }
        return Json.obj("shippingMethods", out, "selectedShippingMethodId", b.shippingMethodId);
    }

    private static JsonObject shippingInfo(Req r) {
        Store st = r.store();
        Bag b = bag(r);
        JsonObject body = r.body();
        String methodId = Json.first(body, "shippingMethodId", "shipModeId");
        if (methodId != null) {
            if (st.shippingMethod(methodId) == null) {
                throw new ApiException(404, "ERR_SHIPPING_METHOD_NOT_FOUND", "No shipping method " + methodId);
            }
            b.shippingMethodId = methodId;
        }
        String addressId = Json.first(body, "addressId", "shippingAddressId");
        if (addressId != null) {
            b.shippingAddress = AccountRoutes.ownAddress(r, addressId).deepCopy();
        } else if (body.has("address") || body.has("shippingAddress")) {
            b.shippingAddress = AccountRoutes.addressFromBody(st, Json.o(body, body.has("address") ? "address" : "shippingAddress"), null);
        }
        String billingId = Json.first(body, "billingAddressId");
        if (billingId != null) {
            b.billingAddress = AccountRoutes.ownAddress(r, billingId).deepCopy();
        } else if (b.billingAddress == null) {
            b.billingAddress = b.shippingAddress;
        }
        if (body.has("isGift")) {
            b.gift = Json.bool(body, "isGift", false);
        }
        b.giftLabel = Json.str(body, "giftLabel", b.giftLabel);
        b.giftMessage = Json.str(body, "giftMessage", b.giftMessage);
        b.packagingOption = Json.str(body, "packagingOption", b.packagingOption);
        if (body.has("signatureRequired")) {
            b.signatureRequired = Json.bool(body, "signatureRequired", false);
        }
        String email = Json.first(body, "email", "guestEmailAddress");
        if (email != null) {
            if (!AccountRoutes.validEmail(email)) {
                throw new ApiException(400, "_ERR_VALUE_FOR_PARM_NOT_SUPPORTED", "Not a valid e-mail address", "errorParameters", Json.arr("email"));
            }
            b.email = email;
        }
        return bagJson(r, b);
    }

    private static JsonObject paymentMethods(Req r) {
        Store st = r.store();
        JsonArray saved = new JsonArray();
        Store.Account a = r.session().user;
        if (a != null) {
            a.cards.forEach(card -> saved.add(AccountRoutes.walletItem(card)));
        }
        boolean empty = Boolean.parseBoolean(r.q("emptyResult", "false"));
        return Json.obj("paymentMethods", empty ? new JsonArray() : st.data.getAsJsonArray("paymentMethods"), "savedCardPayments", saved,
                "selected", bag(r).payment);
    }

    private static JsonObject paymentInstruction(Req r) {
        Store st = r.store();
        Bag b = bag(r);
        JsonObject body = r.body();
        String method = Json.str(body, "method", Json.str(body, "paymentMethod", "CREDIT_CARD")).toUpperCase();
        Store.Account a = r.session().user;
        JsonObject pi;
        if ("PAYPAL".equals(method)) {
            pi = Json.obj("method", "PAYPAL", "cardToken", "paypal-" + b.orderId);
        } else {
            String ref = Json.first(body, "walletItemId", "cardToken", "apiToken", "token", "cardId", "gatewayTransactionToken");
            if (ref == null && b.payment != null) {
                // An update that names no card (a new billing address alone) keeps the bag's card.
                ref = Json.str(b.payment, "cardToken");
            }
            JsonObject card = a == null ? null : st.card(a, ref);
            if (card == null && ref != null && st.vault.containsKey(ref)) {
                card = st.vault.get(ref);
                if (a != null && Json.bool(body, "savePayment", Json.bool(body, "saveCard", false))) {
                    card = AccountRoutes.saveCard(st, a, ref, false);
                }
            }
            if (card == null) {
                throw new ApiException(404, "ERR_CARD_NOT_FOUND", "No saved or vaulted card " + ref);
            }
            pi = Store.cardSummary(card);
        }
        pi.addProperty("paymentInstructionId", st.next("PI"));
        b.payment = pi;
        String billingId = Json.first(body, "billingAddressId");
        if (billingId != null) {
            b.billingAddress = AccountRoutes.ownAddress(r, billingId).deepCopy();
        }
        return bagJson(r, b);
    }

    private static JsonObject checkoutProfile(Req r) {
        Store st = r.store();
        Store.Account a = r.user();
        Bag b = bag(r);
        JsonObject address = a.addresses.stream().filter(x -> Json.bool(x, "primaryShipping", false)).findFirst()
                .orElse(a.addresses.isEmpty() ? null : a.addresses.get(0));
        JsonObject card = a.cards.stream().filter(x -> Json.bool(x, "primary", false)).findFirst().orElse(a.cards.isEmpty() ? null : a.cards.get(0));
        if (address == null || card == null) {
            throw new ApiException(412, "ERR_CHECKOUT_PROFILE_INCOMPLETE", "A saved address and card are needed for express checkout");
        }
        b.shippingAddress = address.deepCopy();
        b.billingAddress = address.deepCopy();
        b.shippingMethodId = r.arg("shippingMethodId") == null ? "STANDARD" : r.arg("shippingMethodId");
        b.payment = Store.cardSummary(card);
        b.payment.addProperty("paymentInstructionId", st.next("PI"));
        return bagJson(r, b);
    }

    private static JsonObject checkout(Req r) {
        Store st = r.store();
        Store.Session session = r.session();
        Bag b = bag(r);
        String cur = r.ctx().currency();
        if (b.lines.isEmpty()) {
            throw new ApiException(400, "ERR_BAG_EMPTY", "The bag is empty");
        }
        String email = r.arg("email");
        if (session.user == null && email != null && AccountRoutes.validEmail(email)) {
            b.email = email;
        }
        List<String> missing = new ArrayList<>();
        if (b.shippingAddress == null) {
            missing.add("shippingAddress");
        }
        if (b.shippingMethodId == null) {
            missing.add("shippingMethod");
        }
        if (b.payment == null) {
            missing.add("paymentInstruction");
        }
        if (session.user == null && b.email == null) {
            missing.add("email");
        }
        if (!missing.isEmpty()) {
            throw new ApiException(400, "ERR_CHECKOUT_INCOMPLETE", "Missing " + String.join(", ", missing), "errorParameters", Json.arr(missing));
        }
        for (Line l : b.lines) {
            if (st.stockOf(l.sku) < l.quantity) {
                throw new ApiException(409, "ERR_CHECKOUT_ITEM_CONFLICT", "Not enough stock for " + l.sku, "errorParameters", Json.arr(l.sku));
            }
        }
        Totals t = totals(st, b, cur);
        String verdict = Billing.authorise(b.orderId, t.grand(), cur, Json.str(b.payment, "cardToken"));
        if (!Billing.AUTHORISED.equals(verdict)) {
            throw new ApiException(402, "ERR_PAYMENT_DECLINED", "The payment was declined", "paymentStatus", verdict);
        }
        Store.Order o = new Store.Order();
        o.orderId = b.orderId;
        o.userId = session.user == null ? null : session.user.userId;
        o.sessionToken = session.token;
        o.placedDate = Store.now();
        o.status = "PLACED";
        o.currency = cur;
        o.shippingMethodId = b.shippingMethodId;
        o.shippingAddress = b.shippingAddress;
        o.billingAddress = b.billingAddress == null ? b.shippingAddress : b.billingAddress;
        o.payment = b.payment;
        o.promos.addAll(b.promos);
        o.productTotal = t.products();
        o.discount = t.discount();
        o.shipping = t.shipping();
        for (Line l : b.lines) {
            o.lines.add(Json.obj("orderItemId", l.id, "sku", l.sku, "quantity", l.quantity,
                    "unitPrice", st.conv(Json.num(st.skus.get(l.sku).product, "price", 0), cur), "returnedQuantity", 0));
            st.stock.merge(l.sku, -l.quantity, Integer::sum);
            if (l.reservationId != null && session.user != null) {
                session.user.reservations.asList().removeIf(x -> l.reservationId.equals(Json.str(x.getAsJsonObject(), "reservationId")));
            }
        }
        st.orders.put(o.orderId, o);
        JsonObject placed = bagJson(r, b);
        placed.addProperty("orderNumber", o.orderId);
        Bag fresh = st.newBag();
        if (session.user != null) {
            session.user.bag = fresh;
        } else {
            session.guestBag = fresh;
        }
        String to = session.user != null ? session.user.email : b.email;
        st.mail(to, "Your order " + o.orderId, "orderId", o.orderId, "total", Store.amount(t.grand(), cur));
        return Json.obj("code", "ORDER_PLACED", "orderId", o.orderId, "orderNumber", o.orderId, "paymentStatus", verdict,
                "bag", placed, "order", AccountRoutes.orderDetails(r, o), "redirectUrl", null);
    }
}
