/* Stand-in for OkGo 3 (com.lzy.okgo.cache.CacheMode). Only NO_CACHE is used: replies are never cached. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
