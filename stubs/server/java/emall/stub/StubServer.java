package emall.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stub server: the small working replacement of the app's backend (JDK HttpServer + Gson).
 * The app reaches it through -Demall.server=http://127.0.0.1:PORT; requests are routed by PATH
 * only (host ignored, "//" read as "/"), the query is kept.
 *
 * <p>Start: {@code StubServer s = StubServer.start(0); s.url(); ... s.stop();} (0 = a free port), or
 * {@code java -cp gson.jar:CLASSES emall.stub.StubServer [port]}. Each start seeds a fresh
 * {@link State} from stubs/server/data (or -Demall.stub.data=DIR).
 *
 * <p>Adding routes: put a class named {@code SomethingRoutes} in package emall.stub with
 * {@code static void register(Routes r)} calling {@code r.add("/wxApp/pub/x", req -> ...)} for each
 * path. It is found by name at start; nothing else to edit. A handler reads
 * {@code req.param("name")}, {@code req.pageNo()/pageSize()}, {@code req.needUser()} (the user of the
 * "access_token" header; without one the reply is code 10001) and returns {@code State.ok(data)} or
 * {@code State.fail("message")} (an object is serialised with Gson, a String is taken as JSON text,
 * a {@link Raw} is sent as it is). An unknown path is logged ("[stub] no route for PATH") and gets 404.
 * Success is code 1 (the app checks getCode() == 1; beans extending BaseBean read success too).
 * Handlers run one at a time under State.LOCK, so they change State's tables without further
 * locking (a test that changes tables while requests run holds State.LOCK too).
 *
 * <p>Adding data: a JSON array in data/NAME.json is {@code State.table("NAME")} (rows are JsonObject,
 * changed in place; {@code State.find/filter/nextId} help). Seeded users with plain passwords are in
 * data/users.json.
 *
 * <p>SMS and image codes: {@code State.sendSms(phone)} makes a random 6-digit code, prints
 * "SMS to PHONE: CODE" and keeps it ({@code State.lastSms(phone)}, {@code State.checkSms}); image
 * codes likewise ({@code State.newImageCode(key)}, {@code State.lastImageCode(key)}). Encrypted fields
 * (RSA with MyApplication.publicKey, Base64) are read with {@code State.decrypt(text)}.
 *
 * <p>Files: uploaded parts are saved and served at their {@code Upload.url}; any other image path
 * is served from data/img/PATH when present, else as a generated placeholder picture.
 */
public final class StubServer {

    private final HttpServer server;
    private final ExecutorService pool;
    private final Routes routes;

    private StubServer(HttpServer server, ExecutorService pool, Routes routes) {
        this.server = server;
        this.pool = pool;
        this.routes = routes;
    }

    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        State.reset(State.findDataDir());
        Routes routes = Routes.collect();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "emall-stub");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(http, pool, routes);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the value for -Demall.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Routes routes() {
        return routes;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("emall.stub.port", 8080);
        StubServer s = start(port);
        System.out.println("Stub server at " + s.url() + " (data " + State.dataDir() + ", "
                + s.routes.paths().size() + " routes)");
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw reply;
        String path = Routes.normalize(ex.getRequestURI().getRawPath());
        try {
            Req req = new Req(ex);
            Routes.Handler h = routes.find(req.path);
            Object result;
            if (h != null) {
                synchronized (State.LOCK) {
                    result = h.handle(req);
                }
            } else {
                result = file(req.path);
            }
            if (result instanceof Raw) {
                reply = (Raw) result;
            } else {
                String json = result instanceof String ? (String) result : State.GSON.toJson(result);
                reply = new Raw(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Req.NotLoggedIn e) {
            reply = json(200, State.fail(State.NOT_LOGGED_IN, "登录已失效，请重新登录"));
        } catch (Exception | Error e) {
            System.out.println("[stub] error on " + path);
            e.printStackTrace(System.out);
            reply = json(500, State.fail("服务器错误：" + e));
        }
        if (!Boolean.getBoolean("emall.stub.quiet")) {
            System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + reply.status);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    /** Uploaded files, data/img files and placeholder pictures; anything else is 404. */
    private static Raw file(String path) throws IOException {
        File up = State.uploadedFile(path);
        Path img = State.dataDir().resolve("img").resolve(path.substring(1)).normalize();
        if (up == null && img.startsWith(State.dataDir().resolve("img")) && Files.isRegularFile(img)) {
            up = img.toFile();
        }
        if (up != null) {
            String type = Files.probeContentType(up.toPath());
            return Raw.of(type == null ? "application/octet-stream" : type, Files.readAllBytes(up.toPath()));
        }
        if (path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) {
            return Raw.placeholder(path);
        }
        System.out.println("[stub] no route for " + path);
        return json(404, State.fail(404, "no route: " + path));
    }

    private static Raw json(int status, Object body) {
        return new Raw(status, "application/json;charset=UTF-8", State.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
