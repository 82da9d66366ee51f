// Stand-in for GSYVideoPlayer (not served by any registry here): the player-kernel choice.
// Has no effect: every player here plays through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    public static void setPlayManager(Class<?> playManager) {}
}
