// Stand-in for DKPlayer's VideoView (the video player needs native media code): a plain view that
// keeps its url, settings and play state and shows its controller; it plays nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {

    public static final int SCREEN_SCALE_DEFAULT = 0;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    private String url;
    private boolean looping;
    private PlayerFactory playerFactory;
    private View controller;
    private int screenScaleType = SCREEN_SCALE_DEFAULT;
    private int currentPlayState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    /** Shows controller over the video, in place of the one before. */
    public void setVideoController(View controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    /**
     * This only records the playing state and registers the view with VideoViewManager. In
     * DKPlayer, start also creates the player from the factory and opens the url.
     */
    public void start() {
        currentPlayState = STATE_PLAYING;
        VideoViewManager.instance().setPlaying(this);
    }

    public void pause() {
        if (currentPlayState == STATE_PLAYING) {
            currentPlayState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (currentPlayState == STATE_PAUSED) {
            currentPlayState = STATE_PLAYING;
        }
    }

    public void stopPlayback() {
        currentPlayState = STATE_IDLE;
        VideoViewManager.instance().clearPlaying(this);
    }
}
