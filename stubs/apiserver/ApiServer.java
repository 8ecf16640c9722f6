// Stand-in for the app's API server, for tests and local runs; not part of the app.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the 15 endpoints of the app's ApiCalls on 127.0.0.1, with form fields in and JSON out.
 * State is in memory, seeded from data.json at each start (system property apiserver.data,
 * default stubs/apiserver/data.json): settings, rates, markets, users, bids, deposits and
 * withdrawals. Nothing here pays out: deposits stay "processing" and add no points, bids stay
 * "pending" unless seeded otherwise.
 */
public final class ApiServer {
    private static final String[] BID_FIELDS = {"market_name", "market_bet_type", "play_type",
            "bet_date", "bet_time", "bet_digit", "user_name", "user_uniId"};

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, Function<Map<String, String>, JsonElement>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(HttpServer http, JsonObject db) {
        this.http = http;
        this.db = db;
        route("POST", "LoginKalyani.php", this::login);
        route("POST", "RegisterKalyani.php", this::register);
        route("POST", "getSupportNumberKalyani.php", f -> db.get("settings"));
        route("GET", "GetCurrentTimeDetailsKalyani.php", f -> time());
        route("GET", "GameRate.php", f -> withData(ok("Game rates"), db.get("rates")));
        route("POST", "GetLiveMarketsKalyani.php", f -> db.get("markets"));
        route("POST", "GetUserByPlayerKey.php", this::userByKey);
        route("POST", "BidLiveKalyani.php", this::bid);
        route("POST", "getPlayedMatch.php", f -> list("bids", "betting_user", f.get("unique_key"), b -> true));
        route("POST", "GetPlayedMatchByMarketKalyani.php", f -> list("bids", "betting_user", f.get("unique_key"),
                b -> str(b, "market_name").equalsIgnoreCase(f.get("market_name"))
                        && str(b, "play_type").equalsIgnoreCase(f.get("play_type"))
                        && str(b, "bet_date").equals(f.get("date"))));
        route("POST", "getWinPlayedMatch.php", f -> list("bids", "betting_user", f.get("unique_key"),
                b -> str(b, "bet_status").equalsIgnoreCase("win")));
        route("POST", "getDeposits.php", f -> list("deposits", "unique_key", f.get("unique_key"), d -> true));
        route("POST", "addDeposits.php", this::addDeposit);
        route("POST", "getWithdrawal.php", f -> list("withdrawals", "unique_key", f.get("unique_key"), w -> true));
        route("POST", "addWithdraw.php", this::addWithdraw);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("apiserver.data",
                "stubs/apiserver/data.json")), UTF_8)) {
            ApiServer server = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0),
                    new Gson().fromJson(in, JsonObject.class));
            server.http.createContext("/", server::serve);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    private void route(String method, String path, Function<Map<String, String>, JsonElement> handler) {
        routes.put(method + " /" + path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Function<Map<String, String>, JsonElement> handler = routes.get(ex.getRequestMethod() + " " + path);
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
        JsonElement out = null;
        if (handler != null) {
            synchronized (this) {
                out = handler.apply(form).deepCopy();
            }
        }
        int code = out != null ? 200 : routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path)) ? 405 : 404;
        byte[] body = (out != null ? out.toString() : "{\"status\":\"false\",\"msg\":\"" + code + "\"}").getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Parses an application/x-www-form-urlencoded body; a missing field reads as "". */
    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String value = super.get(key);
                return value == null ? "" : value;
            }
        };
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8).trim());
            }
        }
        return form;
    }

    // ---- endpoints

    private JsonElement login(Map<String, String> f) {
        JsonObject user = find("users", "mobile", f.get("mobile"));
        if (user == null || !str(user, "password").equals(f.get("password"))) {
            return fail("Invalid mobile number or password");
        }
        return session(user, "Login Successful");
    }

    private JsonElement register(Map<String, String> f) {
        if (f.get("name").isEmpty() || f.get("mobile").isEmpty() || f.get("password").isEmpty()) {
            return fail("Name, mobile and password are required");
        }
        if (find("users", "mobile", f.get("mobile")) != null) {
            return fail("Mobile number is already registered");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder key = new StringBuilder();
        for (byte b : bytes) {
            key.append(String.format("%02x", b));
        }
        JsonObject user = new JsonObject();
        for (String field : new String[]{"name", "mobile", "password", "device_id"}) {
            user.addProperty(field, f.get(field));
        }
        user.addProperty("player_id", nextId(table("users"), "player_id"));
        user.addProperty("player_key", key.toString());
        user.addProperty("points", "0");
        user.addProperty("user_type", "user");
        table("users").add(user);
        return session(user, "Registration Successful");
    }

    private JsonElement userByKey(Map<String, String> f) {
        JsonObject user = find("users", "player_key", f.get("player_key"));
        if (user == null) {
            return fail("User not found");
        }
        JsonObject data = user.deepCopy();
        data.remove("player_key");
        data.remove("device_id");
        return withData(ok("User found"), data);
    }

    private static JsonElement time() {
        LocalTime now = LocalTime.now();
        JsonObject out = new JsonObject();
        out.addProperty("hour", now.getHour());
        out.addProperty("minute", now.getMinute());
        out.addProperty("seconds", now.getSecond());
        return out;
    }

    /** Takes the points from the user's balance as the server holds it; remaining_balance sent by the app is ignored. */
    private JsonElement bid(Map<String, String> f) {
        JsonObject user = find("users", "player_key", f.get("betting_user"));
        int amount = amount(f.get("bet_amount"));
        String refusal = spend(user, amount, "Insufficient balance");
        if (refusal != null) {
            return fail(refusal);
        }
        JsonObject bid = record("bids", "betting_user", user);
        for (String field : BID_FIELDS) {
            bid.addProperty(field, f.get(field));
        }
        bid.addProperty("bet_amount", String.valueOf(amount));
        bid.addProperty("remaining_balance", str(user, "points"));
        bid.addProperty("bet_status", "pending");
        return ok("Bid placed successfully");
    }

    /** Takes the amount from the user's points; the refusal message, or null when taken. */
    private String spend(JsonObject user, int amount, String notEnough) {
        String refusal = user == null ? "User not found" : amount <= 0 ? "Enter valid points"
                : amount > points(user) ? notEnough : null;
        if (refusal == null) {
            user.addProperty("points", String.valueOf(points(user) - amount));
        }
        return refusal;
    }

    /** Records a deposit request as "processing"; nothing in the stand-in pays, so no points are added. */
    private JsonElement addDeposit(Map<String, String> f) {
        JsonObject user = find("users", "player_key", f.get("unique_key"));
        int amount = amount(f.get("amount"));
        if (user == null || amount <= 0) {
            return fail(user == null ? "User not found" : "Enter valid points");
        }
        JsonObject deposit = record("deposits", "unique_key", user);
        deposit.addProperty("amount", String.valueOf(amount));
        for (String field : new String[]{"razorpay_payment_id", "date", "time"}) {
            deposit.addProperty(field, f.get(field));
        }
        deposit.addProperty("status", "processing");
        return ok("Deposit request received");
    }

    /** A withdrawal request reserves its points: they leave the balance at once, while the request stays "processing". */
    private JsonElement addWithdraw(Map<String, String> f) {
        JsonObject user = find("users", "player_key", f.get("unique_key"));
        int amount = amount(f.get("amountWithdraw"));
        String refusal = spend(user, amount, "You don't have sufficient points");
        if (refusal != null) {
            return fail(refusal);
        }
        JsonObject withdrawal = record("withdrawals", "unique_key", user);
        withdrawal.addProperty("amountWithdraw", String.valueOf(amount));
        withdrawal.addProperty("balanceAfterWithdraw", str(user, "points"));
        for (String field : new String[]{"withdrawMethod", "withdrawNumber", "date", "time"}) {
            withdrawal.addProperty(field, f.get(field));
        }
        withdrawal.addProperty("status", "processing");
        return ok("Withdraw request submitted");
    }

    /** The user's records of a table, newest first; status "true" with an empty list when there are none. */
    private JsonElement list(String table, String ownerField, String playerKey, Predicate<JsonObject> keep) {
        if (find("users", "player_key", playerKey) == null) {
            return fail("User not found");
        }
        JsonArray all = table(table), data = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (str(row, ownerField).equals(playerKey) && keep.test(row)) {
                data.add(row);
            }
        }
        return withData(ok(data.size() == 0 ? "No records found" : "Records found"), data);
    }

    // ---- helpers

    private JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            if (!value.isEmpty() && str(row.getAsJsonObject(), field).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds a new row with the next id, owned by the user's player key. */
    private JsonObject record(String table, String ownerField, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(table(table), "id"));
        row.addProperty(ownerField, str(user, "player_key"));
        table(table).add(row);
        return row;
    }

    private static String nextId(JsonArray rows, String field) {
        long max = 0;
        for (JsonElement row : rows) {
            max = Math.max(max, Long.parseLong(str(row.getAsJsonObject(), field)));
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject session(JsonObject user, String msg) {
        JsonObject out = ok(msg);
        out.addProperty("player_key", str(user, "player_key"));
        out.addProperty("user_type", str(user, "user_type"));
        return out;
    }

    private static int amount(String text) {
        return text.matches("\\d{1,9}") ? Integer.parseInt(text) : 0;
    }

    private static int points(JsonObject user) {
        return Integer.parseInt(str(user, "points"));
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static JsonObject ok(String msg) {
        return status("true", msg);
    }

    private static JsonObject fail(String msg) {
        return status("false", msg);
    }

    private static JsonObject status(String status, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        return out;
    }

    private static JsonObject withData(JsonObject out, JsonElement data) {
        out.add("data", data);
        return out;
    }
}
