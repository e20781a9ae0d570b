/*
 * Stand-in for the shop's back end, used in tests and the start command; not the real service.
 * AccountRoutes answers the account clients: sign-in (a wrong password is refused with a 401 and
 * the remaining guesses), sign-out, registration (full and e-mail-only; bad e-mail and weak
 * passwords refused with the WCS error keys the app maps), password recover and reset (the reset
 * token goes to the stub's outbox), user details and summary, account deletion, e-mail
 * subscriptions, captcha, addresses, the wallet with its card vault, wish lists, orders, returns,
 * reservations, store credit and the GDPR consent service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Account;
import stubserver.Store.Order;
import stubserver.Store.WishList;
import stubserver.StubServer.ApiException;
import stubserver.StubServer.Req;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

final class AccountRoutes {
    private static final String STORE_PATH = CatalogueRoutes.STORE_PATH;
    private static final String WISH_LIST_PATH = STORE_PATH + "wishlist/v2";
    private static final int MAX_LOGIN_ATTEMPTS = 5;

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // sign-in, registration, passwords, details (com.obrario.wcs.user / com.obrario.sdk.user)
        s.on("POST", STORE_PATH + "guestidentity", r -> {
            r.use(r.store().newSession(null));
            return Json.obj("uberToken", r.session().token);
        });
        s.on("POST", STORE_PATH + "loginidentity(?:/v2)?", AccountRoutes::login);
        s.on("DELETE", STORE_PATH + "loginidentity/@self", r -> {
            r.store().sessions.remove(r.session().token);
            r.use(r.store().newSession(null));
            return Json.obj("status", "LOGGED_OUT");
        });
        s.on("POST", STORE_PATH + "person", r -> register(r, false));
        s.on("POST", STORE_PATH + "person/fastUser", r -> register(r, true));
        s.on("POST", STORE_PATH + "person/password/recover", AccountRoutes::recover);
        s.on("POST", STORE_PATH + "person/password/reset", AccountRoutes::reset);
        s.on("GET", STORE_PATH + "person/@self", r -> userJson(r.store(), r.user()));
        s.on("PUT", STORE_PATH + "person/@self", AccountRoutes::updateDetails);
        s.on("DELETE", STORE_PATH + "person/@self", r -> {
            Account a = r.user();
            r.store().accounts.remove(a.email.toLowerCase());
            r.store().sessions.values().removeIf(x -> x.user == a);
            r.use(r.store().newSession(null));
            return null;
        });
        s.on("GET", STORE_PATH + "person/@self/sessions", AccountRoutes::userSessions);
        s.on("DELETE", STORE_PATH + "person/@self/sessions/([^/]+)", r -> {
            Account a = r.user();
            if (!r.store().sessions.values().removeIf(x -> x.user == a && x.id.equals(r.p(2)))) {
                throw new ApiException(404, "ERR_SESSION_NOT_FOUND", "No session " + r.p(2));
            }
            return userSessions(r);
        });
        s.on("GET", STORE_PATH + "person/@self/summary", r -> userSummary(r.store(), r.user()));
        s.on("GET", STORE_PATH + "person/@self/subscriptions", r -> subscriptionsJson(r.store(), r.user().email, r.user().subscriptions));
        s.on("PUT", STORE_PATH + "person/@self/subscriptions", r -> updateSubscriptions(r, r.user().subscriptions, r.user().email));
        s.on("GET", STORE_PATH + "subscriptions/guest", r -> subscriptionsJson(r.store(), guestEmail(r), guestSubscriptions(r)));
        s.on("PUT", STORE_PATH + "subscriptions/guest", r -> updateSubscriptions(r, guestSubscriptions(r), guestEmail(r)));
        s.on("POST", STORE_PATH + "captcha", AccountRoutes::newCaptcha);
        s.on("POST", STORE_PATH + "captcha/verify", AccountRoutes::verifyCaptcha);

        // addresses
        s.on("GET", STORE_PATH + "person/@self/contact", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject address : r.user().addresses) {
                JsonObject out = address.deepCopy();
                if (!out.has("phone1") && out.has("phone")) {
                    out.add("phone1", out.get("phone"));
                }
                list.add(out);
            }
            return Json.obj("addresses", list);
        });
        s.on("POST", STORE_PATH + "person/@self/contact", r -> {
            Account a = r.user();
            JsonObject address = addressFromBody(r.store(), r.body(), r.store().next("A"));
            a.addresses.add(address);
            primaryFlags(a, address);
            return StubServer.Resp.of(201, address);
        });
        s.on("GET", STORE_PATH + "person/@self/contact/([^/]+)", r -> ownAddress(r, r.p(2)));
        s.on("PUT", STORE_PATH + "person/@self/contact/([^/]+)", r -> {
            Account a = r.user();
            JsonObject old = ownAddress(r, r.p(2));
            JsonObject merged = old.deepCopy();
            r.body().entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
            JsonObject address = addressFromBody(r.store(), merged, r.p(2));
            a.addresses.set(a.addresses.indexOf(old), address);
            primaryFlags(a, address);
            return address;
        });
        s.on("DELETE", STORE_PATH + "person/@self/contact/([^/]+)", r -> {
            r.user().addresses.remove(ownAddress(r, r.p(2)));
            return Json.obj("addresses", Json.arr(r.user().addresses));
        });

        // wallet, card vault and GPS card service (com.obrario.wcs.wallet)
        s.on("GET", STORE_PATH + "wallet/@self", r -> walletJson(r));
        s.on("DELETE", STORE_PATH + "wallet/@self", r -> {
            r.user().cards.clear();
            return walletJson(r);
        });
        s.on("POST", STORE_PATH + "wallet/@self/items", r -> {
            Account a = r.user();
            String token = r.arg("cardToken", "token");
            if (token == null || !r.store().vault.containsKey(token)) {
                throw new ApiException(404, "ERR_CARD_TOKEN_NOT_FOUND", "No vaulted card " + token);
            }
            saveCard(r.store(), a, token, Json.bool(r.body(), "primary", a.cards.isEmpty()));
            return StubServer.Resp.of(201, walletJson(r));
        });
        s.on("PUT", STORE_PATH + "wallet/@self/items/([^/]+)", r -> {
            Account a = r.user();
            JsonObject card = ownCard(r, r.p(2));
            long month = Json.num(r.body(), "expireMonth", Long.parseLong(Json.str(card, "expireMonth")));
            long year = Json.num(r.body(), "expireYear", Long.parseLong(Json.str(card, "expireYear")));
            boolean badMonth = month < 1 || month > 12;
            if (badMonth || YearMonth.of((int) Math.max(1, year), (int) month).isBefore(YearMonth.now())) {
                throw new ApiException(422, "ERR_CARD_VALIDATION", "The card details are not valid", "validationErrors", Json.arr(List.of(
                        badMonth ? Json.obj("field", "card.expire_month", "message", "INVALID_MONTH") : Json.obj("field", "card.expire_year", "message", "INVALID_YEAR"))));
            }
            if (Json.bool(r.body(), "primary", false)) {
                a.cards.forEach(c -> c.addProperty("primary", c == card));
            }
            card.addProperty("expireMonth", String.format("%02d", month));
            card.addProperty("expireYear", String.valueOf(year));
            for (String k : List.of("postalCode", "province", "firstName", "lastName", "country", "city", "address")) {
                if (r.arg(k) != null) {
                    card.addProperty(k.endsWith("Name") ? "holder" + Character.toUpperCase(k.charAt(0)) + k.substring(1) : k, r.arg(k));
                }
            }
            return walletJson(r);
        });
        s.on("DELETE", STORE_PATH + "wallet/@self/items/([^/]+)", r -> {
            r.user().cards.remove(ownCard(r, r.p(2)));
            return walletJson(r);
        });
        s.on("POST", "vault/([^/]+)/cards", AccountRoutes::vaultCard);
        s.on("POST", "gps/cards", AccountRoutes::gpsCard);

        // wish lists (WishListClientApi and the com.obrario.wcs.wishlist factories)
        s.on("GET", WISH_LIST_PATH + "/@default", r -> wishListJson(r, primary(r.user())));
        s.on("POST", WISH_LIST_PATH + "/@default", r -> addToWishList(r, primary(r.user())));
        s.on("PUT", WISH_LIST_PATH + "/@default", r -> {
            WishList w = primary(r.user());
            if (r.arg("isPublic") != null) {
                w.isPublic = Boolean.parseBoolean(r.arg("isPublic"));
            }
            if (r.arg("name") != null) {
                w.name = checkName(r.user(), r.arg("name"), w);
            }
            return skusFrom(r).isEmpty() ? wishListJson(r, w) : addToWishList(r, w);
        });
        s.on("DELETE", WISH_LIST_PATH + "/@default", r -> removeFromWishList(r, primary(r.user())));
        s.on("GET", WISH_LIST_PATH, r -> {
            Account a = r.user();
            JsonArray lists = new JsonArray();
            a.wishLists.forEach(w -> lists.add(wishListSummary(w)));
            return Json.obj("wishLists", lists, "itemCountTotal", a.wishLists.stream().mapToInt(w -> w.items.size()).sum());
        });
        s.on("POST", WISH_LIST_PATH, r -> {
            Account a = r.user();
            WishList w = r.store().newWishList(a, checkName(a, r.arg("name", "description"), null), false);
            w.isPublic = Boolean.parseBoolean(r.arg("isPublic"));
            return StubServer.Resp.of(201, wishListJson(r, w));
        });
        s.on("GET", WISH_LIST_PATH + "/items", r -> {
            JsonArray items = new JsonArray();
            r.user().wishLists.forEach(w -> w.items.forEach(i -> items.add(wishItemJson(r, w, i))));
            return Json.obj("itemCount", String.valueOf(items.size()), "item", items);
        });
        s.on("GET", WISH_LIST_PATH + "/closet", r -> closet(r));
        s.on("GET", WISH_LIST_PATH + "/alerts", r -> alerts(r));
        s.on("PUT", WISH_LIST_PATH + "/alerts", r -> {
            Account a = r.user();
            for (JsonElement e : Json.a(r.body(), "alerts").isEmpty() ? Json.a(r.body(), "items") : Json.a(r.body(), "alerts")) {
                String id = e.isJsonPrimitive() ? e.getAsString() : Json.str(e.getAsJsonObject(), "alertId");
                if (!a.alertsSeen.contains(id)) {
                    a.alertsSeen.add(id);
                }
            }
            return alerts(r);
        });
        s.on("GET", WISH_LIST_PATH + "/(\\d+)", r -> wishListJson(r, wishList(r, r.p(2))));
        s.on("POST", WISH_LIST_PATH + "/(\\d+)", r -> addToWishList(r, wishList(r, r.p(2))));
        s.on("PUT", WISH_LIST_PATH + "/(\\d+)", AccountRoutes::updateWishList);
        s.on("DELETE", WISH_LIST_PATH + "/(\\d+)", r -> {
            WishList w = wishList(r, r.p(2));
            if (r.q("itemId") != null) {
                return removeFromWishList(r, w);
            }
            if (w.primary) {
                throw new ApiException(400, "ERR_PRIMARY_WISH_LIST_CANNOT_BE_REMOVED", "The primary wish list cannot be deleted");
            }
            r.user().wishLists.remove(w);
            return null;
        });

        // orders, returns, reservations, credits
        s.on("GET", STORE_PATH + "order/@history", AccountRoutes::orderHistory);
        s.on("GET", STORE_PATH + "order/([^/@]+)", r -> orderDetails(r, ownOrder(r, r.p(2))));
        s.on("POST", STORE_PATH + "order/([^/]+)/returns", AccountRoutes::createReturn);
        s.on("GET", STORE_PATH + "returns/([^/]+)/label", r -> {
            findReturn(r, r.p(2));
            return Json.obj("returnId", r.p(2), "carrierCode", r.q("carrierCode", "DHL"), "language", r.q("language", "en"),
                    "labelUrl", r.base() + "/images/returns/" + r.p(2) + "-label.png", "trackingNumber", "TRK" + r.p(2));
        });
        s.on("GET", STORE_PATH + "returns/([^/]+)", r -> orderDetails(r, returnedOrder(r, r.p(2)))); // an order as the return screens show it
        s.on("GET", STORE_PATH + "reservations/@self", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.user().reservations) {
                JsonObject res = e.getAsJsonObject();
                out.add(Json.obj("reservationId", Json.str(res, "reservationId"), "partNumber", Json.str(res, "sku"),
                        "expiryDate", Json.str(res, "expiry"), "skuSummary", skuSummary(r, Json.str(res, "sku"))));
            }
            return Json.obj("reservations", out, "totalSize", out.size());
        });
        s.on("GET", STORE_PATH + "credits/@self", r -> {
            Store st = r.store();
            String cur = r.ctx().currency();
            JsonArray out = new JsonArray();
            long balance = 0;
            for (JsonElement e : r.user().credits) {
                JsonObject c = e.getAsJsonObject();
                long amount = st.conv(Json.num(c, "amount", 0), cur);
                balance += amount;
                out.add(Json.obj("id", Json.str(c, "id"), "date", Json.str(c, "date"), "description", Json.str(c, "description"),
                        "amount", Store.amount(amount, cur)));
            }
            return Json.obj("credits", out, "balance", Store.amount(balance, cur));
        });

        // GDPR consent service (com.obrario.gdpr InternalConsentsClient)
        s.on("GET", "getSchema/([^/]+)", r -> Json.obj("preferencesSchema", Json.obj("fields", schema(r.store()))));
        s.on("POST", "checkConsents/([^/]+)", r -> consents(r, true));
        s.on("POST", "getConsents/([^/]+)", r -> consents(r, false));
        s.on("POST", "setNewUserConsents/([^/]+)", r -> setConsents(r));
        s.on("POST", "setConsents/([^/]+)", r -> setConsents(r));

        // legacy web app endpoints (Endpoint.LOGIN_*, WISHLIST_*)
        s.on("POST", "webapi/auth/login\\.json", r -> {
            JsonObject out = login(r);
            return Json.obj("response", "SIGNED_IN", "data", Json.obj("account", Json.str(Json.o(out, "user"), "email"), "customer", out.get("user")),
                    "WCToken", out.get("WCToken"));
        });
        // legacy registration answers 200 with the refusal in "errors" (LoginApiClient.register)
        s.on("POST", "webapi/auth/register\\.json", r -> {
            if (r.store().account(r.arg("email")) != null) {
                return Json.obj("response", "NOT_SIGNED_IN", "errors", Json.obj("accountExists", true));
            }
            register(r, false);
            JsonObject out = login(r);
            return Json.obj("response", "SIGNED_IN", "data", Json.obj("account", Json.str(Json.o(out, "user"), "email"), "customer", out.get("user")),
                    "WCToken", out.get("WCToken"));
        });
        s.on("GET", "([^/]+)/api/customer\\.json", r -> Json.obj("data", userJson(r.store(), r.user())));
        s.on("PUT", "([^/]+)/api/customer/designers\\.json", r -> {
            Account a = r.user();
            a.designerPreferences.clear();
            for (String d : r.arg("designerPreferences").split(",")) {
                if (!d.isBlank()) a.designerPreferences.add(d.trim());
            }
            return Json.obj("data", userJson(r.store(), a));
        });
        s.on("GET", "([^/]+)/(?:webapi|api)/auth/status\\.json", r -> Json.obj("authenticated", r.session().user != null,
                "account", r.session().user == null ? null : r.session().user.email));
        s.on("GET", "api/wishlists", r -> {
            JsonArray lists = new JsonArray();
            r.user().wishLists.forEach(w -> lists.add(wishListJson(r, w)));
            return Json.obj("wishlists", lists);
        });
        s.on("GET", "api/wishlists/([^/]+)", r -> wishListJson(r, wishList(r, r.p(1))));
        s.on("GET", "api/wishlist-items", r -> {
            JsonArray items = new JsonArray();
            r.user().wishLists.forEach(w -> w.items.forEach(i -> items.add(wishItemJson(r, w, i))));
            return Json.obj("items", items);
        });
    }

    // ---- validation ----

    static boolean validEmail(String email) {
        return email != null && email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    }

    /** The WCS error key for a password the shop would refuse, or null. */
    static String passwordProblem(String password, String email) {
        if (password == null || password.length() < 8) {
            return "_ERR_AUTHENTICATION_MINIMUMLENGTH_PASSWORD";
        } else if (password.length() > 64) {
            return "ERR_AUTHENTICATION_MAXIMUMLENGTH_PASSWORD";
        } else if (password.chars().anyMatch(Character::isWhitespace)) {
            return "ERR_AUTHENTICATION_WHITESPACE_IN_PASSWORD";
        } else if (password.chars().noneMatch(Character::isDigit)) {
            return "_ERR_AUTHENTICATION_MINIMUMDIGITS_PASSWORD";
        } else if (password.chars().noneMatch(Character::isLetter)) {
            return "_ERR_AUTHENTICATION_MINIMUMLETTERS_PASSWORD";
        } else if (email != null && password.equalsIgnoreCase(email)) {
            return "_ERR_AUTHENTICATION_USERIDMATCH_PASSWORD";
        }
        return null;
    }

    private static void checkPassword(String password, String email) {
        String problem = passwordProblem(password, email);
        if (problem != null) {
            throw new ApiException(400, problem, "The password does not meet the rules", "errorParameters", Json.arr("logonPassword"));
        }
    }

    // ---- users ----

    private static JsonObject login(Req r) {
        Store st = r.store();
        String email = r.arg("logonId", "email", "username", "login");
        String password = r.arg("logonPassword", "password");
        if (email == null || password == null) {
            throw new ApiException(400, "ERR_MISSING_CREDENTIALS", "logonId and logonPassword are required");
        }
        Account a = st.account(email);
        if (a != null && a.failedLogins >= MAX_LOGIN_ATTEMPTS) {
            throw new ApiException(429, "ERR_MAX_FAILED_ATTEMPTS_REACHED", "Too many failed attempts; reset the password",
                    "remainingPasswordGuesses", 0);
        }
        if (a == null || !a.password.equals(password)) {
            int remaining = MAX_LOGIN_ATTEMPTS;
            if (a != null) {
                a.failedLogins++;
                remaining = MAX_LOGIN_ATTEMPTS - a.failedLogins;
            }
            throw new ApiException(401, "ERR_INVALID_CREDENTIALS", "The e-mail address or password is incorrect",
                    "errorParameters", Json.arr(String.valueOf(remaining)), "remainingPasswordGuesses", remaining);
        }
        a.failedLogins = 0;
        signIn(r, a);
        return Json.obj("userId", a.userId, "uberToken", r.session().token, "WCToken", r.session().token, "WCTrustedToken", r.session().token,
                "personalizationID", "P" + a.userId, "registrationStatus", "R", "user", userJson(st, a), "userSummary", userSummary(st, a));
    }

    /** Starts a signed-in session for a and moves the guest bag's lines into the account's bag. */
    private static void signIn(Req r, Account a) {
        Store st = r.store();
        Store.Session old = r.session();
        Store.Session fresh = st.newSession(a);
        fresh.country = old.country;
        fresh.userAgent = r.header("User-Agent") == null ? "" : r.header("User-Agent");
        r.use(fresh);
        if (old.guestBag != null && !old.guestBag.lines.isEmpty()) {
            Store.Bag bag = st.bag(fresh);
            for (Store.Line l : old.guestBag.lines) {
                Store.Line mine = bag.lines.stream().filter(x -> x.sku.equals(l.sku)).findFirst().orElse(null);
                if (mine == null) {
                    bag.lines.add(l);
                } else {
                    mine.quantity = Math.min(st.stockOf(l.sku), mine.quantity + l.quantity);
                }
            }
            bag.promos.addAll(old.guestBag.promos.stream().filter(p -> !bag.promos.contains(p)).collect(Collectors.toList()));
        }
        st.sessions.remove(old.token);
    }

    private static Object register(Req r, boolean fast) {
        Store st = r.store();
        JsonObject b = r.body();
        String email = Json.first(b, "logonId", "email");
        String password = Json.first(b, "logonPassword", "password");
        if (!validEmail(email)) {
            throw new ApiException(400, "_ERR_VALUE_FOR_PARM_NOT_SUPPORTED", "Not a valid e-mail address", "errorParameters", Json.arr("logonId"));
        }
        Account existing = st.account(email);
        if (existing != null) {
            throw fast && !existing.fastUser
                    ? new ApiException(409, "ERR_USER_FULL_USER_ALREADY_EXISTS", "An account already exists for " + email)
                    : new ApiException(409, "_ERR_LOGONID_ALREDY_EXIST", "An account already exists for " + email);
        }
        checkPassword(password, email);
        if (!fast && (Json.first(b, "firstName") == null || Json.first(b, "lastName") == null)) {
            throw new ApiException(400, "_ERR_VALUE_FOR_PARM_NOT_SUPPORTED", "firstName and lastName are required",
                    "errorParameters", Json.arr(Json.first(b, "firstName") == null ? "firstName" : "lastName"));
        }
        Account a = new Account();
        a.userId = String.valueOf(st.nextNumber());
        a.email = email;
        a.password = password;
        a.fastUser = fast;
        a.firstName = Json.str(b, "firstName", "");
        a.lastName = Json.str(b, "lastName", "");
        a.title = Json.first(b, "personTitle", "title");
        a.gender = Json.str(b, "gender");
        a.country = Json.str(b, "country", r.ctx().country());
        a.preferredLanguage = Json.str(b, "preferredLanguage", r.ctx().lang());
        a.registrationDateTime = Store.now();
        st.data.getAsJsonArray("subscriptionTypes").forEach(t -> a.subscriptions.put(t.getAsString(), false));
        boolean news = Json.bool(b, "receiveEmailPreference", Json.bool(b, "maMarketingConsent", false));
        a.subscriptions.put("NEWSLETTER", news);
        Json.o(b, "marketing").entrySet().forEach(e -> a.subscriptions.put(e.getKey(), Boolean.parseBoolean(e.getValue().getAsString())));
        st.newWishList(a, "Wish list", true);
        st.accounts.put(email.toLowerCase(), a);
        Map<String, JsonObject> given = st.consents.computeIfAbsent(email.toLowerCase(), k -> new LinkedHashMap<>());
        given.put("termsAndConditions", st.consent("termsAndConditions", true, a.registrationDateTime));
        given.put("marketingEmail", st.consent("marketingEmail", news, a.registrationDateTime));
        signIn(r, a);
        JsonObject out = userSummary(st, a);
        out.add("userSummary", userSummary(st, a));
        out.addProperty("uberToken", r.session().token);
        out.addProperty("WCToken", r.session().token);
        out.addProperty("WCTrustedToken", r.session().token);
        return StubServer.Resp.of(201, out);
    }

    /** The signed-in user's sessions; the one asking is CURRENT, the others ACTIVE. */
    private static JsonObject userSessions(Req r) {
        Account a = r.user();
        JsonArray list = new JsonArray();
        for (Store.Session x : r.store().sessions.values()) {
            if (x.user == a) {
                list.add(Json.obj("sessionId", x.id, "status", x == r.session() ? "CURRENT" : "ACTIVE", "userAgent", x.userAgent,
                        "createdTime", x.created, "lastAccessTime", x.created));
            }
        }
        return Json.obj("sessions", list);
    }

    private static JsonObject recover(Req r) {
        Store st = r.store();
        String email = r.arg("logonId", "email");
        if (!validEmail(email)) {
            throw new ApiException(400, "_ERR_VALUE_FOR_PARM_NOT_SUPPORTED", "Not a valid e-mail address", "errorParameters", Json.arr("logonId"));
        }
        Account a = st.account(email);
        if (a != null) {
            a.resetToken = UUID.randomUUID().toString();
            st.mail(a.email, "Reset your password", "emailToken", a.resetToken, "link", r.base() + "/account/forgot-password/reset?token=" + a.resetToken);
        }
        return Json.obj("status", "SENT", "logonId", email);
    }

    private static JsonObject reset(Req r) {
        Store st = r.store();
        String token = r.arg("emailToken", "token");
        String password = r.arg("logonPassword", "password");
        String confirm = r.arg("logonPasswordVerify", "passwordConfirmation");
        Account a = token == null ? null : st.accounts.values().stream().filter(x -> token.equals(x.resetToken)).findFirst().orElse(null);
        if (a == null) {
            throw new ApiException(404, "ERR_INVALID_TOKEN", "The reset link is not valid or has been used");
        }
        if (confirm != null && !confirm.equals(password)) {
            throw new ApiException(400, "ERR_PASSWORDS_DO_NOT_MATCH", "The passwords do not match");
        }
        checkPassword(password, a.email);
        a.password = password;
        a.resetToken = null;
        a.failedLogins = 0;
        return Json.obj("status", "PASSWORD_RESET", "logonId", a.email);
    }

    private static JsonObject updateDetails(Req r) {
        Store st = r.store();
        Account a = r.user();
        JsonObject b = r.body();
        String email = Json.str(b, "email");
        if (email != null && !email.equalsIgnoreCase(a.email)) {
            if (!validEmail(email)) {
                throw new ApiException(400, "_ERR_VALUE_FOR_PARM_NOT_SUPPORTED", "Not a valid e-mail address", "errorParameters", Json.arr("email"));
            }
            if (st.account(email) != null) {
                throw new ApiException(409, "_ERR_LOGONID_ALREDY_EXIST", "An account already exists for " + email);
            }
            st.accounts.remove(a.email.toLowerCase());
            st.consents.put(email.toLowerCase(), st.consents.getOrDefault(a.email.toLowerCase(), new LinkedHashMap<>()));
            a.email = email;
            st.accounts.put(email.toLowerCase(), a);
        }
        String newPassword = Json.first(b, "logonPassword", "newPassword");
        if (newPassword != null) {
            if (!a.password.equals(Json.first(b, "currentPassword", "logonPasswordOld"))) {
                throw new ApiException(401, "ERR_INVALID_CREDENTIALS", "The current password is incorrect");
            }
            checkPassword(newPassword, a.email);
            a.password = newPassword;
        }
        a.firstName = Json.str(b, "firstName", a.firstName);
        a.lastName = Json.str(b, "lastName", a.lastName);
        a.title = Json.str(b, "personTitle", Json.str(b, "title", a.title));
        a.gender = Json.str(b, "gender", a.gender);
        a.phone = Json.str(b, "phone1", Json.str(b, "phone", a.phone));
        a.mobilePhone = Json.str(b, "mobilePhone", a.mobilePhone);
        a.dateOfBirth = Json.str(b, "dateOfBirth", a.dateOfBirth);
        a.preferredLanguage = Json.str(b, "preferredLanguage", a.preferredLanguage);
        if (b.has("receiveEmailPreference")) {
            a.subscriptions.put("NEWSLETTER", Json.bool(b, "receiveEmailPreference", false));
        }
        if (b.has("designerPreferences")) {
            a.designerPreferences.clear();
            b.getAsJsonArray("designerPreferences").forEach(d -> a.designerPreferences.add(d.getAsString()));
        }
        return userJson(st, a);
    }

    static boolean reConsentRequired(Store st, String email) {
        Map<String, JsonObject> given = st.consents.getOrDefault(email.toLowerCase(), Map.of());
        for (Map.Entry<String, JsonElement> f : schema(st).entrySet()) {
            JsonObject field = f.getValue().getAsJsonObject();
            JsonObject pref = given.get(f.getKey());
            boolean outdated = pref != null && Json.str(field, "minDocVersion") != null
                    && Json.num(pref, "docVersion", 0) < Json.num(field, "minDocVersion", 0);
            if ((Json.bool(field, "required", false) && (pref == null || !Json.bool(pref, "isConsentGranted", false))) || outdated) {
                return true;
            }
        }
        return false;
    }

    static JsonObject userJson(Store st, Account a) {
        JsonObject primary = a.addresses.stream().filter(x -> Json.bool(x, "primaryShipping", false)).findFirst().orElse(null);
        boolean hasOrder = st.orders.values().stream().anyMatch(o -> a.userId.equals(o.userId));
        return Json.obj("registrationStatus", "R", "lastUpdate", Store.now(), "addressId", Json.str(primary, "id", ""),
                "registrationDateTime", a.registrationDateTime, "organizationId", "-2000", "accountStatus", "Enabled", "userId", a.userId,
                "zipCode", Json.str(primary, "zipCode"), "gender", a.gender, "firstName", a.firstName, "resourceName", "person",
                "preferredCurrency", Json.str(st.countries.get(a.country == null ? "GB" : a.country), "currency", "GBP"),
                "lastName", a.lastName, "dateOfBirth", a.dateOfBirth, "expiredPassword", false, "addressType", "ShippingAndBilling",
                "email", a.email, "country", a.country, "profileType", "C", "registrationApprovalStatus", "Approved", "title", a.title,
                "phone1", a.phone, "mobilePhone", a.mobilePhone, "preferredLanguage", a.preferredLanguage, "preferredCountry", a.country,
                "receiveEmailPreference", a.subscriptions.getOrDefault("NEWSLETTER", false),
                "reConsentRequired", reConsentRequired(st, a.email),
                "wishListItemsTotal", a.wishLists.stream().mapToInt(w -> w.items.size()).sum(), "reservationCountTotal", a.reservations.size(),
                "isStoreCreditApplicable", a.credits.size() > 0, "personalizationID", "P" + a.userId, "designerPreferences", a.designerPreferences,
                "globalId", "G" + a.userId, "hasOrder", hasOrder, "userRecurrenceStatus", hasOrder ? "1" : "0",
                "marketingConsentEnabled", a.subscriptions.getOrDefault("NEWSLETTER", false), "fastUser", a.fastUser,
                "inMigration", false);
    }

    static JsonObject userSummary(Store st, Account a) {
        JsonObject u = userJson(st, a);
        JsonObject out = new JsonObject();
        for (String k : List.of("userId", "email", "firstName", "lastName", "title", "registrationStatus", "reConsentRequired", "globalId",
                "designerPreferences", "wishListItemsTotal", "reservationCountTotal", "isStoreCreditApplicable", "hasOrder", "preferredLanguage", "personalizationID", "inMigration")) {
            if (u.has(k)) {
                out.add(k, u.get(k));
            }
        }
        out.addProperty("reconsentRequired", u.get("reConsentRequired").getAsBoolean());
        return out;
    }

    private static String guestEmail(Req r) {
        String email = r.arg("email");
        if (!validEmail(email)) {
            throw new ApiException(400, "_ERR_VALUE_FOR_PARM_NOT_SUPPORTED", "Not a valid e-mail address", "errorParameters", Json.arr("email"));
        }
        return email;
    }

    private static Map<String, Boolean> guestSubscriptions(Req r) {
        Store st = r.store();
        String email = guestEmail(r);
        Account a = st.account(email);
        return a != null ? a.subscriptions : st.guestSubscriptions.computeIfAbsent(email.toLowerCase(), k -> {
            Map<String, Boolean> m = new LinkedHashMap<>();
            st.data.getAsJsonArray("subscriptionTypes").forEach(t -> m.put(t.getAsString(), false));
            return m;
        });
    }

    private static JsonObject subscriptionsJson(Store st, String email, Map<String, Boolean> subs) {
        JsonArray list = new JsonArray();
        subs.forEach((k, v) -> list.add(Json.obj("type", k, "subscribed", v)));
        return Json.obj("email", email, "subscriptions", subs, "subscriptionList", list);
    }

    private static JsonObject updateSubscriptions(Req r, Map<String, Boolean> subs, String email) {
        JsonObject b = r.body();
        JsonObject changes = b.has("subscriptions") ? Json.o(b, "subscriptions") : b;
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (List.of("email", "language", "contentFragment").contains(e.getKey())) {
                continue;
            }
            if (!subs.containsKey(e.getKey())) {
                throw new ApiException(400, "ERR_SUBSCRIPTION_UNKNOWN", "Unknown subscription " + e.getKey(), "errorParameters", Json.arr(e.getKey()));
            }
            subs.put(e.getKey(), e.getValue().getAsBoolean());
        }
        return subscriptionsJson(r.store(), email, subs);
    }

    /**
     * A picture of nine squares, some holding a dot; the answer is the numbers (1-9, in order) of the
     * squares with a dot, as the captcha dialog sends the squares picked. The challenge token names it.
     * The squares follow from the captcha's number, so the same steps bring the same picture again.
     */
    private static JsonObject newCaptcha(Req r) {
        Store st = r.store();
        int id = (int) (st.nextNumber() % 1_000_000);
        Random squares = new Random(id);
        StringBuilder answer = new StringBuilder();
        for (int tile = 1; tile <= 9; tile++) {
            if (squares.nextInt(3) == 0) {
                answer.append(tile);
            }
        }
        if (answer.length() == 0) {
            answer.append(1 + squares.nextInt(9));
        }
        st.captchas.put(id, answer.toString());
        String challenge = "challenge-" + UUID.randomUUID();
        st.captchaChallenges.put(challenge, id);
        String image = r.base() + "/images/captcha/" + id + ".png";
        return Json.obj("id", id, "captchaId", id, "business", r.arg("business", "businessType"), "captchaField", r.arg("captchaField"),
                "imageUrl", image, "asset", image, "text", "Select every square with a dot", "token", challenge, "status", "PENDING", "verified", false);
    }

    /** The challenge's token and the squares picked; a right answer gives a token one request may carry. */
    private static JsonObject verifyCaptcha(Req r) {
        Store st = r.store();
        String challenge = r.arg("token");
        Integer id = challenge == null ? null : st.captchaChallenges.get(challenge);
        String expected = id == null ? null : st.captchas.get(id);
        String answer = r.arg("solution", "answer");
        if (expected == null || answer == null || !expected.equals(answer.trim())) {
            throw new ApiException(400, "ERR_CAPTCHA_INVALID", "The squares picked are not the ones with a dot");
        }
        st.captchas.remove(id);
        st.captchaChallenges.remove(challenge);
        String token = "naptcha-" + UUID.randomUUID();
        st.naptchaTokens.add(token);
        return Json.obj("id", id, "captchaId", id, "status", "VERIFIED", "verified", true, "token", token);
    }

    // ---- addresses ----

    static JsonObject addressFromBody(Store st, JsonObject b, String id) {
        JsonArray lines = new JsonArray();
        if (b.has("addressLine") && b.get("addressLine").isJsonArray()) {
            b.getAsJsonArray("addressLine").forEach(l -> {
                if (!l.getAsString().isBlank()) {
                    lines.add(l);
                }
            });
        }
        for (String k : List.of("address1", "address2", "address3")) {
            if (Json.str(b, k) != null && !Json.str(b, k).isBlank()) {
                lines.add(Json.str(b, k));
            }
        }
        String country = Json.str(b, "country", "").toUpperCase();
        List<String> missing = new ArrayList<>();
        for (String k : List.of("firstName", "lastName", "city")) {
            if (Json.str(b, k) == null || Json.str(b, k).isBlank()) {
                missing.add(k);
            }
        }
        if (lines.isEmpty()) {
            missing.add("addressLine");
        }
        if (!st.countries.containsKey(country)) {
            missing.add("country");
        }
        String state = Json.str(b, "state", "");
        JsonObject states = Json.o(st.countries.get(country), "states");
        if (!states.entrySet().isEmpty() && !states.has(state)) {
            missing.add("state");
        }
        if (!missing.isEmpty()) {
            throw new ApiException(400, "ERR_ADDRESS_INVALID", "Missing or invalid: " + String.join(", ", missing), "errorParameters", Json.arr(missing));
        }
        return Json.obj("id", id, "addressId", id, "nickName", Json.str(b, "nickName", id), "personTitle", Json.first(b, "personTitle", "title"),
                "firstName", Json.str(b, "firstName"), "lastName", Json.str(b, "lastName"), "addressLine", lines, "city", Json.str(b, "city"),
                "state", state, "zipCode", Json.first(b, "zipCode", "postalCode"), "country", country, "phone", Json.first(b, "phone", "phone1"),
                "phone1", Json.first(b, "phone1", "phone"), "phone2", Json.str(b, "phone2"),
                "email", Json.str(b, "email"), "addressType", Json.str(b, "addressType", "ShippingAndBilling"),
                "primaryShipping", Json.bool(b, "primaryShipping", false), "primaryBilling", Json.bool(b, "primaryBilling", false));
    }

    private static void primaryFlags(Account a, JsonObject chosen) {
        for (String flag : List.of("primaryShipping", "primaryBilling")) {
            if (Json.bool(chosen, flag, false)) {
                a.addresses.stream().filter(x -> x != chosen).forEach(x -> x.addProperty(flag, false));
            }
        }
    }

    static JsonObject ownAddress(Req r, String id) {
        JsonObject address = r.store().address(r.user(), id);
        if (address == null) {
            throw new ApiException(404, "ERR_ADDRESS_NOT_FOUND", "No address " + id);
        }
        return address;
    }

    // ---- wallet and card services ----

    static JsonObject walletItem(JsonObject card) {
        YearMonth expiry = YearMonth.of(Integer.parseInt(Json.str(card, "expireYear")), Integer.parseInt(Json.str(card, "expireMonth")));
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), expiry.atEndOfMonth());
        return Json.obj("walletItemId", Json.num(card, "walletItemId", 0), "cardToken", Json.str(card, "cardToken"),
                "primary", Json.bool(card, "primary", false), "expired", days < 0, "expiringSoon", days >= 0 && days < 60,
                "numberOfDaysToExpire", Math.max(0, days), "keepCard", true,
                "card", Json.obj("lastFourDigits", Json.str(card, "lastFourDigits"), "type", Json.str(card, "type"),
                        "expireYear", Json.str(card, "expireYear"), "expireMonth", Json.str(card, "expireMonth")),
                "cardHolder", Json.obj("name", Json.str(card, "holderFirstName") + " " + Json.str(card, "holderLastName"),
                        "firstName", Json.str(card, "holderFirstName"), "lastName", Json.str(card, "holderLastName"),
                        "country", Json.str(card, "country"), "province", Json.str(card, "province"), "city", Json.str(card, "city", ""),
                        "postalCode", Json.str(card, "postalCode"), "address", Json.str(card, "address", "")));
    }

    private static JsonObject walletJson(Req r) {
        Account a = r.user();
        JsonArray items = new JsonArray();
        a.cards.forEach(c -> items.add(walletItem(c)));
        return Json.obj("id", Long.parseLong(a.userId), "storeId", 1, "name", "Wallet", "items", items);
    }

    private static JsonObject ownCard(Req r, String id) {
        JsonObject card = r.store().card(r.user(), id);
        if (card == null) {
            throw new ApiException(404, "ERR_CARD_NOT_FOUND", "No saved card " + id);
        }
        return card;
    }

    static JsonObject saveCard(Store st, Account a, String vaultToken, boolean primary) {
        JsonObject card = st.vault.get(vaultToken).deepCopy();
        card.addProperty("walletItemId", st.nextNumber());
        card.addProperty("primary", primary || a.cards.isEmpty());
        if (Json.bool(card, "primary", false)) {
            a.cards.forEach(c -> c.addProperty("primary", false));
        }
        a.cards.removeIf(c -> vaultToken.equals(Json.str(c, "cardToken")));
        a.cards.add(card);
        return card;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    /** Validates a card and stores it in the vault; the answer's token stands for the card from then on. */
    private static String vault(Store st, String number, String type, long month, long year, String first, String last, String country,
                                JsonObject holder) {
        List<JsonObject> problems = new ArrayList<>();
        String digits = number == null ? "" : number.replaceAll("\\s", "");
        if (!digits.matches("\\d{12,19}") || !luhn(digits)) {
            problems.add(Json.obj("field", "card.number", "message", "BAD_FORMAT_NUMBER"));
        }
        if (type == null || type.isBlank()) {
            problems.add(Json.obj("field", "card.code", "message", "MISSING_CODE"));
        }
        if (month < 1 || month > 12) {
            problems.add(Json.obj("field", "card.expire_month", "message", "INVALID_MONTH"));
        } else if (YearMonth.of((int) Math.max(1, year), (int) month).isBefore(YearMonth.now())) {
            problems.add(Json.obj("field", "card.expire_year", "message", "INVALID_YEAR"));
        }
        if (first == null || first.isBlank()) {
            problems.add(Json.obj("field", "card_holder.first_name", "message", "MISSING_FIRST_NAME"));
        }
        if (last == null || last.isBlank()) {
            problems.add(Json.obj("field", "card_holder.last_name", "message", "MISSING_LAST_NAME"));
        }
        if (country == null || country.isBlank()) {
            problems.add(Json.obj("field", "card_holder.country", "message", "MISSING_COUNTRY"));
        }
        if (!problems.isEmpty()) {
            throw new ApiException(422, "ERR_CARD_VALIDATION", "The card details are not valid", "validationErrors", Json.arr(problems));
        }
        String token = "tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        st.vault.put(token, Json.obj("cardToken", token, "type", type.toUpperCase(), "lastFourDigits", digits.substring(digits.length() - 4),
                "expireMonth", String.format("%02d", month), "expireYear", String.valueOf(year), "holderFirstName", first, "holderLastName", last,
                "country", country, "province", Json.str(holder, "province"), "city", Json.str(holder, "city"),
                "postalCode", Json.str(holder, "postal_code"), "address", Json.str(holder, "address")));
        return token;
    }

    private static JsonObject vaultCard(Req r) {
        JsonObject card = Json.o(r.body(), "card");
        JsonObject holder = Json.o(r.body(), "card_holder");
        String token = vault(r.store(), Json.str(card, "number"), Json.str(card, "code"), Json.num(card, "expire_month", 0),
                Json.num(card, "expire_year", 0), Json.str(holder, "first_name"), Json.str(holder, "last_name"), Json.str(holder, "country"), holder);
        return Json.obj("token", token, "lifecycle", Json.str(r.body(), "lifecycle"));
    }

    private static JsonObject gpsCard(Req r) {
        JsonObject b = r.body();
        String cardId = Json.str(b, "cardId");
        if (cardId != null) {
            boolean known = r.store().vault.containsKey(cardId) || (r.session().user != null && r.store().card(r.session().user, cardId) != null);
            if (!known) {
                throw new ApiException(404, "ERR_CARD_NOT_FOUND", "No card " + cardId);
            }
            if (!Json.str(b, "cvsNumber", "").matches("\\d{3,4}")) {
                throw new ApiException(422, "ERR_CARD_VALIDATION", "The security code is not valid", "validationErrors",
                        Json.arr(Json.obj("field", "cvsNumber", "message", "INVALID_CODE")));
            }
            return Json.obj("cardId", cardId);
        }
        String name = Json.str(b, "cardHolderName", "").trim();
        int space = name.lastIndexOf(' ');
        String token = vault(r.store(), Json.str(b, "cardNumber"), Json.str(b, "cardType"), Json.num(b, "expiryMonth", 0),
                Json.num(b, "expiryYear", 0), space < 0 ? name : name.substring(0, space), space < 0 ? "" : name.substring(space + 1),
                r.ctx().country(), new JsonObject());
        return Json.obj("cardId", token, "keepCard", Json.bool(b, "keepCard", false));
    }

    // ---- wish lists ----

    private static WishList primary(Account a) {
        return a.wishLists.stream().filter(w -> w.primary).findFirst()
                .orElseThrow(() -> new ApiException(404, "ERR_WISH_LIST_PRIMARY_NOT_EXISTS", "No primary wish list"));
    }

    private static WishList wishList(Req r, String id) {
        return r.user().wishLists.stream().filter(w -> String.valueOf(w.id).equals(id)).findFirst()
                .orElseThrow(() -> new ApiException(404, "ERR_WISH_LIST_NOT_FOUND", "No wish list " + id));
    }

    private static String checkName(Account a, String name, WishList self) {
        if (name == null || name.isBlank()) {
            throw new ApiException(400, "ERR_WISH_LIST_NAME_EMPTY", "A wish list needs a name");
        }
        if (a.wishLists.stream().anyMatch(w -> w != self && w.name.equalsIgnoreCase(name.trim()))) {
            throw new ApiException(400, "ERR_WISH_LIST_NAME_ALREADY_EXISTS", "A wish list called " + name + " already exists");
        }
        return name.trim();
    }

    static JsonObject skuSummary(Req r, String skuPn) {
        Store st = r.store();
        Store.Sku s = st.skus.get(skuPn);
        if (s == null) {
            return Json.obj("partNumber", skuPn, "isVisible", false);
        }
        JsonObject out = CatalogueRoutes.summary(st, r.ctx(), s.product);
        out.addProperty("productPartNumber", Json.str(s.product, "pn"));
        out.addProperty("partNumber", skuPn);
        out.addProperty("size", s.size);
        out.addProperty("colour", Json.str(s.colour, "label"));
        out.addProperty("stockLevel", CatalogueRoutes.stockLevel(st.stockOf(skuPn)));
        out.addProperty("isVisible", true);
        out.addProperty("displayable", true);
        out.addProperty("buyable", st.stockOf(skuPn) > 0);
        return out;
    }

    private static JsonObject wishItemJson(Req r, WishList w, JsonObject item) {
        String sku = Json.str(item, "sku");
        return Json.obj("wishListItemID", Json.str(item, "itemId"), "itemId", Json.str(item, "itemId"), "wishListId", String.valueOf(w.id),
                "partNumber", sku, "dateAdded", Json.str(item, "dateAdded"), "isVisible", true, "skuSummary", skuSummary(r, sku));
    }

    private static JsonObject wishListSummary(WishList w) {
        String type = w.primary ? "PRIMARY" : "Standard";
        return Json.obj("id", w.id, "wishListId", String.valueOf(w.id), "uniqueID", String.valueOf(w.id), "name", w.name, "extendedName", w.name,
                "primary", w.primary, "type", type, "wishListType", type, "isPublic", w.isPublic, "guestAccessKey", "GAK" + w.id,
                "itemCountTotal", w.items.size());
    }

    private static JsonObject wishListJson(Req r, WishList w) {
        JsonObject out = wishListSummary(w);
        int pageSize = Math.max(1, r.qi("pageSize", 50));
        int pageNumber = Math.max(1, r.qi("pageNumber", 1));
        List<JsonObject> items = new ArrayList<>(w.items);
        // The app sends the order's id: 8 price low to high, 9 high to low.
        String sortBy = r.q("sortBy", "");
        if (sortBy.equals("price") || sortBy.equals("8") || sortBy.equals("9")) {
            items.sort(Comparator.comparingLong(i -> Json.num(r.store().skus.get(Json.str(i, "sku")).product, "price", 0)));
            if (sortBy.equals("9")) Collections.reverse(items);
        }
        if (Boolean.parseBoolean(r.q("inStockOnly", "false"))) {
            items.removeIf(i -> r.store().stockOf(Json.str(i, "sku")) <= 0);
        }
        JsonArray page = new JsonArray();
        JsonArray summaries = new JsonArray();
        items.stream().skip((long) (pageNumber - 1) * pageSize).limit(pageSize).forEach(i -> {
            JsonObject item = wishItemJson(r, w, i);
            page.add(item);
            summaries.add(item.get("skuSummary"));
        });
        out.add("items", page);
        out.add("productSummaries", summaries);
        out.addProperty("pageNumber", pageNumber);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalSize", items.size());
        out.addProperty("totalPages", (items.size() + pageSize - 1) / pageSize);
        return out;
    }

    private static List<String> skusFrom(Req r) {
        JsonObject b = r.body();
        List<String> out = new ArrayList<>();
        JsonArray items = b.has("items") ? b.getAsJsonArray("items") : b.has("item") ? b.getAsJsonArray("item") : new JsonArray();
        items.forEach(e -> out.add(e.isJsonPrimitive() ? e.getAsString() : Json.first(e.getAsJsonObject(), "partNumber", "sku", "productId")));
        String single = r.arg("partNumber", "sku", "productId");
        if (single != null) {
            out.add(single);
        }
        return out;
    }

    private static JsonObject addToWishList(Req r, WishList w) {
        List<String> skus = skusFrom(r);
        if (skus.isEmpty()) {
            throw new ApiException(400, "ERR_WISH_LIST_ITEMS_EMPTY", "No items given");
        }
        for (String sku : skus) {
            if (sku == null || !r.store().skus.containsKey(sku)) {
                throw new ApiException(400, "ERR_SKU_NOT_VALID", "Not a product size: " + sku, "errorParameters", Json.arr(sku));
            }
            if (w.items.stream().anyMatch(i -> sku.equals(Json.str(i, "sku")))) {
                throw new ApiException(400, "ERR_SKU_ALREADY_EXISTS", sku + " is already in " + w.name, "errorParameters", Json.arr(sku));
            }
            if (w.items.size() >= 100) {
                throw new ApiException(400, "ERR_WISH_LIST_MAX_WISH_LIST_ITEMS_REACHED", "The wish list is full");
            }
            w.items.add(r.store().wishItem(sku));
        }
        return wishListJson(r, w);
    }

    private static JsonObject findItem(WishList w, String itemId) {
        if (itemId == null || itemId.isBlank()) {
            throw new ApiException(400, "ERR_WISH_LIST_ITEM_ID_EMPTY", "itemId is required");
        }
        return w.items.stream().filter(i -> itemId.equals(Json.str(i, "itemId")) || itemId.equals(Json.str(i, "sku"))).findFirst()
                .orElseThrow(() -> new ApiException(404, "ERR_GIFTLIST_ITEM_NOT_FOUND", "No item " + itemId + " in " + w.name));
    }

    private static JsonObject removeFromWishList(Req r, WishList w) {
        w.items.remove(findItem(w, r.q("itemId", r.arg("itemId"))));
        return wishListJson(r, w);
    }

    private static JsonObject updateWishList(Req r) {
        Account a = r.user();
        WishList w = wishList(r, r.p(2));
        String name = r.arg("name", "description");
        if (name != null) {
            w.name = checkName(a, name, w);
        }
        if (r.arg("isPublic") != null) {
            w.isPublic = Boolean.parseBoolean(r.arg("isPublic"));
        }
        String move = r.arg("moveItemId");
        if (move != null) {
            WishList target = wishList(r, r.arg("targetWishListId", "toWishListId"));
            JsonObject item = findItem(w, move);
            if (target.items.stream().anyMatch(i -> Json.str(i, "sku").equals(Json.str(item, "sku")))) {
                throw new ApiException(400, "ERR_SKU_ALREADY_EXISTS", Json.str(item, "sku") + " is already in " + target.name);
            }
            w.items.remove(item);
            target.items.add(item);
        }
        if (!skusFrom(r).isEmpty()) {
            return addToWishList(r, w);
        }
        return wishListJson(r, w);
    }

    private static JsonObject closet(Req r) {
        Account a = r.user();
        JsonArray items = new JsonArray();
        r.store().orders.values().stream().filter(o -> a.userId.equals(o.userId)).forEach(o -> o.lines.forEach(l -> items.add(
                Json.obj("itemId", Json.str(l, "orderItemId"), "partNumber", Json.str(l, "sku"), "orderId", o.orderId,
                        "dateAdded", o.placedDate, "skuSummary", skuSummary(r, Json.str(l, "sku"))))));
        return Json.obj("type", "CLOSET", "wishListType", "CLOSET", "name", "Closet", "itemCountTotal", items.size(), "items", items);
    }

    private static JsonObject alerts(Req r) {
        Store st = r.store();
        Account a = r.user();
        JsonArray out = new JsonArray();
        int unseen = 0;
        for (WishList w : a.wishLists) {
            for (JsonObject i : w.items) {
                String sku = Json.str(i, "sku");
                Store.Sku s = st.skus.get(sku);
                int n = st.stockOf(sku);
                List<String> types = new ArrayList<>();
                if (n > 0 && n <= 2) {
                    types.add("LOW_STOCK");
                }
                if (s != null && s.product.has("was")) {
                    types.add("PRICE_DROP");
                }
                for (String type : types) {
                    String id = type + ":" + sku;
                    boolean seen = a.alertsSeen.contains(id);
                    unseen += seen ? 0 : 1;
                    out.add(Json.obj("alertId", id, "type", type, "partNumber", sku, "wishListId", String.valueOf(w.id), "seen", seen,
                            "status", seen ? "READ" : "UNREAD", "skuSummary", skuSummary(r, sku)));
                }
            }
        }
        return Json.obj("alerts", out, "totalCount", out.size(), "seenCount", out.size() - unseen, "unseenCount", unseen);
    }

    // ---- orders and returns ----

    /** The caller's order, by order id or by the external order id the shopper sees ("EXT-" + order id). */
    static Order ownOrder(Req r, String orderId) {
        Order o = r.store().orders.get(orderId.startsWith("EXT-") ? orderId.substring(4) : orderId);
        Store.Session s = r.session();
        boolean mine = o != null && ((s.user != null && s.user.userId.equals(o.userId)) || s.token.equals(o.sessionToken));
        if (!mine) {
            if (s.user == null && o != null && o.userId != null) {
                r.user();
            }
            throw new ApiException(404, "ERR_ORDER_NOT_FOUND", "No order " + orderId);
        }
        return o;
    }

    /** The order a return is for: a signed-in user's own; a guest, who starts a return from the order number alone, any. */
    static Order returnedOrder(Req r, String orderId) {
        Order o = r.store().orders.get(orderId.startsWith("EXT-") ? orderId.substring(4) : orderId);
        if (r.session().user != null || o == null) {
            return ownOrder(r, orderId);
        }
        return o;
    }

    private static String orderCurrency(Order o) {
        return o.currency == null ? "GBP" : o.currency;
    }

    static JsonObject orderSummary(Req r, Order o) {
        Store st = r.store();
        String cur = orderCurrency(o);
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonObject l : o.lines) {
            Store.Sku s = st.skus.get(Json.str(l, "sku"));
            count += (int) Json.num(l, "quantity", 1);
            items.add(Json.obj("partNumber", Json.str(l, "sku"), "name", Json.str(s.product, "name"),
                    "designerName", Json.str(st.designers.get(s.product.get("designer").getAsInt()), "label"),
                    "imageTemplate", CatalogueRoutes.imageTemplate(r.ctx(), Json.str(s.product, "pn")), "quantity", Json.num(l, "quantity", 1)));
        }
        return Json.obj("orderId", o.orderId, "externalOrderID", "EXT-" + o.orderId, "placedDate", o.placedDate, "orderStatus", o.status,
                "grandTotal", Store.amount(o.productTotal - o.discount + o.shipping, cur), "itemsNumber", count, "itemDetails", items);
    }

    static boolean returnable(Order o) {
        return "DELIVERED".equals(o.status) || "SHIPPED".equals(o.status);
    }

    static JsonObject orderDetails(Req r, Order o) {
        Store st = r.store();
        String cur = orderCurrency(o);
        JsonObject out = orderSummary(r, o);
        JsonArray items = new JsonArray();
        boolean anyReturnable = false;
        for (JsonObject l : o.lines) {
            Store.Sku s = st.skus.get(Json.str(l, "sku"));
            long qty = Json.num(l, "quantity", 1);
            long returned = Json.num(l, "returnedQuantity", 0);
            boolean canReturn = returnable(o) && returned < qty;
            anyReturnable |= canReturn;
            items.add(Json.obj("orderItemId", Json.str(l, "orderItemId"), "partNumber", Json.str(l, "sku"), "productId", Json.str(s.product, "pn"),
                    "name", Json.str(s.product, "name"), "designerName", Json.str(st.designers.get(s.product.get("designer").getAsInt()), "label"),
                    "colour", Json.str(s.colour, "label"), "size", s.size, "quantity", qty, "returnedQuantity", returned,
                    "unitPrice", Store.amount(Json.num(l, "unitPrice", 0), cur), "orderItemPrice", Store.amount(Json.num(l, "unitPrice", 0) * qty, cur),
                    "imageTemplate", CatalogueRoutes.imageTemplate(r.ctx(), Json.str(s.product, "pn")), "isReturnable", canReturn));
        }
        JsonObject method = st.shippingMethod(o.shippingMethodId);
        JsonObject payment = o.payment == null ? new JsonObject() : o.payment.deepCopy();
        payment.add("amount", Store.amount(o.productTotal - o.discount + o.shipping, cur));
        boolean shipped = "SHIPPED".equals(o.status) || "DELIVERED".equals(o.status);
        out.add("orderDetailsItem", items);
        out.add("shippingAddress", o.shippingAddress);
        out.add("billingAddress", o.billingAddress);
        out.add("paymentInstruction", Json.arr(payment));
        out.addProperty("shippingMethodId", o.shippingMethodId);
        out.addProperty("shippingMethodName", Json.str(method, "name"));
        out.add("totalProductPrice", Store.amount(o.productTotal, cur));
        out.add("totalAdjustment", Store.amount(-o.discount, cur));
        out.add("totalShippingCharge", Store.amount(o.shipping, cur));
        out.add("promotionCodes", Json.arr(o.promos));
        out.addProperty("isReturnable", anyReturnable);
        out.add("returns", Json.arr(o.returns));
        out.add("exchanges", new JsonArray());
        if (shipped) {
            out.addProperty("courierTrackingId", "TRK" + o.orderId);
            out.addProperty("trackingURL", r.base() + "/tracking/TRK" + o.orderId);
        }
        return out;
    }

    private static JsonObject orderHistory(Req r) {
        Account a = r.user();
        List<Order> mine = r.store().orders.values().stream().filter(o -> a.userId.equals(o.userId))
                .sorted(Comparator.comparing((Order o) -> o.placedDate).reversed()).collect(Collectors.toList());
        int pageSize = Math.max(1, r.qi("pageSize", 10));
        int pageNumber = Math.max(1, r.qi("pageNumber", 1));
        JsonArray page = new JsonArray();
        mine.stream().skip((long) (pageNumber - 1) * pageSize).limit(pageSize).forEach(o -> page.add(orderSummary(r, o)));
        return Json.obj("orders", page, "totalSize", mine.size(), "pageNumber", pageNumber, "pageSize", pageSize,
                "totalPages", (mine.size() + pageSize - 1) / pageSize);
    }

    private static JsonObject createReturn(Req r) {
        Store st = r.store();
        Order o = returnedOrder(r, r.p(2));
        if (!returnable(o)) {
            throw new ApiException(400, "ERR_ORDER_NOT_RETURNABLE", "Order " + o.orderId + " cannot be returned yet");
        }
        JsonObject b = r.body();
        JsonArray lines = b.has("orderLines") ? b.getAsJsonArray("orderLines") : b.has("orderItems") ? b.getAsJsonArray("orderItems") : Json.a(b, "items");
        if (lines.isEmpty()) {
            throw new ApiException(400, "ERR_RETURN_ITEMS_EMPTY", "Choose at least one item to return");
        }
        JsonArray items = new JsonArray();
        long refund = 0;
        List<Runnable> apply = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject want = e.getAsJsonObject();
            String id = Json.first(want, "orderItemId", "partNumber");
            JsonObject line = o.lines.stream().filter(l -> Json.str(l, "orderItemId").equals(id) || Json.str(l, "sku").equals(id)).findFirst()
                    .orElseThrow(() -> new ApiException(404, "ERR_ORDER_ITEM_NOT_FOUND", "No item " + id + " in order " + o.orderId));
            long qty = Json.num(want, "quantity", 1);
            long left = Json.num(line, "quantity", 1) - Json.num(line, "returnedQuantity", 0);
            if (qty < 1 || qty > left) {
                throw new ApiException(400, "ERR_RETURN_QUANTITY_INVALID", "Only " + left + " of " + id + " can be returned");
            }
            refund += qty * Json.num(line, "unitPrice", 0);
            items.add(Json.obj("orderItemId", Json.str(line, "orderItemId"), "partNumber", Json.str(line, "sku"), "quantity", qty,
                    "reason", Json.first(want, "returnReason", "reasonCode", "reason")));
            apply.add(() -> line.addProperty("returnedQuantity", Json.num(line, "returnedQuantity", 0) + qty));
        }
        apply.forEach(Runnable::run);
        String cur = orderCurrency(o);
        JsonObject ret = Json.obj("returnId", st.next("RT"), "orderId", o.orderId, "status", "REQUESTED", "createdDate", Store.now(),
                "items", items, "refundAmount", Store.amount(refund, cur), "returnLabelAvailable", true,
                "refundMethod", b.has("accountNo") || b.has("bankName") ? "BANK_TRANSFER" : "ORIGINAL_PAYMENT");
        o.returns.add(ret);
        String to = o.userId != null ? st.accountById(o.userId).email : null;
        if (to != null) {
            st.mail(to, "Your return " + Json.str(ret, "returnId"), "returnId", Json.str(ret, "returnId"));
        }
        JsonObject out = ret.deepCopy();
        out.addProperty("returnOrderNumber", Json.str(ret, "returnId"));
        out.add("returnLines", items);
        out.add("returns", Json.arr(ret));
        return out;
    }

    private static JsonObject findReturn(Req r, String returnId) {
        for (Order o : r.store().orders.values()) {
            for (JsonObject ret : o.returns) {
                if (returnId.equals(Json.str(ret, "returnId"))) {
                    ownOrder(r, o.orderId);
                    return ret;
                }
            }
        }
        throw new ApiException(404, "ERR_RETURN_NOT_FOUND", "No return " + returnId);
    }

    // ---- GDPR consents ----

    static JsonObject schema(Store st) {
        return st.data.getAsJsonObject("gdprSchema");
    }

    /** The account or e-mail a GDPR call is about; unknown users are refused in the GDPR error shape. */
    private static String consentSubject(Req r) {
        Store st = r.store();
        String email = r.arg("userEmail", "email");
        String userId = r.arg("userId");
        if (email == null && userId != null && st.accountById(userId) != null) {
            email = st.accountById(userId).email;
        }
        // a WCS-side check names no one: the consents are the signed-in session's user's
        if (email == null && userId == null && r.session().user != null) {
            email = r.session().user.email;
        }
        if (email == null || !st.consents.containsKey(email.toLowerCase()) && st.account(email) == null) {
            throw new ApiException(404, "ERR_USER_NOT_FOUND", "No consents recorded for this user");
        }
        return email.toLowerCase();
    }

    private static JsonObject consents(Req r, boolean onlyMissing) {
        Store st = r.store();
        String email = consentSubject(r);
        Map<String, JsonObject> given = st.consents.getOrDefault(email, Map.of());
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> f : schema(st).entrySet()) {
            JsonObject field = f.getValue().getAsJsonObject();
            JsonObject pref = given.get(f.getKey());
            boolean outdated = pref == null || (Json.str(field, "minDocVersion") != null
                    && Json.num(pref, "docVersion", 0) < Json.num(field, "minDocVersion", 0));
            if (!onlyMissing || outdated) {
                fields.add(f.getKey(), field);
            }
        }
        return Json.obj("preferencesSchema", Json.obj("fields", fields), "preferences", given);
    }

    private static JsonObject setConsents(Req r) {
        Store st = r.store();
        String email = r.arg("userEmail", "email");
        if (email == null && r.arg("userId") != null && st.accountById(r.arg("userId")) != null) {
            email = st.accountById(r.arg("userId")).email;
        }
        // a WCS-side save names no one either: the consents are the signed-in session's user's
        if (email == null && r.arg("userId") == null && r.session().user != null) {
            email = r.session().user.email;
        }
        if (!validEmail(email)) {
            throw new ApiException(400, "ERR_USER_EMAIL_INVALID", "userEmail or a known userId is required");
        }
        JsonObject prefs = Json.o(r.body(), "preferences");
        for (Map.Entry<String, JsonElement> e : prefs.entrySet()) {
            JsonObject field = Json.o(schema(st), e.getKey());
            if (field.entrySet().isEmpty() || !Json.bool(field, "writeAccess", false)) {
                throw new ApiException(400, "ERR_PREFERENCE_UNKNOWN", "Unknown or read-only preference " + e.getKey(),
                        "preferencesSchema", Json.obj("fields", schema(st)));
            }
        }
        Map<String, JsonObject> given = st.consents.computeIfAbsent(email.toLowerCase(), k -> new LinkedHashMap<>());
        for (Map.Entry<String, JsonElement> e : prefs.entrySet()) {
            boolean granted = e.getValue().isJsonObject() ? Json.bool(e.getValue().getAsJsonObject(), "isConsentGranted", false)
                    : e.getValue().getAsBoolean();
            given.put(e.getKey(), st.consent(e.getKey(), granted, Store.now()));
            Account a = st.account(email);
            if (a != null && "marketingEmail".equals(e.getKey())) {
                a.subscriptions.put("NEWSLETTER", granted);
            }
        }
        return new JsonObject();
    }
}
