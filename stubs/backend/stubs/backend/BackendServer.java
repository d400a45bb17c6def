/*
 * Replacement for the One Store Games backend (the real one can't be had here): a small JSON API on loopback,
 * serving the paths of one.store.games.data.remote.api.IOneStoreGamesApi with in-memory state and real rules.
 * Clients are checked against the system properties onestore.client.id / onestore.client.secret (the values the
 * native-library stand-in gives the app); tokens expire; users sign in by password or by a Google id token;
 * a user without a subscription is on the free "1_day" tier; download links point at zip files it makes and serves.
 * It listens where the system property api_base_url points (the app's base URL setting).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {

    public static final long TOKEN_SECONDS = 3600;
    public static final String FREE_PLAN = "1_day";
    /** The app whose Google Play purchases it takes. */
    public static final String APP_PACKAGE = "one.store.games";

    static final class User {
        String uniqueId, email, password, name, firebaseToken, androidId, gamesUsername, gamesPassword;
        long createdAt;
        Subscription subscription;
    }

    static final class Subscription {
        String uniqueId, planId, orderId, purchaseToken;
        long startTime, expiryTime;
    }

    static final class Token {
        final String userId;
        final long expiresAt;

        Token(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** An error answer: {"error": message (or a map of field messages for 422), "code": status}. */
    static final class HttpError extends RuntimeException {
        final int code;
        final Object error;

        HttpError(int code, Object error) {
            super(String.valueOf(error));
            this.code = code;
            this.error = error;
        }
    }

    private static BackendServer running;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String baseUrl;
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, Token> tokens = new ConcurrentHashMap<>();
    final List<Map<String, Object>> consoles = new ArrayList<>();
    final List<Map<String, Object>> games = new ArrayList<>();
    final List<Map<String, Object>> plans = new ArrayList<>();
    /** How long each plan lasts, in days. */
    final Map<String, Long> planDays = new ConcurrentHashMap<>();
    /** Sets how long tokens it issues from now on live, in seconds. */
    public volatile long tokenSeconds = TOKEN_SECONDS;
    /** Whether it sends the zip files without their length (chunked), as a server streaming them does. */
    public volatile boolean streamFiles;

    /** Starts the replacement where api_base_url points, once a JVM; later calls answer the running one. */
    public static synchronized BackendServer start() {
        if (running == null) {
            running = new BackendServer(System.getProperty("api_base_url", "http://127.0.0.1:18089/"));
        }
        return running;
    }

    public static void main(String[] args) {
        System.out.println("Backend replacement on " + start().baseUrl);
    }

    private BackendServer(String baseUrl) {
        this.baseUrl = baseUrl;
        URI uri = URI.create(baseUrl);
        try {
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("can't listen on " + baseUrl, e);
        }
        seed();
        server.createContext("/", this::handle);
        server.start();
    }

    private void seed() {
        String[][] consoleRows = {
                {"nes", "Nintendo Entertainment System", "nes"},
                {"snes", "Super Nintendo", "sfc,smc"},
                {"gba", "Game Boy Advance", "gba"},
                {"md", "Sega Mega Drive", "md,gen"},
        };
        for (int i = 0; i < consoleRows.length; i++) {
            Map<String, Object> console = new LinkedHashMap<>();
            console.put("id", i + 1L);
            console.put("unique_identifier", consoleRows[i][0]);
            console.put("name", consoleRows[i][1]);
            console.put("server_image_link", null);
            console.put("tag", consoleRows[i][0]);
            console.put("description", consoleRows[i][1]);
            console.put("extensions", consoleRows[i][2]);
            console.put("is_supported", true);
            consoles.add(console);
            for (int g = 1; g <= 2; g++) {
                Map<String, Object> game = new LinkedHashMap<>();
                String id = consoleRows[i][0] + "-game-" + g;
                game.put("unique_id", id);
                game.put("name", consoleRows[i][1] + " Game " + g);
                game.put("image", null);
                game.put("rating", 4.0f);
                game.put("version_name", "1.0");
                game.put("language", "en");
                game.put("file_name", id + "." + consoleRows[i][2].split(",")[0]);
                game.put("console", console);
                games.add(game);
            }
        }
        // the paid plans are Google Play subscriptions: product id and base plan as the billing stand-in's catalog has them
        String[][] planRows = {{FREE_PLAN, "Free", "", "", "1"},
                {"1_month", "One month", "1_month_subscription", "one-month", "30"},
                {"3_months", "Three months", "3_months_subscription", "three-months-fix", "91"},
                {"6_months", "Six months", "6_months_subscription", "six-months", "182"},
                {"1_year", "One year", "1_year_subscription", "one-year", "365"}};
        for (String[] row : planRows) {
            planDays.put(row[0], Long.parseLong(row[4]));
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("unique_id", row[0]);
            plan.put("name", row[1]);
            plan.put("tag_name", row[0]);
            plan.put("google_play_id", row[2]);
            plan.put("base_plan_google_id", row[3]);
            plans.add(plan);
        }
        String seeded = System.getProperty("onestore.backend.user", "player@onestore.games:password123:Player One");
        String[] parts = seeded.split(":", 3);
        addUser(parts[0], parts[1], parts[2]);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Adds a user that can sign in with this password; answers its unique id. */
    public synchronized String addUser(String email, String password, String name) {
        User user = new User();
        user.uniqueId = UUID.randomUUID().toString();
        user.email = email;
        user.password = password;
        user.name = name;
        user.gamesUsername = email.substring(0, email.indexOf('@'));
        user.gamesPassword = Integer.toHexString(email.hashCode());
        user.createdAt = System.currentTimeMillis() / 1000;
        users.put(user.uniqueId, user);
        return user.uniqueId;
    }

    /** Gives the user a paid plan until the given time in seconds (a test's own call, or a purchase the app registers). */
    public synchronized void subscribe(String userId, String planId, long expiryTime) {
        User user = users.get(userId);
        if (user == null) throw new HttpError(404, "User not found.");
        if (plan(planId) == null) throw new HttpError(404, "Plan not found.");
        Subscription subscription = new Subscription();
        subscription.uniqueId = UUID.randomUUID().toString();
        subscription.planId = planId;
        subscription.orderId = "order-" + subscription.uniqueId;
        subscription.startTime = System.currentTimeMillis() / 1000;
        subscription.expiryTime = expiryTime;
        user.subscription = subscription;
    }

    /** The Firebase messaging token the app last sent for the user (null before any). */
    public String firebaseToken(String userId) {
        User user = users.get(userId);
        return user == null ? null : user.firebaseToken;
    }

    public User userByEmail(String email) {
        for (User user : users.values()) if (user.email.equalsIgnoreCase(email)) return user;
        return null;
    }

    private Map<String, Object> plan(String planId) {
        for (Map<String, Object> plan : plans) if (plan.get("unique_id").equals(planId)) return plan;
        return null;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), exchange);
            if (body instanceof byte[]) {
                exchange.getResponseHeaders().set("Content-Type", "application/zip");
                send(exchange, 200, (byte[]) body, streamFiles ? 0 : ((byte[]) body).length);
                return;
            }
        } catch (HttpError e) {
            status = e.code;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("error", e.error);
            error.put("code", e.code);
            body = error;
        } catch (RuntimeException e) {
            status = 500;
            body = Map.of("error", String.valueOf(e), "code", 500);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        send(exchange, status, bytes, bytes.length);
    }

    /** Sends the answer with the length given; 0 sends it chunked. */
    private static void send(HttpExchange exchange, int status, byte[] bytes, long length) throws IOException {
        exchange.sendResponseHeaders(status, length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object route(String method, String path, HttpExchange exchange) throws IOException {
        String[] p = path.replaceFirst("^/api/v1/", "").split("/");
        String route = method + " " + String.join("/", p);
        if (path.startsWith("/files/")) return zip(path.substring("/files/".length()));
        if (route.equals("POST oauth/token")) return appToken(body(exchange));
        Token token = token(exchange);
        switch (route) {
            case "GET app-config": return appConfig();
            case "POST login": return login(body(exchange));
            case "POST login/google": return googleLogin(body(exchange));
            case "POST register": return register(body(exchange));
            case "GET user": return userJson(user(token));
            case "PUT user": return updateUser(user(token), body(exchange));
            case "GET consoles": return consoles;
            case "GET plans": return plans;
        }
        if (p.length == 3 && method.equals("GET") && p[0].equals("consoles") && p[2].equals("games")) {
            return gamesOf(p[1], query(exchange));
        }
        if (p.length == 2 && method.equals("GET") && p[0].equals("plans")) {
            Map<String, Object> plan = plan(p[1]);
            if (plan == null) throw new HttpError(404, "Plan not found.");
            return plan;
        }
        if (p.length >= 3 && p[0].equals("users")) {
            User user = user(token);
            if (!user.uniqueId.equals(p[1])) throw new HttpError(403, "This user is not yours.");
            String rest = method + " " + String.join("/", java.util.Arrays.copyOfRange(p, 2, p.length));
            switch (rest) {
                case "GET consoles": return consoles;
                case "GET subscription": return subscriptionJson(user, true);
                case "POST subscription": return registerPurchase(user, body(exchange));
                case "POST games/download": return download(user, body(exchange));
            }
        }
        throw new HttpError(404, "Not found: " + method + " " + path);
    }

    private static JsonObject query(HttpExchange exchange) {
        JsonObject query = new JsonObject();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** A page (1-based, ten a page) of a console's games whose name holds the search text; an empty page ends. */
    private Object gamesOf(String consoleId, JsonObject query) {
        String search = text(query, "search").toLowerCase();
        int page = query.has("page") ? Integer.parseInt(text(query, "page")) : 1;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> game : games) {
            Map<?, ?> console = (Map<?, ?>) game.get("console");
            if (console.get("unique_identifier").equals(consoleId)
                    && ((String) game.get("name")).toLowerCase().contains(search)) {
                found.add(game);
            }
        }
        int from = Math.min(found.size(), (page - 1) * 10);
        return found.subList(from, Math.min(found.size(), from + 10));
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            form.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private Token token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.isEmpty()) throw new HttpError(401, "Unauthenticated.");
        Token token = tokens.get(header.replaceFirst("^Bearer ", ""));
        if (token == null || token.expiresAt < System.currentTimeMillis()) throw new HttpError(401, "Unauthenticated.");
        return token;
    }

    private User user(Token token) {
        User user = token.userId == null ? null : users.get(token.userId);
        if (user == null) throw new HttpError(401, "Unauthenticated.");
        return user;
    }

    private Map<String, Object> issue(String userId) {
        String value = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(value, new Token(userId, System.currentTimeMillis() + tokenSeconds * 1000));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("token_type", "Bearer");
        json.put("access_token", value);
        json.put("expires_in", tokenSeconds);
        return json;
    }

    private Object appToken(JsonObject body) {
        if (!text(body, "grant_type").equals("client_credentials")) throw new HttpError(400, "unsupported_grant_type");
        if (!text(body, "client_id").equals(System.getProperty("onestore.client.id"))
                || !text(body, "client_secret").equals(System.getProperty("onestore.client.secret"))) {
            throw new HttpError(401, "invalid_client");
        }
        return issue(null);
    }

    private Object appConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("unique_id", "android-config-133");
        config.put("is_tv_check", true);
        config.put("is_settings_enabled", true);
        config.put("is_sign_in_by_pass_enabled", false);
        List<Map<String, Object>> ads = new ArrayList<>();
        for (String[] ad : new String[][]{{"open_ad_1", "open_ad"}, {"my_games_interstitial_1", "interstitial"},
                {"favourites_interstitial_1", "interstitial"}, {"rewarded_ad_1", "rewarded"}}) {
            ads.add(Map.of("name", ad[0], "type", ad[1], "ad_id", "local/" + ad[0]));
        }
        config.put("advertisements", ads);
        return config;
    }

    private Object login(JsonObject body) {
        String email = text(body, "email");
        String password = text(body, "password");
        Map<String, List<String>> missing = new LinkedHashMap<>();
        if (email.isEmpty()) missing.put("email", List.of("The email field is required."));
        if (password.isEmpty()) missing.put("password", List.of("The password field is required."));
        if (!missing.isEmpty()) throw new HttpError(422, missing);
        User user = userByEmail(email);
        if (user == null || !user.password.equals(password)) throw new HttpError(400, "invalid_grant");
        user.androidId = text(body, "android_id");
        return issue(user.uniqueId);
    }

    /** A Google id token is a JWT; its payload names the account (the sign-in stand-in makes it). */
    private Object googleLogin(JsonObject body) {
        String[] jwt = text(body, "id_token").split("\\.");
        if (!text(body, "provider").equals("google") || jwt.length < 2) throw new HttpError(422, "The id token is invalid.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(422, "The id token is invalid.");
        }
        String email = text(claims, "email");
        if (email.isEmpty() || !text(claims, "iss").contains("accounts.google.com")) {
            throw new HttpError(422, "The id token is invalid.");
        }
        User user = userByEmail(email);
        if (user == null) {
            String name = text(claims, "name");
            user = users.get(addUser(email, UUID.randomUUID().toString(), name.isEmpty() ? text(body, "name") : name));
        }
        return issue(user.uniqueId);
    }

    private Object register(JsonObject body) {
        String email = text(body, "email");
        String password = text(body, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, Map.of("email", List.of("The email must be a valid email address.")));
        if (password.length() < 6) throw new HttpError(422, Map.of("password", List.of("The password must be at least 6 characters.")));
        if (userByEmail(email) != null) throw new HttpError(422, Map.of("email", List.of("The email has already been taken.")));
        return userJson(users.get(addUser(email, password, text(body, "name"))));
    }

    private Object updateUser(User user, JsonObject body) {
        if (body.has("firebase_token")) user.firebaseToken = text(body, "firebase_token");
        if (body.has("name")) user.name = text(body, "name");
        return userJson(user);
    }

    private Map<String, Object> userJson(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("unique_id", user.uniqueId);
        json.put("email", user.email);
        json.put("name", user.name);
        json.put("address", null);
        json.put("sex", null);
        json.put("is_verified", true);
        json.put("games_username", user.gamesUsername);
        json.put("games_password", user.gamesPassword);
        json.put("android_id", user.androidId);
        json.put("app_config_unique_id", "android-config-133");
        json.put("plan_unique_id", paid(user) ? user.subscription.planId : FREE_PLAN);
        json.put("subscription", subscriptionJson(user, false));
        return json;
    }

    private static boolean paid(User user) {
        return user.subscription != null && user.subscription.expiryTime > System.currentTimeMillis() / 1000;
    }

    /** A user without a paid plan is on the free tier, a day at a time; only paid plans are subscriptions of their own. */
    private Map<String, Object> subscriptionJson(User user, boolean extended) {
        if (extended && !paid(user)) throw new HttpError(404, "No subscription found for the specified user.");
        Subscription s = user.subscription;
        if (!paid(user)) {
            s = new Subscription();
            s.uniqueId = "free-" + user.uniqueId;
            s.planId = FREE_PLAN;
            s.orderId = "";
            long now = System.currentTimeMillis() / 1000;
            s.startTime = now - now % 86400;
            s.expiryTime = s.startTime + 86400;
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("is_returned", false);
        json.put("unique_id", s.uniqueId);
        json.put("price_amount", s.planId.equals("1_year") ? 29.99f : s.planId.equals(FREE_PLAN) ? 0f : 3.99f);
        json.put("is_auto_renewing", true);
        json.put("price_currency_code", "USD");
        json.put("start_time", s.startTime);
        json.put("expiry_time", s.expiryTime);
        json.put("status", "SUBSCRIPTION_STATE_ACTIVE");
        json.put("order_id", s.orderId);
        json.put("google_play_token", s.purchaseToken);
        json.put("country_code", "US");
        json.put("email_address", user.email);
        json.put("plan", plan(s.planId));
        if (extended) json.put("pending_plan", null);
        return json;
    }

    /**
     * A Google Play purchase the app registers: of a paid plan, under that plan's product, by this app, with an order
     * and a token that no other user holds. It is the user's subscription from now for the plan's period (an upgrade
     * replaces the one before). Google Play itself is not asked here: it can't be had.
     */
    private synchronized Object registerPurchase(User user, JsonObject body) {
        Map<String, Object> plan = null;
        for (Map<String, Object> row : plans) if (row.get("tag_name").equals(text(body, "tag_name"))) plan = row;
        if (plan == null || plan.get("tag_name").equals(FREE_PLAN)) throw new HttpError(422, "The plan is invalid.");
        if (!plan.get("google_play_id").equals(text(body, "product_id"))) throw new HttpError(422, "The purchase is not of this plan.");
        if (!text(body, "package_name").equals(APP_PACKAGE)) throw new HttpError(422, "The purchase is not of this app.");
        String token = text(body, "purchase_token");
        if (token.isEmpty() || text(body, "order_id").isEmpty()) throw new HttpError(422, "The purchase token and order are required.");
        for (User other : users.values()) {
            if (other != user && other.subscription != null && token.equals(other.subscription.purchaseToken)) {
                throw new HttpError(409, "The purchase belongs to another user.");
            }
        }
        subscribe(user.uniqueId, (String) plan.get("unique_id"), System.currentTimeMillis() / 1000 + planDays.get(plan.get("unique_id")) * 86400);
        user.subscription.orderId = text(body, "order_id");
        user.subscription.purchaseToken = token;
        return subscriptionJson(user, true);
    }

    private Object download(User user, JsonObject body) {
        String gameId = text(body, "game_unique_id");
        Map<String, Object> game = null;
        for (Map<String, Object> g : games) if (g.get("unique_id").equals(gameId)) game = g;
        if (game == null) throw new HttpError(404, "Game not found.");
        if (user.androidId != null && !user.androidId.isEmpty() && !user.androidId.equals(text(body, "android_id"))) {
            throw new HttpError(403, "Download request from invalid device.");
        }
        if (user.subscription != null && !paid(user)) throw new HttpError(403, "Invalid subscription.");
        if (!paid(user) && !text(body, "is_after_rewarded_ad").equals("1")) throw new HttpError(403, "Rewarded Ad required.");
        Map<String, Object> json = new LinkedHashMap<>(game);
        // the game's file comes zipped: the app downloads the zip and extracts the game's file from it
        json.put("file_name", gameId + ".zip");
        json.put("download_link", baseUrl + "files/" + gameId + ".zip");
        json.put("is_favourite", false);
        return json;
    }

    private byte[] zip(String name) throws IOException {
        String gameId = name.replaceFirst("\\.zip$", "");
        for (Map<String, Object> game : games) {
            if (game.get("unique_id").equals(gameId)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry((String) game.get("file_name")));
                    zip.write(("ROM of " + game.get("name")).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return out.toByteArray();
            }
        }
        throw new HttpError(404, "File not found.");
    }
}
