// Stand-in for the maker's cache client (not served by any registry): the cache kept in this
// process's memory, with the expiry and counter behaviour the callers rely on.
package com.ohaotian.plugin.cache.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import org.springframework.stereotype.Component;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@Component
public class MemoryCacheClient implements CacheClient {

    private static final long NO_EXPIRY = -1L;

    private final ConcurrentMap<String, Entry> entries = new ConcurrentHashMap<>();

    private static final class Entry {
        private final Object value;
        /** Expiry time in epoch milliseconds, or NO_EXPIRY. */
        private final long expireAt;

        private Entry(Object value, long expireAt) {
            this.value = value;
            this.expireAt = expireAt;
        }

        private boolean expired(long now) {
            return expireAt != NO_EXPIRY && expireAt <= now;
        }
    }

    private Entry live(String key) {
        if (key == null) {
            return null;
        }
        Entry entry = entries.get(key);
        if (entry != null && entry.expired(System.currentTimeMillis())) {
            entries.remove(key, entry);
            return null;
        }
        return entry;
    }

    private static long expireAt(int seconds) {
        return System.currentTimeMillis() + seconds * 1000L;
    }

    @Override
    public Object get(String key) {
        Entry entry = live(key);
        return entry == null ? null : entry.value;
    }

    @Override
    public <T> T get(String key, Class<T> type) {
        Object value = get(key);
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        if (type == String.class) {
            return type.cast(value instanceof CharSequence ? value.toString() : JSON.toJSONString(value));
        }
        String text = value instanceof CharSequence ? value.toString() : JSON.toJSONString(value);
        return JSON.parseObject(text, type);
    }

    @Override
    public void set(String key, Object value) {
        entries.put(key, new Entry(value, NO_EXPIRY));
    }

    @Override
    public void set(String key, Object value, int expireSeconds) {
        if (expireSeconds <= 0) {
            set(key, value);
            return;
        }
        entries.put(key, new Entry(value, expireAt(expireSeconds)));
    }

    @Override
    public void delete(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }

    @Override
    public Long incr(String key) {
        Entry updated = entries.compute(key, (k, old) -> {
            long now = System.currentTimeMillis();
            if (old == null || old.expired(now)) {
                return new Entry(1L, NO_EXPIRY);
            }
            long current = Long.parseLong(String.valueOf(old.value).trim());
            return new Entry(current + 1, old.expireAt);
        });
        return (Long) updated.value;
    }

    @Override
    public Long getExpireTimeByKey(String key) {
        Entry entry = live(key);
        if (entry == null) {
            return -2L;
        }
        if (entry.expireAt == NO_EXPIRY) {
            return NO_EXPIRY;
        }
        long millis = entry.expireAt - System.currentTimeMillis();
        return Math.max(0L, (millis + 999) / 1000);
    }

    @Override
    public void expire(String key, int seconds) {
        entries.computeIfPresent(key, (k, old) -> old.expired(System.currentTimeMillis())
                ? null : new Entry(old.value, expireAt(seconds)));
    }

    @Override
    public KeyPool getJedisPool() {
        return () -> key -> entries.remove(key) == null ? 0L : 1L;
    }
}
