// Stands in for the shop app's backend: one loopback HTTP server that answers every path the app
// calls (general shop, restaurant, chat, circle) from state kept in memory.
package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in. Each instance loads its own state from the seed file, so servers started
 * by different tests do not share changes. Requests are served one at a time on the server's
 * dispatcher thread.
 * <p>
 * A request path is matched by its suffix: the base path of the client (e.g. /shopinter/,
 * /mallinter/, /api/chat/) is dropped, so "/shopinter/business/accountLogin" runs the handler
 * of "business/accountLogin". Every reply is the envelope {status, msg, data}.
 */
public final class ShopServer {

    /** Base path segment of each app client that names one backend (LoginData.loginType). */
    static final Map<String, Integer> BACKENDS = Map.of("shopinter", 0, "mallinter", 1);

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private volatile Store store;
    private volatile FileApi fileApi;
    private final Map<String, Handler> routes = new java.util.concurrent.ConcurrentHashMap<>();
    /** Handlers of paths both backends name but answer differently, by "backend:path". */
    private final Map<String, Handler> backendRoutes = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<String> log = new ArrayList<>();
    /** Run alone, the server prints its log lines; in the app's host they are shown with the screen. */
    private static boolean echo;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/images/", exchange -> fileApi.servePicture(exchange));
        reset();
    }

    /** Forgets every change: the state is loaded again from the seed file. */
    public synchronized void reset() {
        try {
            store = Store.load(gson);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        routes.clear();
        backendRoutes.clear();
        fileApi = new FileApi(this);
        fileApi.register();
        // First: an owner of a path it shares (paid services) registers it after.
        new WalletApi(this).register();
        new AccountApi(this).register();
        new RegisterApi(this).register();
        new GoodsApi(this).register();
        new GoodsAdminApi(this).register();
        new OrderApi(this).register();
        new FriendApi(this).register();
        new MiscApi(this).register();
        new MessageApi(this).register();
        new CircleApi(this).register();
        new FoodApi(this).register();
        new FoodShopApi(this).register();
        new ShopApi(this).register();
        new MarketingApi(this).register();
        log.clear();
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        server.log("listening on http://" + server.http.getAddress().getHostString() + ":" + server.port());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** How many requests are being served now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** The log lines written since the last call. */
    public synchronized List<String> takeLog() {
        List<String> lines = new ArrayList<>(log);
        log.clear();
        return lines;
    }

    public static void main(String[] args) throws IOException {
        echo = true;
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    Store store() {
        return store;
    }

    synchronized void log(String line) {
        log.add(line);
        if (echo) System.out.println("[server] " + line);
    }

    /** Registers the handler of one API path, written as in the app's interfaces ("a/b"). */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers the handler of a path for one backend only (0 general shop, 1 restaurant). */
    void route(int backend, String path, Handler handler) {
        backendRoutes.put(backend + ":" + path, handler);
        routes.putIfAbsent(path, req -> {
            throw new ApiException("未知接口: " + req.path);
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        Req req = null;
        try {
            req = Req.parse(exchange, routes.keySet());
            Handler handler = req.api == null ? null : backendRoutes.getOrDefault(req.backend() + ":" + req.api, routes.get(req.api));
            if (handler == null) {
                throw new ApiException("未知接口: " + req.path);
            }
            Object result;
            synchronized (store) {
                result = handler.handle(req);
            }
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(result, "操作成功");
            envelope.addProperty("status", "success");
            envelope.addProperty("msg", reply.msg);
            envelope.add("data", gson.toJsonTree(reply.data));
            log(describe(exchange, req) + " -> success");
        } catch (ApiException e) {
            envelope.addProperty("status", "error");
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
            log(describe(exchange, req) + " -> error: " + e.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("status", "error");
            envelope.addProperty("msg", "服务器内部错误");
            envelope.add("data", JsonNull.INSTANCE);
            log(describe(exchange, req) + " -> failed: " + e);
            e.printStackTrace(System.out);
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody(); InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
            out.write(body);
        }
    }

    /** One log line for a request: method, path and fields, with passwords masked. */
    private static String describe(HttpExchange exchange, Req req) {
        StringBuilder sb = new StringBuilder(exchange.getRequestMethod()).append(' ')
                .append(exchange.getRequestURI().getRawPath());
        if (req != null && !req.params.isEmpty()) {
            sb.append(" {");
            boolean first = true;
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!first) sb.append(", ");
                first = false;
                boolean secret = e.getKey().toLowerCase().contains("pwd") || e.getKey().toLowerCase().contains("password");
                sb.append(e.getKey()).append('=').append(secret ? "***" : e.getValue());
            }
            sb.append('}');
        }
        if (req != null && !req.files.isEmpty()) {
            sb.append(" +").append(req.files.size()).append(" file(s)");
        }
        return sb.toString();
    }
}
