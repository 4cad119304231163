// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;

/** One request to the stand-in: its query, body, headers and path params, and the reply. */
public class Call {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final StandInServer server;
    public final HttpExchange exchange;
    private final Map<String, List<String>> mQuery;
    private Map<String, List<String>> mForm;
    private JsonObject mJson;
    private final List<String> mParams = new ArrayList<>();

    Call(StandInServer server, HttpExchange exchange) {
        this.server = server;
        this.exchange = exchange;
        mQuery = parseForm(exchange.getRequestURI().getRawQuery());
    }

    void setParams(Matcher m) {
        for (int i = 1; i <= m.groupCount(); i++) {
            mParams.add(m.group(i));
        }
    }

    /** Path param i (from 1). */
    public String param(int i) {
        return mParams.get(i - 1);
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public Map<String, List<String>> queryMap() {
        return mQuery;
    }

    public String query(String name) {
        List<String> values = mQuery.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> queryAll(String name) {
        List<String> values = mQuery.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    public int queryInt(String name, int fallback) {
        try {
            return Integer.parseInt(query(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body, or {} when the body is a form or empty. */
    public JsonObject json() throws IOException {
        readBody();
        return mJson;
    }

    /** A field from a form body, or from the query or a JSON body. */
    public String form(String name) throws IOException {
        readBody();
        List<String> values = mForm.get(name);
        if (values != null && !values.isEmpty()) {
            return values.get(0);
        }
        JsonElement e = mJson.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query(name);
    }

    public boolean isJsonBody() {
        String type = header("Content-Type");
        return type != null && type.contains("json");
    }

    private void readBody() throws IOException {
        if (mForm != null) {
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        mForm = new LinkedHashMap<>();
        mJson = new JsonObject();
        if (isJsonBody() || body.trim().startsWith("{")) {
            JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
            if (e != null && e.isJsonObject()) {
                mJson = e.getAsJsonObject();
            }
        } else {
            mForm = parseForm(body);
        }
    }

    private static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    public void setHeader(String name, String value) {
        exchange.getResponseHeaders().set(name, value);
    }

    public void send(int code, JsonElement body) throws IOException {
        send(code, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public void send(int code, byte[] body, String contentType) throws IOException {
        if (code == 204 || body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void ok(JsonElement body) throws IOException {
        send(200, body);
    }

    public void noContent() throws IOException {
        send(204, (byte[]) null, null);
    }

    /**
     * One page (query "page", perPage items) of a list as body's name, each item made JSON by json
     * (null ones left out), with total_pages, results, next_page and previous_page; answers 204
     * itself and gives null when that page is empty.
     */
    public <T> JsonObject page(JsonObject body, String name, List<T> all, int perPage, Function<T, JsonElement> json) throws IOException {
        int page = Math.max(1, queryInt("page", 1));
        int from = (page - 1) * perPage;
        if (from >= all.size()) {
            noContent();
            return null;
        }
        int pages = (all.size() + perPage - 1) / perPage;
        JsonArray list = new JsonArray();
        for (T item : all.subList(from, Math.min(all.size(), from + perPage))) {
            JsonElement e = json.apply(item);
            if (e != null) list.add(e);
        }
        body.add(name, list);
        body.addProperty("total_pages", pages);
        body.addProperty("results", all.size());
        body.addProperty("next_page", page < pages ? page + 1 : null);
        body.addProperty("previous_page", page > 1 ? page - 1 : null);
        return body;
    }

    /** {"errors":[message]} with the given code. */
    public void error(int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        send(code, o);
    }

    /** The signed-in account from the access-token/client/uid headers, or null. */
    public State.Account account() {
        return server.state.session(header("access-token"), header("client"), header("uid"));
    }

    /** The signed-in account; otherwise answers 401 and gives null. */
    public State.Account requireAccount() throws IOException {
        State.Account account = account();
        if (account == null) {
            error(401, "You need to sign in or sign up before continuing.");
        }
        return account;
    }

    /** An absolute URL on this server for an image name from the catalogue. */
    public String imageUrl(String name) {
        return server.address() + "/images/" + name + ".png";
    }
}
