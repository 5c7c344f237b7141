/*
 * Opens a full-screen player for one video, given by a URL or a local path and started through
 * intentTo. onCreate hands the VIDEO_PATH extra to the VideoView, attaches the standard controller
 * and starts playback. onResume, onPause and onDestroy keep the player in step with the activity's
 * lifecycle.
 */
package com.ixvatro.android.circle.ijkplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.common.BaseActivity;

/**
 * Plays the one video named by the "videoPath" extra (a URL or a local path) full screen.
 */
public class VideoActivity extends BaseActivity {
    public static final String VIDEO_PATH = "videoPath";
    VideoView mVideoView;

    public static void intentTo(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        // Stores url under VIDEO_PATH, the key that onCreate reads back.
        intent.putExtra(VIDEO_PATH, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        findViewById(R.id.video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button behaves like the system back key.
                onBackPressed();
            }
        });
        mVideoView = findViewById(R.id.video_player);
        mVideoView.setUrl(getIntent().getStringExtra(VIDEO_PATH));
        mVideoView.setVideoController(new StandardVideoController(this));
        mVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, following the start call.
        mVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the activity ends.
        mVideoView.stopPlayback();
    }
}
