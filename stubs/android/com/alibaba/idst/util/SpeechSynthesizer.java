// Stand-in for the Alibaba NLS speech client's SpeechSynthesizer (its speech service can't be
// reached here): start() reports the task started and completed with no audio; stop() closes the
// channel.
package com.alibaba.idst.util;

import android.util.Log;

import java.util.UUID;

public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";

    private final SpeechSynthesizerCallback callback;
    private String token;
    private String appkey;
    private String format;
    private String sampleRate;
    private String voice;
    private int volume;
    private int method;
    private int speechRate;
    private String text;
    private String taskId;

    SpeechSynthesizer(SpeechSynthesizerCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setSpeechRate(int speechRate) {
        this.speechRate = speechRate;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Returns 0: the task runs at once and completes without audio. */
    public int start() {
        taskId = UUID.randomUUID().toString().replace("-", "");
        Log.d(TAG, "synthesize (" + voice + ", " + format + "/" + sampleRate + "): " + text);
        callback.onSynthesisStarted(taskId, 0);
        callback.onSynthesisCompleted(taskId, 0);
        return 0;
    }

    public int stop() {
        if (taskId != null) {
            callback.onChannelClosed(taskId, 0);
            taskId = null;
        }
        return 0;
    }
}
