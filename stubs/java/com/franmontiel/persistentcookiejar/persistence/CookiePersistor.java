// Stands in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar:v1.0.1), which Maven Central does not serve.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Where the persistent cookies are kept between runs. */
public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
