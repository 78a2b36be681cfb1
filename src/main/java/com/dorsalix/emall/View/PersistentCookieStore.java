/*
 * Keeps OkHttp cookies in memory per host and mirrors them into SharedPreferences so they survive
 * restarts. In storage, each host key holds a comma-joined list of cookie tokens, and each token
 * key holds a Java-serialized cookie written as hex. The constructor rebuilds the in-memory map
 * from those entries. addCookie and removeCookie update both the map and the stored lists, and
 * clearAll wipes both.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private static final String TAG = "PersistentCookieStore";
    private static final String PREFS_NAME = "Cookies_Prefs";
    /**
     * Maps host to (token to cookie); the inner maps are concurrent, the outer one is a plain
     * HashMap.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookieMap;
    private final SharedPreferences prefs;

    protected String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    public boolean clearAll() {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Clears every key in the preferences file, host lists and cookie entries alike, before
        // emptying memory; always returns true.
        editor.clear();
        editor.apply();
        this.cookieMap.clear();
        return true;
    }

    public void addCookie(HttpUrl url, Cookie cookie) {
        String cookieToken = getCookieToken(cookie);
        // A cookie that has already expired is treated as a deletion of the same token for this
        // host.
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            if (!this.cookieMap.containsKey(url.host())) {
                this.cookieMap.put(url.host(), new ConcurrentHashMap<String, Cookie>());
            }
            this.cookieMap.get(url.host()).put(cookieToken, cookie);
        } else if (this.cookieMap.containsKey(url.host())) {
            this.cookieMap.get(url.host()).remove(cookieToken);
        }
        // The host's token list is rewritten after each add; a host with no map in memory is
        // stored with an empty list.
        SharedPreferences.Editor edit = this.prefs.edit();
        if (this.cookieMap.get(url.host()) != null) {
            edit.putString(url.host(), TextUtils.join(",", this.cookieMap.get(url.host()).keySet()));
        } else {
            edit.putString(url.host(), "");
        }
        // The cookie itself is written under its token in both branches.
        edit.putString(cookieToken, serializeCookie(new SerializableCookie(cookie)));
        edit.apply();
    }

    public boolean removeCookie(HttpUrl url, Cookie cookie) {
        String cookieToken = getCookieToken(cookie);
        // Returns false without touching storage when the host or the token is unknown.
        if (!this.cookieMap.containsKey(url.host()) || !this.cookieMap.get(url.host()).containsKey(cookieToken)) {
            return false;
        }
        this.cookieMap.get(url.host()).remove(cookieToken);
        SharedPreferences.Editor edit = this.prefs.edit();
        if (this.prefs.contains(cookieToken)) {
            edit.remove(cookieToken);
        }
        edit.putString(url.host(), TextUtils.join(",", this.cookieMap.get(url.host()).keySet()));
        edit.apply();
        return true;
    }

    /**
     * Expects an even-length hex string; each pair becomes one byte, e.g. "0A" gives 10 and "FF"
     * gives (byte) -1.
     */
    protected byte[] hexStringToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }

    public List<Cookie> getCookies(HttpUrl url) {
        ArrayList<Cookie> arrayList = new ArrayList<>();
        if (this.cookieMap.containsKey(url.host())) {
            // Returns a fresh list, so callers can change it without touching the store.
            arrayList.addAll(this.cookieMap.get(url.host()).values());
        }
        return arrayList;
    }

    public List<Cookie> getAllCookies() {
        ArrayList<Cookie> arrayList = new ArrayList<>();
        for (String host : this.cookieMap.keySet()) {
            arrayList.addAll(this.cookieMap.get(host).values());
        }
        return arrayList;
    }

    public PersistentCookieStore(Context context) {
        this.prefs = context.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE);
        this.cookieMap = new HashMap<>();
        // Every stored value is split on commas and each piece is looked up as a token; pieces
        // without a stored string, or that fail to deserialize, are skipped.
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            for (String cookieToken : TextUtils.split((String) entry.getValue(), ",")) {
                String encodedCookie = this.prefs.getString(cookieToken, null);
                if (encodedCookie != null) {
                    Cookie cookie = deserializeCookie(encodedCookie);
                    if (cookie != null) {
                        if (!this.cookieMap.containsKey(entry.getKey())) {
                            this.cookieMap.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        }
                        this.cookieMap.get(entry.getKey()).put(cookieToken, cookie);
                    }
                }
            }
        }
    }

    /**
     * Returns null for null input or when writing the object stream fails.
     */
    protected String serializeCookie(SerializableCookie serializableCookie) {
        if (serializableCookie == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            new ObjectOutputStream(byteArrayOutputStream).writeObject(serializableCookie);
        } catch (IOException e) {
            return null;
        }
        return bytesToHex(byteArrayOutputStream.toByteArray());
    }

    /**
     * Returns null when the bytes cannot be read back as a SerializableCookie.
     */
    protected Cookie deserializeCookie(String hex) {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(hexStringToBytes(hex));
        Cookie cookie = null;
        try {
            cookie = ((SerializableCookie) new ObjectInputStream(byteArrayInputStream).readObject()).getCookie();
        } catch (IOException | ClassNotFoundException e) {
        }
        return cookie;
    }

    protected String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking turns the signed byte into 0..255. Values below 16 get a leading zero, so 10
            // becomes 0A and -1 becomes FF after upper-casing.
            int i = b & 0xff;
            if (i < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString().toUpperCase(Locale.US);
    }
}
