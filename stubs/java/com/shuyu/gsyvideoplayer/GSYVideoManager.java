// Stand-in for GSYVideoPlayer (not served by any registry here): the manager. It keeps the one
// player that plays now, so releaseAllVideos/onPause/onResume act on it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.lang.ref.WeakReference;

public final class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);

    public static GSYVideoManager instance() { return INSTANCE; }

    /** Nothing to switch on: MediaPlayer opens android.resource:// urls itself. */
    public void enableRawPlay(Context context) {}

    /** Makes player the one playing; the one before is released. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current.get();
        if (old != null && old != player) old.release();
        current = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer p = INSTANCE.current.get();
        INSTANCE.current = new WeakReference<>(null);
        if (p != null) p.release();
    }

    public static void onPause() {
        StandardGSYVideoPlayer p = INSTANCE.current.get();
        if (p != null) p.onVideoPause();
    }

    public static void onResume() {
        StandardGSYVideoPlayer p = INSTANCE.current.get();
        if (p != null) p.onVideoResume();
    }
}
