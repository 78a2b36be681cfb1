// Stands in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar:v1.0.1), which Maven Central does not serve.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** A cookie jar that can drop its session cookies, or all its cookies. */
public interface ClearableCookieJar extends CookieJar {
    /** Drops the session (non-persistent) cookies; the persisted ones stay. */
    void clearSession();

    /** Drops every cookie, in memory and persisted. */
    void clear();
}
