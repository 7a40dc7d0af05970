// Stand-in for the app's backend (stubs/server): a small HTTP server on the JDK http server and
// Gson that answers the app's API paths from in-memory state seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The running server. start(port) binds 127.0.0.1:port (0 picks a free port) and serves every
 * path the app writes, each with the {status, msg, data} envelope the app parses.
 */
public class PsimStubServer {

    /** One API call: reads the request, answers with an envelope or a raw body. */
    public interface Route {
        Object handle(StubRequest req) throws StubError;
    }

    /** Thrown by a route to answer with a non-zero status and a message. */
    public static class StubError extends Exception {
        private static final long serialVersionUID = 1L;

        public final int status;

        public StubError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A raw (non-envelope) answer, e.g. an image or an H5 page. */
    public static class Raw {
        final String contentType;
        final byte[] body;
        final int code;

        public Raw(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state;
    private final Map<String, Route> routes = new HashMap<>();

    private PsimStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = StubState.load("http://127.0.0.1:" + http.getAddress().getPort());
        UserRoutes.register(this, state);
        MatchRoutes.register(this, state);
        LiveRoutes.register(this, state);
        AccountRoutes.register(this, state);
        WelvarixRoutes.register(this, state);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "psim-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    public static PsimStubServer start(int port) {
        try {
            return new PsimStubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not bind port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The in-memory state, for tests that check what the server holds. */
    public StubState state() {
        return state;
    }

    /** Registers a route under each given path spelling (exact, case-sensitive). */
    public void route(Route route, String... paths) {
        for (String p : paths) {
            routes.put(p.startsWith("/") ? p : "/" + p, route);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        PsimStubServer server = start(port);
        System.out.println("stub server listening on " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (ctype != null && ctype.toLowerCase().startsWith("multipart/form-data")) {
                    parseMultipart(body, ctype, params);
                } else if (ctype != null && ctype.toLowerCase().contains("json")) {
                    JsonElement el = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                    if (el != null && el.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                            params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    }
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
            }
            // token and uid may also come as headers; form or query values win.
            for (String h : new String[]{"token", "uid"}) {
                String v = ex.getRequestHeaders().getFirst(h);
                if (v != null && !params.containsKey(h)) {
                    params.put(h, v);
                }
            }
            StubRequest req = new StubRequest(method, path, params, state);
            Route route = routes.get(path);
            if (route == null) {
                if (path.startsWith("/static/") && path.endsWith(".png")) {
                    send(ex, 200, "image/png", CaptchaPng.solid(path));
                    return;
                }
                if (path.startsWith("/static/") && path.endsWith(".m3u8")) {
                    send(ex, 200, "application/vnd.apple.mpegurl",
                            "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (path.startsWith("/mobile/") || path.startsWith("/h5/")) {
                    send(ex, 200, "text/html; charset=utf-8", H5Pages.page(state, path, params));
                    return;
                }
                send(ex, 404, "application/json; charset=utf-8",
                        envelope(404, "接口不存在: " + path, null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out;
            try {
                out = route.handle(req);
            } catch (StubError e) {
                sendJson(ex, envelope(e.status, e.getMessage(), null));
                return;
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, raw.code, raw.contentType, raw.body);
            } else if (out instanceof Ok) {
                sendJson(ex, envelope(0, ((Ok) out).msg, ((Ok) out).data));
            } else if (out instanceof Paged) {
                JsonObject env = envelopeTree(0, "操作成功", ((Paged) out).data);
                env.addProperty("total", ((Paged) out).total);
                sendJson(ex, GSON.toJson(env));
            } else {
                sendJson(ex, envelope(0, "操作成功", out));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            sendJson(ex, envelope(500, "服务器繁忙，请稍后再试", null));
        }
    }

    /** A success answer with its own message (the app shows it as a toast in some places). */
    static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** One page of a list with, beside data, the count of the whole list (W's BaseResponse total). */
    static class Paged {
        final Object data;
        final int total;

        Paged(Object data, int total) {
            this.data = data;
            this.total = total;
        }
    }

    static String envelope(int status, String msg, Object data) {
        return GSON.toJson(envelopeTree(status, msg, data));
    }

    private static JsonObject envelopeTree(int status, String msg, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("msg", msg);
        env.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : GSON.toJsonTree(data));
        if (status == 0) {
            env.addProperty("sp_source", "25");
        }
        return env;
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts of a multipart body (OkGo switches to multipart when a request carries files). */
    private static void parseMultipart(byte[] body, String ctype, Map<String, String> into) {
        int bi = ctype.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = "--" + ctype.substring(bi + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int hdrEnd = part.indexOf("\r\n\r\n");
            if (hdrEnd < 0) {
                continue;
            }
            String headers = part.substring(0, hdrEnd);
            int ni = headers.indexOf("name=\"");
            if (ni < 0 || headers.contains("filename=")) {
                continue;
            }
            String name = headers.substring(ni + 6, headers.indexOf('"', ni + 6));
            String value = part.substring(hdrEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

}
