// Stand-in for the Alibaba NLS speech client's SpeechSynthesizerCallback (its speech service can't be reached here).
package com.alibaba.idst.util;

public interface SpeechSynthesizerCallback {
    void onSynthesisStarted(String taskId, int status);

    void onBinaryReceived(byte[] data, int status);

    void onMetaInfo(String taskId, int status);

    void onSynthesisCompleted(String taskId, int status);

    void onTaskFailed(String taskId, int status);

    void onChannelClosed(String taskId, int status);
}
