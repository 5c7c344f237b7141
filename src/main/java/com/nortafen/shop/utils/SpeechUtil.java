/*
 * Speaks a message through the SpeechSynthesizer library. playVoice builds a request from the App
 * client, sets 16 kHz PCM output and starts it, and a MyCallback receives the audio. MyCallback
 * streams each PCM chunk into an AudioTrack that it starts on the first chunk. It stops the track
 * when synthesis completes and releases it later, or releases it at once on failure. The
 * synthesizer sits in a static field, so each call replaces the previous reference.
 */
package com.nortafen.shop.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.idst.util.SpeechSynthesizer;
import com.alibaba.idst.util.SpeechSynthesizerCallback;
import com.nortafen.shop.common.App;

public class SpeechUtil {
    private static SpeechSynthesizer speechSynthesizer;

    public static void playVoice(Context context, String token, String message) {
        //语音合成
        SpeechSynthesizerCallback callback = new MyCallback();
        // Each call builds a new MyCallback and thus a new AudioTrack, so a track released after
        // one message is never written to again.
        speechSynthesizer = App.getInstance().client.createSynthesizerRequest(callback);
        speechSynthesizer.setToken(token);
        speechSynthesizer.setAppkey("YOUR_APP_KEY");
        speechSynthesizer.setFormat("pcm");
        // This rate must match SAMPLE_RATE in MyCallback, since the track plays the received bytes
        // as 16000 Hz, 16-bit mono.
        speechSynthesizer.setSampleRate("16000");

        /*语音合成接口的 API 提供丰富的参数设置，可以调节音量、音速、语调，
        以及选择多种音色合成，支持同步合成及异步合成等
        部分参数使用方法：*/
        speechSynthesizer.setVoice("siyue");
        speechSynthesizer.setVolume(100);
        speechSynthesizer.setMethod(0);
        speechSynthesizer.setSpeechRate(0);
        speechSynthesizer.setText(message);
        // A negative result means the request could not be started: the user sees a toast and the
        // request is stopped before returning.
        if (speechSynthesizer.start() < 0) {
            Toast.makeText(context, "启动语音合成失败！", Toast.LENGTH_LONG).show();
            speechSynthesizer.stop();
            return;
        } else {
            Log.d("speechUtil", "speechSynthesizer start done");
        }
        speechSynthesizer.stop();
    }

    private static class MyCallback implements SpeechSynthesizerCallback {
        /**
         * This is the minimum buffer for 16 kHz mono 16-bit output; it sets the track's buffer
         * size and also times the delayed release.
         */
        private int iMinBufSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        final int SAMPLE_RATE = 16000;
        // 把getMinBufferSize得到的值设置为调用AudioTrack对象时bufferSizeInBytes所设置的值，
        // 声音流模式STREAM也就是可以不断添加要播放的数据，播放非流模式 STATIC着应该是先载入数据在播放吧。

        private AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, iMinBufSize,
                AudioTrack.MODE_STREAM);

        /**
         * Flips to true on the first chunk and is never reset, so each track's play is called
         * once.
         */
        boolean playing = false;

        private MyCallback() {
            TAG = getClass().getName();
        }

        private String TAG;

        @Override
        public void onSynthesisStarted(String taskId, int status) {
            Log.d(TAG, "OnSynthesisStarted " + taskId + ": " + String.valueOf(status));
        }

        @Override
        public void onBinaryReceived(byte[] data, int status) {
            Log.i(TAG, "binary received length: " + data.length);
            // play runs only before the first write; later chunks are simply appended to the
            // streaming track.
            if (!playing) {
                playing = true;
                audioTrack.play();
            }
            audioTrack.write(data, 0, data.length);
        }

        @Override
        public void onMetaInfo(String taskId, int status) {
            Log.d(TAG, "onMetaInfo " + taskId + ": " + String.valueOf(status));
        }

        @Override
        public void onSynthesisCompleted(String taskId, int status) {
            Log.d(TAG, "OnSynthesisCompleted " + taskId + ": " + String.valueOf(status));
            // On a streaming track, stop lets data already written finish playing instead of
            // dropping it.
            audioTrack.stop();
            // release() at once would cut that tail. write blocks until its data fits in the
            // buffer, so at most one buffer is left: the track is released once it has played.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                // The delay is one buffer's play time plus 500 ms, at 16000 samples × 2 bytes =
                // 32000 bytes per second: a 3200-byte buffer gives 1000 × 3200 / 32000 = 100 ms,
                // so release runs after 600 ms.
                @Override
                public void run() {
                    audioTrack.release();
                }
            }, 1000L * iMinBufSize / (SAMPLE_RATE * 2) + 500);
        }

        @Override
        public void onTaskFailed(String taskId, int status) {
            Log.d(TAG, "OnTaskFailed " + taskId + ": " + String.valueOf(status));
            // On failure the track is released at once, without stop, so any audio already written
            // is cut off.
            audioTrack.release();
        }

        @Override
        public void onChannelClosed(String taskId, int status) {
            Log.d(TAG, "OnChannelClosed " + taskId + ": " + String.valueOf(status));
        }
    }
}
