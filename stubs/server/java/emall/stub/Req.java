/*
 * Wraps one HttpExchange: the constructor reads the whole body once, then fills the query map, and
 * either the form map (url-encoded body or multipart text parts, with file parts saved through
 * State.saveUpload into files) or the json field (when the type mentions json or the trimmed body
 * starts with a brace or bracket). The accessors then read only these fields: param tries query,
 * then form, then a top-level JSON member, and the paging and token helpers build on it. needUser
 * looks the token up with State.userByToken and throws NotLoggedIn when no user is found.
 */
package emall.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request as a handler sees it: method, normalised path, query, form fields
 * (x-www-form-urlencoded or multipart), a JSON body, uploaded files (saved to disk), headers,
 * and the current user found by the token.
 */
public final class Req {

    /** An uploaded file part, saved under State.uploadDir() and served back at {@link #url}. */
    public static final class Upload {
        public String field;
        public String filename;
        public String contentType;
        public File file;
        /** Path the server serves the file at, e.g. "/upload/3/a.png". */
        public String url;
    }

    /** Thrown by {@link #needUser()}: the server answers code 10001, which the app treats as "log in again". */
    public static final class NotLoggedIn extends RuntimeException {
        NotLoggedIn() {
            super("not logged in");
        }
    }

    public final String method;
    public final String path;
    public final String rawQuery;
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    public final Map<String, List<String>> form = new LinkedHashMap<>();
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final byte[] body;
    /** The parsed body when it is JSON, else null. */
    public final JsonElement json;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = Routes.normalize(ex.getRequestURI().getRawPath());
        rawQuery = ex.getRequestURI().getRawQuery();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                headers.put(h.getKey(), h.getValue().get(0));
            }
        }
        body = ex.getRequestBody().readAllBytes();
        parseUrlEncoded(rawQuery, query);
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        JsonElement parsed = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(header("Content-Type"));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                try {
                    parsed = JsonParser.parseString(text);
                } catch (RuntimeException ignored) {
                    parsed = null;
                }
            }
        }
        json = parsed;
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** First value of a parameter: query, then form/multipart field, then top-level member of a JSON body. */
    public String param(String name) {
        List<String> v = query.get(name);
        if (v != null && !v.isEmpty()) {
            return v.get(0);
        }
        v = form.get(name);
        if (v != null && !v.isEmpty()) {
            return v.get(0);
        }
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Every value of a parameter (query and form). */
    public List<String> params(String name) {
        List<String> all = new ArrayList<>(query.getOrDefault(name, Collections.emptyList()));
        all.addAll(form.getOrDefault(name, Collections.emptyList()));
        return all;
    }

    /** The JSON body as an object (empty object when there is none). */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** Page number: pageNum, pageNo, page or current; 1 when absent. */
    public int pageNo() {
        for (String n : new String[]{"pageNum", "pageNo", "page", "current"}) {
            int v = intParam(n, 0);
            if (v > 0) {
                return v;
            }
        }
        return 1;
    }

    /** Page size: pageSize, size, rows or limit; 10 when absent. */
    public int pageSize() {
        for (String n : new String[]{"pageSize", "size", "rows", "limit"}) {
            int v = intParam(n, 0);
            if (v > 0) {
                return v;
            }
        }
        return 10;
    }

    /** The token the app sends: header "access_token" (else a cookie or parameter of that name, or "token"). */
    public String token() {
        String t = header("access_token");
        if (t == null || t.isEmpty()) {
            t = cookie("access_token");
        }
        if (t == null || t.isEmpty()) {
            t = cookie("token");
        }
        if (t == null || t.isEmpty()) {
            t = param("access_token", param("token"));
        }
        return t == null || t.isEmpty() || "null".equals(t) ? null : t;
    }

    public String cookie(String name) {
        String c = header("Cookie");
        if (c == null) {
            return null;
        }
        for (String part : c.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }

    /** The logged-in user (the stored record), or null. */
    public JsonObject user() {
        return State.userByToken(token());
    }

    /** The logged-in user; without one the request ends with code 10001. */
    public JsonObject needUser() {
        JsonObject u = user();
        if (u == null) {
            throw new NotLoggedIn();
        }
        return u;
    }

    /** The first uploaded file (any field), or null. */
    public Upload file() {
        for (List<Upload> l : files.values()) {
            if (!l.isEmpty()) {
                return l.get(0);
            }
        }
        return null;
    }

    private static void parseUrlEncoded(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.computeIfAbsent(decode(k), x -> new ArrayList<>()).add(decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String contentType) throws IOException {
        int b = contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            String name = headerAttr(head, "name");
            String filename = headerAttr(head, "filename");
            if (name != null) {
                if (filename == null) {
                    form.computeIfAbsent(name, x -> new ArrayList<>())
                            .add(new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
                } else {
                    Upload u = new Upload();
                    u.field = name;
                    u.filename = filename;
                    u.contentType = headerLine(head, "Content-Type");
                    byte[] data = new byte[dataEnd - dataStart];
                    System.arraycopy(body, dataStart, data, 0, data.length);
                    State.saveUpload(u, data);
                    files.computeIfAbsent(name, x -> new ArrayList<>()).add(u);
                }
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String attr) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(attr + "=")) {
                    String v = p.substring(attr.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static String headerLine(String head, String name) {
        for (String line : head.split("\r\n")) {
            int c = line.indexOf(':');
            if (c > 0 && line.substring(0, c).trim().equalsIgnoreCase(name)) {
                return line.substring(c + 1).trim();
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
