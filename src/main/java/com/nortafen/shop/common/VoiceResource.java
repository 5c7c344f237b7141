package com.nortafen.shop.common;

/**
 * A sound to play for a push message, posted on EventBus to MainActivity. pushType "order" plays
 * the raw sound resouce; "completedOrder" and "selfOrder" read content aloud with the speech
 * token.
 */
public class VoiceResource {
    private String pushType;
    private int resouce;
    private String token;
    private String content;

    public VoiceResource(String pushType, int resouce, String token, String content) {
        this.pushType = pushType;
        this.resouce = resouce;
        this.token = token;
        this.content = content;
    }

    public String getPushType() {
        return pushType;
    }

    public int getResouce() {
        return resouce;
    }

    public String getToken() {
        return token;
    }

    public String getContent() {
        return content;
    }
}
