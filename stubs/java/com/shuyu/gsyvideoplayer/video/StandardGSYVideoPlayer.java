// Stand-in for GSYVideoPlayer (not served by any registry here): the video view. A FrameLayout
// holding a TextureView; startPlayLogic plays the url given to setUp through
// android.media.MediaPlayer, one player at a time (see GSYVideoManager). It draws no controls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    protected String mUrl;
    protected String mTitle;
    protected int mPlayPosition = -1;
    protected boolean mLooping;
    protected MediaPlayer mPlayer;
    private Surface mSurface;
    private boolean mPrepared, mPaused;

    public StandardGSYVideoPlayer(Context context) { this(context, (AttributeSet) null); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** fullFlag marks a full-screen copy in the original; this view is the same either way. */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init();
    }

    private void init() {
        TextureView texture = new TextureView(getContext());
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the video to play. cacheWithPlay is ignored (no cache here). A new url stops what this
     * view was playing; the same url again leaves it playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The title is kept but never drawn here; the real player shows it in its title bar.
        mTitle = title;
        if (TextUtils.equals(url, mUrl)) return true;
        release();
        mUrl = url;
        return true;
    }

    public void setPlayPosition(int position) { mPlayPosition = position; }

    public boolean isLooping() { return mLooping; }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) mPlayer.setLooping(looping);
    }

    /** Releases the video playing elsewhere and plays this one from the start. */
    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        release();
        if (TextUtils.isEmpty(mUrl)) return;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(mUrl));
            player.setLooping(mLooping);
            if (mSurface != null) player.setSurface(mSurface);
            player.setOnPreparedListener(mp -> {
                mPrepared = true;
                if (!mPaused) mp.start();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                Log.w("GSYVideoPlayer", "error " + what + "/" + extra + " playing " + mUrl);
                return true;
            });
            player.prepareAsync();
            mPlayer = player;
        } catch (Exception e) { // a bad url, or (under Robolectric) media nobody registered
            Log.w("GSYVideoPlayer", "cannot play " + mUrl, e);
            player.release();
        }
    }

    public void onVideoPause() {
        mPaused = true;
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) mPlayer.pause();
    }

    public void onVideoResume() {
        mPaused = false;
        if (mPlayer != null && mPrepared && !mPlayer.isPlaying()) mPlayer.start();
    }

    /** Stops and frees the MediaPlayer, if any. */
    public void release() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        mPrepared = mPaused = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mPlayer != null) mPlayer.setSurface(mSurface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mPlayer != null) mPlayer.setSurface(null);
        if (mSurface != null) mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {}

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {}
}
