// Stand-in for GSYVideoPlayer (not served by any registry here): a cache-manager marker for CacheFactory (no cache here).
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {}
