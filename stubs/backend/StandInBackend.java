// Stand-in for the app's servers: the Supabase-style backend at https://backend.example (auth, REST, RPC, mobile v3 API) and the content API at https://api.example (screen feed), served on 127.0.0.1.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both hosts' paths are served from one base URL (they do not overlap). Users sign in with
 * {@link #addUser}; a user has one session at a time, so signing in again replaces the earlier
 * session (its tokens then get 401 {"error":"session_replaced"}). Rows a user sees or writes are
 * limited to those whose user_id is absent or is the user's own.
 */
public final class StandInBackend {
    public static final String DEFAULT_API_KEY = "YOUR_SUPABASE_PUBLISHABLE_KEY";

    private static final class Session {
        final String userId;
        String refreshToken;
        boolean replaced;

        Session(String userId) {
            this.userId = userId;
        }
    }

    private static final class Access {
        final Session session;
        final long expiresAtMillis;

        Access(Session session, long expiresAtMillis) {
            this.session = session;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    private static final class Ticket {
        final String userId;
        final String proof;
        final long expiresAtMillis;

        Ticket(String userId, String proof, long expiresAtMillis) {
            this.userId = userId;
            this.proof = proof;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    /** A reply already sent; ends the handling of a request. */
    private static final class Reply extends Exception {
        final int status;
        final String body;

        Reply(int status, Object json) {
            super(null, null, false, false);
            this.status = status;
            this.body = json == null ? null : json.toString();
        }
    }

    private final String apiKey;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Session> activeSession = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Access> accessTokens = new HashMap<>();
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final List<JSONObject> rpcCalls = new ArrayList<>();
    private final Map<String, JSONObject> pushDevices = new LinkedHashMap<>();
    private final Map<String, JSONObject> screens = new HashMap<>();
    private final List<JSONObject> screenActions = new ArrayList<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private long accessTokenSeconds = 3600;
    private HttpServer server;
    private ExecutorService workers;

    public StandInBackend() {
        this(DEFAULT_API_KEY);
    }

    /** Loads the screens shipped beside this class (quotes.json: the /motivational-quotes feed). */
    public StandInBackend(String apiKey) {
        this.apiKey = apiKey;
        try (InputStream in = StandInBackend.class.getResourceAsStream("quotes.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/quotes.json is not on the class path");
            }
            putScreen(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Binds 127.0.0.1 on a free port and returns the base URL, e.g. http://127.0.0.1:41234 */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        workers = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(workers);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            workers.shutdownNow();
            server = null;
        }
    }

    /** Adds (or updates) a user and signs them in: returns the session's first refresh token. */
    public synchronized String addUser(String userId, String phone) {
        users.put(userId, new JSONObject(Map.of("id", userId, "phone", phone == null ? "" : phone)));
        Session previous = activeSession.get(userId);
        if (previous != null) {
            previous.replaced = true;
        }
        Session session = new Session(userId);
        activeSession.put(userId, session);
        session.refreshToken = newToken();
        refreshTokens.put(session.refreshToken, session);
        return session.refreshToken;
    }

    /** Lifetime of access tokens issued from now on (expires_in). */
    public synchronized void setAccessTokenSeconds(long seconds) {
        accessTokenSeconds = seconds;
    }

    public synchronized JSONObject insertRow(String table, JSONObject row) {
        JSONObject copy = copy(row);
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(copy);
        return copy(copy);
    }

    public synchronized List<JSONObject> rows(String table) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : tables.getOrDefault(table, List.of())) {
            out.add(copy(row));
        }
        return out;
    }

    /** Every RPC that ran: {name, user_id, params}. */
    public synchronized List<JSONObject> rpcCalls() {
        return new ArrayList<>(rpcCalls);
    }

    /** The push devices registered by a user: {user_id, token, device_name}. */
    public synchronized List<JSONObject> pushDevices(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject device : pushDevices.values()) {
            if (device.optString("user_id").equals(userId)) {
                out.add(device);
            }
        }
        return out;
    }

    /** Stores a screen document (schemaVersion, route, blocks) under its route. */
    public synchronized void putScreen(JSONObject screen) throws JSONException {
        screens.put(screen.getString("route"), screen);
    }

    /** Every POST /api/mobile/v3/screen: {user_id, action, params}. */
    public synchronized List<JSONObject> screenActions() {
        return new ArrayList<>(screenActions);
    }

    /** Spends a session/prepare ticket: the user id if the ticket is live and the proof matches, once. */
    public synchronized String consumeTicket(String ticket, String proof) {
        Ticket found = tickets.remove(ticket);
        if (found == null || System.currentTimeMillis() >= found.expiresAtMillis || !found.proof.equals(proof)) {
            return null;
        }
        return found.userId;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            String path = exchange.getRequestURI().getRawPath();
            Object result;
            synchronized (this) {
                result = route(exchange, path);
            }
            status = 200;
            body = result.toString();
        } catch (Reply reply) {
            status = reply.status;
            body = reply.body;
        } catch (JSONException | RuntimeException e) {
            status = 400;
            body = "{\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The 200 answer to a request (a JSONObject or JSONArray); any other status is thrown as a Reply. */
    private Object route(HttpExchange exchange, String path) throws Reply, IOException, JSONException {
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals("/auth/v1/token")) {
            requireApiKey(exchange);
            expect(method, "POST");
            if (!"refresh_token".equals(query.get("grant_type"))) {
                throw new Reply(400, error("unsupported_grant_type", "grant_type must be refresh_token"));
            }
            return refresh(readJson(exchange).optString("refresh_token"));
        }
        if (path.startsWith("/rest/v1/rpc/")) {
            requireApiKey(exchange);
            expect(method, "POST");
            return rpc(bearer(exchange), decode(path.substring("/rest/v1/rpc/".length())), readJson(exchange));
        }
        if (path.startsWith("/rest/v1/")) {
            requireApiKey(exchange);
            Session session = bearer(exchange);
            String table = decode(path.substring("/rest/v1/".length()));
            if (method.equals("POST")) {
                insert(exchange, session, table);
            }
            expect(method, "GET");
            return select(exchange, session, table, query);
        }
        if (path.equals("/api/mobile/v3/screen")) {
            if (method.equals("GET")) {
                return screen(query.get("route"));
            }
            expect(method, "POST");
            Session session = bearer(exchange);
            JSONObject request = readJson(exchange);
            JSONObject params = request.optJSONObject("params");
            screenActions.add(new JSONObject().put("user_id", session.userId)
                    .put("action", request.optString("action")).put("params", params));
            return screen(params == null ? null : params.optString("route", null));
        }
        if (path.equals("/api/mobile/v3/session/prepare")) {
            expect(method, "POST");
            Session session = bearer(exchange);
            JSONObject request = readJson(exchange);
            String proof = request.optString("proof");
            if (proof.isEmpty()) {
                throw new Reply(400, error("invalid_request", "proof is required"));
            }
            if (!request.optString("refreshToken").equals(session.refreshToken)) {
                throw new Reply(400, error("invalid_refresh_token", "refreshToken is not this session's"));
            }
            String ticket = newToken();
            tickets.put(ticket, new Ticket(session.userId, proof, System.currentTimeMillis() + 60_000));
            return new JSONObject().put("ticket", ticket).put("expiresIn", 60);
        }
        throw new Reply(404, new JSONObject().put("message", "no route " + method + " " + path));
    }

    private JSONObject refresh(String refreshToken) throws Reply, JSONException {
        Session session = refreshTokens.get(refreshToken);
        if (session == null) {
            throw new Reply(400, error("invalid_grant", "Invalid Refresh Token: Refresh Token Not Found"));
        }
        if (session.replaced) {
            throw new Reply(401, error("session_replaced", "Signed in on another device"));
        }
        if (!refreshToken.equals(session.refreshToken)) {
            throw new Reply(400, error("invalid_grant", "Invalid Refresh Token: Already Used"));
        }
        session.refreshToken = newToken();
        refreshTokens.put(session.refreshToken, session);
        String accessToken = newToken();
        long now = System.currentTimeMillis();
        accessTokens.put(accessToken, new Access(session, now + accessTokenSeconds * 1000));
        return new JSONObject().put("access_token", accessToken).put("token_type", "bearer")
                .put("expires_in", accessTokenSeconds).put("expires_at", now / 1000 + accessTokenSeconds)
                .put("refresh_token", session.refreshToken).put("user", copy(users.get(session.userId)));
    }

    private JSONObject rpc(Session session, String name, JSONObject params) throws Reply, JSONException {
        if (name.equals("register_android_push_device")) {
            String token = params.optString("p_token");
            if (token.isEmpty()) {
                throw new Reply(400, new JSONObject().put("message", "p_token is required"));
            }
            pushDevices.put(token, new JSONObject().put("user_id", session.userId).put("token", token)
                    .put("device_name", params.optString("p_device_name")));
            rpcCalls.add(new JSONObject().put("name", name).put("user_id", session.userId).put("params", copy(params)));
            throw new Reply(204, null);
        }
        throw new Reply(404, new JSONObject().put("code", "PGRST202")
                .put("message", "Could not find the function public." + name));
    }

    private Object select(HttpExchange exchange, Session session, String table, Map<String, String> query)
            throws Reply, JSONException {
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        String select = query.getOrDefault("select", "*");
        JSONArray found = new JSONArray();
        int skipped = 0;
        for (JSONObject row : tables.getOrDefault(table, List.of())) {
            if (!visible(row, session) || !matches(row, query)) {
                continue;
            }
            if (skipped++ < offset) {
                continue;
            }
            if (found.length() >= limit) {
                break;
            }
            JSONObject picked = select.equals("*") ? copy(row) : new JSONObject();
            if (!select.equals("*")) {
                // Only plain column names are picked; PostgREST also takes aliases, casts and
                // embedded relations and rejects an unknown column, while here a column the row
                // lacks is left out, since putting null removes the key.
                for (String column : select.split(",")) {
                    picked.put(column.trim(), row.opt(column.trim()));
                }
            }
            found.put(picked);
        }
        String accept = exchange.getRequestHeaders().getFirst("Accept");
        if (accept != null && accept.contains("application/vnd.pgrst.object+json")) {
            if (found.length() != 1) {
                throw new Reply(406, new JSONObject().put("code", "PGRST116")
                        .put("message", "JSON object requested, " + found.length() + " rows returned"));
            }
            return found.getJSONObject(0);
        }
        return found;
    }

    private void insert(HttpExchange exchange, Session session, String table) throws Reply, IOException, JSONException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JSONArray incoming = text.startsWith("[") ? new JSONArray(text) : new JSONArray().put(new JSONObject(text));
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < incoming.length(); i++) {
            JSONObject row = incoming.getJSONObject(i);
            if (!visible(row, session)) {
                throw new Reply(403, new JSONObject().put("code", "42501")
                        .put("message", "new row violates row-level security policy for table \"" + table + "\""));
            }
            added.add(copy(row));
        }
        // Rows are appended with no key, column or constraint checks, and Prefer is read only for
        // return=representation, so PostgREST's upsert resolution has no effect.
        tables.computeIfAbsent(table, t -> new ArrayList<>()).addAll(added);
        String prefer = exchange.getRequestHeaders().getFirst("Prefer");
        if (prefer != null && prefer.contains("return=representation")) {
            throw new Reply(201, new JSONArray(added));
        }
        throw new Reply(201, null);
    }

    private static boolean visible(JSONObject row, Session session) {
        return !row.has("user_id") || row.isNull("user_id") || row.optString("user_id").equals(session.userId);
    }

    /** PostgREST filters column=eq.v, neq.v, is.null, in.(a,b). */
    private static boolean matches(JSONObject row, Map<String, String> query) throws Reply, JSONException {
        for (Map.Entry<String, String> filter : query.entrySet()) {
            String column = filter.getKey();
            String condition = filter.getValue();
            // order is accepted but not applied, so rows come back in insertion order; PostgREST
            // sorts by it.
            if (column.equals("select") || column.equals("limit") || column.equals("offset") || column.equals("order")) {
                continue;
            }
            String value = row.has(column) && !row.isNull(column) ? String.valueOf(row.get(column)) : null;
            boolean ok;
            if (condition.startsWith("eq.")) {
                ok = condition.substring(3).equals(value);
            } else if (condition.startsWith("neq.")) {
                ok = value != null && !condition.substring(4).equals(value);
            } else if (condition.equals("is.null")) {
                ok = value == null;
            } else if (condition.startsWith("in.(") && condition.endsWith(")")) {
                // Values are split on every comma, without PostgREST's double-quote handling, so a
                // quoted value keeps its quotes and cannot contain a comma.
                ok = value != null && List.of(condition.substring(4, condition.length() - 1).split(",")).contains(value);
            } else {
                // PostgREST's other operators (gt, lt, like and so on) and negations such as
                // not.eq end here with 400.
                throw new Reply(400, new JSONObject().put("message", "unsupported filter " + column + "=" + condition));
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private JSONObject screen(String route) throws Reply, JSONException {
        if (route == null || route.isEmpty()) {
            throw new Reply(400, new JSONObject().put("message", "route is required"));
        }
        JSONObject screen = screens.get(route);
        if (screen == null) {
            throw new Reply(404, new JSONObject().put("message", "no screen for " + route));
        }
        return copy(screen);
    }

    private void requireApiKey(HttpExchange exchange) throws Reply, JSONException {
        if (!apiKey.equals(exchange.getRequestHeaders().getFirst("apikey"))) {
            throw new Reply(401, new JSONObject().put("message", "Invalid API key"));
        }
    }

    private Session bearer(HttpExchange exchange) throws Reply, JSONException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            throw new Reply(401, new JSONObject().put("message", "No bearer token"));
        }
        Access access = accessTokens.get(header.substring("Bearer ".length()));
        if (access == null) {
            throw new Reply(401, new JSONObject().put("message", "Invalid JWT"));
        }
        if (access.session.replaced) {
            throw new Reply(401, error("session_replaced", "Signed in on another device"));
        }
        if (System.currentTimeMillis() >= access.expiresAtMillis) {
            throw new Reply(401, new JSONObject().put("message", "JWT expired"));
        }
        return access.session;
    }

    private static void expect(String method, String wanted) throws Reply, JSONException {
        if (!method.equals(wanted)) {
            throw new Reply(405, new JSONObject().put("message", method + " not allowed"));
        }
    }

    private static JSONObject readJson(HttpExchange exchange) throws IOException, JSONException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static JSONObject error(String code, String description) throws JSONException {
        return new JSONObject().put("error", code).put("error_description", description);
    }

    private static JSONObject copy(JSONObject object) {
        try {
            return new JSONObject(object.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken() {
        byte[] raw = new byte[32];
        random.nextBytes(raw);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
    }
}
