// Stand-in for the video player view (com.video.playerplug), which no registry serves: plays a URL with Android's MediaPlayer on a TextureView; a tap on the controller goes full screen.
package com.video.playerplug;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private String url;
    private Map<String, String> headers;
    private MediaPlayer player;
    private TextureView texture;
    private TxVideoPlayerController controller;
    private ViewGroup home;
    private ViewGroup.LayoutParams homeParams;
    private int homeIndex;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Android's MediaPlayer is the one engine here. */
    public void setPlayerType(int type) {
    }

    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setOnClickListener(v -> enterFullScreen());
    }

    public void start() {
        f_2 manager = f_2.a();
        manager.b();
        manager.player = this;
        texture = new TextureView(getContext());
        texture.setSurfaceTextureListener(this);
        addView(texture, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("NiceVideoPlayer", "cannot play " + url, e);
        }
    }

    void release() {
        a();
        if (player != null) {
            player.release();
            player = null;
        }
        removeView(texture);
    }

    /**
     * Moves this view into the window's content view and does nothing else, whereas the library's
     * NiceVideoPlayer also hides the action bar and turns the screen to landscape.
     */
    private void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        home = (ViewGroup) getParent();
        homeIndex = home.indexOfChild(this);
        homeParams = getLayoutParams();
        home.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    /** Whether it is full screen. */
    public boolean e() {
        return fullScreen;
    }

    /** Leaves full screen; false when it was not. */
    public boolean a() {
        // Puts the view back at its old index with its old layout params, whereas the library's
        // exit also brings back the action bar and portrait orientation.
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        home.addView(this, homeIndex, homeParams);
        fullScreen = false;
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(surfaceTexture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
