/*
 * Stand-in for the shop's back end, used in tests and the start command; not the real service.
 * LegacyWishListRoutes answers the legacy wish list client (com.dranelix.api.client.wishlist
 * InternalClient) on the signed-in account's primary wish list: a page of its items, adding a
 * size, removing an item by its number, and a sync that applies {transactionList:[{action ADD or
 * REMOVE, sku, itemId}]} in order, each answered with its own result. A signed-out customer's
 * local items are refreshed with the catalogue's current summaries. Item numbers are the digits
 * of the store's item ids.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.WishList;
import stubserver.StubServer.ApiException;
import stubserver.StubServer.Req;

final class LegacyWishListRoutes {
    private static final String LEGACY_WISH_LIST_PATH = "([^/]+)/api/wishlist/";

    private LegacyWishListRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", LEGACY_WISH_LIST_PATH + "items\\.json", r -> Json.obj("items", page(r, primary(r))));
        s.on("POST", LEGACY_WISH_LIST_PATH + "addsku/([^/]+)\\.json", r -> {
            WishList w = primary(r);
            String result = add(r, w, r.p(2));
            if (!"PRODUCT_ADDED".equals(result)) {
                throw new ApiException(400, "ERR_SKU_NOT_VALID", "Cannot add " + r.p(2), "errorParameters", Json.arr(r.p(2)));
            }
            return sync(r, w, new JsonArray());
        });
        s.on("POST", LEGACY_WISH_LIST_PATH + "remove/(\\d+)\\.json", r -> {
            WishList w = primary(r);
            if (!w.items.removeIf(i -> r.p(2).equals(number(i)))) {
                throw new ApiException(404, "ERR_GIFTLIST_ITEM_NOT_FOUND", "No item " + r.p(2) + " in " + w.name);
            }
            return sync(r, w, new JsonArray());
        });
        s.on("POST", LEGACY_WISH_LIST_PATH + "sync\\.json", r -> {
            WishList w = primary(r);
            JsonObject body = r.body();
            JsonArray results = new JsonArray();
            JsonArray sent = body.has("transactionList") ? body.getAsJsonArray("transactionList") : new JsonArray();
            for (JsonElement e : sent) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                String result;
                if ("REMOVE".equals(Json.str(t, "action"))) {
                    String sku = Json.str(t, "sku");
                    String itemId = Json.str(t, "itemId");
                    result = w.items.removeIf(i -> (sku != null && sku.equals(Json.str(i, "sku"))) || (itemId != null && itemId.equals(number(i))))
                            ? "PRODUCT_REMOVED" : "FAILED";
                } else {
                    result = add(r, w, Json.str(t, "sku"));
                }
                t.addProperty("result", result);
                results.add(t);
            }
            return sync(r, w, results);
        });
        s.on("POST", "api/wishlist/refresh\\.json", r -> {
            JsonArray items = new JsonArray();
            JsonObject body = r.body();
            JsonArray local = body.has("wishListItemList") ? body.getAsJsonArray("wishListItemList") : new JsonArray();
            for (JsonElement e : local) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                Store.Sku sku = r.store().skus.get(Json.str(item, "sku"));
                if (sku != null) {
                    item.add("summaries", summaries(r, sku));
                    item.addProperty("displaySize", sku.size);
                    item.addProperty("stockLevel", CatalogueRoutes.stockLevel(r.store().stockOf(Json.str(item, "sku"))));
                }
                items.add(item);
            }
            return Json.obj("wishListItemList", items, "transactionList", new JsonArray());
        });
    }

    private static WishList primary(Req r) {
        return r.user().wishLists.stream().filter(w -> w.primary).findFirst()
                .orElseThrow(() -> new ApiException(404, "ERR_WISH_LIST_PRIMARY_NOT_EXISTS", "No primary wish list"));
    }

    /** PRODUCT_ADDED, or FAILED for a size the catalogue lacks or the list already holds. */
    private static String add(Req r, WishList w, String sku) {
        if (sku == null || !r.store().skus.containsKey(sku) || w.items.stream().anyMatch(i -> sku.equals(Json.str(i, "sku")))) {
            return "FAILED";
        }
        w.items.add(r.store().wishItem(sku));
        return "PRODUCT_ADDED";
    }

    private static String number(JsonObject item) {
        return Json.str(item, "itemId").replaceAll("\\D", "");
    }

    private static JsonObject sync(Req r, WishList w, JsonArray transactions) {
        return Json.obj("wishListItemList", page(r, w), "transactionList", transactions);
    }

    /** The items from offset (default 0), at most limit (default 60) of them. */
    private static JsonArray page(Req r, WishList w) {
        int offset = Math.max(0, r.qi("offset", 0));
        int limit = Math.max(1, r.qi("limit", 60));
        JsonArray out = new JsonArray();
        w.items.stream().skip(offset).limit(limit).forEach(i -> {
            Store.Sku sku = r.store().skus.get(Json.str(i, "sku"));
            out.add(Json.obj("itemId", Integer.parseInt(number(i)), "sku", Json.str(i, "sku"), "displaySize", sku.size,
                    "stockLevel", CatalogueRoutes.stockLevel(r.store().stockOf(Json.str(i, "sku"))), "summaries", summaries(r, sku)));
        });
        return out;
    }

    private static JsonObject summaries(Req r, Store.Sku s) {
        Store st = r.store();
        String cur = r.ctx().currency();
        JsonObject p = s.product;
        JsonObject d = st.designers.get(p.get("designer").getAsInt());
        return Json.obj("productId", Integer.parseInt(Json.str(p, "pn")), "name", Json.str(p, "name"),
                "brandDesigner", Json.obj("brandDesignerId", d.get("id"), "name", Json.str(d, "label")),
                "price", Json.obj("currency", cur, "divisor", Store.divisor(cur), "amount", st.conv(Json.num(p, "price", 0), cur)),
                "onSale", p.has("was"), "visible", true);
    }
}
