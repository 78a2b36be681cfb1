package emall.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's memory. Tables are the JSON arrays of data/NAME.json, loaded on first use as
 * mutable lists of JsonObject (a new data file needs no code: {@code State.table("name")}).
 * Handlers run one at a time (StubServer holds {@link #LOCK}), so they may read and change
 * tables freely. Also here: tokens, SMS and image codes, RSA decryption, uploads, and the reply
 * envelopes.
 */
public final class State {

    public static final Object LOCK = new Object();
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Success code the app checks (getCode() == 1). */
    public static final int OK = 1;
    /** Failure code for a refused request; the app shows msg. (-1 and 10001.. would log the user out.) */
    public static final int FAIL = 0;
    /** The app clears the stored user on this code and asks to log in again. */
    public static final int NOT_LOGGED_IN = 10001;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static Path dataDir;
    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    private static final Map<String, Integer> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final Map<String, String> IMAGE_CODES = new ConcurrentHashMap<>();
    private static volatile String lastImageKey;
    private static final AtomicInteger UPLOADS = new AtomicInteger();
    private static Path uploadDir;
    private static PrivateKey privateKey;

    private State() {
    }

    /** Forgets everything and seeds again from the data folder (done by StubServer.start). */
    public static void reset(Path dir) {
        synchronized (LOCK) {
            dataDir = dir;
            TABLES.clear();
            TOKENS.clear();
            SMS.clear();
            IMAGE_CODES.clear();
            lastImageKey = null;
            privateKey = null;
        }
    }

    public static Path dataDir() {
        if (dataDir == null) {
            dataDir = findDataDir();
        }
        return dataDir;
    }

    /** -Demall.stub.data, else stubs/server/data above the working folder or above this class. */
    static Path findDataDir() {
        String p = System.getProperty("emall.stub.data");
        if (p != null && !p.isEmpty()) {
            return Paths.get(p);
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            java.net.URL self = State.class.getProtectionDomain().getCodeSource().getLocation();
            starts.add(Paths.get(self.toURI()).toAbsolutePath());
        } catch (NullPointerException | URISyntaxException | SecurityException | IllegalArgumentException ignored) {
            // no code source under some class loaders; the working folder is enough then
        }
        for (Path start : starts) {
            for (Path d = start; d != null; d = d.getParent()) {
                if (Files.isDirectory(d.resolve("stubs/server/data"))) {
                    return d.resolve("stubs/server/data");
                }
                if (Files.isRegularFile(d.resolve("data/rsa_private_key.txt"))) {
                    return d.resolve("data");
                }
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Demall.stub.data=DIR");
    }

    // ---------------------------------------------------------------- tables

    /** The rows of data/NAME.json (an array), loaded on first use; an absent file gives an empty table. */
    public static List<JsonObject> table(String name) {
        synchronized (LOCK) {
            List<JsonObject> t = TABLES.get(name);
            if (t == null) {
                t = Collections.synchronizedList(new ArrayList<>());
                Path f = dataDir().resolve(name + ".json");
                if (Files.isRegularFile(f)) {
                    try {
                        JsonArray arr = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8)).getAsJsonArray();
                        for (JsonElement e : arr) {
                            t.add(e.getAsJsonObject());
                        }
                    } catch (IOException e) {
                        throw new IllegalStateException("cannot read " + f, e);
                    }
                }
                TABLES.put(name, t);
            }
            return t;
        }
    }

    /** First row whose field equals value (numbers compare by value), or null. */
    public static JsonObject find(String table, String field, Object value) {
        for (JsonObject o : table(table)) {
            if (same(o.get(field), value)) {
                return o;
            }
        }
        return null;
    }

    /** Every row whose field equals value, in table order. */
    public static List<JsonObject> filter(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (same(o.get(field), value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** One more than the largest numeric value of field in the table (1 for an empty table). */
    public static int nextId(String table, String field) {
        int max = 0;
        for (JsonObject o : table(table)) {
            try {
                max = Math.max(max, (int) Double.parseDouble(str(o, field)));
            } catch (RuntimeException ignored) {
                // non-numeric ids are skipped
            }
        }
        return max + 1;
    }

    public static boolean same(JsonElement e, Object value) {
        if (e == null || e.isJsonNull() || value == null || !e.isJsonPrimitive()) {
            return false;
        }
        String a = e.getAsString();
        String b = String.valueOf(value);
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /** A field as text ("" when absent or null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int intOf(JsonObject o, String field) {
        return (int) num(o, field);
    }

    /** Rows sorted by a numeric field. */
    public static List<JsonObject> sortedBy(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble(o -> num(o, field)));
        return out;
    }

    /** A copy of the row without the listed fields. */
    public static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }

    // ---------------------------------------------------------------- users and tokens

    /** Looks a user up by username or telephone. */
    public static JsonObject userByAccount(String account) {
        if (account == null) {
            return null;
        }
        JsonObject u = find("users", "username", account);
        return u != null ? u : find("users", "telephone", account);
    }

    public static JsonObject userById(Object userid) {
        return find("users", "userid", userid);
    }

    /** A new token for the user; older tokens stay valid. */
    public static String newToken(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, intOf(user, "userid"));
        return token;
    }

    public static void dropToken(String token) {
        if (token != null) {
            TOKENS.remove(token);
        }
    }

    public static JsonObject userByToken(String token) {
        Integer id = token == null ? null : TOKENS.get(token);
        return id == null ? null : userById(id);
    }

    /** The user as the app's UserInfo.ParentUserInfoBean sees it: no passwords; consumeBalance = balance. */
    public static JsonObject userView(JsonObject user) {
        JsonObject v = without(user, "password", "payPassword", "balance");
        v.addProperty("consumeBalance", num(user, "balance"));
        return v;
    }

    // ---------------------------------------------------------------- SMS and image codes

    /** Stands in for the SMS gateway: a random 6-digit code, kept per phone and written to the log. */
    public static String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        SMS.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone (for tests), or null. */
    public static String lastSms(String phone) {
        return SMS.get(phone);
    }

    /** True when code is the last one sent to phone. The code stays valid until {@link #clearSms}. */
    public static boolean checkSms(String phone, String code) {
        return phone != null && code != null && code.equals(SMS.get(phone));
    }

    public static void clearSms(String phone) {
        if (phone != null) {
            SMS.remove(phone);
        }
    }

    /** A new random 4-character image code for the key (the app's randCode). */
    public static String newImageCode(String key) {
        String code = randomCode(4);
        String k = key == null ? "" : key;
        IMAGE_CODES.put(k, code);
        lastImageKey = k;
        System.out.println("Image code for " + k + ": " + code);
        return code;
    }

    /** The image code made for the key (for tests), or null. */
    public static String lastImageCode(String key) {
        return IMAGE_CODES.get(key == null ? "" : key);
    }

    /** The image code made last, whatever its key (for tests), or null. */
    public static String lastImageCode() {
        String k = lastImageKey;
        return k == null ? null : IMAGE_CODES.get(k);
    }

    /** Case-insensitive check of an image code; with no key given, the last code made counts. */
    public static boolean checkImageCode(String key, String code) {
        String expected = key == null || key.isEmpty() ? lastImageCode() : lastImageCode(key);
        return expected != null && code != null && expected.equalsIgnoreCase(code.trim());
    }

    // ---------------------------------------------------------------- RSA

    /**
     * Undoes the app's RSA/ECB/PKCS1Padding + Base64, as many layers as were applied (the app
     * encrypts some values twice). Null when the text is not such a cipher text.
     */
    public static String decrypt(String cipherText) {
        if (cipherText == null || cipherText.isEmpty()) {
            return null;
        }
        String s = cipherText;
        String plain = null;
        for (int layer = 0; layer < 4; layer++) {
            String next = decryptOnce(s);
            if (next == null) {
                break;
            }
            plain = next;
            s = next;
        }
        return plain;
    }

    private static String decryptOnce(String text) {
        try {
            String b64 = text.trim().replace(' ', '+').replace('-', '+').replace('_', '/');
            byte[] data = Base64.getMimeDecoder().decode(b64);
            if (data.length == 0 || data.length % 128 != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += 128) {
                out.write(cipher.doFinal(data, off, 128));
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static PrivateKey privateKey() throws Exception {
        if (privateKey == null) {
            String b64 = Files.readString(dataDir().resolve("rsa_private_key.txt"), StandardCharsets.UTF_8);
            byte[] der = Base64.getMimeDecoder().decode(b64.trim());
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
        return privateKey;
    }

    // ---------------------------------------------------------------- uploads

    static synchronized Path uploadDir() throws IOException {
        if (uploadDir == null) {
            uploadDir = Files.createTempDirectory("emall-stub-upload");
            uploadDir.toFile().deleteOnExit();
        }
        return uploadDir;
    }

    /** Saves an uploaded part; it is then served at u.url ("/upload/N/NAME"). */
    static void saveUpload(Req.Upload u, byte[] data) throws IOException {
        int n = UPLOADS.incrementAndGet();
        String safe = (u.filename == null || u.filename.isEmpty() ? "file" : new File(u.filename).getName())
                .replaceAll("[^A-Za-z0-9._-]", "_");
        Path dir = uploadDir().resolve(String.valueOf(n));
        Files.createDirectories(dir);
        Path f = dir.resolve(safe);
        Files.write(f, data);
        u.file = f.toFile();
        u.url = "/upload/" + n + "/" + safe;
    }

    /** The saved upload for a "/upload/N/NAME" path, or null. */
    static File uploadedFile(String path) throws IOException {
        if (!path.startsWith("/upload/") || uploadDir == null) {
            return null;
        }
        Path f = uploadDir().resolve(path.substring("/upload/".length())).normalize();
        return f.startsWith(uploadDir) && Files.isRegularFile(f) ? f.toFile() : null;
    }

    // ---------------------------------------------------------------- replies

    /** {code:1, msg, success:true, data} — the envelope the Model beans parse. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "操作成功");
        o.addProperty("success", true);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    /** {code:0, msg, success:false}: the app shows msg. */
    public static JsonObject fail(String msg) {
        return fail(FAIL, msg);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("success", false);
        return o;
    }

    /** One page of rows: {records, total, size, current, pages} (pages count from 1). */
    public static JsonObject page(List<? extends JsonElement> all, int current, int size) {
        int total = all.size();
        int s = Math.max(size, 1);
        int c = Math.max(current, 1);
        JsonArray records = new JsonArray();
        for (int i = (c - 1) * s; i < Math.min(total, c * s); i++) {
            records.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", total);
        p.addProperty("size", s);
        p.addProperty("current", c);
        p.addProperty("pages", (total + s - 1) / s);
        return p;
    }

    public static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) {
            a.add(e);
        }
        return a;
    }

    /** Money as the app shows it: two decimals. */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** A random string of digits and upper-case letters. */
    public static String randomCode(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
