// Stand-in for the maker's cache client (not served by any registry): written from its callers in
// this project. The implementation here is MemoryCacheClient, which keeps the entries in memory.
package com.ohaotian.plugin.cache;

public interface CacheClient {

    /** The value under the key, or null when absent or expired. */
    Object get(String key);

    /** The value under the key as the given type, or null when absent or expired. */
    <T> T get(String key, Class<T> type);

    /** Stores the value without expiry. */
    void set(String key, Object value);

    /** Stores the value for the given number of seconds. */
    void set(String key, Object value, int expireSeconds);

    void delete(String key);

    /** Adds one to the number under the key (absent counts as 0) and returns the new number. */
    Long incr(String key);

    /** Seconds the key still lives: -1 when it has no expiry, -2 when it is absent. */
    Long getExpireTimeByKey(String key);

    /** Sets the key to expire after the given number of seconds. */
    void expire(String key, int seconds);

    /** The raw key store, for callers that delete a key through a connection of their own. */
    KeyPool getJedisPool();

    /** Hands out connections to the key store. */
    interface KeyPool {
        KeyConnection getResource();
    }

    /** A connection to the key store; closing it hands it back (the store in memory holds none open). */
    interface KeyConnection extends AutoCloseable {
        /** Deletes the key and returns how many keys were removed. */
        Long del(String key);

        @Override
        default void close() {
        }
    }
}
