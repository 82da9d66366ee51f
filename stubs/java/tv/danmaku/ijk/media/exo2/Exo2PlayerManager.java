// Stand-in for GSYVideoPlayer (not served by any registry here): a player-kernel marker for PlayerFactory (no ExoPlayer here).
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {}
