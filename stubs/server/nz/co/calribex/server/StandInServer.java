// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine that
// holds users, neighbourhoods, posts... in memory, seeded from seed.json beside this file (the photos it
// names are plain placeholders under photos/), and serves only the endpoints that the app calls, each
// answer computed from the request and the stored state.
// Run it on its own with the README's server command, or start it in-process with start(0).
package nz.co.calribex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    static final String SESSION_COOKIE = "NBSESSION";
    static final String REMEMBER_COOKIE = "REMEMBERME";

    /** One incoming call: path parameters, query, JSON or form body, and the signed-in user. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public JsonObject user;
        String session;
        final List<String> setCookies = new ArrayList<>();
        /** The bytes of the multipart request's file parts, by part name. */
        final Map<String, byte[]> files = new HashMap<>();

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int queryInt(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        public String bodyString(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** An answer with a status other than 200. */
    public static class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Returns the answer, or null to pass the call on to the next route with the same path. */
    public interface Handler {
        Object handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String template, boolean signedIn, Handler handler) {
            this.method = method;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{([a-zA-Z_]+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject state;
    public final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** Uploaded files by the path they are served at. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public volatile int versionChecks;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StandInServer() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json can't be read", e);
        }
        Endpoints.register(this);
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Scheme, host and port, as the app's host-name setting takes them. */
    public String hostName() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds an endpoint that anyone may call. */
    public void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    /** Adds an endpoint that answers 401 unless a user is signed in. */
    public void signedIn(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    public JsonArray list(String collection) {
        return state.getAsJsonArray(collection);
    }

    /** Looks up a stored item; a test's thread may call it while a request changes the state. */
    public JsonObject find(String collection, String key, String value) {
        synchronized (state) {
            for (JsonElement element : list(collection)) {
                JsonElement field = element.getAsJsonObject().get(key);
                if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                    return element.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /** Signs the user in: the answer of this call sets the session cookie. */
    public void signIn(Call call, JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsInt());
        call.setCookies.add(SESSION_COOKIE + "=" + token + "; Path=/");
        call.setCookies.add(REMEMBER_COOKIE + "=" + token + "; Path=/; Max-Age=31536000");
        call.session = token;
        call.user = user;
    }

    /** Keeps the file part of this call, served from now on at the given path, which it returns. */
    public String keep(Call call, String part, String path) {
        uploads.put(path, call.files.get(part));
        return path;
    }

    /** A photo that the seed names: its placeholder kept under photos/ at the path it is served at, or null. */
    private byte[] seedPhoto(String path) {
        try (InputStream in = StandInServer.class.getResourceAsStream("photos" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void signOut(Call call) {
        sessions.remove(call.session);
        call.setCookies.add(SESSION_COOKIE + "=; Path=/; Max-Age=0");
        call.setCookies.add(REMEMBER_COOKIE + "=; Path=/; Max-Age=0");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Call call = new Call(exchange.getRequestMethod(), path);
        int status = 200;
        Object answer;
        try {
            readQuery(exchange.getRequestURI().getRawQuery(), call.query);
            readBody(exchange, call);
            call.session = sessionToken(exchange.getRequestHeaders().getFirst("Cookie"));
            call.user = call.session == null ? null : find("users", "id", String.valueOf(sessions.get(call.session)));
            synchronized (state) {
                byte[] file = call.method.equals("GET") ? uploads.computeIfAbsent(path, this::seedPhoto) : null;
                answer = file != null ? file : dispatch(call);
                if (!(answer instanceof byte[] || answer instanceof String)) answer = gson.toJson(answer);
            }
        } catch (Failure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("message", failure.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("message", String.valueOf(e));
            answer = error;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[]
                ? "image/" + path.substring(path.lastIndexOf('.') + 1) : "application/json; charset=utf-8");
        for (String cookie : call.setCookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Call call) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!route.method.equals(call.method) || !m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), m.group(i + 1));
            }
            if (route.signedIn && call.user == null) {
                throw new Failure(401, "Please sign in");
            }
            Object answer = route.handler.handle(call);
            if (answer != null) return answer;
        }
        throw new Failure(404, "No endpoint " + call.method + " " + call.path);
    }

    /** The live session named by the session cookie, or by the remember-me cookie of the same login. */
    private String sessionToken(String cookieHeader) {
        if (cookieHeader == null) return null;
        for (String cookie : cookieHeader.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && (pair[0].equals(SESSION_COOKIE) || pair[0].equals(REMEMBER_COOKIE))
                    && sessions.containsKey(pair[1])) {
                return pair[1];
            }
        }
        return null;
    }

    private static void readQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void readBody(HttpExchange exchange, Call call) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (text.isEmpty()) return;
        if (type.startsWith("application/json")) {
            JsonElement body = JsonParser.parseString(text);
            if (body.isJsonObject()) call.body = body.getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            readQuery(text, form);
            form.forEach(call.body::addProperty);
        } else if (type.startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=(.+)").matcher(type);
            if (!boundary.find()) return;
            // Read byte for byte (ISO-8859-1), so that a file part keeps its bytes.
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary.group(1)))) {
                Matcher name = Pattern.compile("name=\"([^\"]+)\"(; filename=\"[^\"]*\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*)\\r\\n$", Pattern.DOTALL).matcher(part);
                if (name.find()) {
                    byte[] value = name.group(3).getBytes(StandardCharsets.ISO_8859_1);
                    if (name.group(2) != null) call.files.put(name.group(1), value);
                    call.body.addProperty(name.group(1), name.group(2) != null ? "(file)" : new String(value, StandardCharsets.UTF_8));
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening on " + server.hostName());
        Thread.currentThread().join();
    }
}
