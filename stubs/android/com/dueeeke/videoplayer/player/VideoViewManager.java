// Stand-in for DKPlayer's VideoViewManager (the video player needs native media code): remembers
// the VideoView last started, so it can be released.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private VideoView playing;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void setPlaying(VideoView videoView) {
        playing = videoView;
    }

    void clearPlaying(VideoView videoView) {
        if (playing == videoView) {
            playing = null;
        }
    }

    /** Stops the VideoView last started, if any. */
    public void releaseVideoPlayer() {
        if (playing != null) {
            playing.stopPlayback();
        }
    }
}
