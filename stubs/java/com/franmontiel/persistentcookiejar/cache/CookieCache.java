// Stands in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar:v1.0.1), which Maven Central does not serve.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** The cookies held in memory; iterating may remove. */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, each one replacing a held cookie with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
