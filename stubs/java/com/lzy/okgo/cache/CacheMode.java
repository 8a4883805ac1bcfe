// Stand-in for OkGo 2's cache modes (com.lzy.okgo.cache.CacheMode), only those this app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only, nothing stored. */
    NO_CACHE,
    /** Network first; a successful body is stored under the cache key, and on failure the stored body is delivered. */
    REQUEST_FAILED_READ_CACHE
}
