package com.nortafen.shop.keep;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.IBinder;

import com.nortafen.shop.R;

/**
 * Keeps the app alive in the background, so new-order sounds still play: it loops a silent sound
 * at volume 0 for as long as it runs.
 */
public class PlayerMusicService extends Service {
    private SoundPool soundPool;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                if (status == 0) {
                    // -1 loops until the pool is released.
                    pool.play(sampleId, 0f, 0f, 1, -1, 1f);
                }
            }
        });
        soundPool.load(this, R.raw.silent, 1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        soundPool.release();
        soundPool = null;
        super.onDestroy();
    }
}
