package com.nortafen.shop.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * One SoundPool for the app's short alert sounds. A raw resource is loaded on its first play and
 * plays once loading completes; later plays reuse the loaded sound.
 */
public class PlaySoundPool {
    private static PlaySoundPool instance;
    private SoundPool soundPool;
    private final Context context;
    private final SparseIntArray soundIds = new SparseIntArray();

    private PlaySoundPool(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PlaySoundPool getInstance(Context context) {
        if (instance == null) {
            instance = new PlaySoundPool(context);
        }
        return instance;
    }

    private SoundPool pool() {
        if (soundPool == null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(attributes).build();
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    if (status == 0) {
                        pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                    }
                }
            });
        }
        return soundPool;
    }

    /**
     * @param rawId a raw resource id, e.g. R.raw.new_order
     */
    public void playMp3(int rawId) {
        int soundId = soundIds.get(rawId, 0);
        if (soundId == 0) {
            soundIds.put(rawId, pool().load(context, rawId, 1));
        } else {
            pool().play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    /**
     * Frees the pool; the next play builds a new one.
     */
    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        soundIds.clear();
    }
}
