// Stand-in for GSYVideoPlayer (not served by any registry here): a cache-manager marker for CacheFactory (no cache here).
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {}
