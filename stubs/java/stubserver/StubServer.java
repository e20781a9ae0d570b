/*
 * Stand-in for the shop's back end, used in tests and the start command; not the real service.
 * StubServer is one small HTTP server (JDK HttpServer, bound to loopback) that answers every client
 * of the app from the seed data in /stubserver/catalogue.json and the state it keeps in memory. One
 * dispatcher matches the request path against regex routes (prefix segments before the pattern are
 * tolerated, so any base path works); the route handlers live in CatalogueRoutes, BagRoutes,
 * AccountRoutes and ContentRoutes. Start it with StubServer.start(port) (0 = a free port) or main.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final String COOKIE = "STUB_SESSION";
    /** The same session under the name the legacy API clients keep it by. */
    static final String LEGACY_COOKIE = "JSESSIONID";

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    /** An answer with a status other than 200, or a non-JSON body. */
    record Resp(int status, JsonElement json, String contentType, byte[] bytes) {
        static Resp of(int status, JsonElement json) {
            return new Resp(status, json, null, null);
        }
    }

    /** A refusal, written as the WCS-style error body every client family here can read. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String key;
        final JsonObject extra;

        ApiException(int status, String key, String message, Object... extraKv) {
            super(message);
            this.status = status;
            this.key = key;
            this.extra = Json.obj(extraKv);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    volatile Store store;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, runnable -> {
            Thread t = new Thread(runnable, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        ContentRoutes.register(this);
        AccountRoutes.register(this);
        BagRoutes.register(this);
        LegacyWishListRoutes.register(this);
        CatalogueRoutes.register(this);
        on("GET", "images/captcha/(\\d+)\\.png", r -> captchaImage(r.store().captchas.get(Integer.parseInt(r.p(1)))));
        on("GET", "images/(.+)", r -> image(r.p(1)));
        on("GET", "stub/outbox", r -> {
            String email = r.q("email");
            JsonArray out = new JsonArray();
            r.store().outbox.stream().filter(m -> email == null || email.equalsIgnoreCase(Json.str(m, "to"))).forEach(out::add);
            return out;
        });
        // what a captcha's picture reads, as a person would read it off the picture (by id or challenge token)
        on("GET", "stub/captcha/([^/]+)", r -> {
            Integer id = r.p(1).matches("\\d+") ? Integer.valueOf(r.p(1)) : r.store().captchaChallenges.get(r.p(1));
            String answer = id == null ? null : r.store().captchas.get(id);
            if (answer == null) {
                throw new ApiException(404, "ERR_CAPTCHA_NOT_FOUND", "Unknown captcha");
            }
            return Json.obj("id", id, "answer", answer);
        });
        on("POST", "stub/reset", r -> {
            store = Store.load();
            return Json.obj("status", "reset");
        });
        on("GET", "stub/health", r -> Json.obj("status", "UP", "baseUrl", r.base()));
        // the remote configuration's state: each member given replaces the stored one (null drops it)
        on("PUT", "stub/configuration", r -> {
            JsonObject config = r.store().data.getAsJsonObject("configuration");
            r.body().entrySet().forEach(e -> {
                if (e.getValue().isJsonNull()) {
                    config.remove(e.getKey());
                } else {
                    config.add(e.getKey(), e.getValue());
                }
            });
            return config;
        });
        http.start();
    }

    /** Starts the server on the loopback interface; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Ends every signed-in session, as the shop does when a session's lifetime has run out: its
     * token is unknown from then on, so signed-in routes answer 401 to it. Only a test's own call
     * does this; nothing in the server calls it.
     */
    public void expireSignedInSessions() {
        Store current = store;
        synchronized (current) {
            current.sessions.values().removeIf(s -> s.user != null);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server (not the real service) listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Registers a route; regex is matched at the end of the path, after any prefix segments. */
    void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile("(?:^|/)" + regex + "/?$"), handler));
    }

    private Object route(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (m.find()) {
                pathKnown = true;
                if (route.method.equals(r.method) || ("HEAD".equals(r.method) && "GET".equals(route.method))) {
                    r.m = m;
                    return route.handler.handle(r);
                }
            }
        }
        if (pathKnown) {
            throw new ApiException(405, "ERR_METHOD_NOT_ALLOWED", r.method + " is not allowed on " + r.path);
        }
        throw new ApiException(404, "ERR_NOT_FOUND", "No stub route for " + r.method + " " + r.path);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement json = null;
        byte[] bytes = null;
        String contentType = "application/json; charset=utf-8";
        Req r = new Req(this, ex);
        try {
            Object result;
            Store current = store;
            synchronized (current) {
                result = route(r);
            }
            if (result == null) {
                status = 204;
            } else if (result instanceof Resp resp) {
                status = resp.status();
                json = resp.json();
                if (resp.bytes() != null) {
                    bytes = resp.bytes();
                    contentType = resp.contentType();
                }
            } else {
                json = (JsonElement) result;
            }
        } catch (ApiException e) {
            status = e.status;
            json = errorBody(e);
        } catch (Exception e) {
            status = 500;
            json = errorBody(new ApiException(500, "ERR_STUB_FAILURE", String.valueOf(e)));
        }
        if (r.issuedToken != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.issuedToken + "; Path=/; HttpOnly");
            ex.getResponseHeaders().add("Set-Cookie", LEGACY_COOKIE + "=" + r.issuedToken + "; Path=/; HttpOnly");
            ex.getResponseHeaders().add("WCToken", r.issuedToken);
        }
        if (bytes == null && json != null) {
            bytes = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", contentType);
        boolean noBody = bytes == null || status == 204 || "HEAD".equals(r.method);
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    private static JsonObject errorBody(ApiException e) {
        JsonArray params = Json.a(e.extra, "errorParameters");
        JsonObject err = Json.obj("errorKey", e.key, "errorCode", String.valueOf(e.status), "errorMessage", e.getMessage(),
                "errorParameters", params);
        JsonObject body = Json.obj("errors", Json.arr(err), "statusCode", e.status, "errorCode", e.status, "errorKey", e.key,
                "errorMessage", e.getMessage(), "errorDetails", e.getMessage(), "message", e.getMessage());
        for (Map.Entry<String, JsonElement> x : e.extra.entrySet()) {
            body.add(x.getKey(), x.getValue());
        }
        return body;
    }

    private static Resp png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Resp(200, null, "image/png", out.toByteArray());
    }

    /** Every image URL the stub hands out resolves here to a flat tile coloured from its path. */
    private static Resp image(String path) throws IOException {
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (path.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, 60, 80);
        g.dispose();
        return png(img);
    }

    private static Resp captchaImage(String answer) throws IOException {
        if (answer == null) {
            throw new ApiException(404, "ERR_CAPTCHA_NOT_FOUND", "Unknown captcha");
        }
        // nine squares, a dot in each square the answer names
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.LIGHT_GRAY);
        for (int line = 1; line < 3; line++) {
            g.drawLine(line * 80, 0, line * 80, 240);
            g.drawLine(0, line * 80, 240, line * 80);
        }
        g.setColor(Color.BLACK);
        for (char tile : answer.toCharArray()) {
            int i = tile - '1';
            g.fillOval(i % 3 * 80 + 25, i / 3 * 80 + 25, 30, 30);
        }
        g.dispose();
        return png(img);
    }

    /** One request: path groups, query, body, session and the country/currency it is for. */
    static final class Req {
        private static final Pattern STORE = Pattern.compile("/store/([^/]+)/");
        final StubServer server;
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        private final String rawBody;
        private JsonElement body;
        Matcher m;
        Store.Session session;
        String issuedToken;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            this.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        private static void parseForm(String raw, Map<String, List<String>> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        Store store() {
            return server.store;
        }

        /** Path group i, URL-decoded. */
        String p(int i) {
            String g = m.group(i);
            return g == null ? null : decode(g);
        }

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String q(String key, String def) {
            String v = q(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int qi(String key, int def) {
            try {
                return Integer.parseInt(q(key, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> qa(String key) {
            return query.getOrDefault(key, List.of());
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The body as an object: JSON, or form fields; a bare JSON array comes back as {"items": [...]}. */
        JsonObject body() {
            if (body == null) {
                String t = rawBody.trim();
                if (t.isEmpty()) {
                    body = new JsonObject();
                } else if (t.startsWith("{") || t.startsWith("[")) {
                    try {
                        body = JsonParser.parseString(t);
                    } catch (RuntimeException e) {
                        throw new ApiException(400, "ERR_BAD_JSON", "The request body is not valid JSON");
                    }
                } else {
                    Map<String, List<String>> form = new LinkedHashMap<>();
                    parseForm(t, form);
                    JsonObject o = new JsonObject();
                    form.forEach((k, v) -> o.addProperty(k, v.get(0)));
                    body = o;
                }
            }
            return body.isJsonObject() ? body.getAsJsonObject() : Json.obj("items", body);
        }

        /** A field from the body or, failing that, the query. */
        String arg(String... keys) {
            String v = Json.first(body(), keys);
            for (int i = 0; v == null && i < keys.length; i++) {
                v = q(keys[i]);
            }
            return v;
        }

        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1:" + server.port() : host);
        }

        /** The store id in the path (/store/{storeId}/) or the storeId parameter, else null. */
        String explicitStoreId() {
            Matcher sm = STORE.matcher(path + "/");
            return sm.find() ? decode(sm.group(1)) : q("storeId");
        }

        String storeId() {
            String id = explicitStoreId();
            return id == null ? "nap_" + session().country : id;
        }

        private String token() {
            String t = header("WCToken");
            if (t == null) {
                t = header("x-uberToken");
            }
            String auth = header("Authorization");
            if (t == null && auth != null && auth.startsWith("Bearer ")) {
                t = auth.substring(7).trim();
            }
            String cookies = header("Cookie");
            if (t == null && cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && (kv[0].equals(COOKIE) || kv[0].equals(LEGACY_COOKIE))) {
                        t = kv[1];
                    }
                }
            }
            return t;
        }

        /** The caller's session; a caller without a known token gets a new guest session. */
        Store.Session session() {
            if (session == null) {
                String t = token();
                session = t == null ? null : store().sessions.get(t);
                if (session == null) {
                    use(store().newSession(null));
                }
            }
            return session;
        }

        void use(Store.Session s) {
            session = s;
            issuedToken = s.token;
        }

        /** The signed-in account, or the session-expired refusal the clients map. */
        Store.Account user() {
            Store.Account a = session().user;
            if (a == null) {
                throw new ApiException(401, "_ERR_INVALID_COOKIE", "Sign in is required (session is guest or expired)");
            }
            return a;
        }

        Store.Ctx ctx() {
            Store st = store();
            String country = null;
            String sid = explicitStoreId();
            int underscore = sid == null ? -1 : sid.lastIndexOf('_');
            if (underscore >= 0 && st.countries.containsKey(sid.substring(underscore + 1).toUpperCase())) {
                country = sid.substring(underscore + 1).toUpperCase();
            }
            for (String k : new String[] {"country", "countryCode", "filter[shopCountry]"}) {
                String v = q(k);
                if (country == null && v != null && st.countries.containsKey(v.toUpperCase())) {
                    country = v.toUpperCase();
                }
            }
            if (country == null) {
                country = session().country;
            }
            String lang = q("language", q("locale", "en"));
            return new Store.Ctx(base(), country, Json.str(st.countries.get(country), "currency"), lang.substring(0, 2).toLowerCase());
        }
    }
}
