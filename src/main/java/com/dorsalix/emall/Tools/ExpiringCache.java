/*
 * A process-wide key/value store whose entries can expire after a given number of seconds. Every
 * method is static and shares one ConcurrentHashMap. Expired entries are not swept; get removes
 * one when it finds it. getOrLoad builds on get and put, calls the loader only on a miss and
 * caches only non-null results.
 */
package com.dorsalix.emall.Tools;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpiringCache {
    private static Map<String, CacheEntry> cache = new ConcurrentHashMap<>();

    public interface Loader<T> {
        T load();
    }

    /**
     * The lookup and the load are separate steps, so concurrent misses on one key can each run the
     * loader, and the last put wins.
     */
    public static <T> T getOrLoad(String key, ExpiringCache.Loader<T> loader, int expireTime) {
        T t = get(key);
        if (t == null && loader != null) {
            t = loader.load();
            if (t != null) {
                put(key, t, expireTime);
            }
        }
        return t;
    }

    public static <T> T get(String key) {
        CacheEntry<T> entry = cache.get(key);
        // A ttl of 0 never expires. remove(key, entry) deletes only while the key still maps to
        // this entry, so a newer put survives; for a missing entry it does nothing.
        if (null == entry || (entry.getTtlMillis() > 0 && entry.getExpireAt() < new Date().getTime())) {
            cache.remove(key, entry);
            return null;
        }
        return entry.getValue();
    }

    public static <T> void put(String key, T value, int expireTime) {
        CacheEntry<T> entry = new CacheEntry<>(value, expireTime);
        cache.put(key, entry);
    }

    public static void remove(String key) {
        cache.remove(key);
    }

    public static int size() {
        return cache.size();
    }

    public static void clear() {
        cache.clear();
    }

    private static class CacheEntry<T> {

        private T value;
        private long ttlMillis;
        private long expireAt;

        CacheEntry(T value, int ttlSecond) {
            this.value = value;
            // A ttl of zero or less means no expiry. For example, 60 gives ttlMillis 60000 and
            // expireAt now + 60000.
            this.ttlMillis = ttlSecond > 0 ? (ttlSecond * 1000L) : 0L;
            this.expireAt = System.currentTimeMillis() + ttlMillis;
        }

        public T getValue() {
            return value;
        }

        public long getTtlMillis() {
            return ttlMillis;
        }

        public long getExpireAt() {
            return expireAt;
        }
    }
}
