// Stand-in for the Alibaba NLS speech client (its speech service can't be reached here): makes
// synthesizer requests that produce no audio.
package com.alibaba.idst.util;

public class NlsClient {

    public SpeechSynthesizer createSynthesizerRequest(SpeechSynthesizerCallback callback) {
        return new SpeechSynthesizer(callback);
    }
}
