package emall.stub;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The route table: exact paths, plus path prefixes for files. Every class of this package whose
 * name ends in "Routes" and that has {@code static void register(Routes r)} is found and called
 * when a server starts (see StubServer).
 */
public final class Routes {

    /** One endpoint: gets the request, returns the reply (serialised as JSON unless it is a Raw). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Handler> exact = new TreeMap<>();
    private final Map<String, Handler> prefixes = new TreeMap<>();

    /** Registers a handler for one path (host ignored, "//" counts as "/"). Twice the same path is an error. */
    public void add(String path, Handler handler) {
        String p = normalize(path);
        if (exact.putIfAbsent(p, handler) != null) {
            throw new IllegalStateException("route registered twice: " + p);
        }
    }

    /** Registers a handler for every path under a prefix that has no exact route (longest prefix wins). */
    public void addPrefix(String prefix, Handler handler) {
        String p = normalize(prefix);
        if (prefixes.putIfAbsent(p, handler) != null) {
            throw new IllegalStateException("prefix registered twice: " + p);
        }
    }

    Handler find(String path) {
        Handler h = exact.get(path);
        if (h != null) {
            return h;
        }
        String best = null;
        for (String p : prefixes.keySet()) {
            if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    public List<String> paths() {
        return new ArrayList<>(exact.keySet());
    }

    /** "/wxApp//visitor/x/" and "https://h/wxApp/visitor/x" both give "/wxApp/visitor/x". */
    public static String normalize(String path) {
        String p = path;
        int scheme = p.indexOf("://");
        if (scheme >= 0) {
            int slash = p.indexOf('/', scheme + 3);
            p = slash < 0 ? "/" : p.substring(slash);
        }
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        p = p.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** Finds the *Routes classes next to this one (class folder or jar) and lets each register. */
    static Routes collect() {
        Routes routes = new Routes();
        for (String name : routeClassNames()) {
            try {
                Class<?> c = Class.forName("emall.stub." + name, true, Routes.class.getClassLoader());
                java.lang.reflect.Method m = c.getDeclaredMethod("register", Routes.class);
                m.setAccessible(true);
                m.invoke(null, routes);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
        return routes;
    }

    private static List<String> routeClassNames() {
        List<String> names = new ArrayList<>();
        URL self = Routes.class.getResource("Routes.class");
        try {
            if (self != null && "file".equals(self.getProtocol())) {
                File dir = new File(self.toURI()).getParentFile();
                String[] files = dir.list();
                if (files != null) {
                    for (String f : files) {
                        addName(names, f);
                    }
                }
            } else if (self != null && "jar".equals(self.getProtocol())) {
                String s = self.getPath();
                String jarPath = URLDecoder.decode(new URL(s.substring(0, s.indexOf("!/"))).getPath(), StandardCharsets.UTF_8);
                try (JarFile jar = new JarFile(jarPath)) {
                    Enumeration<JarEntry> en = jar.entries();
                    while (en.hasMoreElements()) {
                        String e = en.nextElement().getName();
                        if (e.startsWith("emall/stub/") && e.indexOf('/', "emall/stub/".length()) < 0) {
                            addName(names, e.substring("emall/stub/".length()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list the routes classes at " + self, e);
        }
        if (names.isEmpty()) {
            throw new IllegalStateException("no *Routes classes found next to " + self);
        }
        Collections.sort(names);
        return names;
    }

    private static void addName(List<String> names, String file) {
        if (file.endsWith("Routes.class") && !file.equals("Routes.class") && file.indexOf('$') < 0) {
            names.add(file.substring(0, file.length() - ".class".length()));
        }
    }
}
