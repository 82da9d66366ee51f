// Stand-in for GSYVideoPlayer (not served by any registry here): the cache choice.
// Has no effect: MediaPlayer streams without a cache.
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {
    public static void setCacheManager(Class<?> cacheManager) {}
}
