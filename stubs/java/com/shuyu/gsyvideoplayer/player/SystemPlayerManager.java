// Stand-in for GSYVideoPlayer (not served by any registry here): a player-kernel marker for PlayerFactory.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {}
