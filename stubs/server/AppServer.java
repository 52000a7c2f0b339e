/*
 * Stand-in for the app's backend: a small HTTP server on loopback (JDK HttpServer + Gson). Its state
 * lives in memory, seeded from seed.json beside this file; every answer is computed from that state and
 * the request, in the app's ServiceResult shape {code, message, data, timestamp}.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {

    public static final String SEED_SETTING = "mengxi.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final String SEED_HOST = "http://127.0.0.1/";

    /** One endpoint: computes the data of a successful answer (words are its message too), or throws ApiException. */
    public interface Endpoint {
        Object handle(Request request) throws ApiException;
    }

    /** A refused request: its code and message go back in the ServiceResult. */
    public static class ApiException extends Exception {
        final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Query and form parameters of one call, merged. */
    public static class Request {
        private final Map<String, String> params;

        Request(Map<String, String> params) {
            this.params = params;
        }

        public String str(String name) throws ApiException {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiException(400, "缺少参数 " + name);
            }
            return value;
        }

        public String opt(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public long lng(String name) throws ApiException {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                throw new ApiException(400, "参数错误 " + name);
            }
        }
    }

    final Gson gson = new Gson();
    final JsonObject state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Messages the server sent to chat rooms, in order; the IM stand-in pulls them by room. */
    final JsonArray roomPushes = new JsonArray();
    private HttpServer http;
    /** The folder of the seed file: images and pages the seed names by a relative path are served from there. */
    private Path files;

    AppServer(JsonObject state) {
        this.state = state;
        Accounts.register(this);
        Im.register(this);
        Rankings.register(this);
        Rooms.register(this);
        Relations.register(this);
        Circles.register(this);
        Families.register(this);
        Games.register(this);
        Roulette.register(this);
        Wallet.register(this);
        Home.register(this);
        RedPackets.register(this);
        Pk.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint registered for path, or null. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    /**
     * Sends a custom message ({first, second, data}) to the chat room of the room owned by roomUid,
     * as the IM server does for the app server; members pull it from /chatroom/pushes.
     */
    void pushToRoom(long roomUid, int first, int second, JsonElement data) {
        JsonObject push = new JsonObject();
        push.addProperty("first", first);
        push.addProperty("second", second);
        push.add("data", data);
        pushToRoom(roomUid, push);
    }

    /**
     * Sends the chat room's own notification of this type ("ChatRoomMemberIn": account entered the
     * room, "ChatRoomQueueChange": account changed a seat) to the room owned by roomUid.
     */
    void pushToRoom(long roomUid, String notification, long account) throws ApiException {
        JsonObject push = new JsonObject();
        push.addProperty("notification", notification);
        push.addProperty("account", account);
        push.addProperty("nick", user(account).get("nick").getAsString());
        pushToRoom(roomUid, push);
    }

    private synchronized void pushToRoom(long roomUid, JsonObject push) {
        JsonObject room = Rooms.find(this, roomUid);
        if (room == null) {
            return;
        }
        push.addProperty("id", roomPushes.size() + 1);
        push.addProperty("roomId", room.get("roomId").getAsString());
        roomPushes.add(push);
    }

    /** The address under which this server serves path (a path the seed gives, such as "rule/ingot.png"). */
    String url(String path) {
        return "http://127.0.0.1:" + getPort() + "/" + path;
    }

    /** The seed's user entry with this uid; its goldNum and diamondNum are the user's balances. */
    public JsonObject user(long uid) throws ApiException {
        for (JsonElement element : state.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("uid").getAsLong() == uid) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiException(404, "用户不存在");
    }

    /** Moves a balance ("goldNum" or "diamondNum") by amount; a balance never goes below zero. */
    public long addBalance(long uid, String balance, long amount) throws ApiException {
        JsonObject user = user(uid);
        long now = user.has(balance) ? user.get(balance).getAsLong() : 0;
        if (now + amount < 0) {
            throw new ApiException(2103, "余额不足");
        }
        user.addProperty(balance, now + amount);
        return now + amount;
    }

    /** Loads the seed and listens on 127.0.0.1:port (0 takes a free port). */
    public static AppServer start(int port) throws IOException {
        JsonObject seed;
        Path seedFile = Paths.get(System.getProperty(SEED_SETTING, DEFAULT_SEED));
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        }
        AppServer server = new AppServer(seed);
        server.files = seedFile.toAbsolutePath().getParent();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "app-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.http.start();
        // a user's avatar in the seed is an image beside it, which this server serves
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("avatar") && !user.get("avatar").getAsString().isEmpty()) {
                user.addProperty("avatar", server.url(user.get("avatar").getAsString()));
            }
        }
        server.onThisServer(seed);
        return server;
    }

    /** Points the seed's loopback addresses without a port (moments' pictures, photos, rules) at this server. */
    private JsonElement onThisServer(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsString().startsWith(SEED_HOST)) {
            return new JsonPrimitive(url(element.getAsString().substring(SEED_HOST.length())));
        }
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                element.getAsJsonArray().set(i, onThisServer(element.getAsJsonArray().get(i)));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(onThisServer(entry.getValue()));
            }
        }
        return element;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
        byte[] uploaded = endpoint == null ? uploaded(exchange.getRequestURI().getPath()) : null;
        if (uploaded != null) {
            String type = URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, uploaded.length == 0 ? -1 : uploaded.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(uploaded);
            }
            return;
        }
        Path file = files.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (endpoint == null && file.toString().matches(".*\\.(png|html)") && file.startsWith(files) && Files.isRegularFile(file)) {
            byte[] content = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.toString()));
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
            return;
        }
        Map<String, Object> result = new HashMap<>();
        int status = 200;
        if (endpoint == null) {
            status = 404;
            result.put("code", 404);
            result.put("message", "no such endpoint");
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = endpoint.handle(new Request(params));
                }
                result.put("code", 200);
                result.put("message", data instanceof String ? data : "success");
                result.put("data", data);
            } catch (ApiException e) {
                result.put("code", e.code);
                result.put("message", e.getMessage());
            }
        }
        result.put("timestamp", System.currentTimeMillis());
        byte[] body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The bytes of a file uploaded to /file/upload, served at /files/N/name; null for any other path. */
    private synchronized byte[] uploaded(String path) {
        String[] parts = path.split("/");
        JsonArray uploads = state.getAsJsonArray("files");
        if (parts.length != 4 || !"files".equals(parts[1]) || uploads == null || !parts[2].matches("\\d{1,9}")
                || Integer.parseInt(parts[2]) < 1 || Integer.parseInt(parts[2]) > uploads.size()) {
            return null;
        }
        JsonObject file = uploads.get(Integer.parseInt(parts[2]) - 1).getAsJsonObject();
        return parts[3].equals(file.get("name").getAsString()) ? Base64.getDecoder().decode(file.get("data").getAsString()) : null;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                into.put(name, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
