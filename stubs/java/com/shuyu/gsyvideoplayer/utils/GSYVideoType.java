// Stand-in for GSYVideoPlayer (not served by any registry here): global video options.
// No effect: MediaPlayer picks its own codecs, and the video view always fills its bounds.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int SCREEN_TYPE_FULL = 1;

    public static void enableMediaCodec() {}

    public static void setShowType(int type) {}
}
